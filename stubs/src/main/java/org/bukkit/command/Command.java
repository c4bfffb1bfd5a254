// Stand-in for the Bukkit API: a command known by its name.
package org.bukkit.command;

public class Command {
    private final String name;

    public Command(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /** plugin.yml gives no usage, so it is a slash and the name, as on a server. */
    public String getUsage() {
        return "/" + name;
    }
}
