/*
 * Seeds the shared Config's file with a seven-line banner under keys "1" to "7", default item
 * recipes under "Items" and four chat messages, then saves it. config() is the entry point: it
 * runs rights() first, then adds the recipe set and each message only when its key is absent, so
 * values a server owner has edited are kept. Stacker calls config() on enable and on reload, each
 * time after Config.setup.
 */
package we.Heiden.stacker;

import org.bukkit.configuration.file.FileConfiguration;

public class Defaults {
	/**
	 * Taken once when the class loads; every later call works on whatever file Config.get()
	 * returns at that moment.
	 */
	static Config c = Config.getInstance();
	public static void rights(FileConfiguration fc){
		// If any one of the seven banner keys is missing, all seven are cleared and written again
		// as a set.
		if (fc.getString("1") == null || fc.getString("2") == null || fc.getString("3") == null || fc.getString("4") == null || fc.getString("5") == null || fc.getString("6") == null || fc.getString("7") == null){
			fc.set("1", null);
			fc.set("2", null);
			fc.set("3", null);
			fc.set("4", null);
			fc.set("5", null);
			fc.set("6", null);
			fc.set("7", null);
			
			fc.set("1", "######################################################");
			fc.set("2", "#****************************************************#");
			fc.set("3", "#      THIS PLUGIN HAS BEEN MADE BY ACME STUDIO      #");
			fc.set("4", "#                ALL RIGHTS RESERVED                 #");
			fc.set("5", "#              ^^^^^^^^^^^^^^^^^^^^^^^^              #");
			fc.set("6", "#****************************************************#");
			fc.set("7", "######################################################");
		}
		if (fc.getString("1") != null || fc.getString("2") != null || fc.getString("3") != null || fc.getString("4") != null || fc.getString("5") != null || fc.getString("6") != null || fc.getString("7") != null){
			if (fc.getString("1") != "######################################################" || fc.getString("2") != "#****************************************************#" || fc.getString("3") != "#      THIS PLUGIN HAS BEEN MADE BY ACME STUDIO      #" || fc.getString("4") != "#                ALL RIGHTS RESERVED                 #" || fc.getString("5") != "#              ^^^^^^^^^^^^^^^^^^^^^^^^              #" || fc.getString("6") != "#****************************************************#" || fc.getString("7") != "######################################################"){
				fc.set("1", null);
				fc.set("2", null);
				fc.set("3", null);
				fc.set("4", null);
				fc.set("5", null);
				fc.set("6", null);
				fc.set("7", null);
				
				fc.set("1", "######################################################");
				fc.set("2", "#****************************************************#");
				fc.set("3", "#      THIS PLUGIN HAS BEEN MADE BY ACME STUDIO      #");
				fc.set("4", "#                ALL RIGHTS RESERVED                 #");
				fc.set("5", "#              ^^^^^^^^^^^^^^^^^^^^^^^^              #");
				fc.set("6", "#****************************************************#");
				fc.set("7", "######################################################");
			}
		}
	}
	public static void config(){
		rights(c.get());
		// The whole recipe section is seeded only when Items is absent, so a partial user list is
		// never topped up.
		if (c.get().getString("Items") == null){
			// Each recipe value reads "result, amount[, data]": DIAMOND to "DIAMOND_BLOCK, 9"
			// means nine diamonds make one block, and INK_SACK to "LAPIS_BLOCK, 9, 4" only matches
			// ink sacks whose durability is 4.
			c.get().set("Items.DIAMOND", "DIAMOND_BLOCK, 9");
			c.get().set("Items.IRON_INGOT", "IRON_BLOCK, 9");
			c.get().set("Items.GOLD_INGOT", "GOLD_BLOCK, 9");
			c.get().set("Items.REDSTONE", "REDSTONE_BLOCK, 9");
			c.get().set("Items.GLOWSTONE_DUST", "GLOWSTONE, 4");
			c.get().set("Items.INK_SACK", "LAPIS_BLOCK, 9, 4");
		}
		if (c.get().getString("Message.Config Error") == null){
			// Messages are stored as string lists; the empty first entry and the blank last entry
			// become empty chat lines around the text when Stacker.message sends them.
			String[] messages = { "", "&c&lError! Check Config", " " };
			c.get().set("Message.Config Error", messages);
		}
		if (c.get().getString("Message.Success") == null){
			String[] messages = { "", "&aItems Stacked!", "&dTotal: %total", "&dChanged: %changed", "Returned: %returned", " " };
			//%total, %changed and %returned are replaced in this message
			c.get().set("Message.Success", messages);
		}
		if (c.get().getString("Message.Not Enough") == null){
			String[] messages = { "", "&cYou don`t have items to stack!", " " };
			c.get().set("Message.Not Enough", messages);
		}
		if (c.get().getString("Message.Support Error") == null){
			String[] messages = { "", "&cOnly players can stack items!", " " };
			c.get().set("Message.Support Error", messages);
		}
		c.save();
	}
}
