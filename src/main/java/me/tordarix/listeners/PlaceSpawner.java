/*
 * Sets a newly placed spawner's entity type from the lore on the item that placed it, then
 * optionally shows a particle effect, a temporary hologram and a sound. The type is taken from the
 * lore text and written back to the block state. The hologram is an invisible, gravity-free armor
 * stand whose visible name shows the type. A scheduled task removes it after a configured number
 * of seconds, and a second handler blocks players from manipulating invisible armor stands.
 */
package me.tordarix.listeners;

import java.io.File;

import com.cryptomorin.xseries.XMaterial;
import me.tordarix.main;

import org.bukkit.Effect;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Sound;
import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.ArmorStand;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.BlockPlaceEvent;
import org.bukkit.event.player.PlayerArmorStandManipulateEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.scheduler.BukkitRunnable;

public class PlaceSpawner implements Listener {

    private main plugin;

    public PlaceSpawner(main instanceOfMainclass) {
        this.plugin = instanceOfMainclass;
    }

    @EventHandler
    public void onSpawnerPlace(BlockPlaceEvent e) {
        Player oyuncu = e.getPlayer();
        Block block = e.getBlock();
        Material material = block.getType();

        if (!material.equals(XMaterial.SPAWNER.parseMaterial()))
            return;
        ItemStack placed = e.getItemInHand();
        ItemMeta meta = placed.getItemMeta();

        try {
            String language = plugin.getConfig().getString("LanguageFile");
            File f = new File(plugin.getDataFolder(), "messages_" + language + ".yml");
            FileConfiguration msg = YamlConfiguration.loadConfiguration(f);
            // The entity type is the lore text following the configured prefix
            EntityType entity = EntityType.valueOf(meta.getLore().toString().split(msg.getString("SpawnerLore").replaceAll("&","§"))[1].split("]")[0].toUpperCase());
            CreatureSpawner spawner = (CreatureSpawner) block.getState();
            spawner.setSpawnedType(entity);
            // Centred on the block horizontally and half a block below it, where the armor stand's
            // name will float.
            Location location = block.getLocation().add(0.5, -0.5, 0.5);
            // Writes the changed state back to the block; without it the new type would not reach
            // the world.
            spawner.update();
            // Hologram and sound are nested here, so they only happen when Particle is true.
            if (plugin.getConfig().getBoolean("Particle")) {

                // ParticleName must name an Effect constant; ParticleTime is passed as the
                // effect's data value.
                oyuncu.getWorld().playEffect(block.getLocation(), Effect.valueOf(plugin.getConfig().getString("ParticleName")), plugin.getConfig().getInt("ParticleTime"));
                if (plugin.getConfig().getBoolean("Hologram")) {
                    ArmorStand as = (ArmorStand) location.getWorld().spawnEntity(location, EntityType.ARMOR_STAND);
                    String textFinal = msg.getString("HologramMessage").replaceAll("&","§").replaceAll("%type%", entity.toString().toUpperCase());
                    as.setGravity(false);
                    as.setCanPickupItems(false);
                    as.setCustomName(textFinal);
                    as.setCustomNameVisible(true);
                    as.setVisible(false);
                    int time = plugin.getConfig().getInt("HologramStayTime");

                    if (plugin.getConfig().getBoolean("Sound.Sound")) {

                        oyuncu.playSound(oyuncu.getLocation(), Sound.valueOf(plugin.getConfig().getString("Sound.Name")), plugin.getConfig().getInt("Sound.Volume"), plugin.getConfig().getInt("Sound.Pitch"));
                    }
                    BukkitRunnable runnable = new BukkitRunnable() {
                        public void run() {
                            as.remove();
                        }
                    };
                    // Delay in ticks at 20 per second, e.g. HologramStayTime 5 gives 100 ticks.
                    runnable.runTaskLater(plugin, 20L * time);
                }

            }
        } catch (NullPointerException exception) {
            // A spawner item without lore leaves the placed spawner at its own type.
        }

    }


    @EventHandler
    public void manipulate(PlayerArmorStandManipulateEvent e){
        // Applies to any invisible armor stand, which includes the holograms spawned above.
        if(!e.getRightClicked().isVisible()) {
            e.setCancelled(true);

        }


    }

}
