// Stand-in for the Bukkit server API.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {

	private final Map<Runnable, Long> tasks = new LinkedHashMap<>();
	private long currentTick;

	/**
	 * Returns nothing here; Bukkit returns the scheduled BukkitTask.
	 */
	public void runTaskLater(JavaPlugin plugin, Runnable task, long delay) {
		tasks.put(task, currentTick + delay);
	}

	public void tick() {
		currentTick++;
		List<Runnable> due = new ArrayList<>();
		tasks.entrySet().removeIf(task -> task.getValue() <= currentTick && due.add(task.getKey()));
		due.forEach(Runnable::run);
	}

}
