/*
 * Stops a player without the enchant permission, outside creative mode, from taking a marked item
 * off an armor stand, and tells them why.
 */
package de.fenroria.enchguard.events;

import de.fenroria.enchguard.utils.Utils;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerArmorStandManipulateEvent;

public class PlayerArmorStandManipulate implements Listener {

	@EventHandler
	public void onAsManipulation(PlayerArmorStandManipulateEvent e) {
		Player p = e.getPlayer();
		
		if (!p.hasPermission("enchguard.enchant")) {
			
			if (p.getGameMode() != GameMode.CREATIVE) {
				
				// Only the stand's item is checked, not what the player holds. This warning is not
				// throttled and is sent on every blocked attempt.
				if (e.getArmorStandItem().hasItemMeta()) {
					if (e.getArmorStandItem().getItemMeta().getLore() != null) {
						if (e.getArmorStandItem().getItemMeta().getLore().contains("§6Enchantet")) {
						
						e.setCancelled(true);
						p.sendMessage(Utils.pr + "§cDieses Item wurde enchantet. Du darfst es nicht mitnehmen.");
						
					}
				}
				
			}
		}
			
	}

}
}
