// Stand-in for Bukkit's Particle: a few of the real names.
package org.bukkit;

public enum Particle {
	CLOUD, FLAME, HEART
}
