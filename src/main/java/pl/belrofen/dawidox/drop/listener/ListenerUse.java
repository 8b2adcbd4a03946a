/*
 * Base class for listeners that gives each subclass shared references to the plugin and its
 * configuration and data objects. The fields are filled from Main's getters when a listener is
 * created, so the plugin must already be available through Main.getPlugin().
 */
package pl.belrofen.dawidox.drop.listener;

import org.bukkit.event.Listener;

import pl.belrofen.dawidox.drop.config.DropConfig;
import pl.belrofen.dawidox.drop.config.GuiConfig;
import pl.belrofen.dawidox.drop.config.NagrodaConfig;
import pl.belrofen.dawidox.drop.config.Settings;
import pl.belrofen.dawidox.drop.main.Main;
import pl.belrofen.dawidox.drop.util.DataUtil;

public class ListenerUse implements Listener {

    public Main plugin = Main.getPlugin();
    public Settings settings = plugin.getSettings();
    public DropConfig dropConfig = plugin.getDropConfig();
    public GuiConfig guiConfig = plugin.getGui();
    public DataUtil dataUtil = plugin.getDataUtil();
    public NagrodaConfig nagrodaConfig = plugin.getNagrodaConfig();
}
