/*
 * Drives the plug-in through the console server: each play builds a new Server, which enables the
 * plug-in again, runs the given console lines and returns everything that was printed. The data
 * folder is emptied once before all tests, so later tests see the files that earlier plays wrote.
 * The static cfg fields of the CFG classes also outlive each play and each test, which is why
 * tests that change ManagerCFG.cfg put it back in finally. Expected chat lines are built with says
 * from the loaded texts and prefix, so editing a default text does not break them.
 */
package ralrera.ralrera;

import static org.junit.jupiter.api.Assertions.*;

import ralrera.ralrera.utils.HomeCFG;
import ralrera.ralrera.utils.LocationsCFG;
import ralrera.ralrera.utils.ManagerCFG;
import ralrera.ralrera.utils.messagesCFG;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.List;
import java.util.stream.Stream;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.Server;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/** Runs in target/server: each play starts the console server, which loads the plug-in from plugin.yml. */
class RalreRaTest {
    static final File DATA = new File("plugins/RalreRa");

    @BeforeAll
    static void freshData() {
        // listFiles gives null when the folder does not exist yet, as on a first run; only plain
        // files directly inside are removed.
        File[] files = DATA.listFiles();
        if (files != null) for (File file : files) file.delete();
    }

    static String play(String... lines) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // Each Server sets itself as Bukkit.server and runs onEnable, so a play acts like a
        // restart over the same files, and players from an earlier play are gone.
        Server server = new Server(new PrintStream(out, true, StandardCharsets.UTF_8));
        for (String line : lines) server.run(line);
        return out.toString(StandardCharsets.UTF_8);
    }

    /** The line a player is shown for a message key of messages.yml, or of manager.yml for NoPermissions. */
    static String says(String player, String key) {
        // Call this only after a play: the first enable loads messagesCFG and, when messages.yml
        // is empty, fills cfg with the defaults read here.
        String text = key.equals("NoPermissions") ? ManagerCFG.NoPermissions() : messagesCFG.cfg.getString(key);
        return "[" + player + "] " + ManagerCFG.Prefix() + text;
    }

    static String uuid(String player) {
        // A Player made without a location, only for its name-based UUID, which equals the UUID of
        // a joined player with the same name.
        return new Player(player, null, List.of()).getUniqueId().toString();
    }

    @Test
    void startWritesDefaultsAndLeavesOutWhatIsSwitchedOff() throws Exception {
        // A play with no lines only enables the plug-in, which writes the default files.
        play();
        YamlConfiguration manager = YamlConfiguration.loadConfiguration(new File(DATA, "manager.yml"));
        assertTrue(manager.getBoolean("Command.Tpall") && manager.getBoolean("Event.PlayerJoin"));
        assertEquals(3, manager.getInt("Home.premium.limit"));
        YamlConfiguration messages = YamlConfiguration.loadConfiguration(new File(DATA, "messages.yml"));
        // The key order is checked as well, because getKeys keeps the order in which
        // messagesCFGFileSetup set the keys.
        assertEquals(List.of("Sethome", "Spawn", "Tpall", "Vanish"), List.copyOf(messages.getKeys(false)));
        assertTrue(messages.getString("Sethome.set").contains("%name%") && messages.getString("Tpall.target").contains("%player%"));

        // The switches are saved and reloaded so that the next enable leaves out Tpall and the
        // join listener.
        ManagerCFG.cfg.set("Command.Tpall", false);
        ManagerCFG.cfg.set("Event.PlayerJoin", false);
        ManagerCFG.ManagerCFGSave();
        ManagerCFG.ManagerCFGReload();
        try {
            String out = play("join Sam ralrera.tpall", "Sam /tpall");
            // With no join listener, the server's own default join line is printed unchanged.
            assertTrue(out.startsWith("§eSam joined the game"), out);
            // The tpall command is still declared but has no executor, so the server answers it as
            // unknown.
            assertTrue(out.contains("Unknown command"), out);
        } finally {
            ManagerCFG.cfg.set("Command.Tpall", true);
            ManagerCFG.cfg.set("Event.PlayerJoin", true);
        }
    }

    @Test
    void sethomeSavesBlockPositionWithinTheTierLimit() throws Exception {
        String out = play("join Dana", "Dana move 10.7 70 -0.3", "Dana /sethome a", "Dana /sethome b", "Dana /sethome",
                "join Eve ralrera.sethome.premium", "Eve /sethome a", "Eve /sethome a", "Eve /sethome a.b", "Eve /sethome b", "Eve /sethome c", "Eve /sethome d",
                "join Fay ralrera.sethome.admin ralrera.sethome.premium", "Fay /sethome a", "Fay /sethome b", "Fay /sethome c", "Fay /sethome d");
        assertTrue(out.contains(says("Dana", "Sethome.set").replace("%name%", "a")), out);
        assertTrue(out.contains(says("Dana", "Sethome.limit")) && !out.contains(says("Dana", "NoPermissions")), out);
        assertTrue(out.contains(says("Eve", "Sethome.exists")) && out.contains(says("Eve", "Sethome.limit")), out);
        YamlConfiguration homes = YamlConfiguration.loadConfiguration(HomeCFG.file);
        assertFalse(homes.contains(uuid("Eve") + ".a.b"), "a dotted name would nest under home a");
        // Dana stood at 10.7 70 -0.3, and block positions are stored: floor gives 10, 70 and -1
        // (not 0 for -0.3), which read back as 10.0 70.0 -1.0.
        assertEquals("10.0 70.0 -1.0", homes.getString(uuid("Dana") + ".a.x") + " " + homes.getString(uuid("Dana") + ".a.y") + " " + homes.getString(uuid("Dana") + ".a.z"));
        // The counts show each tier's cap: Dana has no tier permission and stops at one home, Eve
        // stops at the premium limit of three, and Fay keeps all four.
        assertEquals(List.of(1, 3, 4), Stream.of("Dana", "Eve", "Fay").map(player -> HomeCFG.HomeCFGCount(uuid(player))).toList());
    }

    @Test
    void spawnTeleportsToTheStoredSpawn() throws Exception {
        String out = play("join Gus ralrera.spawn", "Gus /spawn", "join Hal", "Hal /spawn");
        assertTrue(out.contains(says("Gus", "Spawn.wrong")) && out.contains(says("Hal", "NoPermissions")), out);

        // LocationsCFG loads only when its class loads, so after the file is written by hand its
        // cfg must be reloaded here.
        Files.writeString(LocationsCFG.file.toPath(), "Spawn:\n  x: 5.5\n  y: 70\n  z: -3\n  yaw: 90\n  pitch: 0\n  world: world\n");
        LocationsCFG.cfg = YamlConfiguration.loadConfiguration(LocationsCFG.file);
        out = play("join Gus ralrera.spawn", "Gus /spawn");
        // The teleport line is printed before the message, in the form world x y z yaw pitch.
        assertTrue(out.contains("Gus teleported to world 5.5 70.0 -3.0 90.0 0.0\n" + says("Gus", "Spawn.teleport")), out);
    }

    @Test
    void tpallPullsEveryoneToTheSender() throws Exception {
        String out = play("join Ian ralrera.tpall", "join Jo", "join Kim", "Ian move 3 80 3", "Ian /tpall");
        for (String target : List.of("Jo", "Kim")) {
            assertTrue(out.contains(target + " teleported to world 3.0 80.0 3.0"), out);
            assertTrue(out.contains(says(target, "Tpall.target").replace("%player%", "Ian")), out);
        }
        assertTrue(out.contains(says("Ian", "Tpall.player")), out);
    }

    @Test
    void vanishHidesThenShowsThePlayer() throws Exception {
        String out = play("join Lea ralrera.vanish", "join Max", "Lea /vanish", "Lea /vanish");
        // indexOf gives -1 for a missing line, so the order checks below also fail when a line is
        // absent.
        int hidden = out.indexOf("Max no longer sees Lea");
        int shown = out.indexOf("Max sees Lea again");
        assertTrue(out.indexOf("Lea game mode SPECTATOR") < hidden && hidden < out.indexOf("Lea game mode SURVIVAL"), out);
        assertTrue(hidden < shown && out.contains(says("Lea", "Vanish.join")) && out.contains(says("Lea", "Vanish.leave")), out);
    }

    @Test
    void chatLockCancelsChatButForBypass() throws Exception {
        assertTrue(play("join Ned", "Ned chat hi").contains("<Ned> hi"));
        // Set in memory only; because ManagerCFG.cfg is static, finally switches the lock off
        // again for later tests.
        ManagerCFG.cfg.set("Chattoggle.active", true);
        try {
            String out = play("join Ned", "join Ola Chattoggle.bypass", "Ned chat hi", "Ola chat hi");
            assertTrue(out.contains("chat cancelled: hi") && out.contains("<Ola> hi"), out);
        } finally {
            ManagerCFG.cfg.set("Chattoggle.active", false);
        }
    }

    @Test
    void enderchestViewsAreReadOnly() throws Exception {
        // Only a view whose title starts like an enderchest view is blocked, for both clicks and
        // drags; the plain chest stays usable.
        String out = play("join Pia", "Pia click §5Enderchest from Alex", "Pia click Chest", "Pia drag §5Enderchest from Alex");
        assertTrue(out.endsWith("click cancelled\nclick allowed\ndrag cancelled\n"), out);
    }

    @Test
    void joinAndQuitLinesNameThePlayer() throws Exception {
        String out = play("join Rex", "quit Rex");
        // The join and quit listeners replace both of the server's default lines completely.
        assertEquals("§8[§a»§8] §6Rex §ajoined the Server\n§8[§c«§8] §6Rex §cleft the Server\n", out);
    }

    @Test
    void homeStoreKeepsTwoHomesOfOnePlayer() throws Exception {
        play();
        String id = uuid("Uma");
        // A player with no homes gets ID 1; after two homes it is 3.
        assertEquals(1, HomeCFG.HomeCFGID(id));
        HomeCFG.HomeCFGCreate(id, "one", new Location(Bukkit.getWorld("world"), 1.5, 2, 3, 4, 5));
        HomeCFG.HomeCFGCreate(id, "two", new Location(Bukkit.getWorld("world"), 0, 0, 0, 0, 0));
        assertEquals(2, HomeCFG.HomeCFGCount(id));
        assertEquals(3, HomeCFG.HomeCFGID(id));
        Location one = HomeCFG.HomeCFGGet(id, "one");
        // The x of 1.5 comes back as 1.0, the block position, while yaw 4 and pitch 5 are kept as
        // given.
        assertEquals("world 1.0 2.0 3.0 4.0 5.0", one.toString());
        HomeCFG.HomeCFGRemove(id, "one");
        HomeCFG.HomeCFGReload();
        assertFalse(HomeCFG.HomeCFGExistent(id, "one"));
        assertTrue(HomeCFG.HomeCFGExistent(id, "two"));
        assertEquals(1, HomeCFG.HomeCFGCount(id));
    }
}
