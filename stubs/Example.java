// The server's part in one short run: loads the plugin through its plugin.yml and plays each job once.
import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerArmorStandManipulateEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;

/**
 * Loads the plugin, has Staff run setenchantet on a sword, fires Steve's events with it, ticking
 * the scheduler between some, prints each cancelled flag, then runs setunenchantet, printing lore
 * both times.
 */
public class Example {

	public static void main(String[] args) throws Exception {
		Bukkit.loadPlugin();
		Player staff = new Player("Staff", "enchguard.enchant", "enchguard.unenchant", "enchguard.notify");
		Player steve = new Player("Steve");
		Bukkit.getOnlinePlayers().add(staff);
		Bukkit.getOnlinePlayers().add(steve);

		ItemStack sword = new ItemStack(Material.DIAMOND_SWORD);
		staff.getInventory().setItemInMainHand(sword);
		Bukkit.dispatchCommand(staff, "setenchantet");
		System.out.println("Lore: " + sword.getItemMeta().getLore());

		steve.getInventory().setItemInMainHand(sword);
		call("Steve hits with it", new EntityDamageByEntityEvent(steve));
		pass(5);
		call("Steve uses it in the air", new PlayerInteractEvent(steve, Action.RIGHT_CLICK_AIR, null));
		call("Steve opens a chest with it", new PlayerInteractEvent(steve, Action.RIGHT_CLICK_BLOCK, new Block(Material.CHEST)));
		pass(5);
		steve.getInventory().setArmorContents(new ItemStack[] {null, null, sword, null});
		call("Steve walks wearing it", new PlayerMoveEvent(steve));
		call("Steve takes it off an armor stand", new PlayerArmorStandManipulateEvent(steve, sword));

		Bukkit.dispatchCommand(staff, "setunenchantet");
		System.out.println("Lore: " + sword.getItemMeta().getLore());
	}

	private static void call(String what, Event event) throws Exception {
		System.out.println("> " + what);
		Bukkit.getPluginManager().callEvent(event);
		System.out.println("  cancelled: " + event.isCancelled());
	}

	private static void pass(int ticks) {
		for (int i = 0; i < ticks; i++) {
			Bukkit.getScheduler().tick();
		}
	}

}
