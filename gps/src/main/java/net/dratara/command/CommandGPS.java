/*
 * Handles /gps for players holding gps.use: one online player name points the sender's GPS at that
 * player, while "reset" clears it. Three maps on the Main instance, keyed by the sender, are
 * updated together: gps holds the destination location, gpse an enabled flag, gpsp the targeted
 * player.
 */
package net.dratara.command;

import net.dratara.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandGPS implements CommandExecutor {

	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (sender instanceof Player) {
			Player p = (Player) sender;
			if(p.hasPermission("gps.use")) {
				// Together these accept exactly one argument; zero or several show the usage line.
				if((args.length != 0) && (args.length <= 1))
				{
					if(args[0].equalsIgnoreCase("reset")) {
						if(Main.getInstance().gps.containsKey(p)) {
							Main.getInstance().gps.remove(p);
							Main.getInstance().gpse.put(p, false);
							if(Main.getInstance().gpsp.containsKey(p)) {
								Main.getInstance().gpsp.remove(p);
							}
							// The compass falls back to the bed spawn, or to the world spawn when
							// there is no bed spawn.
							p.setCompassTarget(p.getBedSpawnLocation() != null ? p.getBedSpawnLocation() : p.getWorld().getSpawnLocation());
						} else {
							p.sendMessage("§cTu n'as pas de destination");
						}
					} else {
						Player t = Bukkit.getPlayer(args[0]);
						if(t != null) {
							if(Main.getInstance().gps.containsKey(p)) {
								Main.getInstance().gps.remove(p);
							}
							if(Main.getInstance().gpsp.containsKey(p)) {
								Main.getInstance().gpsp.remove(p);
							}
							// Records the target's location as it is when the command runs.
							Main.getInstance().gps.put(p, t.getLocation());
							Main.getInstance().gpse.put(p, true);
							Main.getInstance().gpsp.put(p, t);
							p.sendMessage("§aVotre gps est programé sur la location §e" + t.getLocation().getBlockX() + ", " +
									t.getLocation().getBlockY() + ", " + t.getLocation().getBlockZ());
							t.sendMessage("§aLe joueur §e" + p.getName() + " §avous a ajouté comme destination à sont gps.");
						} else {
							p.sendMessage("§cLe joueur §e" + args[0] + " §c n'est pas connecté!");
						}
					}
				} else {
					p.sendMessage("§c/gps <Player|reset>!");
				}
			} else {
				p.sendMessage("§cTu n'as pas la permmission d'utiliser cette commande!");
			}
			
		} else {
			sender.sendMessage("§cIl faut être un joueur!");
		}
		// Returning true in every branch stops Bukkit printing the command's registered usage
		// text.
		return true;
	}

}
