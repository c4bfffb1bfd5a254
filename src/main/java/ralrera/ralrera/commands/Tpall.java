/*
 * Pulls every online player to the location of the sender, who needs the tpall permission and must
 * give no arguments. Each teleported player is told who pulled them, and the sender gets a
 * confirmation.
 */
package ralrera.ralrera.commands;

import ralrera.ralrera.utils.ManagerCFG;
import ralrera.ralrera.utils.messagesCFG;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.jetbrains.annotations.NotNull;

public class Tpall implements CommandExecutor {
    @Override
    public boolean onCommand(@NotNull CommandSender sender, @NotNull Command command, @NotNull String label, @NotNull String[] args) {
        if (sender instanceof Player) {
            Player p = (Player) sender;
            if(p.hasPermission("ralrera.tpall")) {
                if(args.length == 0) {
                    // The online players include the sender, who is teleported onto their own spot
                    // and also receives the target message.
                    for (Player target : Bukkit.getOnlinePlayers()) {
                        target.teleport(p.getLocation());
                        // "Tpall.target" has to exist in the messages config, because replace is
                        // called straight on the text read; "%player%" becomes the sender's name.
                        target.sendMessage(ManagerCFG.Prefix() + messagesCFG.cfg.getString("Tpall.target").replace("%player%", p.getName()));
                    }
                    p.sendMessage(ManagerCFG.Prefix() + messagesCFG.cfg.getString("Tpall.player"));
                    return true;
                }
            } else {
                p.sendMessage(ManagerCFG.Prefix() + ManagerCFG.NoPermissions());
            }
        }
        return false;
    }
}
