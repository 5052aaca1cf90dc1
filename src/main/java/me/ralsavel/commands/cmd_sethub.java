/*
 * Handles /sethub: a player holding "diahub.sethub" stores their block position and current world
 * as the hub in config, and that world gets PvP turned off and peaceful difficulty. A sender that
 * is not a player gets false, which makes the server show the command usage.
 */
package me.ralsavel.commands;

import me.ralsavel.Main;

import org.bukkit.Difficulty;
import org.bukkit.World;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class cmd_sethub implements CommandExecutor {
    @Override
    public boolean onCommand(CommandSender commandSender, Command command, String label, String[] args) {
        
        if (!(commandSender instanceof Player)) return false;
        Player p = (Player) commandSender;
        if (p.hasPermission(Main.instance.pm + "sethub")) {
            
            if (command.getName().equalsIgnoreCase("sethub")) {
                // When a hub world is already held in Main.instance.hub, nothing is stored and no
                // message is sent.
                if (!Main.instance.isHubSet()) {
                    World world = p.getWorld();
                    // getBlockX already returns the floored int, e.g. X 10.7 gives 10 and -0.3
                    // gives -1, so Math.round leaves it unchanged.
                    int x = Math.round(p.getLocation().getBlockX());
                    int y = Math.round(p.getLocation().getBlockY());
                    int z = Math.round(p.getLocation().getBlockZ());
                    Main.instance.setCfg("DiaHub.World.HubLocation.X", x);
                    Main.instance.setCfg("DiaHub.World.HubLocation.Y", y);
                    Main.instance.setCfg("DiaHub.World.HubLocation.Z", z);
                    Main.instance.hub = world;
                    Main.instance.setCfg("DiaHub.World.World", world.getName());
                    // [WN] in the changedHub text becomes the world name, e.g. a world named
                    // lobby.
                    p.sendMessage(Main.instance.getConfig().get("DiaHub.Settings.Messages.changedHub").toString().replace("&", "\u00A7").replace("[WN]", world.getName()));
                    world.setPVP(false);
                    world.setDifficulty(Difficulty.PEACEFUL);
                }
            }
        } else Main.instance.noPerm(p);
        
            // True for any player sender, so players are never shown the usage text.
            return true;
        
    }
}
