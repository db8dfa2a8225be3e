// Stand-in (stubs/bukkit) of Bukkit's Sound: a few 1.12 sound names for config.yml to pick from.
package org.bukkit;

public enum Sound {
    ENTITY_EXPERIENCE_ORB_PICKUP, ENTITY_PLAYER_LEVELUP, BLOCK_NOTE_PLING
}
