// Stand-in for Bukkit's scheduler: repeating tasks, counted in ticks (20 a second), that run while the
// stand-in server lets ticks pass.
package org.bukkit.scheduler;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.plugin.java.JavaPlugin;

public class BukkitScheduler {
	private final List<Runnable> tasks = new ArrayList<>();
	private long tick;

	/**
	 * The plugin is ignored here, unlike Bukkit, which throws for a null or disabled plugin.
	 */
	public int scheduleSyncRepeatingTask(JavaPlugin plugin, Runnable task, long delay, long period) {
		long first = tick + Math.max(delay, 1);
		// A negative period repeats every tick here, while Bukkit runs such a task once.
		long every = Math.max(period, 1);
		tasks.add(() -> {
			if (tick >= first && (tick - first) % every == 0) {
				task.run();
			}
		});
		return tasks.size();
	}

	public void runTicks(long ticks) {
		for (long end = tick + ticks; tick < end;) {
			tick++;
			tasks.forEach(Runnable::run);
		}
	}
}
