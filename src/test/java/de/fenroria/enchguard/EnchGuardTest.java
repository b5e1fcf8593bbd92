/*
 * Drives the plugin through the stub server: commands go through Bukkit.dispatchCommand, listener
 * events go through the plugin manager, and time passes only when tick advances the scheduler. The
 * plugin is loaded once, and the command map, handlers and scheduler are static, so all tests
 * share them. Each test starts with fresh players whose message lists record every alert and
 * warning.
 */
package de.fenroria.enchguard;

import static org.junit.Assert.*;

import de.fenroria.enchguard.utils.Utils;

import java.util.Arrays;
import java.util.Collections;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Player;
import org.bukkit.event.Event;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerArmorStandManipulateEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;

public class EnchGuardTest {

	/**
	 * Must match the commands' marker string exactly, including the leading colour code, or no
	 * item counts as marked.
	 */
	private static final String MARK = "§6Enchantet";

	private Player staff;
	private Player steve;
	private ItemStack marked;

	/**
	 * Reads plugin.yml and runs onEnable once for the whole class.
	 */
	@BeforeClass
	public static void load() throws Exception {
		Bukkit.loadPlugin();
	}

	@Before
	public void join() {
		// Staff holds all three permissions and Steve holds none; the tests expect alerts to reach
		// Staff and warnings to reach Steve.
		staff = new Player("Staff", "enchguard.enchant", "enchguard.unenchant", "enchguard.notify");
		steve = new Player("Steve");
		// The player list is static, so without clearing it players from earlier tests would still
		// be online.
		Bukkit.getOnlinePlayers().clear();
		Bukkit.getOnlinePlayers().addAll(Arrays.asList(staff, steve));
		// A fresh marked sword each test, so no lore edit from one test leaks into another.
		marked = item(Material.DIAMOND_SWORD, MARK);
		steve.getInventory().setItemInMainHand(marked);
	}

	/**
	 * With no lore arguments this sets an empty lore list, not null, so such an item takes the
	 * has-lore branch of CMDsetenchantet.
	 */
	private static ItemStack item(Material type, String... lore) {
		ItemStack is = new ItemStack(type);
		ItemMeta im = is.getItemMeta();
		im.setLore(Arrays.asList(lore));
		is.setItemMeta(im);
		return is;
	}

	/**
	 * Runs every matching handler in registration order; an event that no handler cancels reports
	 * false.
	 */
	private static boolean cancelled(Event event) throws Exception {
		Bukkit.getPluginManager().callEvent(event);
		return event.isCancelled();
	}

	/**
	 * Each tick runs the scheduled tasks whose due tick has been reached, so tick(5) moves five
	 * ticks forward.
	 */
	private static void tick(int ticks) {
		for (int i = 0; i < ticks; i++) {
			Bukkit.getScheduler().tick();
		}
	}

	/**
	 * Counts every message each player has had in this test, so the number is a running total, not
	 * the count since the last check.
	 */
	private void assertAlerted(int times) {
		assertEquals(times, staff.getMessages().size());
		assertEquals(times, steve.getMessages().size());
	}

	@Test
	public void setenchantetMarksTheHeldItemOnce() {
		ItemStack plain = new ItemStack(Material.DIAMOND_SWORD);
		staff.getInventory().setItemInMainHand(plain);
		Bukkit.dispatchCommand(staff, "setenchantet");
		// A stack with no meta yields meta with null lore, so the command builds a new one-line
		// lore.
		assertEquals(Arrays.asList(MARK), plain.getItemMeta().getLore());

		ItemStack named = item(Material.DIAMOND_SWORD, "Excalibur");
		staff.getInventory().setItemInMainHand(named);
		Bukkit.dispatchCommand(staff, "setenchantet");
		// The second call finds the marker already present and adds nothing, leaving exactly two
		// lines.
		Bukkit.dispatchCommand(staff, "setenchantet");
		assertEquals(Arrays.asList("Excalibur", MARK), named.getItemMeta().getLore());

		staff.getInventory().setItemInMainHand(new ItemStack(Material.AIR));
		// An air stack has no meta, so nothing changes; the test only needs this call not to
		// throw.
		Bukkit.dispatchCommand(staff, "setenchantet");

		ItemStack other = new ItemStack(Material.DIAMOND_SWORD);
		steve.getInventory().setItemInMainHand(other);
		Bukkit.dispatchCommand(steve, "setenchantet");
		Bukkit.dispatchCommand(new CommandSender() {}, "setenchantet");
		// Steve lacks the permission and the anonymous sender is not a player, so setItemMeta is
		// never called.
		assertFalse(other.hasItemMeta());
	}

	@Test
	public void setunenchantetRemovesTheMark() {
		// Without the permission the command ends silently, not even with the not-enchanted reply.
		Bukkit.dispatchCommand(steve, "setunenchantet");
		assertEquals(Arrays.asList(MARK), marked.getItemMeta().getLore());
		assertTrue(steve.getMessages().isEmpty());

		staff.getInventory().setItemInMainHand(marked);
		Bukkit.dispatchCommand(staff, "setunenchantet");
		assertFalse(marked.getItemMeta().getLore().contains(MARK));
		// The marker is already gone, so this second call takes the else branch and its reply is
		// the second message.
		Bukkit.dispatchCommand(staff, "setunenchantet");
		assertEquals(Arrays.asList(Utils.pr + "§aDie Markierung des Items als enchantet wurde entfernt.", Utils.pr + "§cDieses Item wurde nicht enchantet."), staff.getMessages());
	}

	@Test
	public void hittingWithAMarkedItemIsStoppedAndAlertedOncePerFiveTicks() throws Exception {
		// The first hit is cancelled, alerts Staff and warns Steve at tick 0.
		assertTrue(cancelled(new EntityDamageByEntityEvent(steve)));
		assertEquals(Utils.pr + "§cDer Spieler §6Steve §cbestitzt unerlaubt ein enchantetes Item.", staff.getMessages().get(0));
		assertEquals(Utils.pr + "§cDu hast unerlaubt ein enchantetes Item verwendet. Ein §4Teammitglied §cwurde benachrichtigt.", steve.getMessages().get(0));
		// At tick 4 the hit is still cancelled but sends nothing new; one tick later, at tick 5, a
		// hit alerts again.
		tick(4);
		assertTrue(cancelled(new EntityDamageByEntityEvent(steve)));
		assertAlerted(1);
		tick(1);
		cancelled(new EntityDamageByEntityEvent(steve));
		assertAlerted(2);
	}

	@Test
	public void exemptPlayersUnmarkedItemsAndOtherDamagersAreNotStopped() throws Exception {
		staff.getInventory().setItemInMainHand(marked);
		// Each case here must pass: Staff with its permissions, Steve in creative, an item whose
		// lore lacks the marker, and a damager that is not a player.
		assertFalse(cancelled(new EntityDamageByEntityEvent(staff)));
		steve.setGameMode(GameMode.CREATIVE);
		assertFalse(cancelled(new EntityDamageByEntityEvent(steve)));
		steve.setGameMode(GameMode.SURVIVAL);
		steve.getInventory().setItemInMainHand(item(Material.DIAMOND_SWORD, "Excalibur"));
		assertFalse(cancelled(new EntityDamageByEntityEvent(steve)));
		assertFalse(cancelled(new EntityDamageByEntityEvent(new Entity() {})));
		assertAlerted(0);
	}

	@Test
	public void usingAMarkedItemIsStoppedButAChestMayBeOpened() throws Exception {
		// Right-clicking a chest block with the marked item is allowed and sends nothing, while a
		// right-click in the air is cancelled.
		assertFalse(cancelled(new PlayerInteractEvent(steve, Action.RIGHT_CLICK_BLOCK, new Block(Material.CHEST))));
		assertAlerted(0);
		assertTrue(cancelled(new PlayerInteractEvent(steve, Action.RIGHT_CLICK_AIR, null)));
		assertAlerted(1);
		steve.getInventory().setItemInMainHand(new ItemStack(Material.AIR));
		// With an empty hand getItem gives null, so the event is not cancelled.
		assertFalse(cancelled(new PlayerInteractEvent(steve, Action.RIGHT_CLICK_AIR, null)));
	}

	@Test
	public void walkingInMarkedArmorIsStoppedWithOneAlertPerSixtyTicks() throws Exception {
		// Two marked pieces still give only one alert per move; the alert repeats at tick 60, not
		// at tick 59.
		steve.getInventory().setArmorContents(new ItemStack[] {null, null, item(Material.DIAMOND_CHESTPLATE, MARK), item(Material.DIAMOND_HELMET, MARK)});
		assertTrue(cancelled(new PlayerMoveEvent(steve)));
		assertAlerted(1);
		tick(59);
		assertTrue(cancelled(new PlayerMoveEvent(steve)));
		assertAlerted(1);
		tick(1);
		cancelled(new PlayerMoveEvent(steve));
		assertAlerted(2);
	}

	@Test
	public void aMarkedItemStaysOnTheArmorStand() throws Exception {
		assertTrue(cancelled(new PlayerArmorStandManipulateEvent(steve, marked)));
		assertTrue(cancelled(new PlayerArmorStandManipulateEvent(steve, marked)));
		// Each attempt warns Steve again with no cooldown, and Staff gets nothing.
		assertEquals(Collections.nCopies(2, Utils.pr + "§cDieses Item wurde enchantet. Du darfst es nicht mitnehmen."), steve.getMessages());
		assertTrue(staff.getMessages().isEmpty());
		assertFalse(cancelled(new PlayerArmorStandManipulateEvent(steve, new ItemStack(Material.DIAMOND_SWORD))));
	}

	@Test
	public void oneListenersAlertSilencesAnothers() throws Exception {
		cancelled(new EntityDamageByEntityEvent(steve));
		// An interaction right after a hit is cancelled but sends no second alert, so both
		// listeners are expected to share one alert cooldown.
		assertTrue(cancelled(new PlayerInteractEvent(steve, Action.RIGHT_CLICK_AIR, null)));
		assertAlerted(1);
	}

}
