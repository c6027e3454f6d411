/*
 * Sets up the plugin's configuration when the server enables it and hooks the damage listener into
 * the event system. On enable it declares a list of world names, a numeric effect value and one
 * on/off switch per creature type, all switched on, then copies those defaults into the saved
 * config file.
 */
package Blood;

import org.bukkit.plugin.java.JavaPlugin;

/**
 * BetterBlood plugin for Bukkit
 */
public class BetterBlood extends JavaPlugin {
    @Override
    public void onEnable(){
    	getConfig().addDefault("worlds", new String[] {"world", "world_nether", "world_the_end"});
        // The listener passes this number unchanged as the data value of the step-sound effect.
        getConfig().addDefault("Material", 55);
        getConfig().addDefault("Player", true);
        getConfig().addDefault("Pig", true);
        getConfig().addDefault("Zombie", true);
        getConfig().addDefault("Skeleton", true);
        getConfig().addDefault("Spider", true);
        getConfig().addDefault("Giant", true);
        getConfig().addDefault("Slime", true);
        getConfig().addDefault("Ghast", true);
        getConfig().addDefault("Enderman", true);
        getConfig().addDefault("Silverfish", true);
        getConfig().addDefault("Blaze", true);
        getConfig().addDefault("Ender_Dragon", true);
        getConfig().addDefault("Sheep", true);
        getConfig().addDefault("Cow", true);
        getConfig().addDefault("Chicken", true);
        getConfig().addDefault("Squid", true);
        getConfig().addDefault("Wolf", true);
        getConfig().addDefault("Mushroom_Cow", true);
        getConfig().addDefault("Snowman", true);
        getConfig().addDefault("Villager", true);
        getConfig().addDefault("Skeleton", true);
        getConfig().addDefault("Pig_Zombie", true);
        getConfig().addDefault("Magma_Cube", true);
        getConfig().addDefault("Cave_Spider", true);
        getConfig().addDefault("Horse", true);
        getConfig().addDefault("Bat", true);
        getConfig().addDefault("Creeper", true);
        getConfig().addDefault("Wither", true);
    	getServer().getPluginManager().registerEvents(new HitEventListener(this), this);
        System.out.println("[BetterBlood]Successfully enabled!");
        // Copying defaults before saving writes each missing key to the file; the listener reloads
        // that file on every event, so keys only added in memory would read as false or 0.
        getConfig().options().copyDefaults(true);
        this.saveConfig();
    }
    @Override
    public void onDisable(){
  	  System.out.println("[BetterBlood]Successfully disabled!");
   }
}
