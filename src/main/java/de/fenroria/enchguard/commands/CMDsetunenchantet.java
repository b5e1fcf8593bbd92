/*
 * Handles the setunenchantet command by removing the gold marker lore line from the item in the
 * player's main hand, then replying with the shared prefix. This only happens for players with the
 * unenchant permission. Console senders and players without permission get no reply.
 */
package de.fenroria.enchguard.commands;

import de.fenroria.enchguard.utils.Utils;

import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CMDsetunenchantet implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if (command.getName().equalsIgnoreCase("setunenchantet") && sender instanceof Player) {
			Player p = (Player) sender;
			
			if (p.hasPermission("enchguard.unenchant")) {

				ItemStack is = p.getInventory().getItemInMainHand();
				
				ItemMeta im = is.getItemMeta();
				
				
				// The checks short-circuit in order, so getLore is read only once meta exists. An
				// empty hand or an unmarked item ends up in the else branch.
				if (im != null && im.getLore() != null && im.getLore().contains("§6Enchantet")) {
					List<String> lore = im.getLore();
					// List.remove(Object) drops only the first matching line. That is enough
					// because CMDsetenchantet never adds the marker twice.
					lore.remove("§6Enchantet");
					im.setLore(lore);
					is.setItemMeta(im);
					p.sendMessage(Utils.pr + "§aDie Markierung des Items als enchantet wurde entfernt.");
				} else {
					p.sendMessage(Utils.pr + "§cDieses Item wurde nicht enchantet.");
				}
				
				
			}
			
		}
		
		return true;
	}

}
