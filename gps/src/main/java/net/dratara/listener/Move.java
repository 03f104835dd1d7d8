/*
 * Draws a navigation action bar whenever a player with guidance on moves. It points the compass at
 * the stored destination and shows the distance, one of eight arrows relative to the facing, and a
 * label. The data comes from Main's shared maps. Nothing is drawn while the player is in another
 * world than the destination.
 */
package net.dratara.listener;

import net.dratara.Main;
import net.dratara.Title;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.util.Vector;

public class Move implements Listener{
	@EventHandler
	public void onMove(PlayerMoveEvent e) {
		Player p = e.getPlayer();
		if(Main.getInstance().gpse.get(p)) {
			// Only in the destination's world: distances between worlds can't be measured.
			if(Main.getInstance().gps.containsKey(p) && Main.getInstance().gps.get(p).getWorld().equals(p.getWorld())) {
				p.setCompassTarget(Main.getInstance().gps.get(p));
				
				Location ploc = p.getLocation();
				
				// Giving the player the destination's height makes the target vector horizontal,
				// so only the bearing affects the arrow.
				ploc.setY(Main.getInstance().gps.get(p).getY());
				
				Vector direction = ploc.getDirection();
				Vector targetVector = p.getCompassTarget().subtract(ploc).toVector().normalize();
				// Angle between where the player looks and the target, mapped to one of eight arrows
				double angle = Math.toDegrees(Math.atan2(direction.getX(), direction.getZ()));
				angle -= Math.toDegrees(Math.atan2(targetVector.getX(), targetVector.getZ()));
				// Adding 22.5 and truncating into 0–359 picks a 45-degree sector, e.g. 90 gives
				// 112, index 2, "→"; -100 gives -77, then 283, index 6, "←".
				angle = (int)(angle + 22.5) %360;
				if(angle < 0) angle += 360;
				// Distance is measured from the unflattened position and truncated; (int) angle/45
				// yields an index from 0 to 7.
				Title.ActionBar(p, ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("move"))+"§e(§6"+(int)p.getLocation().distance(Main.getInstance().gps.get(p))+"§e) §6§l"+"↑↗→↘↓↙←↖".charAt((int) angle/45)+"§e"+getName(p));
			}
			
		}
	}
	
	
	/**
	 * Only reached after onMove has found a destination, so the coordinate branch always has a
	 * location to read.
	 */
	public String getName(Player p) {
		
		if(Main.getInstance().gpsp.containsKey(p)) {
			return Main.getInstance().gpsp.get(p).getName();
		}else {
			Location loc = Main.getInstance().gps.get(p);
			return " §6"+loc.getBlockX()+"§e, §6"+loc.getBlockY()+"§e, §6"+loc.getBlockZ();
		}
		
		
	}

}
