// Stand-in for the Bukkit server API.
package org.bukkit;

public enum Material {
	AIR, CHEST, DIAMOND_SWORD, DIAMOND_HELMET, DIAMOND_CHESTPLATE
}
