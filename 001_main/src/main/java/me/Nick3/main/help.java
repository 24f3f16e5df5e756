/*
 * Answers /flyhelp for any sender holding fly.help with the plugin version, a developer line and
 * the configured help text, with & codes turned into colours; without the permission it returns
 * false, so Bukkit shows the usage.
 */
package me.Nick3.main;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class help implements CommandExecutor {
	Fly plugin;
	public help(Fly plugin) {
		this.plugin = plugin;
		
	}
	
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		CommandSender p = sender;
		if(command.getName().equalsIgnoreCase("flyhelp")) {
			if(p.hasPermission("fly.help")) {
				
				p.sendMessage("§lVersion: §e" + plugin.getDescription().getVersion());
				p.sendMessage("§lDeveloper: §eExampleDev");
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Messages.help")));
				return true;
				
			}
			
		}
		return false;
	}
}
