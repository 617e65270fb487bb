// Stand-in for the Bukkit API: a stack of items of one material, amount and durability.
package org.bukkit.inventory;

import java.util.Objects;

import org.bukkit.Material;

public class ItemStack {
	private final Material type;
	private int amount;
	private short durability;

	public ItemStack(Material type){
		this(type, 1);
	}
	public ItemStack(Material type, int amount){
		this.type = type;
		this.amount = amount;
	}
	public Material getType(){
		return type;
	}
	public int getAmount(){
		return amount;
	}
	public void setAmount(int amount){
		this.amount = amount;
	}
	public short getDurability(){
		return durability;
	}
	public void setDurability(short durability){
		this.durability = durability;
	}
	@Override
	public boolean equals(Object other){
		if (!(other instanceof ItemStack)){
			return false;
		}
		ItemStack stack = (ItemStack) other;
		return type == stack.type && amount == stack.amount && durability == stack.durability;
	}
	@Override
	public int hashCode(){
		return Objects.hash(type, amount, durability);
	}
	@Override
	public String toString(){
		// Gives for example "9 INK_SACK:4", unlike Bukkit's "ItemStack{INK_SACK x 9...}" form.
		return amount + " " + type + (durability != 0 ? ":" + durability : "");
	}
}
