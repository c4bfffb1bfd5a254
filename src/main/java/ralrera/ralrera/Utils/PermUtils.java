package ralrera.ralrera.Utils;

import ralrera.ralrera.RalreRa;

import org.bukkit.entity.Player;

public class PermUtils {


    // The permission node is read from the config under the given key;
    // players lacking it are told so.
    public static boolean PermChecker(Player player, String perm){
         // The perm argument is a config key; the node stored under that key is what gets checked.
         var requiredPerm =RalreRa.getInstance().getConfig().getString(perm);
        if(player.hasPermission(requiredPerm)){
            return true;
        }else{
            // The player is told before false is returned, so callers should not send their own
            // message.
            ChatUtils.NoPerm(player);
            return false;
        }
    }
}
