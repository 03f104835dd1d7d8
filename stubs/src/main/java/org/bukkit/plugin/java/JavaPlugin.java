// Stand-in for the Bukkit API's JavaPlugin, with the server's loading of a plug-in from its plugin.yml.
package org.bukkit.plugin.java;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.PluginCommand;
import org.bukkit.configuration.file.FileConfiguration;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {
	/** The plugin.yml of the plug-in being constructed, read before its main class is. */
	private static Map<String, Object> loading;
	private final Map<String, PluginCommand> commands = new LinkedHashMap<>();
	private final File configFile = new File(new File("plugins", (String) loading.get("name")), "config.yml");
	private final FileConfiguration config = new FileConfiguration();

	public JavaPlugin() {
		for(Object name : ((Map<?, ?>) loading.get("commands")).keySet()) {
			commands.put((String) name, new PluginCommand());
		}
		if(configFile.exists()) config.load(configFile);
	}

	/** Loads the plug-in in file, a jar or a classes folder, as a server does: plugin.yml, then its main class, then onEnable. */
	public static JavaPlugin load(File file) throws Exception {
		URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, JavaPlugin.class.getClassLoader());
		try(InputStream in = loader.findResource("plugin.yml").openStream()) {
			loading = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) loading.get("main")).getConstructor().newInstance();
		plugin.onEnable();
		return plugin;
	}

	public void onEnable() {
	}

	public FileConfiguration getConfig() {
		return config;
	}

	public void saveConfig() {
		config.save(configFile);
	}

	/** The command of this name in plugin.yml, or null. */
	public PluginCommand getCommand(String name) {
		return commands.get(name);
	}
}
