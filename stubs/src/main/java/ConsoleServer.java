// Stand-in for a Minecraft server: loads the plug-in jar named by its argument and takes lines from standard input.
import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerMoveEvent;

public class ConsoleServer {
	public static void main(String[] args) throws Exception {
		Bukkit.start(new File(args[0]));
		String help = "Lines: join NAME | op NAME | quit NAME | move NAME x y z [yaw pitch] | NAME /command args | /command args";
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for(String line; (line = in.readLine()) != null;) {
			String[] w = line.trim().split(" +");
			Player p = Bukkit.getPlayer(w.length > 1 ? w[1] : "");
			if(w[0].equals("join") && w.length == 2) {
				Bukkit.join(w[1]);
			} else if(w[0].equals("op") && w.length == 2 && p != null) {
				p.setOp(true);
			} else if(w[0].equals("quit") && w.length == 2 && p != null) {
				Bukkit.quit(p);
			} else if(w[0].equals("move") && (w.length == 5 || w.length == 7) && p != null) {
				try {
					p.teleport(new Location(p.getWorld(), Double.parseDouble(w[2]), Double.parseDouble(w[3]), Double.parseDouble(w[4]),
							w.length == 7 ? Float.parseFloat(w[5]) : 0, w.length == 7 ? Float.parseFloat(w[6]) : 0));
					Bukkit.getPluginManager().callEvent(new PlayerMoveEvent(p));
				} catch(NumberFormatException e) {
					System.out.println(help);
				}
			} else if(w[0].startsWith("/")) {
				Bukkit.dispatchCommand(text -> System.out.println("[console] " + text), line.trim().substring(1));
			} else if(w.length > 1 && w[1].startsWith("/") && Bukkit.getPlayer(w[0]) != null) {
				Bukkit.dispatchCommand(Bukkit.getPlayer(w[0]), line.trim().substring(w[0].length()).trim().substring(1));
			} else {
				System.out.println(help);
			}
			// Unlike a real server, which delivers messages as they are sent, this prints each
			// player's received texts only after the input line is handled, then clears them.
			for(Player online : Bukkit.getOnlinePlayers()) {
				for(String text : online.received) System.out.println("[" + online.getName() + "] " + text);
				online.received.clear();
			}
		}
	}
}
