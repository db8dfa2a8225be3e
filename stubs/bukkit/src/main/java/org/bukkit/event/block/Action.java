// Stand-in (stubs/bukkit) of Bukkit's Action: what a player did with a click.
package org.bukkit.event.block;

public enum Action {
    RIGHT_CLICK_BLOCK
}
