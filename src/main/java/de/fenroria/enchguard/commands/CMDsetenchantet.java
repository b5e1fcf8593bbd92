package de.fenroria.enchguard.commands;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class CMDsetenchantet implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		// Only players can run this. The label is matched case-insensitively, so aliases that map
		// to this command are still accepted.
		if (command.getName().equalsIgnoreCase("setenchantet") && sender instanceof Player) {
			Player p = (Player) sender;
			
			if (p.hasPermission("enchguard.enchant")) {

					ItemStack is = p.getInventory().getItemInMainHand();
					
					// There are two cases: the meta already has lore, or the meta has no lore. In each
					// case the marker is the same lore line. An empty hand has no meta and stays as it is.
					if (p.getInventory().getItemInMainHand().getItemMeta() != null) {
						if (p.getInventory().getItemInMainHand().getItemMeta().getLore() != null) {
							
						ItemMeta im = is.getItemMeta();
						List<String> lore = im.getLore();
						// This keeps at most one marker line per item, so CMDsetunenchantet's single
						// remove clears it.
						if (!lore.contains("§6Enchantet")) {
						lore.add("§6Enchantet");
						im.setLore(lore);
						// Writes the edited meta back onto the held stack so the marker takes
						// effect.
						is.setItemMeta(im);
						}
					
						} else {
							ItemMeta im = is.getItemMeta();
							List<String> lore = new ArrayList<String>();
							lore.add("§6Enchantet");
							im.setLore(lore);
							is.setItemMeta(im);
						}
					}
				
			}
			
		}
		
		
		
		return true;
	}

}
