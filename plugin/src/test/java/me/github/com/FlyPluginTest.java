/*
 * Drives the whole FlySQL plug-in end to end. Each test feeds console lines to Server.main through
 * standard input, captures what the server prints, and compares the printed lines. All tests share
 * plugins/FlySQL/config.yml and one database, so rows and files from earlier runs persist between
 * them. joinRestoresStoredFlight relies on that by running the server twice.
 */
package me.github.com;

import static org.junit.jupiter.api.Assertions.*;

import java.io.*;
import java.nio.file.*;
import java.util.List;

import me.github.com.utils.MySQL;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;

/** FlySQL on the stand-in server, against the database of config.yml; each test has new names. */
class FlyPluginTest {

    static final File CONFIG = new File("plugins/FlySQL/config.yml");
    /**
     * CommandSender prints the sender's name, then " <- ", then the message, so these are the
     * expected line endings after a player name.
     */
    static final String ON = " <- §aFlight enabled.", NO = " <- §cYou do not have permission to do that.";
    /**
     * A random number below 1e9 keeps names apart from rows stored by earlier runs; for example, a
     * is P12345 and b is P12345b.
     */
    final String a = "P" + (int) (Math.random() * 1e9), b = a + "b";

    /** One server run on these console lines; gives what it printed. */
    static List<String> run(String... lines) throws Exception {
        PrintStream out = System.out;
        ByteArrayOutputStream printed = new ByteArrayOutputStream();
        // Each run gets a fresh System.in, so only System.out needs restoring afterwards.
        System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
        System.setOut(new PrintStream(printed, true, "UTF-8"));
        try {
            Server.main(new String[0]);
        } finally {
            // Restored even when main throws, so later output reaches the console again.
            System.setOut(out);
        }
        // Splits the captured UTF-8 text into lines, with no empty last line for the final break.
        return printed.toString("UTF-8").lines().toList();
    }

    @Test
    void enableSavesConfigAndMakesTable() throws Exception {
        // This first run makes sure the config exists and leaves MySQL's static connection open
        // for the statements that follow.
        run();
        MySQL.prepareStatement("DROP TABLE player_data").executeUpdate();
        CONFIG.delete();
        // With no config file and no table, enabling must still succeed and print only the status
        // line.
        assertEquals(List.of("FlySQL is enabled"), run());
        assertTrue(CONFIG.exists());
        // Throws if enabling did not make the table again.
        MySQL.prepareStatement("SELECT * FROM player_data").executeQuery();
    }

    @Test
    void flyTogglesByStoredFlag() throws Exception {
        // The first /fly sets allow-flight true and sends the enabled message; the second sets it
        // false.
        assertEquals(List.of("FlySQL is enabled", a + " allow-flight: true", a + ON, a + " allow-flight: false", a + " <- §cFlight disabled."),
                run("join " + a, "perm " + a + " flysql.use", a + " /fly", a + " /fly"));
    }

    @Test
    void flyOtherTellsWhoChangedIt() throws Exception {
        assertEquals(List.of("FlySQL is enabled", b + " allow-flight: true", b + " <- §a" + a + " enabled your flight."),
                run("join " + a, "join " + b, "perm " + a + " flysql.use", "perm " + a + " flysql.use.others", a + " /fly " + b));
    }

    @Test
    void refusals() throws Exception {
        // Without flysql.use, a is refused. With it but lacking flysql.use.others, naming any
        // player, even a, is refused. The console needs a player name, an absent player is
        // reported, and two arguments bring the usage.
        assertEquals(List.of("FlySQL is enabled", a + NO, a + NO, "CONSOLE <- §cOnly players can use this command.",
                "CONSOLE <- §cThat player is not online.", "CONSOLE <- /fly [player]"),
                run("join " + a, a + " /fly", "perm " + a + " flysql.use", a + " /fly " + a, "/fly", "/fly " + b, "/fly a b"));
    }

    @Test
    void disabledWithoutDatabase() throws Exception {
        Files.createDirectories(CONFIG.toPath().getParent());
        // Port 1 in place of 3306 makes connecting fail, so the plug-in ends disabled and /fly is
        // unknown.
        Files.writeString(CONFIG.toPath(), Files.readString(Path.of("src/main/resources/config.yml")).replace("3306", "1"));
        try {
            assertEquals(List.of("FlySQL is disabled", "CONSOLE <- Unknown command: /fly"), run("join " + a, "/fly"));
        } finally {
            // Deleted so that later tests start from the bundled config again.
            CONFIG.delete();
        }
    }

    @Test
    void joinRestoresStoredFlight() throws Exception {
        assertEquals(List.of("FlySQL is enabled", a + " allow-flight: true", a + ON), run("join " + a, "perm " + a + " flysql.use", a + " /fly"));
        // The second run reads the stored flag on join and also sets flying.
        assertEquals(List.of("FlySQL is enabled", a + " allow-flight: true", a + " flying: true"), run("join " + a));
    }
}
