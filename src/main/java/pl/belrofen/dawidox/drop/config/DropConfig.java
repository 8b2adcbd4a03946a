/*
 * Holds the Okaeri-backed settings for drop rewards. Each reward kind has a display name, a
 * message, description lines and a drop chance. The case kinds and mob head kinds also have item
 * lists, alongside the voucher definitions, the GUI texts and the block drop table. Field names
 * become lowercase hyphen-case keys, so ultraBlockName is stored under ultra-block-name, and the
 * initial values serve as defaults. Every list default is built with Arrays.asList, which has a
 * fixed size, so code must not add to or remove from these default lists.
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

import org.bukkit.Material;

import pl.belrofen.dawidox.drop.config.drop.Drops;
import pl.belrofen.dawidox.drop.config.items.Items;
import pl.belrofen.dawidox.drop.config.voucher.Voucher;

@Header("## Drop (Drops.yml) ##")
@Names(strategy = NameStrategy.HYPHEN_CASE, modifier = NameModifier.TO_LOWER_CASE)
public class DropConfig extends OkaeriConfig {

    public String ultraBlockName = "&cUltraBlock";
    public String ultraBlockMessaage = "&aGratulacje wydropiles ultraBlock";
    /**
     * Description defaults have three lines, with the first and last empty.
     */
    public List<String> ultraBlockDescription = Arrays.asList("", "test", "");
    public double ultraChanceDrop = 2;
    /**
     * The two default entries share their other arguments; the second passes null where the first
     * passes a one-element list holding sharpness;5.
     */
    public List<Items> ultraBlockItems = Arrays.asList(new Items("STONE", 1, 1.0, Arrays.asList("sharpness;5"), "&cKamien", "kamien"
            , Arrays.asList("test", "test")), new Items("STONE", 1, 1.0, null, "&cKamien", "kamien"
            , Arrays.asList("test", "test")));

    @Comment({"", "", ""})
    public String stoneCaseName = "&cStoneCase";
    public String stoneCaseMessaage = "&aGratulacje wydropiles stonecase";
    public List<String> stoneCaseDescription = Arrays.asList("", "test", "");
    public double stoneCaseChanceDrop = 2;
    public List<Items> stoneCaseItems = Arrays.asList(new Items("STONE", 1, 1.0, Arrays.asList("sharpness;5"), "&cKamien", "kamien"
            , Arrays.asList("test", "test")),
            new Items("STONE", 1, 1.0, null, "&cKamien", "kamien"
                    , Arrays.asList("test", "test")));

    @Comment({"", "", ""})
    public String ironCaseName = "&cIronCase";
    public String ironCaseMessaage = "&aGratulacje wydropiles ironcase";
    public List<String> ironCaseDescription = Arrays.asList("", "test", "");
    public double ironCaseChanceDrop = 2;
    public List<Items> ironCaseItems = Arrays.asList(new Items("STONE", 1, 1.0, Arrays.asList("sharpness;5"), "&cKamien", "kamien"
            , Arrays.asList("test", "test")),
            new Items("STONE", 1, 1.0, null, "&cKamien", "kamien"
                    , Arrays.asList("test", "test")));

    @Comment({"", "", ""})
    public String goldCaseName = "&cGoldCase";
    public String goldCaseMessaage = "&aGratulacje wydropiles goldcase";
    public List<String> goldCaseDescription = Arrays.asList("", "test", "");
    public double goldCaseChanceDrop = 2;
    /**
     * The gold, diamond, emerald, premium, cobblex and pandora defaults hold one entry, while
     * ultra, stone and iron hold two.
     */
    public List<Items> goldCaseItems = Arrays.asList(new Items("STONE", 1, 1.0, Arrays.asList("sharpness;5"), "&cKamien", "kamien"
            , Arrays.asList("test", "test")));

    @Comment({"", "", ""})
    public String diamondCaseName = "&cDiamondCase";
    public String diamondCaseMessaage = "&aGratulacje wydropiles diamondcase";
    public List<String> diamondCaseDescription = Arrays.asList("", "test", "");
    public double diamondCaseChanceDrop = 2;
    public List<Items> diamondCaseItems = Arrays.asList(new Items("STONE", 1, 1.0, Arrays.asList("sharpness;5"), "&cKamien", "kamien"
            , Arrays.asList("test", "test")));

    @Comment({"", "", ""})
    public String emeraldCaseName = "&cEmeraldCase";
    public String emeraldCaseMessaage = "&aGratulacje wydropiles emeraldcase";
    public List<String> emeraldCaseDescription = Arrays.asList("", "test", "");
    public double emeraldCaseChanceDrop = 2;
    public List<Items> emeraldCaseItems = Arrays.asList(new Items("STONE", 1, 1.0, Arrays.asList("sharpness;5"), "&cKamien", "kamien"
            , Arrays.asList("test", "test")));

    @Comment({"", "", ""})
    public String premiumCaseName = "&f&o&k;&6&l&k&o;&f&o&k;&4&l &4&LPREMIUMCASE &f&o&k;&6&l&k&o;&f&o&k;";
    public String premiumCaseContainsName = "&4&LPREMIUMCASE";
    public String premiumCaseMessaage = "&aGratulacje wydropiles premiumcase";
    public List<String> premiumCaseDescription = Arrays.asList("", "test", "");
    public double premiumCaseChanceDrop = 2;
    /**
     * Unlike the other case entries, the premium default passes 0 as its third argument instead of
     * 1.0.
     */
    public List<Items> premiumCaseItems = Arrays.asList(new Items("STONE", 1, 0, Arrays.asList("sharpness;5"), "&cKamien", "kamien"
            , Arrays.asList("test", "test")));

    @Comment({"", "", ""})
    public String cobblexName = "&cCobblex";
    public String cobblexMessaage = "&aGratulacje wydropiles cobblex";
    public List<String> cobblexDescription = Arrays.asList("", "test", "");
    public double cobblexChanceDrop = 2;
    public List<Items> cobblexItems = Arrays.asList(new Items("STONE", 1, 1.0, Arrays.asList("sharpness;5"), "&cKamien", "kamien"
            , Arrays.asList("test", "test")));

    @Comment({"", "", ""})
    public String pandoraName = "&cPandora";
    public String pandoraMessaage = "&aGratulacje wydropiles pandore";
    public List<String> pandoraDescription = Arrays.asList("", "test", "");
    public double pandoraChanceDrop = 2;
    public List<Items> pandoraItems = Arrays.asList(new Items("STONE", 1, 1.0, Arrays.asList("sharpness;5"), "&cKamien", "kamien"
            , Arrays.asList("test", "test")));

    /**
     * The widmo, zombie, giant and snowman groups carry only name, message, description and
     * chance; their item lists are the separate DropItems fields below.
     */
    @Comment({"", "", ""})
    public String widmoName = "&cGlowa widmo";
    public String widmoMessaage = "&aGratulacje wydropiles glowe widmo";
    public List<String> widmoDescription = Arrays.asList("", "test", "");
    public double widmoChanceDrop = 2;

    @Comment({"", "", ""})
    public String zombieName = "&cDynia";
    public String zombieMessaage = "&aGratulacje wydropiles dynie";
    public List<String> zombieDescription = Arrays.asList("", "test", "");
    public double zombieChanceDrop = 2;

    @Comment({"", "", ""})
    public String giantName = "&cGlowa BOSSA";
    public String giantMessaage = "&aGratulacje wydropiles glowe bossa";
    public List<String> giantDescription = Arrays.asList("", "test", "");
    public double giantChanceDrop = 2;

    @Comment({"", "", ""})
    public String snowmanName = "&cGlowa Balwana";
    public String snowmanMessaage = "&aGratulacje wydropiles glowe balwana";
    public List<String> snowmanDescription = Arrays.asList("", "test", "");
    public double snowmanChanceDrop = 2;

    @Comment({"", "", ""})
    public List<Items> widmoDropItems = Arrays.asList(new Items("STONE", 1, 100, Arrays.asList("sharpness;5"), "&cKamien", "kamien"
            , Arrays.asList("test", "test")));

    @Comment({"", "", ""})
    public List<Items> giantDropItems = Arrays.asList(new Items("STONE", 1, 100, Arrays.asList("sharpness;5"), "&cKamien", "kamien"
            , Arrays.asList("test", "test")));

    @Comment({"", "", ""})
    public List<Items> zombieDropItems = Arrays.asList(new Items("STONE", 1, 100, Arrays.asList("sharpness;5"), "&cKamien", "kamien"
            , Arrays.asList("test", "test")));

    @Comment({"", "", ""})
    public List<Items> snowmanDropItems = Arrays.asList(new Items("STONE", 1, 100, Arrays.asList("sharpness;5"), "&cKamien", "kamien"
            , Arrays.asList("test", "test")));

    @Comment({"", "", ""})
    public List<Voucher> vouchers = Arrays.asList(new Voucher("&cVoucher na vipa", Arrays.asList("&cTEST", ""), Arrays.asList("say Gracz {PLAYER} uzyl vouchera"),
            1, "&cGratulacje wydropiles voucher na vipa", "vip", Material.PAPER));

    @Comment({"", "", ""})
    public String guiName = "&4&lDROP";
    /**
     * itemName wraps the {NAME} token in &c.
     */
    public String itemName = "&c{NAME}";
    public String statusOn = "&awlaczony";
    public String statusOff = "&cwylaczony";
    /**
     * The {MIN}-{MAX} line is split across a + concatenation but forms one element. The list
     * carries the tokens {ITEM}, {CHANGE}, {A-NORMAL}, {MIN}, {MAX}, {EXP}, {A-FORTUNE-1} to
     * {A-FORTUNE-3} and {STATUS}. Empty lines sit at the start, before the status line and at the
     * end.
     */
    public List<String> itemDescription = Arrays.asList("", "&8>> &5Item: &c{ITEM}", "&8>> &5Szansa: &c{CHANGE}", "&8>> &5Ilosc: &c{A-NORMAL}", "&8>> &5Wysokosc: &c{MIN}" +
            "-{MAX}", "&8>> &5Exp: &c{EXP}", "&8>> &5Ilosc fortune 1: &c{A-FORTUNE-1}"
            , "&8>> &5Ilosc fortune 2: &c{A-FORTUNE-2}", "&8>> &5Ilosc fortune 3: &c{A-FORTUNE-3}", "", "&8>> &5Status: &c{STATUS}", "");

    /**
     * One default drop, whose message carries the {ITEM} and {AMOUNT} tokens; the other arguments
     * are kept as given.
     */
    public List<Drops> drops = Arrays.asList(new Drops("diament", 1, 9, "&aGratulacje wydropiles {ITEM} w ilosci {AMOUNT}",
            "DIAMOND", "STONE", "1;2", "1;3", "1;4", "1;6", "0;256", 21));


}
