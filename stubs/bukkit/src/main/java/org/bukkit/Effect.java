// Stand-in (stubs/bukkit) of Bukkit's Effect: a few 1.12 effect names for config.yml to pick from.
package org.bukkit;

public enum Effect {
    MOBSPAWNER_FLAMES, SMOKE, ENDER_SIGNAL
}
