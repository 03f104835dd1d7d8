package net.dratara.command;

import net.dratara.Main;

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
				// Each coordinate must parse as a double; any bad value is caught below and
				// answered with the same usage line.
				if(args.length == 3) {
					try {
						double x = Double.valueOf(args[0]);
						double y = Double.valueOf(args[1]);
						double z = Double.valueOf(args[2]);
						
						// The destination is placed in the sender's current world.
						Location loc = new Location(p.getWorld(), x, y, z);
						Main.getInstance().gps.put(p, loc);
						// Move only acts while this flag is true.
						Main.getInstance().gpse.put(p, true);
						p.sendMessage("§eVotre destination est §6" + x + "§e, §6" + y + "§e, §6" + z + "§e !");
						p.sendMessage("§eFaite /gpsreset pour enlever votre destination!");
					} catch(NumberFormatException e) {
						p.sendMessage("§c/gpsloc <x y z>!");
					}
				} else {
					p.sendMessage("§c/gpsloc <x y z>!");
				}
			} else {
				p.sendMessage("§cTu n'as pas la permmission d'utiliser cette commande!");
			}
		} else {
			sender.sendMessage("§cTu dois être un joueur!");
		}
		return false;
	}
}
