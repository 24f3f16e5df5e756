/*
 * Handles /flyspeed for players. One argument sets the sender's own fly speed and needs fly.speed;
 * a second argument names an online player and also needs fly.speed.other. The typed number is
 * divided by ten, so 5 becomes 0.5 and 10 becomes 1.0, the highest value setFlySpeed accepts.
 */
package me.Nick3.main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class speed3 implements CommandExecutor {
	 Fly plugin;
	  public speed3(Fly plugin) {
	    this.plugin = plugin;
	  }

	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(command.getName().equalsIgnoreCase("flyspeed")) {
				if(p.hasPermission("fly.speed")) {
					if(args.length == 1) {
						
						String msg = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.flyspeed"));
						// The reply is built from the raw argument before parsing, so it shows the
						// number as typed, such as 5 rather than 0.5.
						msg = msg.replace("%speed%", args[0]);
						
						try {
							p.setFlySpeed(Float.parseFloat(args[0]) / 10f);
						} catch(IllegalArgumentException e) {
							p.sendMessage("§cWrong Usage! /flyspeed <speed> (<player>)");
							return true;
						}
						p.sendMessage(msg);
						return true;
					}
					else if(args.length == 2) {
						
						String msg = ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.flyspeed"));
						msg = msg.replace("%speed%", args[0]);
						
						if(p.hasPermission("fly.speed.other")) {
							Player target = Bukkit.getPlayer(args[1]);
							if(target != null) {
								
								try {
									target.setFlySpeed(Float.parseFloat(args[0]) / 10f);
								} catch(IllegalArgumentException e) {
									p.sendMessage("§cWrong Usage! /flyspeed <speed> (<player>)");
									return true;
								}
								p.sendMessage("§6Changed fly speed from " + ChatColor.RED + target.getName() + " §6to §c" + args[0]);
								target.sendMessage(msg);
								return true;
							}
							 else {
								 p.sendMessage("§cThis Player is not online!");
								 return true;
							 }
						}
						 else {
							 p.sendMessage("§cYou dont have permission!");
							 return true;
						 }
						
					}
					else {
						p.sendMessage("§cWrong Usage! /flyspeed <speed> (<player>)");
						return true;
					}
					
				}
					else {
						p.sendMessage("§cYou dont have permission!");
						return true;
					}
			
					
				}
			}
				
			
		// Console senders and other command names return false, so Bukkit prints the usage.
		return false;
			
}
	
}
