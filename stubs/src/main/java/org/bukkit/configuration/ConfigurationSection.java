// Stand-in for the Bukkit API: a section of a configuration, kept as maps nested by dotted paths.
package org.bukkit.configuration;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {
	protected final Map<String, Object> map;

	public ConfigurationSection(Map<String, Object> map){
		this.map = map;
	}
	/**
	 * deep is ignored here, so only top-level keys come back; Bukkit with deep true also lists
	 * every nested path.
	 */
	public Set<String> getKeys(boolean deep){
		return new LinkedHashSet<>(map.keySet());
	}
	public String getString(String path){
		Object value = get(path);
		return value == null ? null : value.toString();
	}
	public List<String> getStringList(String path){
		List<String> list = new ArrayList<>();
		Object value = get(path);
		// This stub keeps every element through String.valueOf, whereas Bukkit keeps only strings
		// and primitive wrappers.
		if (value instanceof List){
			for (Object item : (List<?>) value){
				list.add(String.valueOf(item));
			}
		}
		return list;
	}
	@SuppressWarnings("unchecked")
	public ConfigurationSection getConfigurationSection(String path){
		Object value = get(path);
		return value instanceof Map ? new ConfigurationSection((Map<String, Object>) value) : null;
	}
	@SuppressWarnings("unchecked")
	public void set(String path, Object value){
		String[] keys = path.split("\\.");
		Map<String, Object> section = map;
		for (int i = 0; i < keys.length - 1; i++){
			if (!(section.get(keys[i]) instanceof Map)){
				section.put(keys[i], new LinkedHashMap<String, Object>());
			}
			section = (Map<String, Object>) section.get(keys[i]);
		}
		String key = keys[keys.length - 1];
		if (value == null){
			section.remove(key);
		}
		else {
			section.put(key, value instanceof String[] ? new ArrayList<>(Arrays.asList((String[]) value)) : value);
		}
	}
	private Object get(String path){
		Object value = map;
		for (String key : path.split("\\.")){
			if (!(value instanceof Map)){
				return null;
			}
			value = ((Map<?, ?>) value).get(key);
		}
		return value;
	}
}
