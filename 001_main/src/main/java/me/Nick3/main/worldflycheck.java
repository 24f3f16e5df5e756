/*
 * Periodically removes the ability to fly from players standing in worlds listed in
 * Settings.DisAllowedWorlds, matching names without regard to case. Players holding
 * flycheck.bypass are skipped, and nothing happens while the feature is switched off.
 */
package me.Nick3.main;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class worldflycheck implements Listener{
	static Fly plugin;
    public worldflycheck(Fly plugin) {
        worldflycheck.plugin = plugin;
    }
	public static void check() {
		// The task starts at once and repeats on the main thread. The interval is read only here,
		// so 5 seconds gives 100 ticks, and a later config change does not alter the running task.
		Bukkit.getScheduler().scheduleSyncRepeatingTask(plugin, new Runnable() {

        	@Override
        	public void run() {
        		if(plugin.getConfig().getBoolean("Settings.enableworldflycheck")) {
        		for(Player p : Bukkit.getOnlinePlayers()) {
                 if (!p.hasPermission("flycheck.bypass")) {
                	 for (String world : plugin.getConfig().getStringList("Settings.DisAllowedWorlds")) {
                		 if(p.getWorld().getName().equalsIgnoreCase(world)  && p.getAllowFlight()) {
                			 p.setAllowFlight(false);
                			 p.sendMessage("§cFly is disabled for you in this world!");   			                			                			                			 
                		 }
     			}
    		    
    		}
   		}
    }

        }
   // the configured delay is in seconds; the scheduler counts ticks
   },0,plugin.getConfig().getInt("Settings.WorldCheckDelayinSeconds") * 20);
	}

}
