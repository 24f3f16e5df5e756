// Stand-in for Bukkit's Location: the stand-in has no world geometry, a location is only passed on.
package org.bukkit;

public class Location {
}
