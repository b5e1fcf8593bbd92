/*
 * Shared static state: the message lock list and the chat prefix.
 */
package de.fenroria.enchguard.utils;

import java.util.ArrayList;

import org.bukkit.entity.Player;

public class Utils {
	
	public static ArrayList<Player> msgLock = new ArrayList<>();
	public static String pr = "§8[§9EnchGuard§8] ";

}
