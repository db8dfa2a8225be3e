/*
 * Turns a mined spawner into an item that records the spawner's entity type, which PlaceSpawner
 * reads back when the item is placed. The break handler runs at highest priority and leaves alone
 * events already cancelled by other listeners. It then applies two gates, a break permission and a
 * silk-touch requirement, each cancelling the break with a message from the language file when it
 * fails. On success it builds the named item with the type in its lore, puts it in the player's
 * inventory and optionally plays a configured sound. A full inventory cancels the break instead.
 */
package me.tordarix.listeners;

import java.io.File;
import java.util.Collections;

import com.cryptomorin.xseries.XMaterial;
import me.tordarix.main;

import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.enchantments.Enchantment;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class BreakSpawner implements Listener{

    /**
     * Source of the config and data folder that every message and setting below is read from.
     */
    private main plugin;

    public BreakSpawner(main instanceOfMainclass) {
        this.plugin = instanceOfMainclass;
    }

    @EventHandler(priority = EventPriority.HIGHEST)
    public void onSpawnerMine(BlockBreakEvent e) {
        Player player = e.getPlayer();
        Block block = e.getBlock();
        Material material = block.getType();

        // XMaterial resolves the spawner material for the running server version, so only spawner
        // blocks are handled.
        if (!material.equals(XMaterial.SPAWNER.parseMaterial()))
            return;
        // Checked after the type test, so a break cancelled by an earlier listener never hands out
        // an item.
        if (e.isCancelled())
            return;

        // The spawner state is captured here, while the block still exists, so its spawned type
        // can be put on the item later.
        CreatureSpawner spawner = (CreatureSpawner) block.getState();

        // Denies only when both hold: the player lacks the configured BreakPermission and
        // BreakPermissionRequired is true.
        if (!player.hasPermission(plugin.getConfig().getString("BreakPermission")) && plugin.getConfig().getBoolean("BreakPermissionRequired")) {
            String language = plugin.getConfig().getString("LanguageFile");
            // The messages file is reloaded from disk on each use, e.g. LanguageFile "en" gives
            // messages_en.yml in the plugin's data folder.
            File f = new File(plugin.getDataFolder(), "messages_" + language + ".yml");
            FileConfiguration msg = YamlConfiguration.loadConfiguration(f);
            // Replacing "&" with "§" turns config colour codes into the section-sign codes the
            // client renders.
            player.sendMessage(msg.getString("PermissionMessage").replace("&", "§"));
            e.setCancelled(true);
            return;
        }
        // Denies only when all three hold: the held item lacks Silk Touch, the player lacks
        // SilkTouchPermission, and SilkTouchRequired is true.
        if (!player.getInventory().getItemInHand().containsEnchantment(Enchantment.SILK_TOUCH) && !player.hasPermission(plugin.getConfig().getString("SilkTouchPermission")) && plugin.getConfig().getBoolean("SilkTouchRequired")) {
            String language = plugin.getConfig().getString("LanguageFile");
            File f = new File(plugin.getDataFolder(), "messages_" + language + ".yml");
            FileConfiguration msg = YamlConfiguration.loadConfiguration(f);
            player.sendMessage(msg.getString("NeedSilkTouch").replace("&", "§"));
            e.setCancelled(true);
            return;
        } else {
            // Experience is zeroed for every allowed break, including the full-inventory case
            // below.
            e.setExpToDrop(0);
            // firstEmpty returns -1 when no slot is empty.
            if (player.getInventory().firstEmpty() != -1) {
            String language = plugin.getConfig().getString("LanguageFile");
            File f = new File(plugin.getDataFolder(), "messages_" + language + ".yml");
            FileConfiguration msg = YamlConfiguration.loadConfiguration(f);
            ItemStack item = new ItemStack(material);
            ItemMeta meta = item.getItemMeta();
            // %type% becomes the upper-cased entity type, e.g. ZOMBIE.
            meta.setDisplayName(msg.getString("SpawnerName").replace("&", "§").replace("%type%", spawner.getSpawnedType().toString().toUpperCase()));
            // The lore carries the entity type after the configured prefix, read back on placement
            meta.setLore(Collections.singletonList(msg.getString("SpawnerLore").replaceAll("&", "§") + spawner.getSpawnedType().toString().toUpperCase()));
            item.setItemMeta(meta);
            block.getDrops().clear();
            player.getInventory().addItem(item);

                if (plugin.getConfig().getBoolean("Sound.Sound")) {

                    // Sound.Name must match a Sound enum constant; volume and pitch are read as
                    // integers.
                    player.playSound(player.getLocation(), Sound.valueOf(plugin.getConfig().getString("Sound.Name")), plugin.getConfig().getInt("Sound.Volume"), plugin.getConfig().getInt("Sound.Pitch"));
                }
            }
            else {
                String language = plugin.getConfig().getString("LanguageFile");
                File f = new File(plugin.getDataFolder(), "messages_" + language + ".yml");
                FileConfiguration msg = YamlConfiguration.loadConfiguration(f);
                player.sendMessage(msg.getString("InventoryFull").replace("&", "§"));
                // Cancelling keeps the spawner in the world, so nothing is lost when the item
                // cannot be given.
                e.setCancelled(true);
            }

        }
    }
}
