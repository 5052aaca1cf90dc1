/*
 * Blocks interaction and attacks in the hub world for players without "diahub.editLobby", and
 * sends them a config notice each time. The world is matched by comparing its name, ignoring case,
 * with DiaHub.World.World.
 */
package me.ralsavel.listener;

import me.ralsavel.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class list_clickEvent implements Listener {

    
    @EventHandler
    public void onAction(PlayerInteractEvent event) {
        Player p = event.getPlayer();
        // Compared by name on each event rather than against Main.instance.hub, so it keeps
        // working after a restart as long as the config names the world.
        if (p.getWorld().getName().equalsIgnoreCase(Main.instance.getConfig().get("DiaHub.World.World").toString())) {
            
            if (!p.hasPermission(Main.instance.pm + "editLobby")) {
                // Every interact event is cancelled here, clicks on air as well as on blocks.
                event.setCancelled(true);
                p.sendMessage(Main.instance.getConfig().get("DiaHub.Settings.Messages.Lobby.noEditLobby").toString().replace("&", "\u00A7"));
            }
            
            
            if (event.getAction() != Action.LEFT_CLICK_BLOCK && event.getAction() != Action.RIGHT_CLICK_BLOCK
                    && event.getAction() != Action.LEFT_CLICK_AIR && event.getAction() == Action.RIGHT_CLICK_AIR) {
                
            }
            
        }
    }
    
    
    @EventHandler
    public void onAttack(EntityDamageByEntityEvent event) {
        
        // Only a Player damager is checked; a projectile shot by a player is itself the damager,
        // so it is not caught here.
        if (event.getDamager() instanceof Player) {
            // The damager's world decides, and the target may be any entity, players and mobs
            // alike.
            if (event.getDamager().getWorld().getName().equalsIgnoreCase(Main.instance.getConfig().get("DiaHub.World.World").toString())) {
                if (!event.getDamager().hasPermission(Main.instance.pm + "editLobby")) {
                    event.setCancelled(true);
                    event.getDamager().sendMessage(Main.instance.getConfig().get("DiaHub.Settings.Messages.Lobby.noAttackLobby").toString().replace("&", "\u00A7"));
                }
                
            }
        }
        
    }
    
}
