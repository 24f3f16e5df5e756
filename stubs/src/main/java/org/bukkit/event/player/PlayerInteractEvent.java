// Stand-in for Bukkit's PlayerInteractEvent: a player's click.
package org.bukkit.event.player;

import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.EquipmentSlot;

public class PlayerInteractEvent extends PlayerEvent {
	private final Action action;
	private final EquipmentSlot hand;

	public PlayerInteractEvent(Player player, Action action, EquipmentSlot hand) {
		super(player);
		this.action = action;
		this.hand = hand;
	}

	public Action getAction() {
		return action;
	}

	/**
	 * Set even for PHYSICAL, where Bukkit's returns null.
	 */
	public EquipmentSlot getHand() {
		return hand;
	}
}
