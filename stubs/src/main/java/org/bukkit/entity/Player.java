// Stand-in for the Bukkit API's Player, with the members the plug-in calls and what the server sets.
package org.bukkit.entity;

import java.util.ArrayList;
import java.util.List;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
	/** The chat messages and action-bar texts this player received, in order; action-bar texts start with "(action bar) ". */
	public final List<String> received = new ArrayList<>();
	private final String name;
	private Location location, compassTarget;
	private boolean op;

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	public String getName() {
		return name;
	}

	@Override
	public void sendMessage(String message) {
		received.add(message);
	}

	/** Permissions that no plug-in declares, as all of this plug-in's, belong to server operators. */
	public boolean hasPermission(String permission) {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}

	public World getWorld() {
		return location.getWorld();
	}

	public Location getLocation() {
		return location.clone();
	}

	public void teleport(Location location) {
		this.location = location.clone();
	}

	public Location getCompassTarget() {
		return compassTarget.clone();
	}

	public void setCompassTarget(Location target) {
		compassTarget = target.clone();
	}

	/** No player of this stand-in has slept in a bed. */
	public Location getBedSpawnLocation() {
		return null;
	}

	public Spigot spigot() {
		return new Spigot();
	}

	public class Spigot {
		public void sendMessage(ChatMessageType type, BaseComponent... components) {
			received.add((type == ChatMessageType.ACTION_BAR ? "(action bar) " : "") + BaseComponent.toLegacyText(components));
		}
	}
}
