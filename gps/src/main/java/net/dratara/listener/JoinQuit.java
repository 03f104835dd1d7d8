/*
 * Keeps the per-player GPS maps in step with the players who are online.
 */
package net.dratara.listener;

import net.dratara.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class JoinQuit implements Listener {
	@EventHandler
	public void onJoin(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		// The move listener unboxes gpse for each move, so every player joins with an entry set to
		// false.
		Main.getInstance().gpse.put(p, false);
	}
	
	@EventHandler
	public void onQuit(PlayerQuitEvent e) {
		Player p = e.getPlayer();
		// All three maps are cleared so that no entry is kept for a player who has left.
		Main.getInstance().gpse.remove(p);
		if(Main.getInstance().gpsp.containsKey(p)) Main.getInstance().gpsp.remove(p);
		if(Main.getInstance().gps.containsKey(p)) Main.getInstance().gps.remove(p);
	}
}
