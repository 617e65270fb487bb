// Stand-in for the Bukkit API: a world that keeps the items dropped in it.
package org.bukkit;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.inventory.ItemStack;

public class World {
	private final List<ItemStack> dropped = new ArrayList<>();

	public void dropItem(Location location, ItemStack item){
		dropped.add(item);
	}
	public List<ItemStack> getDroppedItems(){
		return dropped;
	}
}
