/*
 * Shows each online player how long their turbos have left on the action bar, each time the
 * scheduler runs it and only while settings.turboActionbarInfo is on. A turbo time is an end in
 * epoch seconds, so the time left is that value minus the current second. When any personal turbo
 * is running, only the personal ones are listed. Otherwise the server-wide times from DataUtil are
 * used, and a player sees nothing when all three have expired.
 */
package pl.belrofen.dawidox.drop.task;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

import pl.belrofen.dawidox.drop.config.Settings;
import pl.belrofen.dawidox.drop.main.Main;
import pl.belrofen.dawidox.drop.manager.use.User;
import pl.belrofen.dawidox.drop.manager.use.UserManager;
import pl.belrofen.dawidox.drop.util.ChatUtil;
import pl.belrofen.dawidox.drop.util.DataUtil;
import pl.belrofen.dawidox.drop.util.TimeUtil;

public class EventTask extends BukkitRunnable {

	public Main plugin = Main.getPlugin();
	public Settings settings = plugin.getSettings();
	public DataUtil dataUtil = plugin.getDataUtil();

	public void run() {
		if (settings.turboActionbarInfo) {
			for (Player all : Bukkit.getOnlinePlayers()) {
				User u = UserManager.getUser(all);
				// A personal turbo takes precedence over the server-wide one
				if (u.getTurbodrop() - System.currentTimeMillis() / 1000L > 0L
						|| u.getTurboexp() - System.currentTimeMillis() / 1000L > 0L
						|| u.getSturbodrop() - System.currentTimeMillis() / 1000L > 0L) {
					String s = "";
					// The active messages are joined in turbodrop, turboexp, sturbodrop order with
					// no separator. In each, {TIME} is replaced by the remaining seconds as
					// formatted by TimeUtil; e.g. an end of 1060 at second 1000 passes 60.
					if (u.getTurbodrop() - System.currentTimeMillis() / 1000L > 0L)
						s = s + settings.turbodropActionbarMessage.replace("{TIME}", TimeUtil.convertLong(u.getTurbodrop() - System.currentTimeMillis() / 1000L));
					if (u.getTurboexp() - System.currentTimeMillis() / 1000L > 0L)
						s = s + settings.turboexpActionbarMessage.replace("{TIME}", TimeUtil.convertLong(u.getTurboexp() - System.currentTimeMillis() / 1000L));
					if (u.getSturbodrop() - System.currentTimeMillis() / 1000L > 0L)
						s = s + settings.sturbodropActionbarMessage.replace("{TIME}", TimeUtil.convertLong(u.getSturbodrop() - System.currentTimeMillis() / 1000L));
					all.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(ChatUtil.fixColor(s)));
				} else {
					// The player is skipped only when all three server-wide times are below the
					// current second.
					if (dataUtil.getTurbodrop() - System.currentTimeMillis() / 1000L < 0L
							&& dataUtil.getTurboexp() - System.currentTimeMillis() / 1000L < 0L
							&& dataUtil.getSturbodrop() - System.currentTimeMillis() / 1000L < 0L)
						continue;
					String s = "";
					if (dataUtil.getTurbodrop() - System.currentTimeMillis() / 1000L > 0L)
						s = s + settings.turbodropActionbarMessage.replace("{TIME}", TimeUtil.convertLong(dataUtil.getTurbodrop() - System.currentTimeMillis() / 1000L));
					if (dataUtil.getTurboexp() - System.currentTimeMillis() / 1000L > 0L)
						s = s + settings.turboexpActionbarMessage.replace("{TIME}", TimeUtil.convertLong(dataUtil.getTurboexp() - System.currentTimeMillis() / 1000L));
					if (dataUtil.getSturbodrop() - System.currentTimeMillis() / 1000L > 0L)
						s = s + settings.sturbodropActionbarMessage.replace("{TIME}", TimeUtil.convertLong(dataUtil.getSturbodrop() - System.currentTimeMillis() / 1000L));
					all.spigot().sendMessage(ChatMessageType.ACTION_BAR, new TextComponent(ChatUtil.fixColor(s)));
				}
			}
		}
	}
}
