// Stand-in for BungeeCord's ChatColor: only the '&'-code translation, as Bukkit's stand-in does it.
package net.md_5.bungee.api;

public final class ChatColor {
	public static String translateAlternateColorCodes(char altColorChar, String text) {
		return org.bukkit.ChatColor.translateAlternateColorCodes(altColorChar, text);
	}
}
