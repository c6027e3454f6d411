// Stand-in for the Bukkit API.
// A world holds nothing but its name; its effects are printed instead of shown to players.
package org.bukkit;

import java.lang.reflect.Proxy;
import org.bukkit.entity.Entity;

public class World {
    private final String name;

    public World(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void playEffect(Location location, Effect effect, int data) {
        System.out.println("[" + name + "] " + effect + " " + data + " at " + location);
    }

    /** Makes an entity of the given type here, answering only getWorld and getLocation. */
    public <T extends Entity> T spawn(Location location, Class<T> type) {
        return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] {type},
                (entity, method, args) -> method.getName().equals("getWorld") ? this : location));
    }
}
