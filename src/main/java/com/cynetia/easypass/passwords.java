/*
 * Gates players behind a per-name password kept in the plugin config, where each key is a player
 * name and its value the password. Joining sorts a player into the unregistered or loggedOut list.
 * The move handler cancels movement while the name is in either list, and /register or a matching
 * /login removes it from both. /newpass changes the stored value only for a registered name not in
 * loggedOut, and /clearpass replaces the config file with the default one.
 */
package com.cynetia.easypass;

import java.io.File;
import java.util.ArrayList;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerMoveEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class passwords extends JavaPlugin implements Listener {

	/**
	 * Names that joined with no config key; /login refuses them and the move handler freezes them.
	 */
	public ArrayList<String> unregistered = new ArrayList<String>();
	/**
	 * Registered names that joined and have not yet given the matching password; /newpass is
	 * refused while the name is here.
	 */
	public ArrayList<String> loggedOut = new ArrayList<String>();
	public ArrayList<String> login = new ArrayList<String>();

	public void onDisable(){
		// Writes the in-memory config, including passwords set this session, to config.yml.
		saveConfig();
	}


	public void onEnable(){
		saveConfig();
		this.getServer().getPluginManager().registerEvents(this, this);
	}


	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args){
		// Console and other non-player senders get false, so Bukkit shows the command usage.
		if(!(sender instanceof Player player)) return false;
		String name = player.getName();
		if (label.equalsIgnoreCase("register")){
			if(getConfig().contains(name)){
				player.sendMessage(ChatColor.RED + "You have already registered! Please do /login [password]");
				return true;
			}
			if(args.length == 0) return false;
			if(args[0].equals(name)){
				player.sendMessage(ChatColor.GOLD + "You can't set your password to your name!");
				return true;
			}
			getConfig().createSection(player.getName());
			getConfig().set(player.getName(), args[0]);
			player.sendMessage(ChatColor.GOLD + "Password set to: " + getConfig().getString(player.getName()));
			// removeIf drops every copy, since the join handler adds the name again on each join.
			unregistered.removeIf(name::equals);
			loggedOut.removeIf(name::equals);
			return true;
		}
		if (label.equalsIgnoreCase("login")){
			if(unregistered.contains(player.getName())){
				player.sendMessage(ChatColor.RED + "You haven't created a password!");
				return true;	
			}
			if(loggedOut.contains(name)){
				// A missing argument counts as a wrong password instead of returning usage.
				if(args.length > 0 && args[0].equals(getConfig().getString(player.getName()))){
					player.sendMessage(ChatColor.GOLD + "You are now logged in!");
					unregistered.removeIf(name::equals);
					loggedOut.removeIf(name::equals);
					return true;
				}
				else{
					player.sendMessage(ChatColor.RED + "Invalid password!");
					return true;
				}
			}
		}
		if (label.equalsIgnoreCase("newpass")){
			if(!getConfig().contains(name)){
				player.sendMessage(ChatColor.RED + "Either you haven't registerd yet or there is a error!");
				return true;
			}
			if(loggedOut.contains(name)){
				player.sendMessage(ChatColor.RED + "Please login! /login [password]");
				return true;
			}
			if(args.length == 0) return false;
			getConfig().set(name, args[0]);
			player.sendMessage(ChatColor.GOLD + "Changed password to: " + args[0]);
			return true;
		}
		if (label.equalsIgnoreCase("clearpass")){
			// Deleting the file first lets saveDefaultConfig write the bundled default, and
			// reloadConfig then replaces the in-memory entries, so every name loses its key.
			File configFile = new File(getDataFolder(),"config.yml");
			configFile.delete();
			saveDefaultConfig();
			reloadConfig();
			this.getServer().broadcastMessage(ChatColor.RED + name + " just cleared the password file! The server need to be reseted to make this happend. Once the server is restarted (shutdown and opened again). Then you need to create your password again!");
			return true;
		}
		return false;
	}

	@EventHandler
	public void onFirstJoin(PlayerJoinEvent event){
		Player player = event.getPlayer();
		if(!getConfig().contains(player.getName())){
			player.sendMessage(ChatColor.RED + "You havent registerd! Please do /register [password]");
			unregistered.add(player.getName());
		}
		// A name added to unregistered above still has no key here, so a single join puts it in
		// only one list.
		if(getConfig().contains(player.getName())){
			loggedOut.add(player.getName());
			player.sendMessage(ChatColor.RED + "Please login! /login [password]");
		}
		if(loggedOut.contains(player.getName())){
			if(unregistered.contains(player.getName())){
				player.sendMessage(ChatColor.RED + "Some error have happend in the code! Please contact a admin!");
			}
		}
	}

	@EventHandler
	public void onMoveFirst(PlayerMoveEvent event){
		Player player = event.getPlayer();
		// Cancelling the move keeps the player in place until the name leaves both lists.
		if(unregistered.contains(player.getName())){
			event.setCancelled(true);
		}
		if(loggedOut.contains(player.getName())){
			event.setCancelled(true);
		}
	}
}
