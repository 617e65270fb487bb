// Stand-in for a Minecraft server: loads the plug-in that plugin.yml names and runs console lines from standard input.
package server;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.stream.Collectors;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
	public static void main(String[] args) throws Exception {
		Map<String, Object> description;
		try (InputStream in = Server.class.getResourceAsStream("/plugin.yml")){
			description = new Yaml().load(in);
		}
		JavaPlugin plugin = (JavaPlugin) Class.forName((String) description.get("main")).getDeclaredConstructor().newInstance();
		plugin.init(new File("plugins", (String) description.get("name")));
		plugin.onEnable();
		Map<?, ?> commands = (Map<?, ?>) description.get("commands");
		CommandSender console = new CommandSender();
		Player player = new Player();
		BufferedReader reader = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = reader.readLine()) != null;){
			System.out.println("> " + line);
			String[] words = line.trim().split("\\s+");
			if (words[0].equals("give")){
				ItemStack stack = new ItemStack(Material.getMaterial(words[1]), Integer.parseInt(words[2]));
				stack.setDurability(words.length > 3 ? Short.parseShort(words[3]) : 0);
				player.getInventory().addItem(stack);
			}
			else {
				CommandSender sender = line.startsWith("/") ? player : console;
				String name = words[0].replaceFirst("^/", "");
				if (commands.containsKey(name)){
					// The boolean result is ignored here, whereas a Bukkit server shows the
					// command's usage text when onCommand returns false; the label passed is
					// always the bare name rather than the alias typed.
					plugin.onCommand(sender, new Command(name), name, Arrays.copyOfRange(words, 1, words.length));
				}
				else {
					sender.sendMessage("Unknown command");
				}
			}
			print("to console: ", console.getMessages());
			print("to player: ", player.getMessages());
			print("dropped at the player's feet: ", player.getWorld().getDroppedItems());
			System.out.println("inventory: " + Arrays.stream(player.getInventory().getContents()).filter(Objects::nonNull).map(String::valueOf).collect(Collectors.joining(", ")));
		}
	}
	private static void print(String prefix, List<?> lines){
		for (Object line : lines){
			System.out.println(prefix + line);
		}
		lines.clear();
	}
}
