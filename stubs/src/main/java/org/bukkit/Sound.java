// Stand-in for Bukkit's Sound: the note sounds of the old and the new API.
package org.bukkit;

public enum Sound {
	NOTE_PLING, BLOCK_NOTE_PLING
}
