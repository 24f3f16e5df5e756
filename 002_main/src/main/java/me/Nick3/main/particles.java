/*
 * On every move, shows a configured particle at a flying player's position. This happens only in
 * worlds listed under Settings.particleworlds and only for players with fly.particles.
 */
package me.Nick3.main;

import org.bukkit.Particle;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;

public class particles implements Listener{
	
private Fly plugin;
	
	public particles(Fly plugin) {
	    this.plugin = plugin;
	    plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}
	
	@EventHandler
	public void particlesevent(PlayerMoveEvent e){
		Player p = e.getPlayer();
		if(p.hasPermission("fly.particles") && plugin.getConfig().getBoolean("Settings.enableparticles") ){
		
		// World names match case-insensitively, and a world listed twice spawns the particle twice
		// per move.
		for(String world:plugin.getConfig().getStringList("Settings.particleworlds")){
			if(p.getWorld().getName().equalsIgnoreCase(world) && p.isFlying()){
				// Particle.valueOf needs an exact constant name in Settings.particles.
				p.spawnParticle(Particle.valueOf(plugin.getConfig().getString("Settings.particles")), p.getLocation(), 0);
			}
		}
		
	}
	
}
}
