// Stand-in (stubs/bukkit) of Bukkit's Listener.
package org.bukkit.event;

public interface Listener {
}
