// Stand-in for the Bukkit API: a player with a 36-slot inventory, standing in a world of its own.
package org.bukkit.entity;

import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {
	private final PlayerInventory inventory = new PlayerInventory();
	private final World world = new World();
	private final Location location = new Location();

	public PlayerInventory getInventory(){
		return inventory;
	}
	public World getWorld(){
		return world;
	}
	public Location getLocation(){
		return location;
	}
	public void updateInventory(){
	}
}
