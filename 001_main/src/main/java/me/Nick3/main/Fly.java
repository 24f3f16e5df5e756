/*
 * Serves as the plugin's entry point and handles /fly itself. On enable it merges the bundled
 * default config into config.yml, creates the listeners and command executors, and starts the
 * repeating world check. /fly with no arguments toggles the sender's own flight, and with one
 * argument toggles a named online player's flight; each path is gated by permissions and answered
 * with configurable messages. Messages and switches are read from the shared config each time they
 * are used, so edits from /flysettings apply without a restart.
 */
package me.Nick3.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Fly extends JavaPlugin{

	public void onEnable() {
		// Loads config.yml with the bundled file as defaults. saveDefaultConfig writes the bundled
		// file only if none exists yet, and copyDefaults plus saveConfig then add any missing
		// default keys to the file on disk.
		this.reloadConfig();
		this.saveDefaultConfig();
		this.getConfig().options().copyDefaults(true);
		this.saveConfig();
		registerreload();
		registerspeed3();
		// The itemfly and joinfly constructors register themselves as event listeners, so these
		// calls are what turn them on.
		registeritemfly();
		registerjoinfly();
		registerhelp();
		// Constructing worldflycheck stores this plugin in its static field, which check() needs,
		// so this must run before the call at the end of the method.
		getServer().getPluginManager().registerEvents(new worldflycheck(this),this);
		getCommand("reloadfly").setExecutor(new reload(this));
		getCommand("flyhelp").setExecutor(new help(this));
		getCommand("flyspeed").setExecutor(new speed3(this));
		getCommand("flysettings").setExecutor(new settingcmds(this));
		Bukkit.getConsoleSender().sendMessage(ChatColor.GOLD + "[Simple-Fly]" + ChatColor.GREEN +" Plugin has been enabled!");
		worldflycheck.check();
	}
	
	public void onDisable() {
		Bukkit.getConsoleSender().sendMessage(ChatColor.GOLD + "[Simple-Fly]" + ChatColor.DARK_RED +" Plugin has been disabled!");
	}
	
	/**
	 * Bukkit routes commands here when they have no executor of their own. It returns false only
	 * when the name is not fly, which makes Bukkit show the usage text.
	 */
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(command.getName().equalsIgnoreCase("fly")) {
			if(sender instanceof Player) {
				Player p = (Player) sender;
				if(p.hasPermission("fly.toggle")) {
					if(args.length == 0) {
						
						// Toggling off clears both the ability to fly and the current flight, so a
						// player who is in the air starts to fall.
						if(p.getAllowFlight()) {							
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Messages.toggleOff")));
							p.setAllowFlight(false);
							p.setFlying(false);
							if(this.getConfig().getBoolean("Settings.sound")) {
								p.playSound(p.getLocation(), Sound.NOTE_PLING, 30F, 30F);
								return true;
							}
							return true;
						}
						else {
	
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Messages.toggleOn")));
							p.setAllowFlight(true);
							p.setFlying(true);
							if(this.getConfig().getBoolean("Settings.sound")) {
								p.playSound(p.getLocation(), Sound.NOTE_PLING, 30F, 30F);
								return true;
							}
							return true;
						}
						
					}
					else if(args.length == 1) {
						
						// The lookup runs before the fly.other check, but its result is used only
						// once that permission passes. The confirmation below echoes args[0] as
						// typed, not the found player's name.
						Player otherplayer = Bukkit.getPlayer(args[0]);
						
						if(p.hasPermission("fly.other")) {
							if(otherplayer != null) {
								
								if(otherplayer.getAllowFlight()) {								
									otherplayer.setFlying(false);
									otherplayer.setAllowFlight(false);
									otherplayer.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Messages.toggleOff")));
									p.sendMessage(ChatColor.RED   + args[0] + " §cwas put out of fly mode!");			
									if(this.getConfig().getBoolean("Settings.sound")) {
										p.playSound(p.getLocation(), Sound.NOTE_PLING, 30F, 30F);
										otherplayer.playSound(otherplayer.getLocation(), Sound.NOTE_PLING, 30F, 30F);
										return true;
									}
									return true;
								}
								
								
								else {
									// For another player this grants the ability to fly without
									// lifting them into the air. It also resets their speed to
									// 0.1, undoing any /flyspeed change.
									otherplayer.setAllowFlight(true);
									otherplayer.setFlySpeed(0.1f);
									otherplayer.sendMessage(ChatColor.translateAlternateColorCodes('&',
											getConfig().getString("Messages.toggleOn")));
									p.sendMessage(ChatColor.GREEN   + args[0] + "'s fly mode is enabled!");
									if(this.getConfig().getBoolean("Settings.sound")) {
										p.playSound(p.getLocation(), Sound.NOTE_PLING, 30F, 30F);
										otherplayer.playSound(otherplayer.getLocation(), Sound.NOTE_PLING, 30F, 30F);
										return true;
									}
									return true;
								}
								
							}
							else {
								p.sendMessage("§cThis player is not online or does not exist!");
								return true;
							}
						}
						else {
							p.sendMessage("§cYou dont have permissions to set someone in fly mode!");
							return true;
						}
				
						
					}
					else {
						
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Messages.usage")));
						return true;
					}
										
					
					
					
				
			}
				else {
					p.sendMessage(ChatColor.translateAlternateColorCodes('&', this.getConfig().getString("Messages.noperms")));
					return true;
				}
			
		}
			else {
				
				// Console senders get this notice and a return of true, so Bukkit adds no usage
				// text.
				Bukkit.getConsoleSender().sendMessage(ChatColor.RED + "You are not a Player! Please use the command ingame.");
				return true;
				
			}

	}
		
		return false;
}
	
	public void registerreload() {
		new reload(this);
	}
	public void registerspeed3() {
		new speed3(this);
	}
	public void registerjoinfly() {
		new joinfly(this);
	}
	public void registeritemfly() {
		new itemfly(this);
	}
	public void registerhelp() {
		new help(this);
		
	}
}
