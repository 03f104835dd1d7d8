/*
 * Stops a player's GPS as the earlier reset does, clearing gps and gpsp and setting gpse to false.
 * Its reply, no-destination and permission messages come from the plug-in's config, with & colour
 * codes turned into §, while the usage line and the reply to a non-player stay fixed text.
 */
package net.dratara.command;

import net.dratara.Main;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandGPSReset implements CommandExecutor{
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			// Either GPS permission is enough to stop the GPS.
			if(p.hasPermission("gps.use.player") || p.hasPermission("gps.use.loc")) {
				if(args.length == 0) {
					// Only a stored destination counts; the flag is set to false rather than
					// removed because Move reads it unconditionally.
					if(Main.getInstance().gps.containsKey(p)) {
						Main.getInstance().gps.remove(p);
						Main.getInstance().gpse.put(p, false);
						if(Main.getInstance().gpsp.containsKey(p)) {
							Main.getInstance().gpsp.remove(p);
							
						}
						// The gpsreset key must be present in the config, since its value goes
						// straight into translateAlternateColorCodes.
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("gpsreset")));
					}else {
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("error.reset")));
						
					}
					
				}else {
					p.sendMessage("§c/gpsreset");
					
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
