/*
 * Keeps one shared YAML configuration: setup must run before get or save, loading config.yml from
 * the plug-in's data folder, and save writes that same object back.
 */
package we.Heiden.stacker;

import java.io.File;
import java.io.IOException;
import java.io.UncheckedIOException;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Config {
	private static final Config instance = new Config();
	private File file;
	private FileConfiguration config;

	public static Config getInstance(){
		return instance;
	}
	public void setup(JavaPlugin plugin){
		plugin.getDataFolder().mkdirs();
		file = new File(plugin.getDataFolder(), "config.yml");
		config = YamlConfiguration.loadConfiguration(file);
	}
	public FileConfiguration get(){
		return config;
	}
	public void save(){
		try {
			config.save(file);
		}
		catch(IOException e){
			// The exception is wrapped unchecked so save needs no throws clause, and a failed
			// write still reaches the caller.
			throw new UncheckedIOException(e);
		}
	}
}
