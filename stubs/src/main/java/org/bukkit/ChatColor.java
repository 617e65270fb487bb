// Stand-in for the Bukkit API: chat colour codes, which the game shows as § plus a code.
package org.bukkit;

public enum ChatColor {
	GREEN;

	@Override
	public String toString(){
		return "\u00A7a";
	}
	public static String translateAlternateColorCodes(char altColorChar, String textToTranslate){
		return textToTranslate.replaceAll(java.util.regex.Pattern.quote(String.valueOf(altColorChar)) + "([0-9a-fk-orA-FK-OR])", "\u00A7$1");
	}
}
