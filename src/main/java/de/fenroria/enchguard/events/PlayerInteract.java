/*
 * Cancels interactions made with a marked item by players who lack the enchant permission and are
 * not in creative mode, except for right-clicking a chest. Like the damage listener, it alerts
 * staff with enchguard.notify and warns the player. This happens at most once per 5-tick window,
 * using Utils.msgLock.
 */
package de.fenroria.enchguard.events;

import de.fenroria.enchguard.main.Main;
import de.fenroria.enchguard.utils.Utils;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class PlayerInteract implements Listener {
	
	@EventHandler
	public void onInteraction(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		
		// getItem is null when the hand is empty, so the null check has to come first.
		ItemStack is = e.getItem();
		
		if (is != null) {
			ItemMeta im = is.getItemMeta();
			
			if (im != null) {
				if (im.getLore() != null) {
					if (im.getLore().contains("§6Enchantet")) {
						if (!p.hasPermission("enchguard.enchant")) {
							if (p.getGameMode() != GameMode.CREATIVE) {
								
								// Opening a chest with the item in hand stays allowed
								if (e.getAction() == Action.RIGHT_CLICK_BLOCK && e.getClickedBlock().getType() == Material.CHEST) {
									return;
								}
								
								// Only the chest click returned above stays uncancelled. Any other
								// action, including clicking other block types, is cancelled.
								e.setCancelled(true);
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
