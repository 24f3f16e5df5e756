/*
 * Handles reloadfly: with fly.reload the plugin's config is reread and confirmed in green;
 * otherwise it returns false, so the server sends the command's usage.
 */
package me.Nick3.main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class reload implements CommandExecutor {
	Fly plugin;
	public reload(Fly plugin) {
		this.plugin = plugin;
		
	}
	
	
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		CommandSender p = sender;
		if(command.getName().equalsIgnoreCase("reloadfly")) {
			if(p.hasPermission("fly.reload")) {
				
				plugin.reloadConfig();
				p.sendMessage("§aThe config has been reloaded!");
				return true;
				
			}
			
		}
		return false;
	}
}
