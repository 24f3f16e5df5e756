// Stand-in for Bukkit's ChatColor: the colours the plugins use, and the '&'-code translation.
package org.bukkit;

import java.util.regex.Pattern;

public enum ChatColor {
	GOLD('6'), GREEN('a'), DARK_RED('4'), RED('c');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}

	public static String translateAlternateColorCodes(char altColorChar, String text) {
		// Unlike Bukkit, the code letter's case is kept.
		return text.replaceAll(Pattern.quote(String.valueOf(altColorChar)) + "(?=[0-9a-fk-orA-FK-OR])", "\u00a7");
	}
}
