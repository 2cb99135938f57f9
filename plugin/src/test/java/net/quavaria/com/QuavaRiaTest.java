/*
 * Checks YMLConfiguration, DataHandler and ItemBuilder against an empty folder for each test.
 * Every helper makes a new anonymous JavaPlugin on that folder. As a result, files written through
 * one QuavaRia are found by the next, while nothing carries over between tests.
 */
package net.quavaria.com;

import static org.junit.jupiter.api.Assertions.*;

import java.io.File;
import java.util.*;

import net.quavaria.com.configuration.YMLConfiguration;
import net.quavaria.com.utils.*;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.meta.SkullMeta;
import org.bukkit.plugin.java.JavaPlugin;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class QuavaRiaTest {

    /**
     * JUnit fills this with a new temporary folder for each test method and deletes it afterwards.
     */
    @TempDir
    File folder;

    QuavaRia quavaRia() {
        return new QuavaRia(new JavaPlugin(folder) {
        });
    }

    YMLConfiguration file(boolean createEmptyFile) {
        // The file is data.yml in the test folder; the flag decides whether it is made on disk at
        // once, as the first test shows.
        return new YMLConfiguration(folder.getPath(), "data", quavaRia(), createEmptyFile);
    }

    @Test
    void constructorsCopyOrCreateTheFile() {
        // The two-argument constructor copies the bundled config.yml into the data folder when it
        // is missing.
        assertEquals("&aFlight enabled.", new YMLConfiguration("config", quavaRia()).getString("Messages.fly-enabled"));
        assertTrue(new File(folder, "config.yml").exists());
        // A folder path as first argument places the copy in a sub folder that did not exist
        // before.
        assertEquals("&aFlight enabled.", new YMLConfiguration(folder + "/sub", "config", quavaRia()).getString("Messages.fly-enabled"));
        assertFalse(file(false).getFile().exists());
        assertTrue(file(true).getFile().exists());
    }

    @Test
    void valuesLastFromSaveToReload() {
        YMLConfiguration config = file(true);
        config.set("a.text", "x");
        // Dotted paths nest: a holds both text and the section b.
        config.set("a.b.real", 1.5);
        config.set("flag", true);
        config.set("list", List.of(1, 2));
        config.createSection("section");
        config.save();
        // An unsaved change, which reload must drop.
        config.set("a.text", "unsaved");
        config.reload();
        assertEquals("x", config.get("a.text"));
        assertEquals(1.5, config.getDouble("a.b.real"));
        // 1.5 is exact in float, so the float comparison holds exactly.
        assertEquals(1.5f, config.getFloat("a.b.real"));
        assertTrue(config.getBoolean("flag"));
        // The same stored list reads as strings or as integers.
        assertEquals(List.of("1", "2"), config.getStringList("list"));
        assertEquals(List.of(1, 2), config.getIntegerList("list"));
        // Returns key names: shallow gives text and b, and deep adds b.real.
        assertEquals(Set.of("text", "b"), config.getConfigurationSection("a", false));
        assertEquals(Set.of("text", "b", "b.real"), config.getConfigurationSection("a", true));
        assertTrue(config.contains("section"));
        assertFalse(config.contains("a.none"));
        assertTrue(config.delete());
        assertFalse(config.getFile().exists());
    }

    @Test
    void locationMessageAndColouredList() {
        YMLConfiguration config = file(true);
        // After save and reload, get returns a Location object again, which the cast depends on.
        config.setLocation("spawn", new Location(1, 64, -2));
        config.set("lines", List.of("&aGreen", "plain"));
        config.save();
        config.reload();
        assertEquals(64, ((Location) config.get("spawn")).y);
        // The & code becomes §; the plain line stays as it is.
        assertEquals(List.of("§aGreen", "plain"), config.getColoredStringList("lines"));
        List<String> received = new ArrayList<>();
        // An anonymous sender collects messages instead of printing them.
        config.getMessage("lines").send(new CommandSender("Tester", false) {
            public void sendMessage(String message) {
                received.add(message);
            }
        });
        // A list path goes out as one message: the list's text form, coloured.
        assertEquals(List.of("[§aGreen, plain]"), received);
    }

    @Test
    void dataHandlerMakesFolderAndFile() {
        DataHandler data = new DataHandler(quavaRia().getPlugin());
        assertFalse(data.folderExist("homes"));
        data.createFolder("homes");
        assertTrue(data.folderExist("homes"));
        // The second argument is a folder path ending in a slash, and the file gets the .yml
        // ending.
        data.createEmptyFile("home", folder.getPath() + "/homes/");
        assertTrue(new File(folder, "homes/home.yml").exists());
    }

    @Test
    void itemBuilderWritesEachPartToTheMeta() {
        ItemBuilder builder = new ItemBuilder(Material.DIAMOND_SWORD).setName("&bBlade").setLore(List.of("Sharp"))
                .setAmount(2).setLocalizedName("blade").addGlowing(true).setCustomModelData(7);
        // Glowing shows as DURABILITY at level 1 with HIDE_ENCHANTS set.
        assertEquals("ItemStack{DIAMOND_SWORD x 2, meta{name=§bBlade, lore=[Sharp], localized=blade, model=7}, flags=[HIDE_ENCHANTS],"
                + " enchantments={DURABILITY=1}}", builder.getItemStack().toString());
        assertEquals(builder.getItemStack().getItemMeta().toString(), builder.getItemMeta().toString());
        // A player head carries SkullMeta, so the cast holds and the owner name is kept.
        SkullMeta skull = (SkullMeta) new ItemBuilder(Material.PLAYER_HEAD).setSkullOwner("Alice").getItemStack().getItemMeta();
        assertEquals("Alice", skull.getOwner());
    }

    @Test
    void errorsThatTheCommentsName() {
        // A name with no bundled resource throws IllegalArgumentException, getFloat on an absent
        // path throws NullPointerException, and a skull owner on stone fails the cast to
        // SkullMeta.
        assertThrows(IllegalArgumentException.class, () -> new YMLConfiguration("missing", quavaRia()));
        assertThrows(NullPointerException.class, () -> file(true).getFloat("none"));
        assertThrows(ClassCastException.class, () -> new ItemBuilder(Material.STONE).setSkullOwner("Alice"));
    }
}
