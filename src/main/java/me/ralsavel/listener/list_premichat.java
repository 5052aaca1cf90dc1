/*
 * Limits chat in the hub world to holders of "diahub.canChatInLobby", giving their lines a gold
 * name format. Other players' messages there are cancelled and they get a notice from config.
 */
package me.ralsavel.listener;

import me.ralsavel.Main;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.AsyncPlayerChatEvent;

public class list_premichat implements Listener {

    @EventHandler
    public void onChat(AsyncPlayerChatEvent event) {
        
        Player p = event.getPlayer();
        if (p.getWorld().getName().equalsIgnoreCase(Main.instance.getConfig().get("DiaHub.World.World").toString())) {
            // The display name is put straight into the format string, so any % in it is doubled
            // to stay literal.
            if (p.hasPermission(Main.instance.pm + "canChatInLobby")) {
                // the message goes in through the %2$s placeholder so a '%' in it is not read as a format
                event.setFormat("\u00A76" + p.getDisplayName().replace("%", "%%") + " >> %2$s");
            } else {
                // Cancelling keeps the message from reaching anyone, and only the sender sees the
                // notice.
                event.setCancelled(true);
                p.sendMessage(Main.instance.getConfig().get("DiaHub.Settings.Messages.noChatPerm").toString().replace("&", "\u00A7"));
            }
        }
        
    }
    
}
