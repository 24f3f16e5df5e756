/*
 * Lets a player toggle their own flight by right-clicking, in the air or on a block, while holding
 * the configured item. Each interaction re-reads the switch, the item id and the damage value from
 * config, so /flysettings changes apply at once. The player needs fly.itemfly.
 */
package me.Nick3.main;

import org.bukkit.ChatColor;
import org.bukkit.Sound;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

public class itemfly implements Listener {
	private Fly plugin;

	public itemfly(Fly plugin) {
		this.plugin = plugin;
		plugin.getServer().getPluginManager().registerEvents(this, plugin);
	}

	@EventHandler(priority = EventPriority.HIGHEST)
	public void onPlayerInteract(PlayerInteractEvent e) {

		if (plugin.getConfig().getBoolean("Settings.enableflyitem")) {
			Player p = e.getPlayer();
			if (p.hasPermission("fly.itemfly")) {
				int item = plugin.getConfig().getInt("Settings.flyitem");
				if (p.getItemInHand().getTypeId() == item) {
					// The item must match both the type id and the damage value, so an item of the
					// right type with another damage value does nothing.
					if (p.getItemInHand().getDurability() == (short) plugin.getConfig().getInt("Settings.itemmeta")) {
						if (e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction().equals(Action.RIGHT_CLICK_BLOCK)) {
							// Only the ability to fly is switched here, not the flight itself, so
							// a player who has just been enabled must still start flying on their
							// own.
							if (p.getAllowFlight() == false) {

								p.setAllowFlight(true);
								p.sendMessage(ChatColor.translateAlternateColorCodes('&',
										this.plugin.getConfig().getString("Messages.toggleOn")));
								if (plugin.getConfig().getBoolean("Settings.sound")) {
									p.playSound(p.getLocation(), Sound.NOTE_PLING, 30F, 30F);
								}
							} else {
								p.setAllowFlight(false);
								p.sendMessage(ChatColor.translateAlternateColorCodes('&',
										this.plugin.getConfig().getString("Messages.toggleOff")));
								if (this.plugin.getConfig().getBoolean("Settings.sound")) {
									p.playSound(p.getLocation(), Sound.NOTE_PLING, 30F, 30F);
								}

							}

						}
					}
				}

			}

		}

	}

}
