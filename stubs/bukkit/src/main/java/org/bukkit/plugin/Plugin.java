// Stand-in (stubs/bukkit) of Bukkit's Plugin.
package org.bukkit.plugin;

public interface Plugin {
}
