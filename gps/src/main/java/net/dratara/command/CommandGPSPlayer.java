/*
 * Handles the command that points the sender's navigation at another online player. After it
 * checks that the sender is a player, the permission, exactly one argument, and that the target is
 * online and is not the sender, it stores the target's current location and the target in the
 * shared maps. It then turns guidance on and messages both players. Every branch returns true, so
 * Bukkit never prints the command's usage text.
 */
package net.dratara.command;

import net.dratara.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandGPSPlayer implements CommandExecutor{
	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(p.hasPermission("gps.use.player")) {
				// Zero arguments, or two or more, only show the usage line.
				if(args.length == 0 || args.length > 1) {
					p.sendMessage("§c/gps <Player>!");
					
				}else {
					// Null when no online player matches the name, which leads to the error.player
					// message.
					Player t = Bukkit.getPlayer(args[0]);
					if(!(t==null)) {
						// Reference comparison; the sender can't be their own destination.
						if(!(t == p)) {
					
							
							if(Main.getInstance().gps.containsKey(p)) {
								Main.getInstance().gps.remove(p);
								
							}
							if(Main.getInstance().gpsp.containsKey(p)) {
								Main.getInstance().gpsp.remove(p);
							}
							
							// The destination is the target's position at the moment the command
							// runs.
							Main.getInstance().gps.put(p, t.getLocation());
							// Turning guidance on makes the move listener draw the action bar on
							// the sender's next move.
							Main.getInstance().gpse.put(p, true);
							Main.getInstance().gpsp.put(p, t);
							// Block coordinates round down, e.g. x = -3.2 is shown as -4.
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("gpsplayer.playersend"))+t.getLocation().getBlockX()+", "+t.getLocation().getBlockY()+", "+t.getLocation().getBlockZ());
							t.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("gpsplayer.playerloc").replace("%player%", p.getName())));
							
						}else {
							p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("error.loc")));
							return true;
						}
						
					
			
					}else {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("error.player").replace("%player%", args[0])));
						
					}
				}
			}else {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("error.perm")));
			}
			
		}else {
			sender.sendMessage("§cIl faut être un joueur!");
			
		}
		return true;
	}

}
