/*
 * Gives the player a spawner item labelled with the mob type named by the first argument of
 * spawnergive. The same checks as the spawner-change command run first: console refusal,
 * permission and operator, missing argument, blocked mob list and EntityType name. The item
 * carries the type only in its display name and lore, both built from templates in the messages
 * file.
 */
package me.tordarix.commands;

import java.io.File;
import java.util.ArrayList;

import com.cryptomorin.xseries.XMaterial;
import me.tordarix.main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

public class SpawnerGiveCMD implements CommandExecutor, Listener {

    private main plugin;

    public SpawnerGiveCMD(main instanceOfMainClass) {
        this.plugin = instanceOfMainClass;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {

        String language = this.plugin.getConfig().getString("LanguageFile");
        File f = new File(this.plugin.getDataFolder(), "messages_" + language + ".yml");
        FileConfiguration msg = YamlConfiguration.loadConfiguration(f);
        if (!(sender instanceof Player)) {
        	sender.sendMessage(msg.getString("Console").replace('&', '§'));
        	return true;
		}
         Player p = (Player)sender;
        

        if(cmd.getName().equalsIgnoreCase("spawnergive")){
        	if(!sender.hasPermission(this.plugin.getConfig().getString("CommandPermission")) || !sender.isOp()) {
            	sender.sendMessage(msg.getString("PermissionMessage").replace('&', '§'));
        		return true;
        	}
            if(args.length == 0) {
            	p.sendMessage(msg.getString("GiveWrongUsage").replace('&', '§'));
            	return true;
            }
            // blocked mob types are silently ignored
            for(String blockedMob : this.plugin.getConfig().getStringList("BlockedMobs")) {
            	if(args[0].equalsIgnoreCase(blockedMob)) return true;
            }
        	try {
        		// The parsed value is discarded; the call only proves the name is a real
        		// EntityType before any item is made.
        		EntityType.valueOf(args[0].toUpperCase());
        		
        	} catch (Exception e) {
	            	p.sendMessage(msg.getString("WrongName").replace('&', '§'));
	            	return true;
        	}
        	ItemStack spawner = new ItemStack(XMaterial.SPAWNER.parseMaterial());
        	ItemMeta meta = spawner.getItemMeta();
        	ArrayList<String> lore = new ArrayList<>();
      
        	
        	// For args[0] cow, %type% becomes COW; only the checks above see the name in its raw
        	// case.
        	meta.setDisplayName(msg.getString("SpawnerName").replaceAll("%type%", args[0].toUpperCase()).replaceAll("&", "§"));

        	// The lore line is the SpawnerLore text followed directly by the upper-cased type,
        	// with no separator added.
        	lore.add(msg.getString("SpawnerLore").replaceAll("&", "§")+ args[0].toUpperCase());

        	meta.setLore(lore);
			spawner.setItemMeta(meta);
        	// addItem returns the items that did not fit, and that result is not used, so the
        	// confirmation below is sent either way.
        	p.getInventory().addItem(spawner);
            p.sendMessage(msg.getString("SpawnerGived").replaceAll("%type%", args[0].toUpperCase()).replaceAll("&", "§"));
        	return true;
            
        }
        // Any other command name also returns true, so Bukkit shows no usage text.
        return true;
    }

}
