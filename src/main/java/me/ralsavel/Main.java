/*
 * Plugin entry point that wires one command and seven listeners to the server and holds the shared
 * state they all read through the static instance: the permission prefix, the hub world and the
 * config. On enable it registers default config keys and writes them out, and setCfg is the write
 * path the sethub command uses, which saves, notifies and rereads the file. Config messages use &
 * as a colour marker, which each reader swaps for the section sign before sending.
 */
package me.ralsavel;

import me.ralsavel.commands.cmd_sethub;
import me.ralsavel.items.item_onjoin;
import me.ralsavel.listener.list_clickEvent;
import me.ralsavel.listener.list_damage;
import me.ralsavel.listener.list_hunger;
import me.ralsavel.listener.list_joinleave;
import me.ralsavel.listener.list_premichat;
import me.ralsavel.listener.list_rain;

import org.bukkit.Bukkit;
import org.bukkit.World;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /**
     * Set first in onEnable, because the command executor and every listener reach the config and
     * helpers only through this field.
     */
    public static Main instance;
    
    public String prefix = "\u00A71[\u00A72DiaHub\u00A71]\u00A77>> \u00A7r";
    
    /**
     * Permission prefix that callers append a node to, e.g. pm + "sethub" gives "diahub.sethub".
     */
    public String pm = "diahub.";
    
    /**
     * Hub world chosen by /sethub during this run; it stays null until then, which is what
     * isHubSet tests.
     */
    public World hub;
    
    @Override
    public void onEnable() {
        instance = this;
        regCmd();
        regListener();
        config();
        super.onEnable();
    }

    @Override
    public void onDisable() {
        super.onDisable();
    }

    public void regCmd() {
        // getCommand returns null unless sethub is declared in the plugin descriptor.
        this.getCommand("sethub").setExecutor(new cmd_sethub());
    }
    
    
    public void regListener() {
        addListener(new list_joinleave());
        addListener(new list_premichat());
        addListener(new list_damage());
        addListener(new list_clickEvent());
        addListener(new list_rain());
        addListener(new list_hunger());
        addListener(new item_onjoin());
    }
    
    
    public void addListener(Listener listener) {
        Bukkit.getPluginManager().registerEvents(listener, this);
    }
    
    
    /**
     * addDefault only registers fallbacks; copyDefaults(true) plus saveConfig writes the keys that
     * are missing from the file and keeps values already there, and reloadConfig then rereads the
     * saved file.
     */
    public void config() {
        
        getConfig().addDefault("DiaHub.World.World", "[WN]");
        getConfig().addDefault("DiaHub.World.HubLocation.X", 0);
        getConfig().addDefault("DiaHub.World.HubLocation.Y", 0);
        getConfig().addDefault("DiaHub.World.HubLocation.Z", 0);
        getConfig().addDefault("DiaHub.Settings.Messages.Join", "&2+ &a[PL]");
        getConfig().addDefault("DiaHub.Settings.Messages.Leave", "&4- &c[PL]");
        getConfig().addDefault("DiaHub.Settings.Messages.changedConfig", "&4[&c!&4] &cConfig bearbeitet! Server reloaden!");
        getConfig().addDefault("DiaHub.Settings.Messages.changedHub", "&2Der Hub wurde auf &4[WN] &2gesetzt!");
        getConfig().addDefault("DiaHub.Settings.Messages.noPermission", "&4Keine Berechtigung dafuer!");
        getConfig().addDefault("DiaHub.Settings.Messages.noChatPerm", "&7Nur Premiumspieler koennen in der Lobby Schreiben!");
        getConfig().addDefault("DiaHub.Settings.Messages.Lobby.noEditLobby", "&4Du darfst die Lobby NICHT bearbeiten!");
        getConfig().addDefault("DiaHub.Settings.Messages.Lobby.noAttackLobby", "&4Du darfst das hier NICHT angreifen!");
        getConfig().addDefault("DiaHub.Settings.Items.Telporter.Name", "&2Teleporter");
        getConfig().addDefault("DiaHub.Settings.OnlyPremiumChat", false);
        getConfig().addDefault("DiaHub.Settings.OnlyPermissionJoinMessage", false);
        
        getConfig().options().copyDefaults(true);
        getConfig().options().copyHeader(true);
        getConfig().options().header("Config for the Plugin \n DiaEssentials \n \n \n [WN] will be replaced withe The WorldName \n [PL] will be replaced with the PlayerName \n colorcodes you have to Write e.g. &3[Message]");
        saveConfig();
        reloadConfig();
        
    }
    
    /**
     * Each call sets one key, notifies permitted players, saves and rereads, so setting four keys
     * saves four times and sends four notices.
     */
    public void setCfg(String path, Object value) {
        getConfig().set(path, value);
        configChanged();
        saveConfig();
        reloadConfig();
    }
    
    
    /**
     * Only players holding "diahub.configMessage" are told; every & becomes the section sign, so
     * "&4[&c!&4]" shows as coloured text.
     */
    public void configChanged() {
        for (Player p : Bukkit.getOnlinePlayers()) {
            if (p.hasPermission(pm + "configMessage")) {
                p.sendMessage(getConfig().get("DiaHub.Settings.Messages.changedConfig").toString().replace("&", "\u00A7"));
            }
        }
    }
    
    
    /**
     * Same & to section sign swap as the other config messages, sent only to the given player.
     */
    public void noPerm(Player p) {
        p.sendMessage(getConfig().get("DiaHub.Settings.Messages.noPermission").toString().replace("&", "\u00A7"));
    }
    
    
    public boolean isHubSet() {
        if (hub != null) {
            return true;
        } else {
            return false;
        }
    }
    
}
