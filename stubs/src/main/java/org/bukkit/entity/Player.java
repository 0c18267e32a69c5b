// Bukkit stand-in: a player, whose messages print as [NAME] message.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;

public record Player(String getName) implements CommandSender {
	public void sendMessage(String message) {
		System.out.println("[" + getName + "] " + message);
	}
}
