// Stand-in for the Bukkit API: a player's inventory of 36 slots, each holding up to 64 items.
package org.bukkit.inventory;

import org.bukkit.Material;

public class PlayerInventory {
	private static final int MAX_STACK = 64;
	private final ItemStack[] slots = new ItemStack[36];

	public ItemStack[] getContents(){
		return slots.clone();
	}
	public void setItem(int index, ItemStack item){
		slots[index] = item;
	}
	public void removeItem(ItemStack item){
		int rest = item.getAmount();
		for (int i = 0; i < slots.length && rest > 0; i++){
			if (slots[i] != null && slots[i].getType() == item.getType() && slots[i].getDurability() == item.getDurability()){
				if (slots[i].getAmount() <= rest){
					rest -= slots[i].getAmount();
					slots[i] = null;
				}
				else {
					slots[i].setAmount(slots[i].getAmount() - rest);
					rest = 0;
				}
			}
		}
	}
	/**
	 * Bukkit returns a map of whatever did not fit; this stub returns nothing and drops any
	 * remainder silently.
	 */
	public void addItem(ItemStack... items){
		for (ItemStack item : items){
			int rest = item.getType() == Material.AIR ? 0 : item.getAmount();
			for (ItemStack slot : slots){
				if (rest > 0 && slot != null && slot.getType() == item.getType() && slot.getDurability() == item.getDurability() && slot.getAmount() < MAX_STACK){
					int added = Math.min(rest, MAX_STACK - slot.getAmount());
					slot.setAmount(slot.getAmount() + added);
					rest -= added;
				}
			}
			for (int i = 0; i < slots.length && rest > 0; i++){
				if (slots[i] == null){
					slots[i] = new ItemStack(item.getType(), Math.min(rest, MAX_STACK));
					slots[i].setDurability(item.getDurability());
					rest -= slots[i].getAmount();
				}
			}
		}
	}
}
