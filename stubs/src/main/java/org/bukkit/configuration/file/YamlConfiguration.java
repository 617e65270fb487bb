// Stand-in for the Bukkit API: loads a YAML file through SnakeYAML, with every key read as text.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.util.LinkedHashMap;
import java.util.Map;

import org.yaml.snakeyaml.Yaml;

public class YamlConfiguration extends FileConfiguration {
	public static YamlConfiguration loadConfiguration(File file){
		YamlConfiguration config = new YamlConfiguration();
		if (file.exists()){
			try (Reader reader = Files.newBufferedReader(file.toPath())){
				Object data = new Yaml().load(reader);
				if (data instanceof Map){
					config.map.putAll(text((Map<?, ?>) data));
				}
			}
			catch(IOException e){
				// Bukkit logs a read failure and returns an empty configuration; this stub throws
				// instead.
				throw new UncheckedIOException(e);
			}
		}
		return config;
	}
	private static Map<String, Object> text(Map<?, ?> data){
		Map<String, Object> map = new LinkedHashMap<>();
		for (Map.Entry<?, ?> entry : data.entrySet()){
			Object value = entry.getValue();
			map.put(String.valueOf(entry.getKey()), value instanceof Map ? text((Map<?, ?>) value) : value);
		}
		return map;
	}
}
