// Stand-in for the Bukkit API's World: the plug-in passes it from a player to a location and asks for its spawn.
package org.bukkit;

public class World {
	public Location getSpawnLocation() {
		return new Location(this, 0, 64, 0);
	}
}
