package net.dratara.listener;

import net.dratara.Main;
import net.dratara.Title;

import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.util.Vector;

public class Move implements Listener {
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		// gpse.get is unboxed, so this relies on the entry made in JoinQuit.
		if(Main.getInstance().gpse.get(p)) {
			// Only in the destination's world: distances between worlds can't be measured.
			if(Main.getInstance().gps.containsKey(p) && Main.getInstance().gps.get(p).getWorld().equals(p.getWorld())) {
				p.setCompassTarget(Main.getInstance().gps.get(p));
				Location ploc = p.getLocation();
				// The player's height is set to the destination's, so the arrow ignores vertical
				// difference.
				ploc.setY(Main.getInstance().gps.get(p).getY());
		        Vector direction = ploc.getDirection();
		        Vector targetVector = p.getCompassTarget().subtract(ploc).toVector().normalize();
		        // Angle between the facing direction and the destination, mapped to one of eight arrows
		        double angle = Math.toDegrees(Math.atan2(direction.getX(), direction.getZ()));
		        angle -= Math.toDegrees(Math.atan2(targetVector.getX(), targetVector.getZ()));
		        // The 22.5 offset centres each 45° arrow on its direction. Example: angle = -30 gives
		        // -7, then 353, and 353 / 45 = 7, which is ↖.
		        angle = (int)(angle + 22.5) % 360;
		        if (angle < 0) angle += 360;
		        Title.ActionBar(p, "§eVotre destination est à (§6" + (int) p.getLocation().distance(Main.getInstance().gps.get(p)) + "§e) §6§l" + "↑↗→↘↓↙←↖".charAt((int) angle / 45) + "§e" + getName(p));
		        // The message is sent when a move comes within one of these distances.
		        for(int m : new int[] {100, 50, 25, 10}) {
		        	if(e.getFrom().distance(Main.getInstance().gps.get(p)) > m && e.getTo().distance(Main.getInstance().gps.get(p)) <= m) {
		        		System.out.println("ok");
		        		p.sendMessage("§eVotre destination est à §6" + m + " §eblocks");
		        	}
		        }
			}
		}
	}
	/**
	 * Returns the target's name for a player destination, otherwise its block coordinates.
	 */
	public String getName(Player p) {
		if(Main.getInstance().gpsp.containsKey(p)) {
			return Main.getInstance().gpsp.get(p).getName();
		} else {
			Location loc = Main.getInstance().gps.get(p);
			return " §6" + loc.getBlockX() + "§e, §6" + loc.getBlockY() + "§e, §6" + loc.getBlockZ();
		}
	}
}
