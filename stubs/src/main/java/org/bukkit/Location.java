// Stand-in for the Bukkit API's Location, with the members the plug-in calls.
package org.bukkit;

import org.bukkit.util.Vector;

public class Location {
	private final World world;
	private double x, y, z;
	private final float yaw, pitch;

	public Location(World world, double x, double y, double z) {
		this(world, x, y, z, 0, 0);
	}

	public Location(World world, double x, double y, double z, float yaw, float pitch) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
		this.yaw = yaw;
		this.pitch = pitch;
	}

	public World getWorld() {
		return world;
	}

	public double getY() {
		return y;
	}

	public void setY(double y) {
		this.y = y;
	}

	public int getBlockX() {
		return (int) Math.floor(x);
	}

	public int getBlockY() {
		return (int) Math.floor(y);
	}

	public int getBlockZ() {
		return (int) Math.floor(z);
	}

	/** Subtracts l's coordinates from this location's and returns this location; both must share a world. */
	public Location subtract(Location l) {
		sameWorld(l);
		x -= l.x;
		y -= l.y;
		z -= l.z;
		return this;
	}

	public Vector toVector() {
		return new Vector(x, y, z);
	}

	public double distance(Location l) {
		sameWorld(l);
		return Math.sqrt((x - l.x) * (x - l.x) + (y - l.y) * (y - l.y) + (z - l.z) * (z - l.z));
	}

	/** The unit vector this location faces: yaw 0 faces +z, yaw 90 faces -x, pitch 90 faces down. */
	public Vector getDirection() {
		double yaw = Math.toRadians(this.yaw), pitch = Math.toRadians(this.pitch);
		return new Vector(-Math.sin(yaw) * Math.cos(pitch), -Math.sin(pitch), Math.cos(yaw) * Math.cos(pitch));
	}

	private void sameWorld(Location l) {
		if(l.world != world) throw new IllegalArgumentException("Locations in different worlds");
	}

	@Override
	public Location clone() {
		return new Location(world, x, y, z, yaw, pitch);
	}
}
