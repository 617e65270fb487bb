/*
 * These tests drive the plug-in through the Bukkit imitations. Before each test, the plug-in is
 * enabled in a fresh temporary data folder. A test then fills one player's inventory with give,
 * runs the ab command through ab, and checks the chat lines, item counts and drops that result.
 * Config.getInstance is a shared singleton, so a test that edits it in memory changes what the
 * next ab call reads without touching the file. Other tests instead rewrite config.yml on disk and
 * then re-enable or reload so the plug-in reads it again.
 */
package we.Heiden.stacker;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.bukkit.Material;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class StackerTest {
	@Rule
	public TemporaryFolder folder = new TemporaryFolder();
	/**
	 * JUnit builds a new test object for each test method, so every test starts with its own
	 * plug-in and an empty player.
	 */
	private final Stacker stacker = new Stacker();
	private final Player player = new Player();
	private File configFile;

	@Before
	public void enable(){
		// init has to come before onEnable, because until then getDataFolder is null and config
		// setup has no folder to write into.
		stacker.init(folder.getRoot());
		stacker.onEnable();
		configFile = new File(folder.getRoot(), "config.yml");
	}
	private List<String> ab(CommandSender sender, String... args){
		// The stub sender keeps every message it gets, so clearing first leaves only the lines
		// this one command sent.
		sender.getMessages().clear();
		stacker.onCommand(sender, new Command("ab"), "ab", args);
		return sender.getMessages();
	}
	/**
	 * Stacks merge in the inventory only with the same type and durability, so different
	 * durabilities here stay in separate slots.
	 */
	private void give(Material type, int amount, int durability){
		ItemStack stack = new ItemStack(type, amount);
		stack.setDurability((short) durability);
		player.getInventory().addItem(stack);
	}
	/**
	 * Amounts are summed across every slot whatever the durability, so INK_SACK of durability 0
	 * and 4 are counted together.
	 */
	private int count(Material type){
		int count = 0;
		for (ItemStack stack : player.getInventory().getContents()){
			if (stack != null && stack.getType() == type){
				count += stack.getAmount();
			}
		}
		return count;
	}
	/**
	 * The lines the plug-in sends on success, with colour codes as § characters; the Returned line
	 * has no colour.
	 */
	private static List<String> success(int total, int changed, int returned){
		return Arrays.asList("", "\u00A7aItems Stacked!", "\u00A7dTotal: " + total, "\u00A7dChanged: " + changed, "Returned: " + returned, " ");
	}
	private static final List<String> NOT_ENOUGH = Arrays.asList("", "\u00A7cYou don`t have items to stack!", " ");

	@Test
	public void enableWritesDefaultsAndKeepsEditedItems() throws IOException {
		FileConfiguration written = YamlConfiguration.loadConfiguration(configFile);
		// The banner is read back with a key of "3" because the loader turns every key, numeric
		// ones included, into text.
		assertEquals("#      THIS PLUGIN HAS BEEN MADE BY ACME STUDIO      #", written.getString("3"));
		// Key order is checked too, which relies on the configuration keeping insertion order when
		// it writes and reads.
		assertEquals(Arrays.asList("1", "2", "3", "4", "5", "6", "7", "Items", "Message"), new ArrayList<>(written.getKeys(false)));
		assertEquals(Arrays.asList("DIAMOND", "IRON_INGOT", "GOLD_INGOT", "REDSTONE", "GLOWSTONE_DUST", "INK_SACK"), new ArrayList<>(written.getConfigurationSection("Items").getKeys(false)));
		assertEquals(Arrays.asList("Config Error", "Success", "Not Enough", "Support Error"), new ArrayList<>(written.getConfigurationSection("Message").getKeys(false)));
		String text = new String(Files.readAllBytes(configFile.toPath()), StandardCharsets.UTF_8);
		// The file on disk is edited, not the singleton, so the second onEnable must read it
		// again; the expected value shows the existing entry is kept rather than reset to
		// DIAMOND_BLOCK, 9.
		Files.write(configFile.toPath(), text.replace("DIAMOND_BLOCK, 9", "GOLD_BLOCK, 2").getBytes(StandardCharsets.UTF_8));
		stacker.onEnable();
		assertEquals("GOLD_BLOCK, 2", YamlConfiguration.loadConfiguration(configFile).getString("Items.DIAMOND"));
	}

	@Test
	public void abTurnsDiamondsIntoBlocks(){
		// 18 diamonds at 9 per block give 2 blocks, so the report is total 18, changed 18,
		// returned 0.
		give(Material.DIAMOND, 18, 0);
		assertEquals(success(18, 18, 0), ab(player));
		assertEquals(2, count(Material.DIAMOND_BLOCK));
		assertEquals(0, count(Material.DIAMOND));
	}

	@Test
	public void leftoversAreCountedOnce(){
		give(Material.DIAMOND, 23, 0);
		// 23 diamonds give 2 blocks from 18, and the 5 left over are reported once as returned.
		assertEquals(success(23, 18, 5), ab(player));
		assertEquals(5, count(Material.DIAMOND));
	}

	@Test
	public void passesRepeatWhileAnyStackGaveBlocks(){
		// The 18 diamonds first become 2 diamond blocks, and a later pass turns those 2 into 1
		// gold block; the 5 iron ingots are left as they were.
		Config.getInstance().get().set("Items.DIAMOND_BLOCK", "GOLD_BLOCK, 2");
		give(Material.DIAMOND, 18, 0);
		give(Material.IRON_INGOT, 5, 0);
		ab(player);
		assertEquals(1, count(Material.GOLD_BLOCK));
		assertEquals(0, count(Material.DIAMOND_BLOCK));
		assertEquals(5, count(Material.IRON_INGOT));
	}

	@Test
	public void dataFieldMatchesOnlyThatDurability(){
		// Nine INK_SACK of durability 0 match nothing. Nine of durability 4 then make one
		// LAPIS_BLOCK, and the first nine remain.
		give(Material.INK_SACK, 9, 0);
		assertEquals(NOT_ENOUGH, ab(player));
		give(Material.INK_SACK, 9, 4);
		ab(player);
		assertEquals(1, count(Material.LAPIS_BLOCK));
		assertEquals(9, count(Material.INK_SACK));
	}

	@Test
	public void tooFewItemsAreNotEnoughAndStay(){
		give(Material.DIAMOND, 5, 0);
		assertEquals(NOT_ENOUGH, ab(player));
		assertEquals(5, count(Material.DIAMOND));
		// setItem puts a second stack of 5 straight into slot 1 without merging, so 10 diamonds
		// spread over two slots still give one block and 1 returned.
		player.getInventory().setItem(1, new ItemStack(Material.DIAMOND, 5));
		assertEquals(success(10, 9, 1), ab(player));
		assertEquals(1, count(Material.DIAMOND));
	}

	@Test
	public void unknownItemKeyGivesConfigErrorAndTouchesNothing(){
		// One unknown item key fails the whole command before anything is removed, so all 18
		// diamonds stay.
		Config.getInstance().get().set("Items.NO_SUCH_ITEM", "DIAMOND_BLOCK, 9");
		give(Material.DIAMOND, 18, 0);
		assertEquals(Arrays.asList("", "\u00A7c\u00A7lError! Check Config", " "), ab(player));
		assertEquals(18, count(Material.DIAMOND));
	}

	@Test
	public void fullInventoryDropsWhatNoLongerFits(){
		give(Material.DIAMOND, 10, 0);
		// These 35 gold blocks, each of its own durability from 1 to 35, fill every slot left
		// after the diamonds.
		for (int i = 0; i < 35; i++){
			give(Material.GOLD_BLOCK, 1, i + 1);
		}
		// The 10 diamonds are taken out and their freed slot takes the diamond block, so the 1
		// leftover diamond has no room and is dropped in the world.
		assertEquals(success(10, 9, 1), ab(player));
		assertEquals(1, count(Material.DIAMOND_BLOCK));
		assertEquals(Arrays.asList(new ItemStack(Material.DIAMOND, 1)), player.getWorld().getDroppedItems());
	}

	@Test
	public void consoleWithoutReloadIsToldOnlyPlayersStack(){
		// A plain CommandSender is not a Player, so without "reload" it gets only this refusal.
		assertEquals(Arrays.asList("", "\u00A7cOnly players can stack items!", " "), ab(new CommandSender()));
	}

	@Test
	public void consoleReloadRestoresDefaultsAndReadsNumericIds() throws IOException {
		// Only a numeric entry is left in the file. In the Material imitation, 265 is IRON_INGOT
		// and 42 is IRON_BLOCK, at 4 items per block.
		Files.write(configFile.toPath(), "Items: {'265': '42, 4'}\n".getBytes(StandardCharsets.UTF_8));
		CommandSender console = new CommandSender();
		assertEquals(Arrays.asList("\u00A7aReload Complete!"), ab(console, "reload"));
		FileConfiguration written = YamlConfiguration.loadConfiguration(configFile);
		assertEquals("######################################################", written.getString("7"));
		// The file keeps & codes and % placeholders; when sent, "&dTotal: %total" becomes
		// "§dTotal: 18" for 18 items.
		assertEquals(Arrays.asList("", "&aItems Stacked!", "&dTotal: %total", "&dChanged: %changed", "Returned: %returned", " "), written.getStringList("Message.Success"));
		give(Material.IRON_INGOT, 8, 0);
		ab(player);
		// 8 iron ingots at 4 per block give 2 iron blocks, which shows the numeric entry survived
		// the reload and was read.
		assertEquals(2, count(Material.IRON_BLOCK));
	}
}
