/*
 * Checks the plug-in by what it prints: Server loads it from target/classes through its
 * plugin.yml, and each blood effect appears as one World.playEffect line on standard output. Every
 * test starts and ends without config.yml and with System.out redirected into out, so it sees only
 * its own output and the defaults the plug-in writes.
 */
package Blood;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileReader;
import java.io.PrintStream;
import java.nio.file.Files;
import java.util.Arrays;
import java.util.Map;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.entity.CaveSpider;
import org.bukkit.entity.Cow;
import org.bukkit.entity.Entity;
import org.bukkit.entity.Pig;
import org.bukkit.event.entity.EntityDamageEvent;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.yaml.snakeyaml.Yaml;

/** Loads the plug-in from target/classes by its plugin.yml, as the server does. */
public class BetterBloodTest {
    /**
     * loadPlugin puts the data folder beside target/classes under the name in plugin.yml, so this
     * path fits only while that name is BetterBlood.
     */
    private final File config = new File("target/BetterBlood/config.yml");
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private final PrintStream stdout = System.out;
    private final Server server = new Server();

    @Before
    public void captureOutput() {
        config.delete();
        System.setOut(new PrintStream(out, true));
    }

    @After
    public void clean() {
        System.setOut(stdout);
        config.delete();
    }

    private void load() throws Exception {
        server.loadPlugin(new File("target/classes"));
        // Drops the enable message, so a test compares only what the later calls print.
        out.reset();
    }

    private String hit(String world, Class<? extends Entity> type) {
        out.reset();
        Location at = new Location(server.getWorld(world), 1, 2, 3);
        server.getPluginManager().callEvent(new EntityDamageEvent(at.getWorld().spawn(at, type)));
        return out.toString();
    }

    private void edit(String from, String to) throws Exception {
        // This is a plain text replace: if from is absent, the file stays unchanged and only the
        // later assertions fail.
        String text = new String(Files.readAllBytes(config.toPath()), "UTF-8");
        Files.write(config.toPath(), text.replace(from, to).getBytes("UTF-8"));
    }

    @Test
    public void enableWritesDefaultsAndKeepsUserValues() throws Exception {
        config.getParentFile().mkdirs();
        Files.write(config.toPath(), "Pig: false\n".getBytes("UTF-8"));
        server.loadPlugin(new File("target/classes"));
        assertTrue(out.toString().contains("[BetterBlood]Successfully enabled!"));
        Map<String, Object> saved = new Yaml().load(new FileReader(config));
        assertEquals(29, saved.size());
        assertEquals(false, saved.get("Pig"));
        assertEquals(true, saved.get("Cave_Spider"));
        assertEquals(55, saved.get("Material"));
        assertEquals(Arrays.asList("world", "world_nether", "world_the_end"), saved.get("worlds"));
    }

    @Test
    public void hitPlaysBloodAtTheEntity() throws Exception {
        load();
        assertEquals("[world] STEP_SOUND 55 at 1.0 2.0 3.0\n", hit("world", Pig.class));
    }

    @Test
    public void disableSaysSo() throws Exception {
        load();
        server.shutdown();
        assertEquals("[BetterBlood]Successfully disabled!\n", out.toString());
    }

    @Test
    public void noBloodForNonLivingOrUnlistedWorld() throws Exception {
        load();
        // A bare Entity proxy is not a LivingEntity.
        assertEquals("", hit("world", Entity.class));
        // creative is not in the default worlds list checked in the first test.
        assertEquals("", hit("creative", Pig.class));
    }

    @Test
    public void caveSpiderBleedsTwice() throws Exception {
        load();
        // split drops the trailing empty string, so two printed lines give a length of 2.
        assertEquals(2, hit("world_nether", CaveSpider.class).split("\n").length);
    }

    @Test
    public void configEditsApplyOnTheNextHit() throws Exception {
        load();
        edit("Pig: true", "Pig: false");
        edit("Material: 55", "Material: 152");
        // Nothing reloads the config after edit, so this passes only if config.yml is reread on
        // each hit.
        assertEquals("", hit("world", Pig.class));
        assertEquals("[world] STEP_SOUND 152 at 1.0 2.0 3.0\n", hit("world", Cow.class));
    }
}
