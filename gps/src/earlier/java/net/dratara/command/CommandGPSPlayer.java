/*
 * Points the sending player's GPS at another online player. After checking that the sender is a
 * player with gps.use.player and that the one argument names someone else who is online, it stores
 * the target's location in gps, sets gpse to true and records the target in gpsp, then tells both
 * players.
 */
package net.dratara.command;

import net.dratara.Main;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandGPSPlayer implements CommandExecutor {
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if(sender instanceof Player) {
			Player p = (Player) sender;
			if(p.hasPermission("gps.use.player")) {
				// Together the two tests accept exactly one argument, so an empty command or extra
				// names show the usage line.
				if(args.length != 0 && args.length <= 1) {
					Player t = Bukkit.getPlayer(args[0]);
					if(t != null) {
						if(t == p) {
							p.sendMessage("§cTu ne peux pas te mettre comme destination!");
							return true;
						}
						if(Main.getInstance().gps.containsKey(p)) Main.getInstance().gps.remove(p);
						if(Main.getInstance().gpsp.containsKey(p)) Main.getInstance().gpsp.remove(p);
						
						Main.getInstance().gps.put(p, t.getLocation());
						Main.getInstance().gpse.put(p, true);
						// With gpsp set, the move listener shows the target's name instead of the
						// coordinates.
						Main.getInstance().gpsp.put(p, t);

						p.sendMessage("§aVotre gps est programé sur la location §e" + t.getLocation().getBlockX() + ", " + t.getLocation().getBlockY() + ", " + t.getLocation().getBlockZ());
						t.sendMessage("§aLe joueur §e" + p.getName() + " §avous a ajouté comme destination à sont gps.");
					} else {
						p.sendMessage("§cLe joueur §e" + args[0] + " §c n'est pas connecté!");
					}
				} else {
					p.sendMessage("§c/gps <Player>!");
				}
			} else {
				p.sendMessage("§cTu n'as pas la permmission d'utiliser cette commande!");
			}
		} else {
			sender.sendMessage("§cIl faut être un joueur!");
		}
		return true;
	}
}
