// Stand-in server: runs the plug-in, turns typed lines into its events and commands and prints what players see.
package standin;

import java.io.*;
import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.block.Action;
import org.bukkit.event.entity.*;
import org.bukkit.event.player.*;
import org.bukkit.event.weather.WeatherChangeEvent;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.inventory.meta.ItemMeta;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class StandInServer implements Server, PluginManager, CommandSender {

    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<Method, Listener> handlers = new LinkedHashMap<>();
    private final Map<String, StandInPlayer> players = new LinkedHashMap<>();
    private final Map<String, StandInWorld> worlds = new HashMap<>();
    private final PrintStream out;
    private final JavaPlugin plugin;

    public static void main(String[] args) throws Exception {
        StandInServer server = new StandInServer(new File("plugins"), new PrintStream(System.out, true, "UTF-8"));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, "UTF-8"));
        String line;
        do {
            line = in.readLine();
        } while (server.handle(line == null ? "stop" : line));
    }

    public StandInServer(File pluginsFolder, PrintStream out) throws ReflectiveOperationException {
        this.out = out;
        Map<String, Object> description = new Yaml().load(StandInServer.class.getResourceAsStream("/plugin.yml"));
        for (Object name : ((Map<?, ?>) description.get("commands")).keySet()) {
            commands.put(name.toString(), new PluginCommand(name.toString()));
        }
        plugin = (JavaPlugin) Class.forName(description.get("main").toString()).getDeclaredConstructor().newInstance();
        plugin.init(new File(pluginsFolder, description.get("name").toString()), commands);
        Bukkit.setServer(this);
        plugin.onEnable();
    }

    /** Carries out one typed line; false once the server has stopped. */
    public boolean handle(String line) {
        String[] words = line.trim().split(" +");
        try {
            StandInPlayer player = players.get(words.length > 1 ? words[1] : "");
            switch (words[0]) {
                case "join":
                    player = new StandInPlayer(words[1], new Location(world(words[2]), Double.parseDouble(words[3]),
                            Double.parseDouble(words[4]), Double.parseDouble(words[5])), Arrays.asList(words).subList(6, words.length));
                    players.put(words[1], player);
                    PlayerJoinEvent join = new PlayerJoinEvent(player, words[1] + " joined the game");
                    callEvent(join);
                    show(join.getJoinMessage());
                    break;
                case "quit":
                    PlayerQuitEvent quit = new PlayerQuitEvent(player, words[1] + " left the game");
                    callEvent(quit);
                    show(quit.getQuitMessage());
                    players.remove(words[1]);
                    break;
                case "cmd":
                    commands.get(words[2]).execute(player != null ? player : this, words[2], Arrays.copyOfRange(words, 3, words.length));
                    break;
                case "chat":
                    AsyncPlayerChatEvent chat = new AsyncPlayerChatEvent(player, String.join(" ", Arrays.copyOfRange(words, 2, words.length)));
                    if (passes(chat)) {
                        out.println(String.format(chat.getFormat(), player.getDisplayName(), chat.getMessage()));
                    }
                    break;
                case "click":
                    passes(new PlayerInteractEvent(player, Action.valueOf(words[2])));
                    break;
                case "attack":
                    passes(new EntityDamageByEntityEvent(player, players.get(words[2])));
                    break;
                case "damage":
                    passes(new EntityDamageEvent(player));
                    break;
                case "food":
                    FoodLevelChangeEvent food = new FoodLevelChangeEvent(player, Integer.parseInt(words[2]));
                    if (passes(food)) {
                        player.setFoodLevel(food.getFoodLevel());
                    }
                    break;
                case "weather":
                    if (passes(new WeatherChangeEvent(world(words[1]), words[2].equals("rain")))) {
                        out.println(words[1] + " weather " + words[2]);
                    }
                    break;
                case "stop":
                    plugin.onDisable();
                    return false;
            }
        } catch (RuntimeException e) {
            out.println("error: " + e);
        }
        return true;
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        for (Method method : listener.getClass().getMethods()) {
            if (method.isAnnotationPresent(EventHandler.class)) {
                // Only public methods are scanned, and this map is keyed by method, so a second
                // listener of the same class replaces the first; Bukkit also takes non-public
                // handlers and keeps every instance.
                handlers.put(method, listener);
            }
        }
    }

    public void callEvent(Event event) {
        // Handlers run in registration order without priorities, and a handler's exception is
        // thrown on, where Bukkit logs it and goes on.
        handlers.forEach((method, listener) -> {
            if (method.getParameterTypes()[0].isInstance(event)) {
                try {
                    method.invoke(listener, event);
                } catch (ReflectiveOperationException e) {
                    throw new IllegalStateException(e.getCause());
                }
            }
        });
    }

    public void sendMessage(String message) {
        out.println("console <- " + message);
    }

    public boolean hasPermission(String name) {
        return true;
    }

    public String getName() {
        return "console";
    }

    public PluginManager getPluginManager() {
        return this;
    }

    public Collection<? extends Player> getOnlinePlayers() {
        // The map's live view, which allows removal; Bukkit hands out an unmodifiable one.
        return players.values();
    }

    public World getWorld(String name) {
        return worlds.get(name);
    }

    private StandInWorld world(String name) {
        return worlds.computeIfAbsent(name, StandInWorld::new);
    }

    /** Calls the event and prints "cancelled" when a listener cancelled it; true when it goes through. */
    private boolean passes(Event event) {
        callEvent(event);
        boolean cancelled = event instanceof Cancellable && ((Cancellable) event).isCancelled();
        if (cancelled) {
            out.println("cancelled");
        }
        return !cancelled;
    }

    private void show(String text) {
        if (text != null && !text.isEmpty()) {
            out.println(text);
        }
    }

    private class StandInWorld implements World {

        private final String name;

        StandInWorld(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        /**
         * Prints the setting without storing it.
         */
        public void setPVP(boolean pvp) {
            out.println(name + " pvp " + pvp);
        }

        public void setDifficulty(Difficulty difficulty) {
            out.println(name + " difficulty " + difficulty);
        }
    }

    private class StandInPlayer implements Player {

        private final String name;
        private final List<String> permissions;
        private Location location;

        StandInPlayer(String name, Location location, List<String> permissions) {
            this.name = name;
            this.location = location;
            this.permissions = permissions;
        }

        public String getName() {
            return name;
        }

        public String getDisplayName() {
            return name;
        }

        public boolean hasPermission(String permission) {
            return permissions.contains(permission);
        }

        public void sendMessage(String message) {
            out.println(name + " <- " + message);
        }

        public World getWorld() {
            return location.getWorld();
        }

        public Location getLocation() {
            return location;
        }

        public boolean teleport(Location to) {
            // Fires no teleport event and never fails, unlike Bukkit.
            location = to;
            out.println(name + " teleported to " + to.getWorld().getName() + " " + to.getBlockX() + " " + to.getBlockY() + " " + to.getBlockZ());
            return true;
        }

        public PlayerInventory getInventory() {
            // A new inventory per call that holds nothing and only prints the item, unlike
            // Bukkit's, which keeps its items.
            return (slot, item) -> {
                ItemMeta meta = item.getItemMeta();
                out.println(name + " inventory slot " + slot + ": " + meta.getDisplayName() + " " + meta.getLore());
            };
        }

        public void setFoodLevel(int level) {
            // Printed, not stored.
            out.println(name + " food level " + level);
        }
    }
}
