/*
 * Moves player data between UserManager and the plugin's users.yml. load copies the bundled
 * users.yml into the data folder when none exists, then reads the three server-wide turbo times
 * into DataUtil and builds a User for each key under users. save writes the same fields back into
 * the file it loaded, so entries it does not set stay as they were.
 */
package pl.belrofen.dawidox.drop.manager.use;

import java.io.File;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

import pl.belrofen.dawidox.drop.main.Main;
import pl.belrofen.dawidox.drop.util.DataUtil;

public class UserData {

	/**
	 * Both fields are set once, when the class is first used, so Main.getPlugin() and its DataUtil
	 * must already be available by then.
	 */
	public static Main plugin = Main.getPlugin();
	public static DataUtil dataUtil = plugin.getDataUtil();

	public static void load() {
		File file = new File(Main.getPlugin().getDataFolder(), "users.yml");
		if (!file.exists()) {
			Main.getPlugin().saveResource("users.yml", true);
		}

		FileConfiguration config = YamlConfiguration.loadConfiguration(file);

		// A missing key leaves the DataUtil value unchanged instead of resetting it to zero.
		if(config.get("turbodrop") != null)
			dataUtil.setTurbodrop(config.getLong("turbodrop"));
		if(config.get("turboexp") != null)
			dataUtil.setTurboexp(config.getLong("turboexp"));
		if(config.get("sturbodrop") != null)
			dataUtil.setSturbodrop(config.getLong("sturbodrop"));

		if (config.get("users") == null)
			return;
		// getKeys(false) gives only the direct children, one per user name; e.g. users.Steve.lvl
		// yields Steve.
		for (String userName : config.getConfigurationSection("users").getKeys(false)) {
			User user = new User(userName);
			UserManager.addUser(user);
			user.setTurbodrop(config.getLong("users." + userName + ".turbodrop"));
			user.setTurboexp(config.getLong("users." + userName + ".turboexp"));
			user.setSturbodrop(config.getLong("users." + userName + ".sturbodrop"));
			user.setLvl(config.getInt("users." + userName + ".lvl"));
			user.setStone(config.getInt("users." + userName + ".stone"));
			user.setCx(config.getInt("users." + userName + ".cx"));
			user.setPandora(config.getInt("users." + userName + ".pandora"));
			user.setSlot(config.getIntegerList("users." + userName + ".slot"));
		}
	}

	public static void save() {
		File file = new File(Main.getPlugin().getDataFolder() + "/users.yml");
		// Loading the existing file before setting values keeps keys this method does not write,
		// such as users no longer held by UserManager.
		FileConfiguration config = YamlConfiguration.loadConfiguration(file);

		config.set("turbodrop", dataUtil.getTurbodrop());
		config.set("turboexp", dataUtil.getTurboexp());
		config.set("sturbodrop", dataUtil.getSturbodrop());

		for (User u : UserManager.getUsers())
			try {
				config.set("users." + u.getName() + ".turbodrop", u.getTurbodrop());
				config.set("users." + u.getName() + ".turboexp", u.getTurboexp());
				config.set("users." + u.getName() + ".sturbodrop", u.getSturbodrop());
				config.set("users." + u.getName() + ".lvl", u.getLvl());
				config.set("users." + u.getName() + ".stone", u.getStone());
				config.set("users." + u.getName() + ".cx", u.getCx());
				config.set("users." + u.getName() + ".pandora", u.getPandora());
				config.set("users." + u.getName() + ".slot", u.getSlot());
				// One user's failure does not stop the rest.
			} catch (Exception e) {
				e.printStackTrace();
			}
		// Written once, after every user, so the global values are kept with no users too.
		try {
			config.save(file);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
