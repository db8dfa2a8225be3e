// Stand-in (stubs/bukkit) of Bukkit's BukkitRunnable: a task that the stand-in server's clock runs.
package org.bukkit.scheduler;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;

public abstract class BukkitRunnable implements Runnable {

    /** Runs this task once the server clock has moved on by that many ticks (20 a second). */
    public void runTaskLater(Plugin plugin, long ticks) {
        Bukkit.getServer().runTaskLater(this, ticks);
    }
}
