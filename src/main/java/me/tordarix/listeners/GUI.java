/*
 * When a player with the configured permission right-clicks a spawner, this code opens a two-row
 * chest menu of eighteen named spawn eggs. Clicking one changes the spawner the player is looking
 * at to that mob. onPlayerInteract builds the menu, and the two click handlers find it again by a
 * null holder and a title read from the language file. No state is kept between events, so the
 * click handlers do not know which spawner opened the menu. Every handler reloads
 * messages_<LanguageFile>.yml from the data folder and turns & into § in each text it uses. A
 * config boolean for each mob decides whether that type may be set.
 */
package me.tordarix.listeners;

import java.io.File;

import com.cryptomorin.xseries.XMaterial;
import me.tordarix.main;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.CreatureSpawner;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.EntityType;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Handles the spawner menu. A right-click on a spawner opens it, and clicking an egg sets the type
 * of the spawner the player is looking at. Both click handlers run for every inventory click and
 * act only in an inventory without an owner whose title matches.
 */
public class GUI implements Listener {
	
	

	/**
	 * Plugin instance, the only state kept. Handlers read its config (LanguageFile, MenuPermission
	 * and one boolean per mob) and its data folder at each event rather than caching values here.
	 */
	private main plugin;

	/**
	 * Stores the plugin so every handler can reach its config and data folder when an event
	 * arrives.
	 */
	public GUI(main instanceOfMainClass) {
		this.plugin= instanceOfMainClass;
	}
/**
 * Handles any click in the menu that carries no item: it cancels the click and closes the menu for
 * the clicker. Unlike onPlayerClickInventory it has no permission check.
 */
@EventHandler
public void onPlayerClickEmptySlot(InventoryClickEvent e) {
	
	// The language file is resolved per click. For example, LanguageFile "en" gives
	// messages_en.yml in the plugin data folder, and it is read from disk each time.
	String language = plugin.getConfig().getString("LanguageFile");
	File f = new File(plugin.getDataFolder(), "messages_" + language + ".yml");
	final FileConfiguration msg = YamlConfiguration.loadConfiguration(f);
	// The menu is recognised by having no owner, unlike a container renamed to the same title, and
	// by its title. The title here must be built exactly as in onPlayerInteract: key GuiName with
	// every & turned into §, or clicks in the menu go unhandled.
	if ( e.getInventory().getHolder() == null && e.getInventory().getTitle().equals(msg.getString("GuiName").replace("&" , "§" ))) {
		// With no item in the event, the click is cancelled before the menu closes, so nothing
		// moves. The cast assumes the clicker is a Player.
		if (e.getCurrentItem() == null) {
			
			Player oyuncu = (Player) e.getWhoClicked();
			e.setCancelled(true);
			oyuncu.closeInventory();
        	
        	  
            		
            }else if (e.getCurrentItem().getItemMeta()!=null && e.getCurrentItem().getItemMeta().getDisplayName()!=null){
        		if (e.getCurrentItem().getItemMeta().getDisplayName().equals(null))
        		{
        
        				Player oyuncu = (Player) e.getWhoClicked();
        				e.setCancelled(true);
        				oyuncu.closeInventory();
        	
        	
        	
            		}
        		
        		}
	}
}
/**
 * Main menu handler. It guards on holder, permission and title, and rejects clicks with no usable
 * item. It then compares the clicked item's display name with each mob's name key, in the order
 * written. On a match it cancels, closes the menu, checks that mob's config boolean, and either
 * reports the mob as blocked or rewrites the targeted spawner.
 */
@EventHandler
public void onPlayerClickInventory(InventoryClickEvent e) {
    
	// Same language-file lookup as the other handlers, redone on every click so edits to the file
	// apply at once.
	String language = plugin.getConfig().getString("LanguageFile");
	File f = new File(plugin.getDataFolder(), "messages_" + language + ".yml");
	final FileConfiguration msg = YamlConfiguration.loadConfiguration(f);
	// Only a player with the menu permission can set a spawner from the menu.
	if ( e.getInventory().getHolder() == null && e.getWhoClicked().hasPermission(plugin.getConfig().getString("MenuPermission")) && e.getInventory().getTitle().equals(msg.getString("GuiName").replace("&" , "§" ))) {
		// An empty or air slot is cancelled but the menu stays open. Returning here keeps
		// getItemMeta from being called on a null item further down.
		if (e.getCurrentItem() == null || e.getCurrentItem().getType() == Material.AIR) { 
        	e.setCancelled(true); 
        	  
            return; 
            		
            }else if (e.getCurrentItem().getItemMeta()==null){
        		e.setCancelled(true); 
        		return;
        	
        	
        	
            		}else if (e.getCurrentItem().getItemMeta().getDisplayName()==null){
        			e.setCancelled(true); 
        			  
                    return; 
        		
        	
        	
            		}else if (e.getCurrentItem().getItemMeta()!=null && e.getCurrentItem().getItemMeta().getDisplayName()!=null && e.getCurrentItem().getItemMeta().getDisplayName().equals(msg.getString("ZombieName").replace("&" , "§" ))) {
  				Player oyuncu = (Player) e.getWhoClicked();
  	        	// Cancelling before the config check means the egg never leaves the menu, even
  	        	// when the mob is blocked.
  	        	e.setCancelled(true);
  	        	oyuncu.closeInventory();
  	        	EntityType type = EntityType.ZOMBIE;
  	        	// A false or missing Zombie key stops here with the BlockedMob message, and the
  	        	// spawner is left unchanged.
  	        	if(!plugin.getConfig().getBoolean("Zombie")) {
  	        		// EntityType.toString gives the constant name, which is already upper case, so
  	        		// %mob% becomes ZOMBIE. & becomes § only after the placeholder is filled.
  	        		oyuncu.sendMessage(msg.getString("BlockedMob").replace("%mob%" , type.toString().toUpperCase() ) .replace("&" , "§" ));
  	        		return;
    		    }else { 
    		// The spawner is found now, after the menu closes, as the block in the player's line
    		// of sight up to 10 blocks away. A null set treats only air as see-through. The cast
    		// assumes that block is a spawner.
    		Block block = oyuncu.getTargetBlock(null, 10);
    		CreatureSpawner s = (CreatureSpawner) block.getState();
    	    // setSpawnedType changes only the snapshot s. The world block keeps its old type until
    	    // s.update() writes the snapshot back.
    	    s.setSpawnedType(type);
    	    
    	    // block.getState() makes a new snapshot of the block as it stands and writes it back
    	    // unchanged. The s.update() call on the next line carries the new type into the world.
    	    block.getState().update();
    	    s.update();
    	    	// Confirms the change with the Changed message, where %type% is filled in the same
    	    	// way, e.g. ZOMBIE.
    	    	oyuncu.sendMessage(msg.getString("Changed").replace("%type%" , type.toString().toUpperCase() ) .replace("&" , "§" ));
    
    		}


  	        	
  				
  				
  			}
  	// Each mob from here on is tested with its own if rather than an else-if. A click that set a
  	// zombie still runs these comparisons, and if two name keys held the same text, every matching
  	// branch would run in turn.
  	if (e.getCurrentItem().getItemMeta().getDisplayName().equals(msg.getString("SkeletonName").replace("&" , "§" )))   {
  				
  				Player oyuncu = (Player) e.getWhoClicked();
	        	e.setCancelled(true);
	        	oyuncu.closeInventory();
	        	// Same flow as the zombie branch. The name comes from SkeletonName, the permission
	        	// from config key Skeleton, and the type is SKELETON.
	        	EntityType type =EntityType.SKELETON;
	
	        	if(!plugin.getConfig().getBoolean("Skeleton")) {
	        
	        		oyuncu.sendMessage(msg.getString("BlockedMob").replace("%mob%" , type.toString().toUpperCase() ) .replace("&" , "§" ));
	        		return;
		}else {
			// The spawner is looked up again here for this branch, so the rule of targeting the
			// block in view at click time applies to every mob.
			Block block = oyuncu.getTargetBlock(null, 10);
		CreatureSpawner s1 = (CreatureSpawner) block.getState();
        s1.setSpawnedType(type);
        
        
        block.getState().update();
        s1.update();
        oyuncu.sendMessage(msg.getString("Changed").replace("%type%" , type.toString().toUpperCase() ) .replace("&" , "§" ));
			}
  			
  		}
  	if (e.getCurrentItem().getItemMeta().getDisplayName().equals(msg.getString("SpiderName").replace("&" , "§" ))) {
  				
  				Player oyuncu = (Player) e.getWhoClicked();
	        	e.setCancelled(true);
	        	oyuncu.closeInventory();
	        	
	        	// Spider follows the same pattern, gated by config key Spider.
	        	EntityType type = EntityType.SPIDER;
	        	if(!plugin.getConfig().getBoolean("Spider")) {
	        		
	        		oyuncu.sendMessage(msg.getString("BlockedMob").replace("%mob%" , type.toString().toUpperCase() ) .replace("&" , "§" ));
	        		return;
		}else {
			Block block = oyuncu.getTargetBlock(null, 10);
		CreatureSpawner s2 = (CreatureSpawner) block.getState();
        s2.setSpawnedType(type);
        
        
        block.getState().update();
        s2.update();
        oyuncu.sendMessage(msg.getString("Changed").replace("%type%" , type.toString().toUpperCase() ) .replace("&" , "§" ));
			}
  			
  		}
  	if (e.getCurrentItem().getItemMeta().getDisplayName().equals(msg.getString("SheepName").replace("&" , "§" ))) {
  				
  				Player oyuncu = (Player) e.getWhoClicked();
	        	e.setCancelled(true);
	        	oyuncu.closeInventory();	
	        	// Sheep follows the same pattern, gated by config key Sheep.
	        	EntityType type = EntityType.SHEEP;
	        	if(!plugin.getConfig().getBoolean("Sheep")) {
		   
	        		oyuncu.sendMessage(msg.getString("BlockedMob").replace("%mob%" , type.toString().toUpperCase() ) .replace("&" , "§" ));
	        		return;
		}else {
			Block block = oyuncu.getTargetBlock(null, 10);
		CreatureSpawner s3 = (CreatureSpawner) block.getState();
        s3.setSpawnedType(type);
        
        
        block.getState().update();
        s3.update();
        oyuncu.sendMessage(msg.getString("Changed").replace("%type%" , type.toString().toUpperCase() ) .replace("&" , "§" ));
			}
  		}
  	if (e.getCurrentItem().getItemMeta().getDisplayName().equals(msg.getString("CowName").replace("&" , "§" ))) {
  				
  				Player oyuncu = (Player) e.getWhoClicked();
	        	e.setCancelled(true);
	        	oyuncu.closeInventory();
	        	
	        	// Cow follows the same pattern, gated by config key Cow.
	        	EntityType type = EntityType.COW;
	        	if(!plugin.getConfig().getBoolean("Cow")) {
	        		
	        		oyuncu.sendMessage(msg.getString("BlockedMob").replace("%mob%" , type.toString().toUpperCase() ) .replace("&" , "§" ));
	        		return;
		}else {
			Block block = oyuncu.getTargetBlock(null, 10);
		CreatureSpawner s4 = (CreatureSpawner) block.getState();
        s4.setSpawnedType(type);
        
        
        block.getState().update();
        s4.update();
        oyuncu.sendMessage(msg.getString("Changed").replace("%type%" , type.toString().toUpperCase() ) .replace("&" , "§" ));
			}
  		}
  	if (e.getCurrentItem().getItemMeta().getDisplayName().equals(msg.getString("ChickenName").replace("&" , "§" ))) {
  				
  				Player oyuncu = (Player) e.getWhoClicked();
	        	e.setCancelled(true);
	        	oyuncu.closeInventory();
	        	
	        	// Chicken follows the same pattern, gated by config key Chicken.
	        	EntityType type = EntityType.CHICKEN;
	        	if(!plugin.getConfig().getBoolean("Chicken")) {
	        	
	        		oyuncu.sendMessage(msg.getString("BlockedMob").replace("%mob%" , type.toString().toUpperCase() ) .replace("&" , "§" ));
	        		return;
		}else {
			Block block = oyuncu.getTargetBlock(null, 10);
		CreatureSpawner s5 = (CreatureSpawner) block.getState();
        s5.setSpawnedType(type);
        
        
        block.getState().update();
        s5.update();
        oyuncu.sendMessage(msg.getString("Changed").replace("%type%" , type.toString().toUpperCase() ) .replace("&" , "§" ));
			}
  		}
  	if (e.getCurrentItem().getItemMeta().getDisplayName().equals(msg.getString("PigName").replace("&" , "§" ))) {
  				
  				Player oyuncu = (Player) e.getWhoClicked();
	        	e.setCancelled(true);
	        	oyuncu.closeInventory();
	        	
	        	// Pig follows the same pattern, gated by config key Pig.
	        	EntityType type = EntityType.PIG;
	        	if(!plugin.getConfig().getBoolean("Pig")) {
	        		
	        		oyuncu.sendMessage(msg.getString("BlockedMob").replace("%mob%" , type.toString().toUpperCase() ) .replace("&" , "§" ));
	        		return;
		}else {
			Block block = oyuncu.getTargetBlock(null, 10);
		CreatureSpawner s6 = (CreatureSpawner) block.getState();
        s6.setSpawnedType(type);
        
        
        block.getState().update();
        s6.update();
        oyuncu.sendMessage(msg.getString("Changed").replace("%type%" , type.toString().toUpperCase() ) .replace("&" , "§" ));
			}
  		}
  	if (e.getCurrentItem().getItemMeta().getDisplayName().equals(msg.getString("HorseName").replace("&" , "§" ))) {
  				
  				Player oyuncu = (Player) e.getWhoClicked();
	        	e.setCancelled(true);
	        	oyuncu.closeInventory();
	        	
	        	// Horse follows the same pattern, gated by config key Horse.
	        	EntityType type = EntityType.HORSE;
	        	if(!plugin.getConfig().getBoolean("Horse")) {
	        		
	        		oyuncu.sendMessage(msg.getString("BlockedMob").replace("%mob%" , type.toString().toUpperCase() ) .replace("&" , "§" ));
	        		return;
		}else {
			Block block = oyuncu.getTargetBlock(null, 10);
		CreatureSpawner s7 = (CreatureSpawner) block.getState();
        s7.setSpawnedType(type);
        
        
        block.getState().update();
        s7.update();
        oyuncu.sendMessage(msg.getString("Changed").replace("%type%" , type.toString().toUpperCase() ) .replace("&" , "§" ));
			}
  		}
  	if (e.getCurrentItem().getItemMeta().getDisplayName().equals(msg.getString("WitchName").replace("&" , "§" ))) {
  				
  				Player oyuncu = (Player) e.getWhoClicked();
	        	e.setCancelled(true);
	        	oyuncu.closeInventory();
	        	
	        	// Witch follows the same pattern, gated by config key Witch.
	        	EntityType type = EntityType.WITCH;
	        	if(!plugin.getConfig().getBoolean("Witch")) {
	        		
	        		oyuncu.sendMessage(msg.getString("BlockedMob").replace("%mob%" , type.toString().toUpperCase() ) .replace("&" , "§" ));
	        		return;
		}else {
			Block block = oyuncu.getTargetBlock(null, 10);
		CreatureSpawner s8 = (CreatureSpawner) block.getState();
        s8.setSpawnedType(type);
        
        
        block.getState().update();
        s8.update();
        oyuncu.sendMessage(msg.getString("Changed").replace("%type%" , type.toString().toUpperCase() ) .replace("&" , "§" ));
			}
  		}
  	if (e.getCurrentItem().getItemMeta().getDisplayName().equals(msg.getString("VillagerName").replace("&" , "§" ))) {
  				
  				Player oyuncu = (Player) e.getWhoClicked();
	        	e.setCancelled(true);
	        	oyuncu.closeInventory();
	        	
	        	// Villager follows the same pattern, gated by config key Villager.
	        	EntityType type = EntityType.VILLAGER;
	        	if(!plugin.getConfig().getBoolean("Villager")) {
	        	
	        		oyuncu.sendMessage(msg.getString("BlockedMob").replace("%mob%" , type.toString().toUpperCase() ) .replace("&" , "§" ));
	        		return;
		}else {
			Block block = oyuncu.getTargetBlock(null, 10);
		CreatureSpawner s9 = (CreatureSpawner) block.getState();
        s9.setSpawnedType(type);
        
        
        block.getState().update();
        s9.update();
        oyuncu.sendMessage(msg.getString("Changed").replace("%type%" , type.toString().toUpperCase() ) .replace("&" , "§" ));
			}
  		}
  	
  	if (e.getCurrentItem().getItemMeta().getDisplayName().equals(msg.getString("PigmanName").replace("&" , "§" ))) {
  				
  				Player oyuncu = (Player) e.getWhoClicked();
	        	e.setCancelled(true);
	        	oyuncu.closeInventory();
	        	
	        	// The config key Pigman and the enum name differ, so the BlockedMob and Changed
	        	// messages show PIG_ZOMBIE, not Pigman.
	        	EntityType type = EntityType.PIG_ZOMBIE;
	        	if(!plugin.getConfig().getBoolean("Pigman")) {
	        		
	        		oyuncu.sendMessage(msg.getString("BlockedMob").replace("%mob%" , type.toString().toUpperCase() ) .replace("&" , "§" ));
	        		return;
		}else {
			Block block = oyuncu.getTargetBlock(null, 10);
		CreatureSpawner s10 = (CreatureSpawner) block.getState();
        s10.setSpawnedType(type);
        
        block.getState().update();
        s10.update();
        oyuncu.sendMessage(msg.getString("Changed").replace("%type%" , type.toString().toUpperCase() ) .replace("&" , "§" ));
			}
  		}
  	if (e.getCurrentItem().getItemMeta().getDisplayName().equals(msg.getString("BlazeName").replace("&" , "§" ))) {
			
			Player oyuncu = (Player) e.getWhoClicked();
        	e.setCancelled(true);
        	oyuncu.closeInventory();
        	
        	// Blaze follows the same pattern, gated by config key Blaze.
        	EntityType type = EntityType.BLAZE;
        	if(!plugin.getConfig().getBoolean("Blaze")) {
        		
        		oyuncu.sendMessage(msg.getString("BlockedMob").replace("%mob%" , type.toString().toUpperCase() ) .replace("&" , "§" ));
        		return;
	}else {
		Block block = oyuncu.getTargetBlock(null, 10);
	CreatureSpawner s11 = (CreatureSpawner) block.getState();
    s11.setSpawnedType(type);
    
    
    block.getState().update();
    s11.update();
    oyuncu.sendMessage(msg.getString("Changed").replace("%type%" , type.toString().toUpperCase() ) .replace("&" , "§" ));
		}
	}
  	if (e.getCurrentItem().getItemMeta().getDisplayName().equals(msg.getString("IronGolemName").replace("&" , "§" ))) {
  				
  				Player oyuncu = (Player) e.getWhoClicked();
	        	e.setCancelled(true);
	        	oyuncu.closeInventory();
        	
        	// Gated by config key IronGolem, and messages show IRON_GOLEM. The item is matched by
        	// its IronGolemName display name only, whatever material it is.
        	EntityType type = EntityType.IRON_GOLEM;
        	if(!plugin.getConfig().getBoolean("IronGolem")) {
        		
        		oyuncu.sendMessage(msg.getString("BlockedMob").replace("%mob%" , type.toString().toUpperCase() ) .replace("&" , "§" ));
        		return;
	}else {
		Block block = oyuncu.getTargetBlock(null, 10);
	CreatureSpawner s12 = (CreatureSpawner) block.getState();
    s12.setSpawnedType(type);
    
    
    block.getState().update();
    s12.update();
    oyuncu.sendMessage(msg.getString("Changed").replace("%type%" , type.toString().toUpperCase() ) .replace("&" , "§" ));
		}
	}
  	if (e.getCurrentItem().getItemMeta().getDisplayName().equals(msg.getString("EndermanName").replace("&" , "§" ))) {
			
			Player oyuncu = (Player) e.getWhoClicked();
        	e.setCancelled(true);
        	oyuncu.closeInventory();
        	
        	// Enderman follows the same pattern, gated by config key Enderman.
        	EntityType type = EntityType.ENDERMAN;
        	if(!plugin.getConfig().getBoolean("Enderman")) {
        		
        		oyuncu.sendMessage(msg.getString("BlockedMob").replace("%mob%" , type.toString().toUpperCase() ) .replace("&" , "§" ));
        		return;
	}else {
		Block block = oyuncu.getTargetBlock(null, 10);
	CreatureSpawner s13 = (CreatureSpawner) block.getState();
    s13.setSpawnedType(type);
    
 
    block.getState().update();
    s13.update();
    oyuncu.sendMessage(msg.getString("Changed").replace("%type%" , type.toString().toUpperCase() ) .replace("&" , "§" ));
		}
	}
  
  	if (e.getCurrentItem().getItemMeta().getDisplayName().equals(null)) {
			
			Player oyuncu = (Player) e.getWhoClicked();
        	e.setCancelled(true);
        	oyuncu.closeInventory();
        
	}
  	
  	if (e.getCurrentItem().getItemMeta().getDisplayName().equals(msg.getString("MooshroomName").replace("&" , "§" ))) {
		
		Player oyuncu = (Player) e.getWhoClicked();
    	e.setCancelled(true);
    	oyuncu.closeInventory();
    	
    	// The config key Mooshroom sets the enum MUSHROOM_COW, so messages report MUSHROOM_COW.
    	EntityType type = EntityType.MUSHROOM_COW;
    	if(!plugin.getConfig().getBoolean("Mooshroom")) {
    		
    		
    		oyuncu.sendMessage(msg.getString("BlockedMob").replace("%mob%" , type.toString().toUpperCase() ) .replace("&" , "§" ));
    		return;
}else {
Block block = oyuncu.getTargetBlock(null, 10);
CreatureSpawner s14 = (CreatureSpawner) block.getState();
s14.setSpawnedType(type);

block.getState().update();
s14.update();
oyuncu.sendMessage(msg.getString("Changed").replace("%type%" , type.toString().toUpperCase() ) .replace("&" , "§" ));
}
}
  	if (e.getCurrentItem().getItemMeta().getDisplayName().equals(msg.getString("SlimeName").replace("&" , "§" ))) {
		
		Player oyuncu = (Player) e.getWhoClicked();
    	e.setCancelled(true);
    	oyuncu.closeInventory();
    	
    	// Slime follows the same pattern, gated by config key Slime.
    	EntityType type = EntityType.SLIME;
    	if(!plugin.getConfig().getBoolean("Slime")) {
    		
    	
    		oyuncu.sendMessage(msg.getString("BlockedMob").replace("%mob%" , type.toString().toUpperCase() ) .replace("&" , "§" ));
    		return;
}else {
Block block = oyuncu.getTargetBlock(null, 10);
CreatureSpawner s15 = (CreatureSpawner) block.getState();
s15.setSpawnedType(type);

block.getState().update();
s15.update();

oyuncu.sendMessage(msg.getString("Changed").replace("%type%" , type.toString().toUpperCase() ) .replace("&" , "§" ));
}
}
  	
  	if (e.getCurrentItem().getItemMeta().getDisplayName().equals(msg.getString("MagmaName").replace("&" , "§" ))) {
		
		Player oyuncu = (Player) e.getWhoClicked();
    	e.setCancelled(true);
    	oyuncu.closeInventory();
    	
    	// The config key Magma sets MAGMA_CUBE, which is the text that appears for %mob% and
    	// %type%.
    	EntityType type = EntityType.MAGMA_CUBE;
    	if(!plugin.getConfig().getBoolean("Magma")) {
    		
    		
    		oyuncu.sendMessage(msg.getString("BlockedMob").replace("%mob%" , type.toString().toUpperCase() ) .replace("&" , "§" ));
    		return;
}else {
Block block = oyuncu.getTargetBlock(null, 10);
CreatureSpawner s16 = (CreatureSpawner) block.getState();
s16.setSpawnedType(type);


block.getState().update();
s16.update();
oyuncu.sendMessage(msg.getString("Changed").replace("%type%" , type.toString().toUpperCase() ) .replace("&" , "§" ));
}
}
  	
  	if (e.getCurrentItem().getItemMeta().getDisplayName().equals(msg.getString("RabbitName").replace("&" , "§" ))) {
		
		Player oyuncu = (Player) e.getWhoClicked();
    	e.setCancelled(true);
    	oyuncu.closeInventory();
    	
    	// Rabbit is the last branch. A name that matched none of the keys leaves the click
    	// cancelled by nothing in this handler.
    	EntityType type = EntityType.RABBIT;
    	if(!plugin.getConfig().getBoolean("Rabbit")) {
    		
    		
    		oyuncu.sendMessage(msg.getString("BlockedMob").replace("%mob%" , type.toString().toUpperCase() ) .replace("&" , "§" ));
    		return;
}else {
Block block = oyuncu.getTargetBlock(null, 10);
CreatureSpawner s17 = (CreatureSpawner) block.getState();
s17.setSpawnedType(type);


block.getState().update();
s17.update();
oyuncu.sendMessage(msg.getString("Changed").replace("%type%" , type.toString().toUpperCase() ) .replace("&" , "§" ));
}
}
	}
}
@SuppressWarnings("deprecation")
@EventHandler
public void onPlayerInteract(PlayerInteractEvent event) {
    if (event.getAction() == Action.RIGHT_CLICK_BLOCK && event.getPlayer().hasPermission(plugin.getConfig().getString("MenuPermission")) ) {
       
       
    // A RIGHT_CLICK_BLOCK action always has a clicked block, so no null check is needed before
    // getType.
    Block block = event.getClickedBlock();
        
        // XMaterial resolves the spawner's Material for the running server, which lets one
        // comparison serve servers whose material names differ.
        if(block.getType() != XMaterial.SPAWNER.parseMaterial()) {
            return;
        }
    	Player p = event.getPlayer();
    	
    	
    	String language = plugin.getConfig().getString("LanguageFile");
    	File f = new File(plugin.getDataFolder(), "messages_" + language + ".yml");
    	final FileConfiguration msg = YamlConfiguration.loadConfiguration(f);
    	
    
    	// Tells the player the menu is opening before it is built. The text comes from GuiOpened,
    	// with & turned into §.
    	p.sendMessage(msg.getString("GuiOpened").replace("&" , "§" ));
    	
    	
    	
    	
    	
    	
    	// The null holder and this exact title are the two marks both click handlers test for.
    	// Eighteen slots make two rows of nine, and the egg items fill all of them.
    	Inventory inv = Bukkit.createInventory(null, 18, msg.getString("GuiName").replace("&" , "§" ));
    	
    	// Each egg is one item with a material from XMaterial and a damage value. Only the display
    	// name, set from the matching language key below, links it to a mob in the click handler,
    	// so the material and damage value do not affect the result.
    	ItemStack zombi = new ItemStack(XMaterial.ZOMBIE_SPAWN_EGG.parseMaterial() , 1 ,  (short)54);
    	ItemMeta metaz = zombi.getItemMeta();
    	
    	
    	
    	// This text must equal the one onPlayerInteract's counterpart builds in
    	// onPlayerClickInventory from ZombieName. Changing the & to § step in one place but not
    	// the other breaks the match.
    	metaz.setDisplayName(msg.getString("ZombieName").replace("&" , "§" ));
    	
  
    	// The edited meta must be set back on the stack. Until then the name change exists only on
    	// the meta copy.
    	zombi.setItemMeta(metaz);
    	
    	ItemStack iskelet = new ItemStack( XMaterial.SKELETON_SPAWN_EGG.parseMaterial() ,1  , (short)51);
    	ItemMeta metai = iskelet.getItemMeta();
    	
    	
    	
    	
    	metai.setDisplayName(msg.getString("SkeletonName").replace("&" , "§" ));
    	
    	 
    	iskelet.setItemMeta(metai);
    	
    	
    	ItemStack spider = new ItemStack(XMaterial.SPIDER_SPAWN_EGG.parseMaterial() ,1 ,  (short)52);
    	ItemMeta metas = spider.getItemMeta();
    	
   	
    	
    	
    	metas.setDisplayName(msg.getString("SpiderName").replace("&" , "§" ));
    	
    	
    	spider.setItemMeta(metas);
    
    	
	ItemStack koyun = new ItemStack(XMaterial.SHEEP_SPAWN_EGG.parseMaterial() , 1 , (short)91);
    	ItemMeta metak = koyun.getItemMeta();
    	
    	
   
    	
    	
    	metak.setDisplayName(msg.getString("SheepName").replace("&" , "§" ));
    	
    	
    	 
    	koyun.setItemMeta(metak);
    
    	
    	
    	ItemStack cow = new ItemStack(XMaterial.COW_SPAWN_EGG.parseMaterial() , 1 , (short)92);
    	ItemMeta metac = cow.getItemMeta();
    	
 
    	
    	
    	
    	metac.setDisplayName(msg.getString("CowName").replace("&" , "§" ));
    	
    	cow.setItemMeta(metac);
    	
    	

    	
    	ItemStack tavuk = new ItemStack(XMaterial.CHICKEN_SPAWN_EGG.parseMaterial() , 1 ,(short) 93);
    	ItemMeta metat = tavuk.getItemMeta();
    	
    	
  

    	
    	metat.setDisplayName(msg.getString("ChickenName").replace("&" , "§" ));
    	
    	tavuk.setItemMeta(metat);
    	
    	
    	ItemStack pig = new ItemStack( XMaterial.PIG_SPAWN_EGG.parseMaterial() , 1 , (short)90);
    	
    	
    	
    	ItemMeta metap = pig.getItemMeta();
    	

    	
    	
    	metap.setDisplayName(msg.getString("PigName").replace("&" , "§" ));
    	
    	pig.setItemMeta(metap);
    
    	
    	
    	
    	ItemStack ender = new ItemStack( XMaterial.ENDERMAN_SPAWN_EGG.parseMaterial() , 1 , (short)58);
    	
    	
    	
    	ItemMeta metaen = ender.getItemMeta();
    	
      

    	
    	
    	
    	
    	metaen.setDisplayName(msg.getString("EndermanName").replace("&" , "§" ));
    	 
    	ender.setItemMeta(metaen);
    	
 
    	ItemStack horse = new ItemStack( XMaterial.HORSE_SPAWN_EGG.parseMaterial() , 1 , (short)100);
    	ItemMeta metah = horse.getItemMeta();
    	
   
    	
    	
    	
    	
    	metah.setDisplayName(msg.getString("HorseName").replace("&" , "§" ));
    	
    	horse.setItemMeta(metah);
    	

    	
    	// This item is named from IronGolemName, so a click on it selects IRON_GOLEM in the click
    	// handler.
    	ItemStack golem = new ItemStack( XMaterial.GHAST_SPAWN_EGG.parseMaterial() , 1 , (short)56);
    	ItemMeta metag = golem.getItemMeta();
    	
   

    	
    	
    	
    	metag.setDisplayName(msg.getString("IronGolemName").replace("&" , "§" ));
    	
    	golem.setItemMeta(metag);
    	
    

    	
    	
    


		ItemStack blaze = new ItemStack( XMaterial.BLAZE_SPAWN_EGG.parseMaterial() , 1 , (short)61);
    	
    	
    	ItemMeta metab = blaze.getItemMeta();
    	

    	
    
    	
    	
    	metab.setDisplayName(msg.getString("BlazeName").replace("&" , "§" ));
    	
    	blaze.setItemMeta(metab);
    	
    	
    
    	
    	// Named from PigmanName, which the click handler maps to PIG_ZOMBIE.
    	ItemStack pigman = new ItemStack( XMaterial.ZOMBIE_PIGMAN_SPAWN_EGG.parseMaterial() , 1 , (short)57);
    	
    	
    	ItemMeta metapm = pigman.getItemMeta();
    	

    	
    	
    	
    	metapm.setDisplayName(msg.getString("PigmanName").replace("&" , "§" ));
    	
    	pigman.setItemMeta(metapm);
    
    	
    	
    	
    	
    	
    	ItemStack villager = new ItemStack( XMaterial.VILLAGER_SPAWN_EGG.parseMaterial() , 1 , (short)120);
    	
    	
    	ItemMeta metav = villager.getItemMeta();
    	

    	
    	metav.setDisplayName(msg.getString("VillagerName").replace("&" , "§" ));
    	 
    	villager.setItemMeta(metav);
    
    	
    	ItemStack witch = new ItemStack( XMaterial.WITCH_SPAWN_EGG.parseMaterial() , 1 , (short)66);
    	
    	
    	ItemMeta metaw = witch.getItemMeta();
    	


    	  
    	
    	
    	metaw.setDisplayName(msg.getString("WitchName").replace("&" , "§" ));
    	
    	witch.setItemMeta(metaw);
    	
    	
    	
    	ItemStack slime = new ItemStack(XMaterial.SLIME_SPAWN_EGG.parseMaterial()  , 1 , (short)55);
    	
    	ItemMeta slimew = slime.getItemMeta();
    	
   
    	slimew.setDisplayName(msg.getString("SlimeName").replace("&" , "§" ));
    	
		slime.setItemMeta(slimew);
    	
    	
    	ItemStack magma = new ItemStack(XMaterial.MAGMA_CUBE_SPAWN_EGG.parseMaterial()  , 1 , (short)62);
    	
    	ItemMeta metama = magma.getItemMeta();
    	

  
    	metama.setDisplayName(msg.getString("MagmaName").replace("&" , "§" ));
    	
		magma.setItemMeta(metama);
    	
    
    	// Named from MooshroomName, which the click handler maps to MUSHROOM_COW.
    	ItemStack mooshroom = new ItemStack(XMaterial.MOOSHROOM_SPAWN_EGG.parseMaterial()  , 1 , (short)96);
    	
    	ItemMeta metamo = mooshroom.getItemMeta();
    	

    	
    	metamo.setDisplayName(msg.getString("MooshroomName").replace("&" , "§" ));
    	 
		mooshroom.setItemMeta(metamo);
    	
		// Named from RabbitName, the last of the eighteen eggs.
		ItemStack rab = new ItemStack(XMaterial.RABBIT_SPAWN_EGG.parseMaterial() , 1 , (short)101);
    	
    	ItemMeta rabw = rab.getItemMeta();
    	

    
    	rabw.setDisplayName(msg.getString("RabbitName").replace("&" , "§" ));
    	
    	rab.setItemMeta(rabw);

    	
// Slot order decides only where each egg appears. The click handler ignores slots and matches
// names, so rearranging these calls does not change which mob a click sets.
inv.setItem(0, zombi);
inv.setItem(1, iskelet);
inv.setItem(2, spider);
inv.setItem(3, koyun);
inv.setItem(4, cow);
inv.setItem(5, tavuk);
inv.setItem(6, pig);
inv.setItem(7, ender);
inv.setItem(8, golem);
inv.setItem(9, blaze);
inv.setItem(10, pigman);
inv.setItem(11, villager);
inv.setItem(12, witch);
inv.setItem(13, horse);
inv.setItem(14, slime);
inv.setItem(15, magma);
inv.setItem(16, mooshroom);
inv.setItem(17, rab);



// Opening the menu hands control to the click handlers. The spawner right-clicked here is not
// recorded, so the later change applies to whatever block the player then looks at.
p.openInventory(inv); 

}
}
}
