// Bukkit and server stand-in.
package org.bukkit.plugin.java;

import java.io.*;
import java.lang.reflect.Method;
import java.nio.file.*;
import java.util.*;

import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.player.*;

public abstract class JavaPlugin {
	List<Listener> listeners = new ArrayList<>();
	File file;
	YamlConfiguration config;

	public abstract void onEnable();

	public abstract void onDisable();

	public abstract boolean onCommand(CommandSender sender, Command cmd, String label, String[] args);

	public File getDataFolder() {
		return file.getParentFile();
	}

	public YamlConfiguration getConfig() {
		return config;
	}

	/**
	 * Attaches no bundled defaults, unlike Bukkit.
	 */
	public void reloadConfig() {
		config = YamlConfiguration.loadConfiguration(file);
	}

	public void saveConfig() {
		try {
			getConfig().save(file);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	public void saveDefaultConfig() {
		try {
			Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
		} catch (FileAlreadyExistsException e) {
		} catch (IOException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the plugin itself, not a Server as in Bukkit.
	 */
	public JavaPlugin getServer() {
		return this;
	}

	public JavaPlugin getPluginManager() {
		return this;
	}

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		listeners.add(listener);
	}

	public void broadcastMessage(String message) {
		System.out.println(message);
	}

	/**
	 * Each input line is a name followed by a /command, join, or any other word, which counts as a
	 * move.
	 */
	public static void main(String[] args) throws Exception {
		YamlConfiguration yml = YamlConfiguration.loadConfiguration(new InputStreamReader(JavaPlugin.class.getResourceAsStream("/plugin.yml")));
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getString("main")).getConstructor().newInstance();
		plugin.file = new File(args.length > 0 ? args[0] : ".", "plugins/" + yml.getString("name") + "/config.yml");
		plugin.getDataFolder().mkdirs();
		plugin.reloadConfig();
		plugin.onEnable();
		Scanner input = new Scanner(System.in);
		while (input.hasNextLine()) {
			String[] words = input.nextLine().split(" ");
			Player player = new Player(words[0]);
			if (words[1].startsWith("/")) {
				plugin.onCommand(player, new Command(), words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
				continue;
			}
			Object event = words[1].equals("join") ? new PlayerJoinEvent(player) : new PlayerMoveEvent(player);
			for (Listener listener : plugin.listeners) {
				for (Method method : listener.getClass().getMethods()) {
					if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0] == event.getClass()) {
						method.invoke(listener, event);
					}
				}
			}
			if (event instanceof PlayerMoveEvent move) {
				player.sendMessage(move.isCancelled() ? "can't move" : "moved");
			}
		}
		plugin.onDisable();
	}
}
