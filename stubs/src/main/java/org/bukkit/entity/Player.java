// Stand-in for Bukkit's Player: its flight, world and item in hand; each change and each sound or
// particle played to it is printed as "NAME call value".
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.Particle;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.ItemStack;

public class Player extends CommandSender {
	public World world = new World("world");
	public ItemStack item = new ItemStack(0, (short) 0);
	private final Location location = new Location();
	private boolean allowFlight;
	private boolean flying;

	public Player(String name, String... permissions) {
		super(name, permissions);
	}

	private void print(String call, Object value) {
		System.out.println(getName() + " " + call + " " + value);
	}

	public boolean getAllowFlight() {
		return allowFlight;
	}

	public void setAllowFlight(boolean flight) {
		allowFlight = flight;
		flying &= flight;
		print("setAllowFlight", flight);
	}

	public boolean isFlying() {
		return flying;
	}

	public void setFlying(boolean value) {
		flying = value;
		print("setFlying", value);
	}

	public void setFlySpeed(float value) {
		if (value < -1 || value > 1) {
			throw new IllegalArgumentException(value + " is not between -1 and 1");
		}
		print("setFlySpeed", value);
	}

	/**
	 * Location, volume and pitch are ignored; only the sound is printed.
	 */
	public void playSound(Location location, Sound sound, float volume, float pitch) {
		print("playSound", sound);
	}

	/**
	 * The count is ignored: one line per call.
	 */
	public void spawnParticle(Particle particle, Location location, int count) {
		print("spawnParticle", particle);
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return world;
	}

	public ItemStack getItemInHand() {
		return item;
	}
}
