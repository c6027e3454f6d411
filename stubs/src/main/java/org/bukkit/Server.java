// Stand-in for the Bukkit API.
// It also plays the server's part: it loads a plug-in, hands it hits read from standard input,
// one a line as "<world> <EntityType> <x> <y> <z>", and disables it at the end of input.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import org.bukkit.entity.Entity;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, World> worlds = new HashMap<>();
    private final List<JavaPlugin> plugins = new ArrayList<>();

    public PluginManager getPluginManager() {
        return pluginManager;
    }

    public World getWorld(String name) {
        // Any name makes a new world here; Bukkit returns null for a world not loaded.
        return worlds.computeIfAbsent(name, World::new);
    }

    /**
     * Loads the plug-in in a jar or classes folder by its plugin.yml, gives it the data folder
     * named after it beside that jar or folder, and enables it.
     */
    public JavaPlugin loadPlugin(File file) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {file.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> description;
        try (InputStream in = Objects.requireNonNull(loader.findResource("plugin.yml"), "no plugin.yml in " + file).openStream()) {
            description = new Yaml().load(in);
        }
        JavaPlugin plugin = loader.loadClass((String) description.get("main")).asSubclass(JavaPlugin.class).getDeclaredConstructor().newInstance();
        plugin.init(this, new File(file.getAbsoluteFile().getParentFile(), (String) description.get("name")));
        plugins.add(plugin);
        plugin.onEnable();
        return plugin;
    }

    public void shutdown() {
        for (JavaPlugin plugin : plugins) {
            plugin.onDisable();
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        server.loadPlugin(new File(args[0]));
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
        for (String line; (line = in.readLine()) != null; ) {
            try {
                String[] hit = line.trim().split("\\s+");
                if (hit.length != 5) {
                    throw new IllegalArgumentException("expected <world> <EntityType> <x> <y> <z>");
                }
                Location at = new Location(server.getWorld(hit[0]), Double.parseDouble(hit[2]),
                        Double.parseDouble(hit[3]), Double.parseDouble(hit[4]));
                Class<? extends Entity> type = Class.forName("org.bukkit.entity." + hit[1]).asSubclass(Entity.class);
                server.getPluginManager().callEvent(new EntityDamageEvent(at.getWorld().spawn(at, type)));
            } catch (Exception e) {
                System.out.println("Skipped \"" + line + "\": " + e);
            }
        }
        server.shutdown();
    }
}
