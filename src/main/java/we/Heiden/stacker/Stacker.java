/*
 * Compresses items in a player's inventory into block forms using recipes from the shared Config,
 * and reloads that config on request. onEnable and the reload argument both run Config.setup
 * before Defaults.config, so the file holds defaults before a command reads it. For a player,
 * onCommand resolves every recipe key to a Material, then walks the inventory in passes, replacing
 * each matching stack with blocks plus leftovers until a pass makes no block; the counts fill the
 * success message through multireplacer.
 */
package we.Heiden.stacker;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Stacker extends JavaPlugin {
	@Override
	public void onEnable(){
		Config.getInstance().setup(this);
		Defaults.config();
	}
	Config c = Config.getInstance();
	public boolean onCommand(CommandSender sender, Command cmd, String CommandLabel, String[] args) {
		// Console and other non-player senders can only reload; any other arguments get the
		// Support Error message.
		if (!(sender instanceof Player)){
			if (args.length > 0){
				if (args[0].equalsIgnoreCase("reload")){
					Config.getInstance().setup(this);
			        Defaults.config();
			        sender.sendMessage(ChatColor.GREEN + "Reload Complete!");
					return true;
				}
			}
			sender.sendMessage(message("Message.Support Error", c.get()));
		} 
		else {
			Player p = (Player) sender;
			if (cmd.getName().equalsIgnoreCase("ab")){
				if (args.length > 0){
					if (args[0].equalsIgnoreCase("reload")){
						Config.getInstance().setup(this);
				        Defaults.config();
				        p.sendMessage(ChatColor.GREEN + "Reload Complete!");
						return true;
					}
				}
				List<Material> list = new ArrayList<>();
				boolean missing = false;
				// Recipe keys may be numeric ids or material names: a failed parse falls back to
				// the name lookup. Any unresolved key stops the command with Config Error before
				// the inventory is touched.
				for (String s : c.get().getConfigurationSection("Items").getKeys(false)){
					Material material;
					try {
						int id = Integer.parseInt(s);
						material = Material.getMaterial(id);
					}
					catch(Exception e){
						material = Material.getMaterial(s);
					}
					if (material != null){
						list.add(material);
					}
					else {
						missing = true;
					}
				}
				if (missing){
					p.sendMessage(message("Message.Config Error", c.get()));
					return true;
				}
				else {
					int changed = 0;
					int returned = 0;
					int dropped = 0;
					boolean done = true;
					//repeat until a pass over the inventory stacks nothing more
                    do {
						done = true;
						// Each pass restarts returned from the dropped count, since leftovers put
						// back into the inventory are counted again on the next pass; only dropped
						// leftovers carry over.
						returned = dropped;
    					for (ItemStack item : p.getInventory().getContents()){
    						if (item != null){
    							Material mat = item.getType();
    							if (list.contains(mat)){
    								String[] ls;
    								try {
    									// A key stored as a numeric id has no entry under the
    									// material name, so getString returns null, split throws
    									// and the lookup is retried by id.
    									ls = c.get().getString("Items."+mat.toString()).split(", ");
    								}
    								catch(NullPointerException e){
    									ls = c.get().getString("Items."+mat.getId()).split(", ");
    								}
    								// The optional third field pins the durability; -1 means any
    								// durability matches, and a stack that does not match is left
    								// alone.
    								int data = -1;
    								if (ls.length > 2){
    									try {
    										data = Integer.parseInt(ls[2]);
    									}
    									catch(IllegalArgumentException e){
    										p.sendMessage(message("Message.Config Error", c.get()));
    										return true;
    									}
    								}
    								boolean match = true;
    								if (data != -1){
    									if (!(item.getDurability() == data)){
    										match = false;
    									}
    								}
    								if (match){
    									Material blockMat;
    									try {
    										int matId = Integer.parseInt(ls[0]);
    										blockMat = Material.getMaterial(matId);
    									}
    									catch(Exception e){
    										blockMat = Material.getMaterial(ls[0]);
    									}
    									if (blockMat == null){
    										p.sendMessage(message("Message.Config Error", c.get()));
    										return true;
    									}
    									int amount;
    									try {
    										amount = Integer.parseInt(ls[1]);
    									}
    									catch(IllegalArgumentException e){
    										p.sendMessage(message("Message.Config Error", c.get()));
    										return true;
    									}
    									// The whole stack leaves the inventory first; blocks and
    									// leftovers are then added back. For 20 diamonds at 9
    									// each, blocks is 2 and lefts is 2; for 5 diamonds blocks
    									// stays -1 and all 5 are leftovers.
    									p.getInventory().removeItem(item);
    									int blocks = -1;
    									if (item.getAmount() >= amount){
    										blocks = item.getAmount()/amount;
    									}
									
    									int lefts = 0;
    									if (item.getAmount() >= amount){
    										lefts = item.getAmount()-(blocks*amount);
    									}
    									else {
    										lefts = item.getAmount();
    									}
    									ItemStack block = new ItemStack(Material.AIR);
    									if (blocks != -1){
    										block = new ItemStack(blockMat, blocks);
    									}
									
    									ItemStack left = new ItemStack(Material.AIR);
    									if (lefts != 0){
    										left = item;
    										left.setAmount(lefts);
    									}
									
    									// Occupied slots are counted afresh before each add, and
    									// fewer than 36 counts as room; otherwise a non-air result
    									// is dropped at the player's location instead.
    									List<ItemStack> islist = new ArrayList<>();
    									for (ItemStack stack : p.getInventory().getContents()){
    										if (stack != null){
    											islist.add(stack);
    										}
    									}
									
    									if (data != -1){
    										left.setDurability((short) data);
    									}
									
    									//with a full inventory the result is dropped at the player's feet
    									if (islist.size() < 36){
    										p.getInventory().addItem(block);
    									}
    									else if (block.getType() != Material.AIR){
											p.getWorld().dropItem(p.getLocation(), block);
    									}
										
    									islist.clear();
    									for (ItemStack stack : p.getInventory().getContents()){
    										if (stack != null){
    											islist.add(stack);
    										}
    									}
    									if (islist.size() < 36){
    										p.getInventory().addItem(left);
    									}
    									else if (left.getType() != Material.AIR){
											p.getWorld().dropItem(p.getLocation(), left);
											dropped = dropped+lefts;
    									}
									
    									// Only a stack that produced blocks forces another pass;
    									// changed counts the items consumed, 2 blocks at 9 each
    									// adding 18.
    									if (blocks != -1){
    										changed = changed+(blocks*amount);
    										done = false;
    									}
    									returned = returned+lefts;
    								}
    							}
    						}
    					}
						p.updateInventory();
					} while (!done);
					// Continuing the example, total is 18 changed plus 2 returned, which gives 20,
					// the stack's original size.
					int total = changed+returned;
					if (changed == 0){
						p.sendMessage(message("Message.Not Enough", c.get()));
						return true;
					}
					else {
						p.sendMessage(multireplacer("Message.Success", Arrays.asList("%total", "%changed", "%returned"), Arrays.asList(String.valueOf(total), String.valueOf(changed), String.valueOf(returned)), c.get()));
						return true;
					}
				}
			}
		}
		return true;
	}
	/**
	 * getStringList(...).toString() gives "[a, b, c]"; the brackets are cut, & colour codes
	 * translated, each placeholder replaced by the value at the same index in newchars, and the
	 * text split on ", " back into lines, so a line that itself contains ", " comes out as two.
	 */
	public static String[] multireplacer(String path, List<String> oldchars, List<String> newchars, final FileConfiguration fc){
		String ls = fc.getStringList(path).toString();
		String result = ChatColor.translateAlternateColorCodes('&', ls.substring(1, ls.length()-1));
		int i = -1;
		for (final String old : oldchars){
			i++;
			result = result.replace(old, ChatColor.translateAlternateColorCodes('&', newchars.get(i)));
		}
		return result.split(", ");
	}
	/**
	 * Same flattening as multireplacer without replacements: ["", "&aHi", " "] becomes the three
	 * lines "", the coloured "Hi" and " ".
	 */
	public static String[] message(final String path, final FileConfiguration fc){
		String ls = fc.getStringList(path).toString();
		return ChatColor.translateAlternateColorCodes('&', ls.substring(1, ls.length()-1)).split(", ");
	}
}
