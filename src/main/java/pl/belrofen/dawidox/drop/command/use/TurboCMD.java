/*
 * Handles the turbo command, which sets time-limited boosts of three kinds (drop, exp, sdrop) by
 * storing an expiry moment in epoch seconds. The boost goes globally through dataUtil for "all",
 * to each online member of a guild matched by tag, or to one online player. run checks permission
 * and argument count, then picks the target from args[1]. It calls time() to turn the duration
 * text into seconds in the shared time field, writes now plus time, and reports with the message
 * template for that target. tab offers the three kinds first, then online player names.
 */
package pl.belrofen.dawidox.drop.command.use;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import net.dzikoysk.funnyguilds.basic.user.User;
import net.dzikoysk.funnyguilds.basic.user.UserUtils;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

import pl.belrofen.dawidox.drop.command.CommandInfo;
import pl.belrofen.dawidox.drop.command.CommandUse;
import pl.belrofen.dawidox.drop.manager.use.UserManager;
import pl.belrofen.dawidox.drop.util.ChatUtil;
import pl.belrofen.dawidox.drop.util.TimeUtil;

@CommandInfo(name = "turbo")
public class TurboCMD extends CommandUse {

    /**
     * Duration in seconds from the last successful time() call. Each branch of run reads it right
     * after that call, so every expiry must be computed after time() returns true. It is instance
     * state, so a failed parse leaves the previous value in place, but every path that would use
     * it returns early on failure.
     */
    public int time = 0;

    @Override
    public void run(final CommandSender sender, final String[] args) {

        if (!sender.hasPermission(settings.turboPerms)) {
            sender.sendMessage(ChatUtil.fixColor(settings.turboNoPerms));
            return;
        }

        // Three arguments are the minimum for every form: kind, target and duration. The guild
        // form needs a fourth, which is checked in its own branch; for example, /turbo drop guild
        // ABC 2h gives args [drop, guild, ABC, 2h].
        if (args.length < 3) {
            sender.sendMessage(ChatUtil.fixColor(settings.turboCorrectUse));
            return;
        }

        switch (args[0].toLowerCase()) {
            case "drop":
                if (args[1].equalsIgnoreCase("all")) {
                    if (!time(args[2], sender)) return;
                    // The expiry is in epoch seconds, not milliseconds: with now at 1,000,000 s
                    // and time 1800 (from 30m), the stored value is 1,001,800.
                    dataUtil.setTurbodrop((System.currentTimeMillis() / 1000) + time);
                } else if (args[1].equalsIgnoreCase("guild")) {
                    if (args.length < 4) {
                        sender.sendMessage(ChatUtil.fixColor(settings.turboCorrectUse));
                        return;
                    }
                    if (!time(args[3], sender)) return;
                    // Walks all FunnyGuilds users and skips those with no guild, a different tag
                    // (compared ignoring case) or no Player object. If no user matches, nothing is
                    // set and the success message is still sent.
                    for (final User user : UserUtils.getUsers()) {
                        if (user.getGuild() == null) {
                            continue;
                        }
                        if (!user.getGuild().getTag().equalsIgnoreCase(args[2])) {
                            continue;
                        }
                        if (user.getPlayer() == null) {
                            continue;
                        }
                        // The fully qualified name separates the plugin's own User, which holds
                        // the expiry, from the FunnyGuilds User imported above.
                        final pl.belrofen.dawidox.drop.manager.use.User u = UserManager.getUser(user.getPlayer());
                        u.setTurbodrop((System.currentTimeMillis() / 1000) + time);
                    }
                } else {
                    // The online check comes before the duration is parsed, so an offline name
                    // with a bad duration reports only the offline message.
                    if (Bukkit.getPlayer(args[1]) == null) {
                        sender.sendMessage(ChatUtil.fixColor(settings.turboPlayerOffline));
                        return;
                    }
                    final pl.belrofen.dawidox.drop.manager.use.User u = UserManager.getUser(Bukkit.getPlayer(args[1]));
                    if (!time(args[2], sender)) return;
                    u.setTurbodrop((System.currentTimeMillis() / 1000) + time);
                }
                break;
            // exp has no guild branch, so "guild" as the target falls to the player branch and is
            // looked up as a player name.
            case "exp":
                if (args[1].equalsIgnoreCase("all")) {
                    if (!time(args[2], sender)) return;
                    dataUtil.setTurboexp((System.currentTimeMillis() / 1000) + time);
                } else {
                    if (Bukkit.getPlayer(args[1]) == null) {
                        sender.sendMessage(ChatUtil.fixColor(settings.turboPlayerOffline));
                        return;
                    }
                    final pl.belrofen.dawidox.drop.manager.use.User u = UserManager.getUser(Bukkit.getPlayer(args[1]));
                    if (!time(args[2], sender)) return;
                    u.setTurboexp((System.currentTimeMillis() / 1000) + time);
                }
                break;
            case "sdrop":
                if (args[1].equalsIgnoreCase("all")) {
                    if (!time(args[2], sender)) return;
                    dataUtil.setSturbodrop((System.currentTimeMillis() / 1000) + time);
                } else if (args[1].equalsIgnoreCase("guild")) {
                    if (args.length < 4) {
                        sender.sendMessage(ChatUtil.fixColor(settings.turboCorrectUse));
                        return;
                    }
                    if (!time(args[3], sender)) return;
                    for (final User user : UserUtils.getUsers()) {
                        if (user.getGuild() == null) {
                            continue;
                        }
                        if (!user.getGuild().getTag().equalsIgnoreCase(args[2])) {
                            continue;
                        }
                        if (user.getPlayer() == null) {
                            continue;
                        }
                        final pl.belrofen.dawidox.drop.manager.use.User u = UserManager.getUser(user.getPlayer());
                        u.setSturbodrop((System.currentTimeMillis() / 1000) + time);
                    }
                } else {
                    if (Bukkit.getPlayer(args[1]) == null) {
                        sender.sendMessage(ChatUtil.fixColor(settings.turboPlayerOffline));
                        return;
                    }
                    final pl.belrofen.dawidox.drop.manager.use.User u = UserManager.getUser(Bukkit.getPlayer(args[1]));
                    if (!time(args[2], sender)) return;
                    u.setSturbodrop((System.currentTimeMillis() / 1000) + time);
                }
                break;
            default:
                // An unknown kind gets turboCorrectUsePlayer and returns before any success
                // message.
                sender.sendMessage(ChatUtil.fixColor(settings.turboCorrectUsePlayer));
                return;
        }

        // The template is chosen again from args[1]. {EVENT} becomes TURBO plus the upper-cased
        // kind (for example TURBODROP). {TIME} is the expiry minus a fresh reading of now, which
        // comes to about time seconds, formatted by TimeUtil.convertLong.
        if (args[1].equalsIgnoreCase("all")) {
            sender.sendMessage(ChatUtil.fixColor(settings.turboSuccess
                    .replace("{EVENT}", "TURBO" + args[0].toUpperCase())
                    .replace("{TIME}", TimeUtil.convertLong(((System.currentTimeMillis() / 1000) + time) - (System.currentTimeMillis() / 1000)))));
        } else if (args[1].equalsIgnoreCase("guild")) {
            // {GUILD} is the tag as typed in args[2], not the tag stored on the guild.
            sender.sendMessage(ChatUtil.fixColor(settings.turboSuccessGuild
                    .replace("{GUILD}", args[2])
                    .replace("{EVENT}", "TURBO" + args[0].toUpperCase())
                    .replace("{TIME}", TimeUtil.convertLong(((System.currentTimeMillis() / 1000) + time) - (System.currentTimeMillis() / 1000)))));
        } else {
            sender.sendMessage(ChatUtil.fixColor(settings.turboSuccessPlayer
                    .replace("{PLAYER}", args[1])
                    .replace("{EVENT}", "TURBO" + args[0].toUpperCase())
                    .replace("{TIME}", TimeUtil.convertLong(((System.currentTimeMillis() / 1000) + time) - (System.currentTimeMillis() / 1000)))));
        }

    }

    @Override
    public List<String> tab(final Player p, final String[] args) {

        // Without the permission no suggestions are given, which matches the check in run.
        if (!p.hasPermission(settings.turboPerms)) {
            return new ArrayList<>();
        }

        if (args.length == 1) {
            // Double-brace initialisation: an anonymous ArrayList subclass fills itself in its
            // instance initialiser.
            return new ArrayList<String>() {
                {
                    add("drop");
                    add("exp");
                    add("sdrop");
                }
            };
        } else if (args.length == 2) {
            // The second position lists online player names only; the literal targets all and
            // guild are not suggested.
            return new ArrayList<String>() {
                {
                    for (final Player all : Bukkit.getOnlinePlayers()) {
                        add(all.getName());
                    }
                }
            };
        }

        return new ArrayList<>();
    }

    /**
     * Turns "30s", "5m", "2h" or "1d" into seconds in time. The unit letter is found with
     * contains(), tried in the order s, m, h, d. Every occurrence of that letter is stripped
     * before parsing. A string with none of these letters, or with no number, gets the error
     * message and false, and time is left unchanged.
     */
    public boolean time(final String arg, final CommandSender sender) {
        // The s test runs first, so a string holding several unit letters is treated as seconds:
        // 5ms loses its s to give 5m, which fails the digit check.
        if (arg.contains("s")) {
            // What remains must be an optional minus sign followed by digits.
            if (!Pattern.matches("-?[0-9]+", arg.replace("s", ""))) {
                sender.sendMessage(ChatUtil.fixColor(settings.turboNoIntiger));
                return false;
            }
            // Seconds are taken as written, so 45s gives 45. The regex allows a leading minus, so
            // -45s gives -45.
            time = Integer.parseInt(arg.replace("s", ""));
        } else if (arg.contains("m")) {
            if (!Pattern.matches("-?[0-9]+", arg.replace("m", ""))) {
                sender.sendMessage(ChatUtil.fixColor(settings.turboNoIntiger));
                return false;
            }
            // Minutes times 60: 5m gives 300.
            time = Integer.parseInt(arg.replace("m", "")) * 60;
        } else if (arg.contains("h")) {
            if (!Pattern.matches("-?[0-9]+", arg.replace("h", ""))) {
                sender.sendMessage(ChatUtil.fixColor(settings.turboNoIntiger));
                return false;
            }
            // 2h gives 2*60*60 = 7200.
            time = Integer.parseInt(arg.replace("h", "")) * 60 * 60;
        } else if (arg.contains("d")) {
            if (!Pattern.matches("-?[0-9]+", arg.replace("d", ""))) {
                sender.sendMessage(ChatUtil.fixColor(settings.turboNoIntiger));
                return false;
            }
            // 1d gives 24*60*60 = 86400.
            time = Integer.parseInt(arg.replace("d", "")) * 24 * 60 * 60;
        } else {
            sender.sendMessage(ChatUtil.fixColor(settings.turboNoIntiger));
            return false;
        }
        return true;
    }
}
