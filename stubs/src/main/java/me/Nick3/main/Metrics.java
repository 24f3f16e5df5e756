// Stand-in for the MCStats Metrics client that Advanced-Fly starts: its stats server can't be had, so
// nothing is sent.
package me.Nick3.main;

import java.io.IOException;

import org.bukkit.plugin.java.JavaPlugin;

public class Metrics {
	public Metrics(JavaPlugin plugin) throws IOException {
	}

	public boolean start() {
		return true;
	}
}
