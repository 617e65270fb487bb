// Stand-in for the Bukkit API: a place in a world, here only the spot where the player stands.
package org.bukkit;

public class Location {
}
