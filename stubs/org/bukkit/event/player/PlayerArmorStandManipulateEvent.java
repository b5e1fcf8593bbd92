// Stand-in for the Bukkit server API.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class PlayerArmorStandManipulateEvent extends PlayerEvent {

	private final ItemStack armorStandItem;

	/**
	 * Bukkit's event also carries the stand, the slot and the player's item.
	 */
	public PlayerArmorStandManipulateEvent(Player player, ItemStack armorStandItem) {
		super(player);
		this.armorStandItem = armorStandItem;
	}

	public ItemStack getArmorStandItem() {
		return armorStandItem;
	}

}
