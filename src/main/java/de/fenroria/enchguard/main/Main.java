/*
 * Plugin entry point that, when enabled, keeps itself in a static field for getPlugin, binds the
 * two lore-marker commands to their executors and registers the four event listeners.
 */
package de.fenroria.enchguard.main;

import de.fenroria.enchguard.commands.CMDsetenchantet;
import de.fenroria.enchguard.commands.CMDsetunenchantet;
import de.fenroria.enchguard.events.EntityDamage;
import de.fenroria.enchguard.events.PlayerArmorStandManipulate;
import de.fenroria.enchguard.events.PlayerInteract;
import de.fenroria.enchguard.events.PlayerMove;

import org.bukkit.Bukkit;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	private static Main plugin;

	@Override
	public void onEnable() {
		// getPlugin returns null until this assignment has run.
		plugin = this;
		
		// getCommand gives null for a name missing from plugin.yml, so this line would throw.
		getCommand("setenchantet").setExecutor(new CMDsetenchantet());
		getCommand("setunenchantet").setExecutor(new CMDsetunenchantet());
		
		PluginManager pm = Bukkit.getPluginManager();
		pm.registerEvents(new EntityDamage(), this);
		pm.registerEvents(new PlayerArmorStandManipulate(), this);
		pm.registerEvents(new PlayerInteract(), this);
		pm.registerEvents(new PlayerMove(), this);
	}
	
	public static Main getPlugin() {
		return plugin;
	}

}
