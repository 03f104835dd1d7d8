/*
 * Plugin entry point that keeps per-player navigation state in three public maps keyed by Player:
 * the destination, whether guidance is on, and the player being followed. onEnable sets the static
 * instance before it registers the command executors and listeners, which reach that state through
 * getInstance(). It then adds an entry with guidance off for every player already online. Finally
 * it fills in default chat messages for any missing config keys and saves them.
 */
package net.dratara;

import java.util.HashMap;
import java.util.Map;

import net.dratara.command.CommandGPSLoc;
import net.dratara.command.CommandGPSPlayer;
import net.dratara.command.CommandGPSReset;
import net.dratara.listener.JoinQuit;
import net.dratara.listener.Move;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin{
	
	
	public FileConfiguration config = this.getConfig();
	/**
	 * Destination per player; the move listener shows guidance only while the player is in the
	 * same world as this location.
	 */
	public Map<Player,Location> gps = new HashMap<Player,Location>();
	/**
	 * Guidance flag per player; the move listener unboxes this value on every move, so each moving
	 * player needs an entry.
	 */
	public Map<Player,Boolean> gpse = new HashMap<Player,Boolean>();
	/**
	 * Followed player, if any; when present, the action bar shows their name instead of the
	 * destination's coordinates.
	 */
	public Map<Player,Player> gpsp = new HashMap<Player,Player>();
	public static Main instance;
	public static Main getInstance() {
		return instance;
	}
	
	public void onEnable() {
		// Set first so that the executors and listeners registered below can reach the maps
		// through getInstance().
		instance = this;
		
		
		getCommand("gpsplayer").setExecutor(new CommandGPSPlayer());
		getCommand("gpsloc").setExecutor(new CommandGPSLoc());
		getCommand("gpsreset").setExecutor(new CommandGPSReset());
		
		Bukkit.getPluginManager().registerEvents(new JoinQuit(), this);
		Bukkit.getPluginManager().registerEvents(new Move(), this);
		
		
		super.onEnable();
		// No join event fires for players already online at enable time, so they get their entry
		// here.
		for(Player pl : Bukkit.getOnlinePlayers()) {
			Main.getInstance().gpse.put(pl ,false);
			
		}
		
		/*CONFIG*/
		if(!config.contains("error.perm")) {
			// Each key is written only when absent, so edited messages in the saved file survive
			// restarts; %player% is replaced by the command before sending.
			config.set("error.perm", "&cTu n'as pas la permmission d'utiliser cette commande!");
		}
		if(!config.contains("error.reset")) {
			config.set("error.reset", "&cTu n'as pas de destination!");
		}
		if(!config.contains("error.loc")) {
			config.set("error.loc", "&cTu ne peux pas te mettre comme destination");
		}
		if(!config.contains("error.player")) {
			config.set("error.player", "&cLe joueur &e%player%&c n'est pas connecté!");
			
		}
		if(!config.contains("gpsplayer.playersend")) {
			// Used as a prefix: the player command appends the target's block coordinates after
			// it.
			config.set("gpsplayer.playersend", "&aVotre gps est programé sur la location &e");
			
		}
		if(!config.contains("gpsplayer.playerloc")) {
			config.set("gpsplayer.playerloc", "&aLe joueur &6%player%&a vous a ajouté comme destination à son gps!");
			
		}
		if(!config.contains("gpsloc.loc")) {
			config.set("gpsloc.loc", "&eVotre destination est &6%x% &e, &6%y% &e, &6%z% &e !");
			
		}
		if(!config.contains("gpsreset")) {
			config.set("gpsreset", "&eTu as arrété le gps!");
			
		}
		if(!config.contains("move")) {
			// Prefix of the action bar; the move listener appends distance, arrow and destination
			// label.
			config.set("move", "&eVotre destination est à ");
			
		}

		this.saveConfig();
		
		
		
	}

}
