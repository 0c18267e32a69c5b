// Bukkit stand-in.
package org.bukkit;

public enum ChatColor {
	/**
	 * Only two of Bukkit's colours exist here.
	 */
	RED, GOLD;

	public String toString() {
		return this == RED ? "\u00a7c" : "\u00a76";
	}
}
