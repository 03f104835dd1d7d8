/*
 * Sets the sending player's GPS to fixed coordinates in the world that player is in. Three numeric
 * arguments become a Location stored in gps, and gpse is set to true so the move listener starts
 * showing the way. The confirmation text comes from the config key gpsloc.loc, with %x%, %y% and
 * %z% replaced by the parsed values.
 */
package net.dratara.command;

import net.dratara.Main;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandGPSLoc implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(p.hasPermission("gps.use.loc")) {
				if(args.length == 3) {
					try {
						// Decimals such as 10.5 parse. Any argument that does not parse throws
						// NumberFormatException and shows the usage line, and nothing is stored
						// because the puts come after all three parses.
						double x = Double.valueOf(args[0]);
						double y = Double.valueOf(args[1]);
						double z = Double.valueOf(args[2]);
						
						Location loc = new Location(p.getWorld(), x, y, z);
						Main.getInstance().gps.put(p, loc);
						// A player destination set before no longer names this one.
						Main.getInstance().gpsp.remove(p);
						Main.getInstance().gpse.put(p, true);
						p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("gpsloc.loc").replace("%x%", "" + x).replace("%y%", "" + y).replace("%z%", "" + z)));
						p.sendMessage("§eFaite /gpsreset pour enlever votre destination!");
					} catch(NumberFormatException e) {
						p.sendMessage("§c/gpsloc <x y z>!");
					}
				} else {
					p.sendMessage("§c/gpsloc <x y z>!");
				}
			} else {
				p.sendMessage(ChatColor.translateAlternateColorCodes('&', Main.getInstance().getConfig().getString("error.perm")));
			}
		} else {
			sender.sendMessage("§cTu dois être un joueur!");
		}
		return true;
	}
}
