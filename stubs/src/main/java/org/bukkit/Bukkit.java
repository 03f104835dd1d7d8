// Stand-in for the Bukkit API's Bukkit, with the server's start, join and quit that the console runner and the tests use.
package org.bukkit;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.Collections;
import java.util.List;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class Bukkit {
	private static final World world = new World();
	private static final List<Player> players = new ArrayList<>();
	private static PluginManager pluginManager;
	private static JavaPlugin plugin;

	/** Starts the server afresh, with no player online, and loads the plug-in in file. */
	public static void start(File file) throws Exception {
		players.clear();
		pluginManager = new PluginManager();
		plugin = JavaPlugin.load(file);
	}

	/** The player joins at 0 64 0, facing +z. */
	public static Player join(String name) {
		Player p = new Player(name, world.getSpawnLocation());
		players.add(p);
		pluginManager.callEvent(new PlayerJoinEvent(p));
		return p;
	}

	public static void quit(Player p) {
		pluginManager.callEvent(new PlayerQuitEvent(p));
		players.remove(p);
	}

	/** The online player of this name, in any case, or null. */
	public static Player getPlayer(String name) {
		for(Player p : players) {
			if(p.getName().equalsIgnoreCase(name)) return p;
		}
		return null;
	}

	public static Collection<? extends Player> getOnlinePlayers() {
		return Collections.unmodifiableList(players);
	}

	public static PluginManager getPluginManager() {
		return pluginManager;
	}

	/** Runs the command line, without its slash, as sender; false when no plug-in declares the command. */
	public static boolean dispatchCommand(CommandSender sender, String commandLine) {
		String[] words = commandLine.trim().split(" +");
		PluginCommand command = plugin.getCommand(words[0].toLowerCase());
		if(command == null) return false;
		command.execute(sender, words[0], Arrays.copyOfRange(words, 1, words.length));
		return true;
	}
}
