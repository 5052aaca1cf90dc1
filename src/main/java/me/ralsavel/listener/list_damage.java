package me.ralsavel.listener;

import me.ralsavel.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

public class list_damage implements Listener {

    @EventHandler
    public void onDamage(EntityDamageEvent event) {
        
        // Players in the hub world take no damage. Other entities are left alone.
        if (event.getEntity() instanceof Player) {
            if (event.getEntity().getWorld().getName().equalsIgnoreCase(Main.instance.getConfig().get("DiaHub.World.World").toString())) {
                event.setCancelled(true);
            }
        }
        
    }
}
