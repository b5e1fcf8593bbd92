/*
 * Blocks melee damage from a player without the enchant permission, outside creative mode, whose
 * main-hand item carries the marker lore line. The hit is always cancelled. The staff notice and
 * the warning to the player are throttled through the shared Utils.msgLock list, which the other
 * listeners also read and fill.
 */
package de.fenroria.enchguard.events;

import de.fenroria.enchguard.main.Main;
import de.fenroria.enchguard.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class EntityDamage implements Listener {

	@EventHandler
	public void onEntityInteraction(EntityDamageByEntityEvent e) {
		if (e.getDamager() instanceof Player) {
			Player p = (Player) e.getDamager();
		
			if (!p.hasPermission("enchguard.enchant")) {
				
				if (p.getGameMode() != GameMode.CREATIVE) {
					
					ItemStack is = p.getInventory().getItemInMainHand();
					
					if (is != null) {
						if (is.getType() != null) {
							if (is.hasItemMeta()) {
								ItemMeta im = is.getItemMeta();
								
								if (im.getLore() != null) {
									if (im.getLore().contains("§6Enchantet")) {
										
										// Cancelling comes before the lock check, so every hit is
										// blocked even while messages are suppressed.
										e.setCancelled(true);
										if (!Utils.msgLock.contains(p)) {
											
											for (Player all : Bukkit.getOnlinePlayers()) {
												if (all.hasPermission("enchguard.notify")) {
													all.sendMessage(Utils.pr + "§cDer Spieler §6" + p.getName() + " §cbestitzt unerlaubt ein enchantetes Item.");
												}
											}
											
											p.sendMessage(Utils.pr + "§cDu hast unerlaubt ein enchantetes Item verwendet. Ein §4Teammitglied §cwurde benachrichtigt.");
											Utils.msgLock.add(p);
											// The lock is released 5 ticks later, so a quick burst
											// of hits sends one notice instead of one per hit.
											Bukkit.getScheduler().runTaskLater(Main.getPlugin(), new Runnable() {

												@Override
												public void run() {
													Utils.msgLock.remove(p);
												}
												
											}, 5L);
										}
									}
								}
							}
						}
					}
					
				}
				
			}
			
		}
	}
	
}
