/*
 * Tries to place a chest where a player dies and copies that player's inventory items into it,
 * sending them a message with the location. The plugin registers itself as its own listener on
 * enable, so the death handler below receives death events.
 */
package alpha.sadnevi.deadchests;

import org.bukkit.Bukkit;
import org.bukkit.Material;
import org.bukkit.World;
import org.bukkit.block.BlockState;
import org.bukkit.block.Chest;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.Inventory;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin implements Listener{
    public void onEnable(){
        Bukkit.getPluginManager().registerEvents(this, this);
    }

    @EventHandler
    public void OnPlayerDeathEvent(PlayerDeathEvent event){
        if(!(event.getEntity() instanceof Player)){
            return;
        }
        Player p = event.getEntity();
        Inventory inv = p.getInventory();
        World world = p.getWorld();
        world.getBlockAt(p.getLocation()).setType(Material.CHEST);
        // Re-reading the block confirms the chest was placed; otherwise the cast to Chest below
        // would fail.
        if(world.getBlockAt(p.getLocation()).getType() != Material.CHEST){
            return;
        }
        p.sendMessage("[Death Chests]: Your death chest location:" + p.getLocation());
        BlockState bs = p.getLocation().getBlock().getState();
        Chest chest = (Chest) bs;
        for(ItemStack is : inv){// for items in inventory
            // Empty inventory slots come through as null and are skipped.
            if(is != null){
                chest.getInventory().addItem(is);
            }
        }
    }
}
