/*
 * Sets the join and quit messages from config and, on join, teleports the player to the stored hub
 * location. When OnlyPermissionJoinMessage is true, only holders of "diahub.JoinLeaveMessages" are
 * announced and everyone else gets an empty message.
 */
package me.ralsavel.listener;

import me.ralsavel.Main;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class list_joinleave implements Listener {


    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        
        // getBoolean returns false when the key is absent, so a missing setting announces every
        // player.
        if (Main.instance.getConfig().getBoolean("DiaHub.Settings.OnlyPermissionJoinMessage") == false) {
            event.setJoinMessage(Main.instance.getConfig().get("DiaHub.Settings.Messages.Join").toString().replace("&", "\u00A7").replace("[PL]", event.getPlayer().getName()));
        } else {
            if (event.getPlayer().hasPermission(Main.instance.pm + "JoinLeaveMessages")) {
                event.setJoinMessage(Main.instance.getConfig().get("DiaHub.Settings.Messages.Join").toString().replace("&", "\u00A7").replace("[PL]", event.getPlayer().getName()));
            } else {
                // An empty join message means nothing is broadcast for this player.
                event.setJoinMessage("");
            }
        }
        
        
        // all three coordinates at zero mean "no hub location stored yet"
        if (Integer.valueOf(Main.instance.getConfig().get("DiaHub.World.HubLocation.X").toString()) != 0 || 
                Integer.valueOf(Main.instance.getConfig().get("DiaHub.World.HubLocation.Y").toString()) != 0 ||
                Integer.valueOf(Main.instance.getConfig().get("DiaHub.World.HubLocation.Z").toString()) != 0 
                
                ) {
            
            int x = Main.instance.getConfig().getInt("DiaHub.World.HubLocation.X");
            // Y is the block the player stood in when /sethub ran; adding 2 puts them two blocks
            // higher, e.g. stored 64 teleports to 66. X and Z are used as stored, so the player
            // lands on the corner of the block column, not its centre.
            int y = Main.instance.getConfig().getInt("DiaHub.World.HubLocation.Y") + 2;
            int z = Main.instance.getConfig().getInt("DiaHub.World.HubLocation.Z");
            // The world is looked up by its stored name, since the coordinates alone do not say
            // which world.
            World w = Bukkit.getWorld(Main.instance.getConfig().get("DiaHub.World.World").toString());
            event.getPlayer().teleport(new Location(w, x, y, z));
        }
        
    }
    
    
    @EventHandler
    public void onLeave(PlayerQuitEvent event) {
        
        // Same rule as on join, with the Leave text and the same permission node.
        if (Main.instance.getConfig().getBoolean("DiaHub.Settings.OnlyPermissionJoinMessage") == false) {
            event.setQuitMessage(Main.instance.getConfig().get("DiaHub.Settings.Messages.Leave").toString().replace("&", "\u00A7").replace("[PL]", event.getPlayer().getName()));
        } else {
            if (event.getPlayer().hasPermission(Main.instance.pm + "JoinLeaveMessages")) {
                event.setQuitMessage(Main.instance.getConfig().get("DiaHub.Settings.Messages.Leave").toString().replace("&", "\u00A7").replace("[PL]", event.getPlayer().getName()));
            } else {
                event.setQuitMessage("");
            }
        }
        
    }
    
}
