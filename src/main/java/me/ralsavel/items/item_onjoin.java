package me.ralsavel.items;

import java.util.ArrayList;

import me.ralsavel.Main;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.ItemMeta;

/**
 * Builds the teleporter item on every join, with its display name taken from config, and puts it
 * into hotbar slot 0 of a player who is in the hub world after joining. It is registered after
 * list_joinleave, so a player whom the join teleports to the hub gets it too.
 */
public class item_onjoin implements Listener {
    
    @EventHandler
    public void onJoin(PlayerJoinEvent event) {
        
        Player p = event.getPlayer();
        
        ItemStack teleporter = new ItemStack(Material.SLIME_BALL);
        ItemMeta teleportMeta = teleporter.getItemMeta();
        // The key is spelled "Telporter" here and in Main.config. Both must match exactly for the
        // lookup to find the value.
        teleportMeta.setDisplayName(Main.instance.getConfig().get("DiaHub.Settings.Items.Telporter.Name").toString().replace("&", "\u00A7"));
        ArrayList<String> telportLore = new ArrayList<>();
        telportLore.add("\u00A77Power of Teleportation IV");
        teleportMeta.setLore(telportLore);
        teleporter.setItemMeta(teleportMeta);
        
        
        // The hub world is matched by name, case-insensitively, as in every listener.
        if (p.getWorld().getName().equalsIgnoreCase(Main.instance.getConfig().get("DiaHub.World.World").toString())) {
            p.getInventory().setItem(0, teleporter);
        }
        
    }
    
}
