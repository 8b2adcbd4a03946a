/*
 * Grants a timed turbodrop. A permitted player's User gets a turbodrop end of now plus the
 * duration in settings.freeTurboTime, and the player then cannot use the command again for
 * settings.freeTurboTimeUse seconds. All times are Unix epoch seconds, and cooldown ends live in a
 * static map keyed by player UUID that other code reaches through getTimes.
 */
package pl.belrofen.dawidox.drop.command.use;

import java.util.HashMap;
import java.util.List;
import java.util.UUID;

import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import pl.belrofen.dawidox.drop.command.CommandInfo;
import pl.belrofen.dawidox.drop.command.CommandUse;
import pl.belrofen.dawidox.drop.manager.use.User;
import pl.belrofen.dawidox.drop.manager.use.UserManager;
import pl.belrofen.dawidox.drop.util.ChatUtil;
import pl.belrofen.dawidox.drop.util.TimeUtil;

@CommandInfo(
        name = "freeturbo"
)
public class FreeTurboCMD extends CommandUse {

    /**
     * Maps player UUID to the epoch second at which the cooldown ends; it is held in memory and
     * written only after a successful grant.
     */
    private final static HashMap<UUID, Long> times = new HashMap<>();

    public static HashMap<UUID, Long> getTimes() {
        return times;
    }

    @Override
    public void run(CommandSender sender, String[] args) {

        if (!(sender instanceof Player)) {
            System.out.println("Ta komenda jest tylko dla graczy");
            return;
        }

        Player p = (Player) sender;
        User user = UserManager.getUser(p);

        Long endTime = times.get(p.getUniqueId());

        // The cooldown is checked before the permission; the wait message shows the remaining
        // seconds through TimeUtil.convertLong, e.g. an end of 1000 at now 940 gives 60.
        if(endTime != null && (endTime - System.currentTimeMillis()/1000) > 0) {
            p.sendMessage(ChatUtil.fixColor(settings.freeTurboTimeError.replace("{TIME}", TimeUtil.convertLong(endTime - System.currentTimeMillis()/1000))));
            return;
        }

        if(p.hasPermission(settings.freeTurboPerms)){

            int time = 0;

            // The first suffix found, in the order s, m, h, d, picks the unit: "30m" gives 1800
            // seconds and "1d" gives 86400, while a value with none of them leaves time at 0.
            if(settings.freeTurboTime.contains("s")) {
                time = Integer.parseInt(settings.freeTurboTime.replace("s", ""));
            }
            else if(settings.freeTurboTime.contains("m")) {
                time = Integer.parseInt(settings.freeTurboTime.replace("m", ""))*60;
            }
            else if(settings.freeTurboTime.contains("h")){
                time = Integer.parseInt(settings.freeTurboTime.replace("h", ""))*60*60;
            }
            else if(settings.freeTurboTime.contains("d")){
                time = Integer.parseInt(settings.freeTurboTime.replace("d", ""))*24*60*60;
            }

            // The value passed is an absolute end time, now plus the duration, not the duration
            // alone.
            user.setTurbodrop(System.currentTimeMillis()/1000 + time);

            p.sendMessage(ChatUtil.fixColor(settings.freeTurboSuccessMessage));

            times.put(p.getUniqueId(), (System.currentTimeMillis()/1000 + settings.freeTurboTimeUse));
        }
        else {
            p.sendMessage(ChatUtil.fixColor(settings.freeTurboPermsMessage));
        }

    }

    @Override
    public List<String> tab(Player p, String[] args) {
        return null;
    }
}
