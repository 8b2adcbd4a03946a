/*
 * Holds the defaults for a level-reward menu: three reply texts, a menu title and a list of
 * Nagroda entries, each holding its own nested list of Items. OkaeriConfig maps the fields to
 * lowercase hyphenated keys, so lvlErrorMessage is stored as lvl-error-message.
 */
package pl.belrofen.dawidox.drop.config;

import eu.okaeri.configs.OkaeriConfig;
import eu.okaeri.configs.annotation.Header;
import eu.okaeri.configs.annotation.NameModifier;
import eu.okaeri.configs.annotation.NameStrategy;
import eu.okaeri.configs.annotation.Names;

import java.util.Arrays;
import java.util.List;

import pl.belrofen.dawidox.drop.config.items.Items;
import pl.belrofen.dawidox.drop.config.nagroda.Nagroda;

@Header("## Drop (Nagroda.yml) ##")
@Names(strategy = NameStrategy.HYPHEN_CASE, modifier = NameModifier.TO_LOWER_CASE)
public class NagrodaConfig extends OkaeriConfig {

    public String lvlMessage = "&cNie posiadasz lvl na odebranie tej nagrody";
    public String lvlErrorMessage = "&cOdebrales juz ta nagrode";
    public String lvlSuccessMessage = "&aGratulacje odebrales nagrode";

    public String guiName = "&cNagroda";

    /**
     * The single default entry nests one Items value, whose enchant-style string joins a name and
     * a number with ';'.
     */
    public List<Nagroda> items = Arrays.asList(
        new Nagroda(1, "STONE", 1, 3, "&c:)", Arrays.asList("", "test", ""), false, Arrays.asList(new Items("STONE", 1, 0.0, Arrays.asList("sharpness;5"), "&cKamien", "kamien", Arrays.asList("test", "test"))))
    );
}
