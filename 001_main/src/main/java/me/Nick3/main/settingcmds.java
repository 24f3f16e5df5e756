/*
 * Lets any sender holding fly.settings, in chat or at the console, change plugin settings with
 * /flysettings <key> <value>. Four keys take on or off and store a boolean. setflyitem and
 * setflyitemmeta store a whole number that the fly-item listener compares against the held item.
 * Each change is written to config.yml and read back, so the other classes see it on their next
 * use.
 */
package me.Nick3.main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class settingcmds implements CommandExecutor {
		Fly plugin;
		public settingcmds(Fly plugin) {
			this.plugin = plugin;
			
		}
		
		
		public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
			CommandSender p = sender;
			if(command.getName().equalsIgnoreCase("flysettings")) {
				// Without fly.settings, or with two arguments whose key or value is not
				// recognised, control falls through to return false and Bukkit prints the
				// command's usage. Any argument count other than two gets the custom usage line
				// instead.
				if(p.hasPermission("fly.settings")) {
					if(args.length == 2) {	
						if(args[0].equalsIgnoreCase("sound")) {
							if(args[1].equalsIgnoreCase("on")) {
								// saveConfig writes the in-memory value to disk and reloadConfig
								// reads the file back, so the file and later getConfig calls both
								// hold the new value. Dropping the save would lose the change on
								// the reload.
								plugin.getConfig().set("Settings.sound", true);
								plugin.saveConfig();
								plugin.reloadConfig();
								p.sendMessage("§aSettings Sound : TRUE SUCCESSFULY");
								return true;
							}
							else if(args[1].equalsIgnoreCase("off")) {
								plugin.getConfig().set("Settings.sound", false);
								p.sendMessage("§cSettings Sound : FALSE SUCCESSFULY");
								plugin.saveConfig();
								plugin.reloadConfig();
								return true;
							}
						}
						
						else if(args[0].equalsIgnoreCase("flyonjoin")) {
							if(args[1].equalsIgnoreCase("on")) {
								plugin.getConfig().set("Settings.flyonjoin", true);
								plugin.saveConfig();
								plugin.reloadConfig();
								p.sendMessage("§aSettings Flyonjoin : TRUE SUCCESSFULY");
								return true;
							}
							else if(args[1].equalsIgnoreCase("off")) {
								plugin.getConfig().set("Settings.flyonjoin", false);
								plugin.saveConfig();
								plugin.reloadConfig();
								p.sendMessage("§cSettings Flyonjoin : FALSE SUCCESSFULY");
								return true;
							}
						}
						
						else if(args[0].equalsIgnoreCase("usepermsforjoin")) {
							if(args[1].equalsIgnoreCase("on")) {
								plugin.getConfig().set("Settings.usepermsforjoin", true);
								plugin.saveConfig();
								plugin.reloadConfig();
								p.sendMessage("§aSettings Usepermsforjoin : TRUE SUCCESSFULY");
								return true;
							}
							else if(args[1].equalsIgnoreCase("off")) {
								plugin.getConfig().set("Settings.usepermsforjoin", false);
								plugin.saveConfig();
								plugin.reloadConfig();
								p.sendMessage("§cSettings Usepermsforjoin : FALSE SUCCESSFULY");
								return true;
							}
						}
						
						else if(args[0].equalsIgnoreCase("enableflyitem")) {
							if(args[1].equalsIgnoreCase("on")) {
								plugin.getConfig().set("Settings.enableflyitem", true);
								plugin.saveConfig();
								plugin.reloadConfig();
								p.sendMessage("§aSettings Enableflyitem : TRUE SUCCESSFULY");
								return true;
							}
							else if(args[1].equalsIgnoreCase("off")) {
								plugin.getConfig().set("Settings.enableflyitem", false);
								plugin.saveConfig();
								plugin.reloadConfig();
								p.sendMessage("§cSettings Enableflyitem : FALSE SUCCESSFULY");
								return true;
							}
						}
						else if(args[0].equalsIgnoreCase("setflyitem") && args[1].matches("-?\\d+")) {
								plugin.getConfig().set("Settings.flyitem", Integer.parseInt(args[1]));
								plugin.saveConfig();
								plugin.reloadConfig();
								p.sendMessage("§cSettings Flyitem : " + args[1] + " SUCCESSFULY");
								return true;

						}
						else if(args[0].equalsIgnoreCase("setflyitemmeta") && args[1].matches("-?\\d+")) {
							plugin.getConfig().set("Settings.itemmeta", Integer.parseInt(args[1]));
							plugin.saveConfig();
							plugin.reloadConfig();
							p.sendMessage("§cSettings Flyitemmeta : "+ args[1] + " SUCCESSFULY");
							return true;

					    }
						
				}
					else {
						p.sendMessage("§cWong Usage! §5>>> §b/flysettings sound/flyonjoin/usepermsforjoin/enableflyitem §aon§5/§coff §9or §b/flysettings setflyitem/setflyitemmeta §aITEM/ITEMMETA");
						return true;
					}
				
				}
				}
			return false;
	
		}
     
}
