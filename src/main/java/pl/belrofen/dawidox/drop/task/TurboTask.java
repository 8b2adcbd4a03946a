package pl.belrofen.dawidox.drop.task;

import org.bukkit.Bukkit;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

import pl.belrofen.dawidox.drop.config.Settings;
import pl.belrofen.dawidox.drop.listener.use.onBreakEvent;
import pl.belrofen.dawidox.drop.main.Main;
import pl.belrofen.dawidox.drop.manager.use.User;
import pl.belrofen.dawidox.drop.manager.use.UserManager;
import pl.belrofen.dawidox.drop.util.DataUtil;

/**
 * For each active personal turbo, the end is pushed back one second per run, which holds the timer
 * still. A player found in turboMiners is not extended, so their turbos run down that run.
 */
public class TurboTask extends BukkitRunnable {
	public Main plugin = Main.getPlugin();

	public Settings settings = plugin.getSettings();

	public DataUtil dataUtil = plugin.getDataUtil();

	public void run() {
		for (Player all : Bukkit.getOnlinePlayers()) {
			User u = UserManager.getUser(all);
			if (!onBreakEvent.turboMiners.contains(all)) {
				if (u.getTurbodrop() - System.currentTimeMillis() / 1000L > 0L)
					u.setTurbodrop(u.getTurbodrop() + 1L);
				if (u.getTurboexp() - System.currentTimeMillis() / 1000L > 0L)
					u.setTurboexp(u.getTurboexp() + 1L);
				if (u.getSturbodrop() - System.currentTimeMillis() / 1000L > 0L)
					u.setSturbodrop(u.getSturbodrop() + 1L);
			} else {
				// Removing the player means turboMiners membership counts for one run only.
				onBreakEvent.turboMiners.remove(all);
			}
		}
	}
}
