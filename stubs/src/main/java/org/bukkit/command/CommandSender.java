// Stand-in for Bukkit's CommandSender: a name, its permissions ("*" holds all), and its messages printed.
package org.bukkit.command;

import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

public class CommandSender {
	private final String name;
	private final Set<String> permissions;

	public CommandSender(String name, String... permissions) {
		this.name = name;
		this.permissions = new HashSet<>(Arrays.asList(permissions));
	}

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		// "*" grants all here; Bukkit has no such wildcard.
		return permissions.contains("*") || permissions.contains(permission);
	}

	public void sendMessage(String message) {
		System.out.println(name + " <- " + message);
	}
}
