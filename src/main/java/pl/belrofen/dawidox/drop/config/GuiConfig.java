/*
 * Supplies defaults for seven menus, each a title string beside a list of Gui entries, which
 * OkaeriConfig reads from and writes to a file by public field. The @Names rule turns each
 * camelCase field name into a lowercase hyphenated key, so guiPremiumcaseName is stored as
 * gui-premiumcase-name. Renaming a field therefore changes its key, and a value already saved
 * under the old key is not read into it.
 */
package pl.belrofen.dawidox.drop.config;

import eu.okaeri.configs.OkaeriConfig;
import eu.okaeri.configs.annotation.Comment;
import eu.okaeri.configs.annotation.Header;
import eu.okaeri.configs.annotation.NameModifier;
import eu.okaeri.configs.annotation.NameStrategy;
import eu.okaeri.configs.annotation.Names;

import java.util.Arrays;
import java.util.List;

import pl.belrofen.dawidox.drop.config.gui.Gui;

/**
 * The header string is written at the top of the saved file as text only; it does not decide which
 * file this instance is bound to.
 */
@Header("## Gui (config.yml) ##")
@Names(strategy = NameStrategy.HYPHEN_CASE, modifier = NameModifier.TO_LOWER_CASE)
public class GuiConfig extends OkaeriConfig {

    /**
     * Titles keep '&'-prefixed formatting codes as plain text; nothing in this class translates
     * them.
     */
    public String guiUltraName = "&c&lULTRABLOCK";
    /**
     * Default lists come from Arrays.asList, so they are fixed-size, and adding to or removing
     * from one throws UnsupportedOperationException.
     */
    public List<Gui> guiUltra = Arrays.asList(
            new Gui(1, "STONE", 1, "", null, Arrays.asList("", "test", ""), false)
    );

    @Comment({"", ""})
    public String guiCobblexName = "&c&lCOBBLEX";
    public List<Gui> guiCobblex = Arrays.asList(
            new Gui(1, "STONE", 1, "", null, Arrays.asList("", "test", ""), false)
    );

    @Comment({"", ""})
    public String guiPremiumcaseName = "&c&lPremiumCase";
    /**
     * This menu and guiCase are the only ones that ship more than one entry, and the first
     * argument counts up 1, 2, 3 across them.
     */
    public List<Gui> guiPremiumcase = Arrays.asList(
            new Gui(1, "STONE", 1, "", null, Arrays.asList("", "test", ""), false),
            new Gui(2, "GREEN_STAINED_GLASS_PANE", 1, "", "ON", Arrays.asList("", "test", ""), false),
            new Gui(3, "RED_STAINED_GLASS_PANE", 1, "", "OFF", Arrays.asList("", "test", ""), false)
    );

    @Comment({"", ""})
    public String guiPandoraName = "&c&lPandora";
    public List<Gui> guiPandora = Arrays.asList(
            new Gui(1, "STONE", 1, "", null, Arrays.asList("", "test", ""), false)
    );

    @Comment({"", ""})
    public String guiStoneCaseName = "&c&lStoneCase";
    public List<Gui> guiStoneCase = Arrays.asList(
            new Gui(1, "STONE", 1, "", null, Arrays.asList("", "test", ""),false)
    );

    @Comment({"", ""})
    public String guiCaseName = "&c&lCASE";
    public List<Gui> guiCase = Arrays.asList(
            new Gui(1, "STONE", 1, "", "ON", Arrays.asList("", "test", ""), false),
            new Gui(2, "STONE", 1, "", "OFF", Arrays.asList("", "test", ""), false),
            new Gui(3, "STONE", 1, "", "PREMIUM", Arrays.asList("", "test", ""), false),
            new Gui(4, "STONE", 2, "", "STONE", Arrays.asList("", "test", ""), false)
    );

    @Comment({"", ""})
    public String guiDropStatsName = "&c&lStats";
    /**
     * The lore lines carry the brace tokens {LVL}, {STONE}, {CX} and {PANDORA}, which this class
     * keeps as literal text.
     */
    public List<Gui> guiDropStats = Arrays.asList(
            new Gui(1, "STONE", 1, "", null, Arrays.asList("", "lvl: {LVL}", "stone: {STONE}", "cx: {CX}", "pandora: {PANDORA}"), false)
    );

}
