// Stand-in for the Bukkit API: the materials the plug-in names, with their item ids from before 1.13.
package org.bukkit;

public enum Material {
	AIR(0), LAPIS_BLOCK(22), GOLD_BLOCK(41), IRON_BLOCK(42), DIAMOND_BLOCK(57), GLOWSTONE(89), REDSTONE_BLOCK(152),
	DIAMOND(264), IRON_INGOT(265), GOLD_INGOT(266), REDSTONE(331), GLOWSTONE_DUST(348), INK_SACK(351);

	private final int id;

	Material(int id){
		this.id = id;
	}
	public int getId(){
		return id;
	}
	public static Material getMaterial(int id){
		for (Material material : values()){
			if (material.id == id){
				return material;
			}
		}
		return null;
	}
	public static Material getMaterial(String name){
		for (Material material : values()){
			if (material.name().equals(name)){
				return material;
			}
		}
		return null;
	}
}
