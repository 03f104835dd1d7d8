// Stand-in for the Bukkit API's World: the plug-in only passes it from a player to a location.
package org.bukkit;

public class World {
}
