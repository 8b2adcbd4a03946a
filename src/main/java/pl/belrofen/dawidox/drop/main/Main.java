/*
 * Starts and stops the plugin. On enable it checks the author list and loads four YAML config
 * files into typed objects. It then builds the data helper, the user, drop and chest registries,
 * the commands, the listeners and two repeating tasks, in that order. The manager classes read the
 * static plugin reference and its configs through getPlugin() in their static initializers, so
 * each step must run after the ones it depends on. Any config failure disables the plugin before
 * the later steps run. On disable, user data is saved before the static reference is cleared.
 */
package pl.belrofen.dawidox.drop.main;

import eu.okaeri.configs.ConfigManager;
import eu.okaeri.configs.yaml.bukkit.YamlBukkitConfigurer;

import java.io.File;
import java.util.logging.Level;

import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

import pl.belrofen.dawidox.drop.command.CommandMap;
import pl.belrofen.dawidox.drop.config.DropConfig;
import pl.belrofen.dawidox.drop.config.GuiConfig;
import pl.belrofen.dawidox.drop.config.NagrodaConfig;
import pl.belrofen.dawidox.drop.config.Settings;
import pl.belrofen.dawidox.drop.config.drop.DropSerializer;
import pl.belrofen.dawidox.drop.config.gui.GuiSerializer;
import pl.belrofen.dawidox.drop.config.items.ItemsSerializer;
import pl.belrofen.dawidox.drop.config.nagroda.NagrodaSerializer;
import pl.belrofen.dawidox.drop.config.voucher.VoucherSerializer;
import pl.belrofen.dawidox.drop.listener.ListenerMap;
import pl.belrofen.dawidox.drop.manager.chest.ChestManager;
import pl.belrofen.dawidox.drop.manager.drop.DropData;
import pl.belrofen.dawidox.drop.manager.use.UserData;
import pl.belrofen.dawidox.drop.task.EventTask;
import pl.belrofen.dawidox.drop.task.TurboTask;
import pl.belrofen.dawidox.drop.util.DataUtil;

public class Main extends JavaPlugin {

	/**
	 * Static instance, set at the start of onEnable and nulled in onDisable; other classes reach
	 * the configs and data helper through it.
	 */
	private static Main plugin;
	private Settings settings;
	private DropConfig dropConfig;
	private GuiConfig gui;
	private DataUtil dataUtil;
	private NagrodaConfig nagrodaConfig;

	public static Main getPlugin() {
		return plugin;
	}

	@Override
	public void onEnable() {
		// Set first, because the manager classes capture getPlugin() as soon as they are loaded.
		plugin = this;

		// Refuse to start when the author entry in plugin.yml has been changed
		PluginDescriptionFile desc = getDescription();
		// If the authors list lacks the expected entry, the plugin disables itself, prints a
		// warning ten times and returns before anything is loaded.
		if(!desc.getAuthors().contains("ExampleAuthor")) {
			getPluginLoader().disablePlugin(this);
			for (int i = 1; i <= 10; i++) {
				System.out.println("[" + desc.getName() + "] Nie zmieniaj nazwy autora");
			}
			return;
		}

		System.out.println("[" + desc.getName() + "] Ladowanie configu");
		try {
			// Each config is bound to its own file in the data folder; saveDefaults runs before
			// load, so a missing file is first written out with the class defaults.
			this.settings = ConfigManager.create(Settings.class, (it) -> {
				it.withConfigurer(new YamlBukkitConfigurer());
				it.withBindFile(new File(this.getDataFolder(), "config.yml"));
				it.saveDefaults();
				it.load(true);
			});
			this.dropConfig = ConfigManager.create(DropConfig.class, (it) -> {
				it.withConfigurer(new YamlBukkitConfigurer());
				it.withBindFile(new File(this.getDataFolder(), "drop.yml"));
				// Custom serializers are registered so the config's own types can be read from
				// YAML; ItemsSerializer is needed by both drop.yml and nagroda.yml.
				it.withSerdesPack(registry -> registry.register(new DropSerializer()));
				it.withSerdesPack(registry -> registry.register(new ItemsSerializer()));
				it.withSerdesPack(registry -> registry.register(new VoucherSerializer()));
				it.saveDefaults();
				it.load(true);
			});
			this.gui = ConfigManager.create(GuiConfig.class, (it) -> {
				it.withConfigurer(new YamlBukkitConfigurer());
				it.withBindFile(new File(this.getDataFolder(), "gui.yml"));
				it.withSerdesPack(registry -> registry.register(new GuiSerializer()));
				it.saveDefaults();
				it.load(true);
			});
			this.nagrodaConfig = ConfigManager.create(NagrodaConfig.class, (it) -> {
				it.withConfigurer(new YamlBukkitConfigurer());
				it.withBindFile(new File(this.getDataFolder(), "nagroda.yml"));
				it.withSerdesPack(registry -> registry.register(new NagrodaSerializer()));
				it.withSerdesPack(registry -> registry.register(new ItemsSerializer()));
				it.saveDefaults();
				it.load(true);
			});
		} catch (Exception e) {
			// On any exception the plugin is disabled and returns, so no manager, command,
			// listener or task is set up.
			getLogger().log(Level.SEVERE, "Blad podczas ladowania config'ow.", e);
			this.getPluginLoader().disablePlugin(this);
			return;
		}

		System.out.println("[" + desc.getName() + "] Ladowanie dropu");
		// dataUtil must exist before ChestManager is first touched, because ChestManager copies
		// getDataUtil() into a static field and loadCase uses it for every item. DropData and
		// ChestManager also read getDropConfig() when loaded, which is why this comes after the
		// configs.
		this.dataUtil = new DataUtil();
		UserData.load();
		DropData.load();
		ChestManager.loadCase();

		System.out.println("[" + desc.getName() + "] Ladowanie komend");
		new CommandMap(this);

		System.out.println("[" + desc.getName() + "] Ladowanie listenerow");
		new ListenerMap(this);

		System.out.println("[" + desc.getName() + "] Ladowanie taskow");
		// Both tasks start after a 20 tick delay and then repeat every 20 ticks, about once a
		// second at 20 ticks per second, off the main server thread.
		new TurboTask().runTaskTimerAsynchronously(this, 20, 20);
		new EventTask().runTaskTimerAsynchronously(this, 20, 20);

		System.out.println(" ");
		System.out.println("[" + desc.getName() + "] Plugin zostal uruchomiony poprawnie");
		System.out.println(" ");
	}

	@Override
	public void onDisable() {
		// Saving runs while the static reference is still set.
		UserData.save();

		plugin = null;
	}

	public Settings getSettings() {
		return this.settings;
	}

	public DropConfig getDropConfig() {
		return this.dropConfig;
	}

	public GuiConfig getGui() {
		return this.gui;
	}

	public DataUtil getDataUtil() {
		return this.dataUtil;
	}

	public NagrodaConfig getNagrodaConfig() {
		return this.nagrodaConfig;
	}
}
