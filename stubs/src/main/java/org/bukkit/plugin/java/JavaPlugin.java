// Stand-in for the Bukkit API: the base of a plug-in, given its data folder by the server that loads it.
package org.bukkit.plugin.java;

import java.io.File;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;

public class JavaPlugin {
	private File dataFolder;

	public final void init(File dataFolder){
		this.dataFolder = dataFolder;
	}
	public File getDataFolder(){
		return dataFolder;
	}
	public void onEnable(){
	}
	public boolean onCommand(CommandSender sender, Command command, String label, String[] args){
		return false;
	}
}
