// Stand-in for the Bukkit API: a section of a configuration, read and written by dotted paths.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

public class ConfigurationSection {
    protected final Map<String, Object> map;

    protected ConfigurationSection(Map<String, Object> map) {
        this.map = map;
    }

    /** The map that holds the path's last key; the sections on the way are made when create is set, else null. */
    @SuppressWarnings("unchecked")
    private Map<String, Object> parent(String[] keys, boolean create) {
        Map<String, Object> section = map;
        for (int i = 0; i < keys.length - 1; i++) {
            Object child = section.get(keys[i]);
            if (!(child instanceof Map)) {
                if (!create) {
                    return null;
                }
                child = new LinkedHashMap<String, Object>();
                section.put(keys[i], child);
            }
            section = (Map<String, Object>) child;
        }
        return section;
    }

    public Object get(String path) {
        String[] keys = path.split("\\.");
        Map<String, Object> section = parent(keys, false);
        return section == null ? null : section.get(keys[keys.length - 1]);
    }

    /** A null value removes the key with all that is under it. */
    public void set(String path, Object value) {
        String[] keys = path.split("\\.");
        Map<String, Object> section = parent(keys, value != null);
        if (value != null) {
            section.put(keys[keys.length - 1], value);
        } else if (section != null) {
            section.remove(keys[keys.length - 1]);
        }
    }

    public boolean contains(String path) {
        return get(path) != null;
    }

    /** The direct children's keys in the order they were set; this plug-in asks for no deeper keys. */
    public Set<String> getKeys(boolean deep) {
        return new LinkedHashSet<>(map.keySet());
    }

    @SuppressWarnings("unchecked")
    public ConfigurationSection getConfigurationSection(String path) {
        Object value = get(path);
        return value instanceof Map ? new ConfigurationSection((Map<String, Object>) value) : null;
    }

    public String getString(String path) {
        Object value = get(path);
        return value == null ? null : value.toString();
    }

    public double getDouble(String path) {
        return get(path) instanceof Number number ? number.doubleValue() : 0;
    }

    public int getInt(String path) {
        return get(path) instanceof Number number ? number.intValue() : 0;
    }

    public boolean getBoolean(String path) {
        return get(path) instanceof Boolean bool && bool;
    }
}
