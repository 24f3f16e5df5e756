/*
 * Grants flight to players as they join when Settings.flyonjoin is on. When
 * Settings.usepermsforjoin is also on, only holders of fly.join get it; otherwise every player
 * does.
 */
package me.Nick3.main;

import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class joinfly implements Listener{
    private Fly plugin;
    
    public joinfly(Fly plugin) {
        this.plugin = plugin;
        plugin.getServer().getPluginManager().registerEvents(this,plugin);
    }
    @EventHandler(priority = EventPriority.HIGHEST)
        public void onJoin(PlayerJoinEvent e) {
    	
        if (plugin.getConfig().getBoolean("Settings.flyonjoin")) {
            	Player p = e.getPlayer();
            	if(plugin.getConfig().getBoolean("Settings.usepermsforjoin")) {
            		if(p.hasPermission("fly.join")) {
		                // Both the ability and active flight are set, so the player begins the
		                // session already flying. The message is fixed text, not a config entry.
		                p.setAllowFlight(true);
		                p.setFlying(true);
		                p.sendMessage("§aYour fly mode is enabled!");
		                if (plugin.getConfig().getBoolean("Settings.sound")) {
		                	
		        		    p.playSound(p.getLocation(), Sound.NOTE_PLING, 30F, 30F);
		        		}
		            }
            	}
            	else {
	            	p.setAllowFlight(true);
	                p.setFlying(true);
	                p.sendMessage("§aYour fly mode is enabled!");
	                if (plugin.getConfig().getBoolean("Settings.sound")) {
	                	
	        		    p.playSound(p.getLocation(), Sound.NOTE_PLING, 30F, 30F);
            	}
            }
        }
            
            
        }
    }
