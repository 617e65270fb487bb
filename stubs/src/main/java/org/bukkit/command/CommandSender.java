// Stand-in for the Bukkit API: whoever sends a command (the console, or a player); keeps the messages sent to it.
package org.bukkit.command;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CommandSender {
	private final List<String> messages = new ArrayList<>();

	public void sendMessage(String message){
		messages.add(message);
	}
	public void sendMessage(String[] messages){
		this.messages.addAll(Arrays.asList(messages));
	}
	public List<String> getMessages(){
		return messages;
	}
}
