// Stand-in for the Bukkit API's Command, which the plug-in's executors receive.
package org.bukkit.command;

public class Command {
}
