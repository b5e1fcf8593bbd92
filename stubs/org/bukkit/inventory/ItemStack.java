// Stand-in for the Bukkit server API.
package org.bukkit.inventory;

import org.bukkit.Material;
import org.bukkit.inventory.meta.ItemMeta;

public class ItemStack {

	private final Material type;
	private ItemMeta meta;

	public ItemStack(Material type) {
		this.type = type;
	}

	public Material getType() {
		return type;
	}

	public boolean hasItemMeta() {
		return meta != null;
	}

	public ItemMeta getItemMeta() {
		if (type == Material.AIR) {
			return null;
		}
		ItemMeta copy = new ItemMeta();
		if (meta != null) {
			copy.setLore(meta.getLore());
		}
		return copy;
	}

	/**
	 * Always true here; Bukkit returns false when the meta does not suit the item.
	 */
	public boolean setItemMeta(ItemMeta meta) {
		this.meta = new ItemMeta();
		this.meta.setLore(meta.getLore());
		return true;
	}

}
