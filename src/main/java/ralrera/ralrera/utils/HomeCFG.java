/*
 * Keeps player homes in homes.yml under the player's UUID, then the home name, then the keys x, y,
 * z, yaw, pitch and world. The YAML is loaded once when the class is first used. HomeCFGSetup
 * creates the folder and file, create and remove write to disk straight away, and reload replaces
 * the in-memory copy with what is on disk. The other methods only read the in-memory copy.
 */
package ralrera.ralrera.utils;

import java.io.File;
import java.io.IOException;
import java.util.Objects;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.configuration.file.YamlConfiguration;

public class HomeCFG {

    public static File folder = new File("plugins/RalreRa");
    public static File file = new File("plugins/RalreRa/homes.yml");
    /**
     * Loaded during class initialization, which can happen before HomeCFGSetup creates the file; a
     * missing file loads as an empty configuration.
     */
    public static YamlConfiguration cfg = YamlConfiguration.loadConfiguration(file);

    public static void HomeCFGSetup() {
        if(!folder.exists()) {
            // mkdir makes only the last directory, so this relies on "plugins" already existing.
            folder.mkdir();
        }
        if(!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
    public static void HomeCFGSave() {
        try {
            cfg.save(file);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
    public static void HomeCFGReload() {
        cfg = YamlConfiguration.loadConfiguration(file);
    }

    public static void HomeCFGCreate(String UUID, String HOMENAME, Location loc) {
        // Block coordinates are floored integers, so a player standing at x = -3.7 is stored as
        // -4.0; yaw and pitch keep their exact values.
        double x = loc.getBlockX();
        double y = loc.getBlockY();
        double z = loc.getBlockZ();
        float yaw = loc.getYaw();
        float pitch = loc.getPitch();
        String world = loc.getWorld().getName();
        // The home name is joined into the path as is, so a name containing "." would create nested
        // sections; Sethome refuses such names.
        cfg.set(UUID + "." + HOMENAME + ".x", x);
        cfg.set(UUID + "." + HOMENAME + ".y", y);
        cfg.set(UUID + "." + HOMENAME + ".z", z);
        cfg.set(UUID + "." + HOMENAME + ".yaw", yaw);
        cfg.set(UUID + "." + HOMENAME + ".pitch", pitch);
        cfg.set(UUID + "." + HOMENAME + ".world", world);
        HomeCFGSave();
    }

    public static Boolean HomeCFGExistent(String UUID, String HOMENAME) {
        return cfg.contains(UUID + "." + HOMENAME);
    }

    public static int HomeCFGCount(String UUID) {
        int count = 0;
        if(!cfg.contains(UUID)) {
            count = 0;
        } else {
            // The loop runs once per key directly under the section, so count ends equal to that
            // key count, for example 3 for three homes; requireNonNull throws if the lookup
            // returns no section.
            for (int value = 0; Objects.requireNonNull(cfg.getConfigurationSection(UUID + ".")).getKeys(false).size() != value; value++) {
                count++;
            }
        }
        return count;
    }

    /**
     * Returns the home count plus one in both branches, for example 1 for no homes and 3 for two.
     */
    public static int HomeCFGID(String UUID) {
        int id = 0;
        if(HomeCFGCount(UUID) == 0) {
            id++;
        } else {
            id = HomeCFGCount(UUID);
            id++;
        }
        return id;
    }

    public static void HomeCFGRemove(String UUID, String HOMENAME) {
        // Setting the path to null removes the whole home section; the UUID section can remain,
        // and an empty one counts as 0 homes.
        cfg.set(UUID + "." + HOMENAME, null);
        HomeCFGSave();
    }

    public static Location HomeCFGGet(String UUID, String HOMENAME) {
        double x = cfg.getDouble(UUID + "." + HOMENAME + ".x");
        double y = cfg.getDouble(UUID + "." + HOMENAME + ".y");
        double z = cfg.getDouble(UUID + "." + HOMENAME + ".z");
        // Yaw and pitch are read back as doubles and narrowed, matching the floats written by
        // HomeCFGCreate.
        float yaw = (float) cfg.getDouble(UUID + "." + HOMENAME + ".yaw");
        float pitch = (float) cfg.getDouble(UUID + "." + HOMENAME + ".pitch");
        String world = cfg.getString(UUID + "." + HOMENAME + ".world");
        return new Location(Bukkit.getWorld(world),x,y,z,yaw,pitch);
    }
}
