/*
 * Plays a configurable block-step effect at any living entity that takes damage. On every damage
 * event the handler reloads the plugin's config from disk and reads one switch per creature type
 * plus the effect value. If the entity's world name is in the configured list, it then tests the
 * entity against each creature type in turn and plays the effect for each enabled type it matches.
 * State is shared with the plugin object only through its config.
 */
package Blood;

import org.bukkit.Effect;
import org.bukkit.entity.Bat;
import org.bukkit.entity.Blaze;
import org.bukkit.entity.CaveSpider;
import org.bukkit.entity.Chicken;
import org.bukkit.entity.Cow;
import org.bukkit.entity.Creeper;
import org.bukkit.entity.EnderDragon;
import org.bukkit.entity.Enderman;
import org.bukkit.entity.Ghast;
import org.bukkit.entity.Giant;
import org.bukkit.entity.Horse;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.MagmaCube;
import org.bukkit.entity.MushroomCow;
import org.bukkit.entity.Pig;
import org.bukkit.entity.PigZombie;
import org.bukkit.entity.Player;
import org.bukkit.entity.Sheep;
import org.bukkit.entity.Silverfish;
import org.bukkit.entity.Skeleton;
import org.bukkit.entity.Slime;
import org.bukkit.entity.Snowman;
import org.bukkit.entity.Spider;
import org.bukkit.entity.Squid;
import org.bukkit.entity.Villager;
import org.bukkit.entity.Wither;
import org.bukkit.entity.Wolf;
import org.bukkit.entity.Zombie;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageEvent;

/**
 * Event handler
 */
public class HitEventListener implements Listener {    
	/**
	 * The owning plugin, used only to reach its configuration; set once by the constructor.
	 */
	private BetterBlood plugin;
    /**
     * Built once in the plugin's enable step, which passes itself so every event reads the same
     * config.
     */
    public HitEventListener(BetterBlood plugin) {
        this.plugin = plugin;
    }
    /**
     * Runs for every damage cause, not only hits, and, since ignoreCancelled is left false, also
     * for events another plugin has cancelled.
     */
    @EventHandler
    public void onEntityDamage(EntityDamageEvent event) {
    	// Re-reading the file on each event means edits to the config take effect on the next
    	// damage without a restart; it also replaces the in-memory config, so the values seen here
    	// are those saved to the file.
    	plugin.reloadConfig();
    	// getBoolean yields false for a key that is missing from the file, so deleting a line
    	// switches that creature off.
    	Boolean Pig1 = plugin.getConfig().getBoolean("Pig");
    	Boolean Zombie1 = plugin.getConfig().getBoolean("Zombie");
    	Boolean Skeleton1 = plugin.getConfig().getBoolean("Skeleton");
    	Boolean Spider1 = plugin.getConfig().getBoolean("Spider");
    	Boolean Giant1 = plugin.getConfig().getBoolean("Giant");
    	Boolean Slime1 = plugin.getConfig().getBoolean("Slime");
    	Boolean Ghast1 = plugin.getConfig().getBoolean("Ghast");
    	Boolean Enderman1 = plugin.getConfig().getBoolean("Enderman");
    	Boolean Silverfish1 = plugin.getConfig().getBoolean("Silverfish");
    	Boolean Blaze1 = plugin.getConfig().getBoolean("Blaze");
    	Boolean EnderDragon1 = plugin.getConfig().getBoolean("Ender_Dragon");
    	Boolean Sheep1 = plugin.getConfig().getBoolean("Sheep");
    	Boolean Cow1 = plugin.getConfig().getBoolean("Cow");
    	Boolean Chicken1 = plugin.getConfig().getBoolean("Chicken");
    	Boolean Squid1 = plugin.getConfig().getBoolean("Squid");
    	Boolean Wolf1 = plugin.getConfig().getBoolean("Wolf");
    	Boolean Mushroom_Cow = plugin.getConfig().getBoolean("Mushroom_Cow");
    	Boolean Snowman1 = plugin.getConfig().getBoolean("Snowman");
    	Boolean Villager1 = plugin.getConfig().getBoolean("Villager");
    	Boolean Pig_Zombie = plugin.getConfig().getBoolean("Pig_Zombie");
    	Boolean Magma_Cube = plugin.getConfig().getBoolean("Magma_Cube");
    	Boolean Cave_Spider = plugin.getConfig().getBoolean("Cave_Spider");
    	Boolean Creeper1 = plugin.getConfig().getBoolean("Creeper");
    	Boolean Player1 = plugin.getConfig().getBoolean("Player");
    	Boolean Horse1 = plugin.getConfig().getBoolean("Horse");
    	Boolean Bat1 = plugin.getConfig().getBoolean("Bat");
    	Boolean Wither1 = plugin.getConfig().getBoolean("Wither");
    	// A missing key reads as 0; the value is not checked and goes straight to playEffect.
    	int Material = plugin.getConfig().getInt("Material");
    	// Damage events also fire for non-living entities such as dropped items
    	if (!(event.getEntity() instanceof LivingEntity)) {
    		return;
    	}
    	// The cast holds because of the check above; the type tests below still read the entity
    	// through event.getEntity().
    	LivingEntity hitted = (LivingEntity) event.getEntity();
    	// An empty or missing list plays nothing; a world named twice in the list plays every
    	// matching effect twice, since the loop does not stop after a match.
    	for (String worldname : plugin.getConfig().getStringList("worlds")) {
    		// Names are compared exactly, so case must match the server's world name.
    		if(hitted.getWorld().getName().equals(worldname)){
    			// The type tests are independent ifs, not an else chain, so an entity that is an
    			// instance of several listed types gets one effect per enabled type.
    			if (event.getEntity() instanceof Skeleton && Skeleton1 == true)
    			  	{
    			    	// The config number goes in as the effect's data value at the entity's
    			    	// current location; every branch below makes this same call.
    			    	hitted.getLocation().getWorld().playEffect(hitted.getLocation(), Effect.STEP_SOUND, Material); 
    			  	}
    			  	if (event.getEntity() instanceof Player && Player1 == true)
    			  	{
    			    	hitted.getLocation().getWorld().playEffect(hitted.getLocation(), Effect.STEP_SOUND, Material); 
    			  	}
    			  	// In Bukkit PigZombie extends Zombie, so a pig zombie also passes this test
    			  	// and plays here when Zombie is true, independent of the Pig_Zombie switch.
    			  	if (event.getEntity() instanceof Zombie && Zombie1 == true)
    			  	{
    			    	hitted.getLocation().getWorld().playEffect(hitted.getLocation(), Effect.STEP_SOUND, Material); 
    			  	}
    			  	if (event.getEntity() instanceof Pig && Pig1 == true)
    			  	{
    			    	hitted.getLocation().getWorld().playEffect(hitted.getLocation(), Effect.STEP_SOUND, Material); 
    			  	}
    			  	if (event.getEntity() instanceof Creeper && Creeper1 == true)
    			  	{
    			    	hitted.getLocation().getWorld().playEffect(hitted.getLocation(), Effect.STEP_SOUND, Material); 
    			  	}
    			  	// CaveSpider extends Spider, so with both switches on a cave spider plays the
    			  	// effect twice, here and at the CaveSpider test; with Spider off it still
    			  	// plays once there.
    			  	if (event.getEntity() instanceof Spider && Spider1 == true)
    			  	{
    			    	hitted.getLocation().getWorld().playEffect(hitted.getLocation(), Effect.STEP_SOUND, Material); 
    			  	}
    			  	if (event.getEntity() instanceof Giant && Giant1 == true)
    			  	{
    			    	hitted.getLocation().getWorld().playEffect(hitted.getLocation(), Effect.STEP_SOUND, Material); 
    			  	}
    			  	// MagmaCube extends Slime, so magma cubes match here too when Slime is true.
    			  	if (event.getEntity() instanceof Slime && Slime1 == true)
    			  	{
    			    	hitted.getLocation().getWorld().playEffect(hitted.getLocation(), Effect.STEP_SOUND, Material); 
    			  	}
    			  	if (event.getEntity() instanceof Ghast && Ghast1 == true)
    			  	{
    			    	hitted.getLocation().getWorld().playEffect(hitted.getLocation(), Effect.STEP_SOUND, Material); 
    			  	}
    			  	if (event.getEntity() instanceof Enderman && Enderman1 == true)
    			  	{
    			    	hitted.getLocation().getWorld().playEffect(hitted.getLocation(), Effect.STEP_SOUND, Material); 
    			  	}
    			  	if (event.getEntity() instanceof Silverfish && Silverfish1 == true)
    			  	{
    			    	hitted.getLocation().getWorld().playEffect(hitted.getLocation(), Effect.STEP_SOUND, Material); 
    			  	}
    			  	if (event.getEntity() instanceof Blaze && Blaze1 == true)
    			  	{
    			    	hitted.getLocation().getWorld().playEffect(hitted.getLocation(), Effect.STEP_SOUND, Material); 
    			  	}
    			  	if (event.getEntity() instanceof EnderDragon && EnderDragon1 == true)
    			  	{
    			    	hitted.getLocation().getWorld().playEffect(hitted.getLocation(), Effect.STEP_SOUND, Material); 
    			  	}
    			  	if (event.getEntity() instanceof CaveSpider && Cave_Spider == true)
    			  	{
    			    	hitted.getLocation().getWorld().playEffect(hitted.getLocation(), Effect.STEP_SOUND, Material); 
    			  	}
    			  	if (event.getEntity() instanceof MagmaCube && Magma_Cube == true)
    			  	{
    			    	hitted.getLocation().getWorld().playEffect(hitted.getLocation(), Effect.STEP_SOUND, Material); 
    			  	}
    			  	if (event.getEntity() instanceof PigZombie && Pig_Zombie == true)
    			  	{
    			    	hitted.getLocation().getWorld().playEffect(hitted.getLocation(), Effect.STEP_SOUND, Material); 
    			  	}
    			  	if (event.getEntity() instanceof Sheep && Sheep1 == true)
    			  	{
    			    	hitted.getLocation().getWorld().playEffect(hitted.getLocation(), Effect.STEP_SOUND, Material); 
    			  	}
    			  	// MushroomCow extends Cow, so mushroom cows are also caught here.
    			  	if (event.getEntity() instanceof Cow && Cow1 == true)
    			  	{
    			    	hitted.getLocation().getWorld().playEffect(hitted.getLocation(), Effect.STEP_SOUND, Material); 
    			  	}
    			  	if (event.getEntity() instanceof Chicken && Chicken1 == true)
    			  	{
    			    	hitted.getLocation().getWorld().playEffect(hitted.getLocation(), Effect.STEP_SOUND, Material); 
    			  	}
    			  	if (event.getEntity() instanceof Squid && Squid1 == true)
    			  	{
    			    	hitted.getLocation().getWorld().playEffect(hitted.getLocation(), Effect.STEP_SOUND, Material); 
    			  	}
    			  	if (event.getEntity() instanceof Wolf && Wolf1 == true)
    			  	{
    			    	hitted.getLocation().getWorld().playEffect(hitted.getLocation(), Effect.STEP_SOUND, Material); 
    			  	}
    			  	if (event.getEntity() instanceof MushroomCow && Mushroom_Cow == true)
    			  	{
    			    	hitted.getLocation().getWorld().playEffect(hitted.getLocation(), Effect.STEP_SOUND, Material); 
    			  	}
    			  	if (event.getEntity() instanceof Snowman && Snowman1 == true)
    			  	{
    			    	hitted.getLocation().getWorld().playEffect(hitted.getLocation(), Effect.STEP_SOUND, Material); 
    			  	}
    			  	if (event.getEntity() instanceof Villager && Villager1 == true)
    			  	{
    			    	hitted.getLocation().getWorld().playEffect(hitted.getLocation(), Effect.STEP_SOUND, Material); 
    			  	}
    			  	if (event.getEntity() instanceof Bat && Bat1 == true)
    			  	{
    			    	hitted.getLocation().getWorld().playEffect(hitted.getLocation(), Effect.STEP_SOUND, Material); 
    			  	}
    			  	if (event.getEntity() instanceof Horse && Horse1 == true)
    			  	{
    			    	hitted.getLocation().getWorld().playEffect(hitted.getLocation(), Effect.STEP_SOUND, Material); 
    			  	}
    			  	// Wither is the last test; a creature type with no test here, even if given a
    			  	// config key, never plays the effect.
    			  	if (event.getEntity() instanceof Wither && Wither1 == true)
    			  	{
    			    	hitted.getLocation().getWorld().playEffect(hitted.getLocation(), Effect.STEP_SOUND, Material); 
    			  	}
    		}
    	}
    }
}
