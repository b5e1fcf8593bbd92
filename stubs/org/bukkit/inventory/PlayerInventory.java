// Stand-in for the Bukkit server API.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {

	private ItemStack itemInMainHand = new ItemStack(Material.AIR);
	private ItemStack[] armorContents = new ItemStack[4];

	public ItemStack getItemInMainHand() {
		return itemInMainHand;
	}

	/**
	 * Keeps this very object; Bukkit stores a copy.
	 */
	public void setItemInMainHand(ItemStack item) {
		itemInMainHand = item;
	}

	public ItemStack[] getArmorContents() {
		return armorContents;
	}

	public void setArmorContents(ItemStack[] items) {
		armorContents = items;
	}

}
