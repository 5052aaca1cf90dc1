/*
 * Keeps food at full in the configured hub world by cancelling each food level change there and
 * setting the level to 20.
 */
package me.ralsavel.listener;

import me.ralsavel.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.FoodLevelChangeEvent;

public class list_hunger implements Listener {

    @EventHandler
    public void onHunger(FoodLevelChangeEvent event) {
        
        if (event.getEntity().getWorld().getName().equalsIgnoreCase(Main.instance.getConfig().get("DiaHub.World.World").toString())) {
            event.setCancelled(true);
            ((Player)event.getEntity()).setFoodLevel(20);
        }
        
    }
}
