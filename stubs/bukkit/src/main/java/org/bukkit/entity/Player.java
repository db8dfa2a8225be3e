// Stand-in (stubs/bukkit) of Bukkit's Player: the one player of the stand-in server, whose messages, sounds and
// menus are printed.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.Block;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.PlayerInventory;

public class Player implements CommandSender, HumanEntity {
    private final Server server;
    private final String name;
    private final Location location;
    private final PlayerInventory inventory = new PlayerInventory();
    private final Set<String> permissions = new HashSet<>();
    private boolean op;
    private Block target;
    private Inventory openInventory;

    public Player(Server server, String name, Location location) {
        this.server = server;
        this.name = name;
        this.location = location;
    }

    @Override
    public void sendMessage(String message) {
        server.print("[" + name + "] " + message);
    }

    /** An op has every permission, as on real servers. */
    @Override
    public boolean hasPermission(String permission) {
        return op || permissions.contains(permission);
    }

    @Override
    public boolean isOp() {
        return op;
    }

    public void setOp(boolean op) {
        this.op = op;
    }

    public void addPermission(String permission) {
        permissions.add(permission);
    }

    public PlayerInventory getInventory() {
        return inventory;
    }

    /** The block the player looks at, or null when looking at nothing; the stand-in ignores both arguments. */
    public Block getTargetBlock(HashSet<Byte> transparent, int maxDistance) {
        // Bukkit's returns an air block, never null, when nothing is in range.
        return target;
    }

    public void setTargetBlock(Block target) {
        this.target = target;
    }

    public World getWorld() {
        return location.getWorld();
    }

    public Location getLocation() {
        return location.clone();
    }

    /**
     * Only prints and ignores the location, while Bukkit's plays the sound there for this player.
     */
    public void playSound(Location location, Sound sound, float volume, float pitch) {
        server.print("* sound " + sound + " volume " + volume + " pitch " + pitch);
    }

    public void openInventory(Inventory menu) {
        openInventory = menu;
        server.print("* menu opened: \"" + menu.getTitle() + "\"");
        for (int slot = 0; slot < menu.getSize(); slot++) {
            server.print("  slot " + slot + ": " + menu.getItem(slot));
        }
    }

    /**
     * Null when no menu is open, while Bukkit's returns a view and never null.
     */
    public Inventory getOpenInventory() {
        return openInventory;
    }

    /**
     * Fires no InventoryCloseEvent, unlike Bukkit's.
     */
    public void closeInventory() {
        if (openInventory != null) {
            openInventory = null;
            server.print("* menu closed");
        }
    }
}
