/*
 * Cancels every move of a player without the enchant permission, outside creative mode, while any
 * worn armor piece carries the marker lore line. The player stays blocked until that piece is
 * taken off. Staff are notified and the player is warned under a lock that lasts 60 ticks here
 * instead of 5.
 */
package de.fenroria.enchguard.events;

import de.fenroria.enchguard.main.Main;
import de.fenroria.enchguard.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;

public class PlayerMove implements Listener {

	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p =  e.getPlayer();

		
		if (!p.hasPermission("enchguard.enchant")) {
			if (p.getGameMode() != GameMode.CREATIVE) {
			
			// The flag gathers matches across all armor slots, so several marked pieces still
			// produce one message per event.
			boolean marked = false;
			for (ItemStack armor : p.getInventory().getArmorContents()) {
				
				// Armor slots with nothing in them may come back as null entries and are skipped.
				if (armor != null) {
					if (armor.getType() != null) {
						
						
						if (armor.hasItemMeta()) {
							if (armor.getItemMeta().getLore() != null) {
								if (armor.getItemMeta().getLore().contains("§6Enchantet")) {
									e.setCancelled(true);
									marked = true;
								}
							}
						}
					}
				}
				
			}
			
			if (marked) {
			if (!Utils.msgLock.contains(p)) {

				for (Player all : Bukkit.getOnlinePlayers()) {
					if (all.hasPermission("enchguard.notify")) {
						all.sendMessage(Utils.pr + "§cDer Spieler §6" + p.getName() + " §cbestitzt unerlaubt ein enchantetes Item.");
					}
				}
				
				p.sendMessage(Utils.pr + "§cDu hast unerlaubt ein enchantetes Item verwendet. Ein §4Teammitglied §cwurde benachrichtigt.");
				Utils.msgLock.add(p);
				Bukkit.getScheduler().runTaskLater(Main.getPlugin(), new Runnable() {

					@Override
					public void run() {
						Utils.msgLock.remove(p);
					}
				
				}, 60L);
				}
				}
			}
			
		}
		
	}
}
