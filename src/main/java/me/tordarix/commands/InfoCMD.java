/*
 * Shows a permitted player the settings the plugin currently holds: the language name, the
 * resolved messages file path, three boolean switches and each blocked mob. The config and the
 * per-language messages file are read on every call, as in the other spawner commands. Output is
 * printed only when no arguments are given.
 */
package me.tordarix.commands;

import java.io.File;

import me.tordarix.main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;

public class InfoCMD implements CommandExecutor, Listener {

    private main plugin;

    public InfoCMD(main instanceOfMainClass) {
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
        
 
        if(cmd.getName().equalsIgnoreCase("spawnerinfo")){
        	// The configured permission and operator status are both required; failing either
        	// sends PermissionMessage.
        	if(!sender.hasPermission(this.plugin.getConfig().getString("CommandPermission")) || !sender.isOp()) {
            	sender.sendMessage(msg.getString("PermissionMessage").replace('&', '§'));
        		return true;
        	}
            if(args.length == 0) {
            	p.sendMessage("§e§l§m---------------------------------------------");
            	p.sendMessage("§aLanguage File: §f" + language);
            	// Appending the File prints its path, built from the data folder and
            	// messages_<language>.yml.
            	p.sendMessage("§aLanguage File Directory: §f" + f);
            	// getBoolean yields false for a missing key, so an absent setting shows as false.
            	p.sendMessage("§aBreak Permission: §f" +  this.plugin.getConfig().getBoolean("BreakPermissionRequired"));
            	p.sendMessage("§aSilk Touch Permission: §f" +  this.plugin.getConfig().getBoolean("SilkTouchRequired"));
            	p.sendMessage("§aSound: §f" +  this.plugin.getConfig().getBoolean("Sound.Sound"));
            	p.sendMessage("§aBlocked Mobs:");
        		for(String blockedMob : this.plugin.getConfig().getStringList("BlockedMobs")) {
                	// Each entry may carry & colour codes, which are converted here for display
                	// only; the stored list is unchanged.
                	p.sendMessage("§a§l+ §r§f" + blockedMob.replaceAll("&", "§"));
        		}
            	p.sendMessage("§e§l§m---------------------------------------------");
            	return true;
            }
            // Arguments produce no output but the command still counts as handled.
            return true;
        }
        return false;
    }

}
