/*
 * Stops a player's GPS: for a player sender who holds either permission and gives no arguments, it
 * clears the stored destination in gps and any tracked player in gpsp, and sets gpse to false,
 * which ends Move's compass and action-bar updates. Every other case only sends a message.
 */
package net.dratara.command;

import net.dratara.Main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandGPSReset implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			// Either permission is enough to reset.
			if(p.hasPermission("gps.use.player") || p.hasPermission("gps.use.loc")) {
				if(args.length == 0) {
					if(Main.getInstance().gps.containsKey(p)) {
						Main.getInstance().gps.remove(p);
						// The flag is set to false rather than removed, because Move unboxes it on
						// every movement.
						Main.getInstance().gpse.put(p, false);
						if(Main.getInstance().gpsp.containsKey(p)) Main.getInstance().gpsp.remove(p);
						p.sendMessage("§eTu as arrêté le gps!");
					} else {
						p.sendMessage("§cTu n'as pas de destination!");
					}
				} else {
					p.sendMessage("§c/gpsreset");
				}
			} else {
				p.sendMessage("§cTu n'as pas la permission d'utiliser cette commande!");
			}
		} else {
			sender.sendMessage("§cIl faut être un joueur!");
		}
		// Returning true on every path tells Bukkit the command was handled.
		return true;
	}
}
