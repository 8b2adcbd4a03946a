/*
 * Holds the main defaults as public fields, which OkaeriConfig writes to YAML and reads back under
 * lowercase hyphenated keys, so turboNoPerms maps to turbo-no-perms. The fields fall into groups:
 * toggles and permission nodes, menu button names with lore lists, command replies, broadcast
 * templates for each case and boss, and a level table. @Comment and @Comments only place comment
 * lines above a key in the written file. No value is checked here, so any string loads for
 * dropMessageType, a permission or a duration. Texts keep '&' formatting codes and brace tokens as
 * literal strings.
 */
package pl.belrofen.dawidox.drop.config;

import eu.okaeri.configs.OkaeriConfig;
import eu.okaeri.configs.annotation.Comment;
import eu.okaeri.configs.annotation.Comments;
import eu.okaeri.configs.annotation.Header;
import eu.okaeri.configs.annotation.NameModifier;
import eu.okaeri.configs.annotation.NameStrategy;
import eu.okaeri.configs.annotation.Names;

import java.util.Arrays;
import java.util.List;

@Header("## Drop (config.yml) ##")
@Names(strategy = NameStrategy.HYPHEN_CASE, modifier = NameModifier.TO_LOWER_CASE)
public class Settings extends OkaeriConfig {

   @Comment({"", "Opcje"})
   public boolean pickaxeInHand = true;
   public boolean creativeBreak = false;
   public boolean oreDrop = false;
   /**
    * A permission node is stored as a plain string, and nothing here checks its form.
    */
   public String dropPremiumPerms = "drop.premium";

   @Comments({
           @Comment("Dostepne opcje:"),
           @Comment("CHAT"),
           @Comment("ACTIONBAR"),
           @Comment("TITLE"), @Comment("SUBTITLE")
   })
   public String dropMessageType = "CHAT";

   /**
    * statusOn and statusOff sit beside per-feature pairs such as hopperStatusOn and
    * cobbleStatusOn. Each pair has its own key, so editing one pair leaves the others unchanged.
    */
   @Comment({"", "ALL"})
   public String statusOn = "&awlaczony";
   public String statusOff = "&cwylaczony";

   //Hopper
   @Comment({"", "Hopper"})
   public String hopperName = "&cWypadanie podczas pelnego ekwipunku";
   /**
    * Lore lists keep their order, and the {STATUS} token in the middle line is left as literal
    * text in this class.
    */
   public List<String> hopperDescription = Arrays.asList("", "&cStatus: {STATUS}", "");
   public String hopperStatusOn = "&awlaczony";
   public String hopperStatusOff = "&cwylaczony";

   //Cobble
   @Comment({"", "Cobble"})
   public String cobbleName = "&cDrop cobbla";
   public List<String> cobbleDescription = Arrays.asList("", "&cStatus: {STATUS}", "");
   public String cobbleStatusOn = "&awlaczony";
   public String cobbleStatusOff = "&cwylaczony";

   //On-Off ALL
   @Comment({"", "On-ALL"})
   public String onName = "&aWlacz wszystkie dropy";
   /**
    * This list holds one empty string rather than being empty, so the saved file writes a single
    * entry under the key.
    */
   public List<String> onDescription = Arrays.asList("");

   @Comment({"", "Off-ALL"})
   public String offName = "&cWylacz wszystkie dropy";
   public List<String> offDescription = Arrays.asList("");

   //MessageGui
   @Comment({"", "Message"})
   public String messageName = "&cZmien status wiadomosci";
   public List<String> messageDescription = Arrays.asList("", "&cStatus: {STATUS}", "");

   //LuckyBlockStatus
   @Comment({"", "LuckyBlock-Status"})
   public String luckyblockStatusName = "&cKliknij aby zobaczyc drop z ultrabloku";
   public List<String> luckyblockStatusDescription = Arrays.asList("", "&cStatus: {STATUS}", "");

   //TNT
   @Comment({"", "TNT"})
   public String tntName = "&cKliknij aby zmienic status tnt";
   public List<String> tntDescription = Arrays.asList("", "&cStatus: {STATUS}", "");

   //LuckyBlock
   @Comment({"", "LuckyBlock"})
   public String luckyblockName = "&cWejdz do gui luckyblocka";
   /**
    * This lore has one line and no {STATUS} token, unlike the toggle buttons above.
    */
   public List<String> luckyblockDescription = Arrays.asList("&cKliknij PPM, aby przelaczyc gui");

   //CobbleX
   @Comment({"", "Cobblex"})
   public String cobblexName = "&cKliknij aby zobaczyc drop z cobblex";
   public List<String> cobblexDescription = Arrays.asList("");

   /**
    * tntCommand stores a command line without a leading slash, with a {PLAYER} token in it.
    */
   @Comment({"", "Tnt-UltraBlock"})
   public String tntMessage = "&aGratulacje wydropiles rzucanetnt";
   public String tntCommand = "rzucane daj {PLAYER} 1";

   //PermiumCase
   @Comment({"", "PermiumCase"})
   public String premiumcaseName = "&cKliknij aby zobaczy drop z PremiumCase";
   /**
    * Three empty strings give a three-line default lore with no visible text.
    */
   public List<String> premiumcaseDescription = Arrays.asList("", "", "");

   //Pandora
   @Comment({"", "Pandora"})
   public String pandoraName = "&cKliknij aby zobaczy drop z Pandory";
   public List<String> pandoraDescription = Arrays.asList("", "", "");

   // Turbo
   @Comment({"", "Komenda turbo"})
   public String turboCorrectUse = "&cPoprawne uzycie: &9/turbo <drop/sdrop/exp> <all/nick/guild> [tag] <czas np. 1h>";
   /**
    * The turbo replies use the tokens {EVENT}, {TIME}, {PLAYER} and {GUILD}. The usage text above
    * shows a duration written as a number with a unit, such as 1h.
    */
   public String turboNoIntiger = "&cTo nie jest liczba";
   public String turboSuccess = "&aGratulacje wlaczyles event {EVENT} na {TIME}";
   public String turboNoPerms = "&cNie posiadasz permissji do tej komendy";
   public String turboPerms = "drop.turbo";
   public String turboPlayerOffline = "&cTen gracz jest offline";
   public String turboSuccessPlayer = "&aGratulacje wlaczyles event {EVENT} na {TIME} dla gracza {PLAYER}";
   public String turboSuccessGuild = "&aGratulacje wlaczyles event {EVENT} na {TIME} dla gildii {GUILD}";
   public String turboCorrectUsePlayer = "&cPoprawne uzycie: &9/event <turbodrop/dropcase> <all/nick> <czas np. 1h>";
   /**
    * The three actionbar templates below each carry one {TIME} token. Their spaces belong to the
    * values: the first template ends with a space and the other two begin with one.
    */
   public boolean turboActionbarInfo = true;

   public String turbodropActionbarMessage = "&2TURBO-DROP &8(&c{TIME}&8) ";
   public String turboexpActionbarMessage = " &2TURBO-EXP &8(&c{TIME}&8)";
   public String sturbodropActionbarMessage = " &2SUPER-TURBO-DROP &8(&c{TIME}&8)";

   //lvlmessage
   @Comment({"", "Komenda lvl"})
   public String lvlMessageOn = "&aWiadomosc o lvlup zostala wlaczona";
   public String lvlMessageOff = "&cWiadomosc o lvlup zostala wylaczona";

   //Events
   @Comment({"", "Events"})
   public String eventsPerms = "drop.events";
   public String eventsPermsMessage = "&cNie masz uprawnien do tej komendy";

   //Case
   @Comment({"", "Case"})
   public String casePerms = "drop.events";
   public String casePermsMessage = "&cNie masz uprawnien do tej komendy";
   /**
    * caseSuccess carries the tokens {PLAYER}, {CASE} and {AMOUNT}, and voucherSuccess below uses
    * {VOUCHER} in place of {CASE}.
    */
   public String caseNull = "&cNie ma takiej skrzynki";
   public String casePlayerOffline = "&cTen gracz jest offline";
   public String caseNoIntiger = "&cTo nie jest liczba";
   public String caseCorrectUse = "&cPoprawne uzycie: /case <case> <nick/all> <ilosc>";
   public String caseSuccess = "&aGratulacje dales graczowi {PLAYER} {CASE} w ilosci {AMOUNT}";

   @Comment({"", "Voucher"})
   public String voucherPerms = "drop.events";
   public String voucherPermsMessage = "&cNie masz uprawnien do tej komendy";
   public String voucherNull = "&cNie ma takiego vouchera";
   public String voucherPlayerOffline = "&cTen gracz jest offline";
   public String voucherNoIntiger = "&cTo nie jest liczba";
   public String voucherCorrectUse = "&cPoprawne uzycie: /givevoucher <voucher> <nick/all> <ilosc>";
   public String voucherSuccess = "&aGratulacje dales graczowi {PLAYER} {VOUCHER} w ilosci {AMOUNT}";

   // Komendy
   @Comment({"", "Case command"})
   public String caseOnMessage = "&aInformacje o dropie premiumcase zostaly wlaczone";
   /**
    * The On and Off messages and their Error variants are four independent keys.
    */
   public String caseOnMessageError = "&aWiadomosci sa juz wlaczone";
   public String caseOffMessage = "&aInformacje o dropie premiumcase zostaly wylaczone";
   public String caseOffMessageError = "&aWiadomosci sa juz wylaczone";

   //FreeTurbo
   @Comment({"", "Free Turbo"})
   public String freeTurboPerms = "drop.freeturbo";
   public String freeTurboPermsMessage = "&cNie posiadasz permissji do tej komendy";
   public String freeTurboSuccessMessage = "&cGratulacje uzyles komendy";
   public String freeTurboTimeError = "&cPoczekaj prze nastepnym uzyciem komendy ({TIME})";
   /**
    * freeTurboTimeUse loads as an int, while freeTurboTime is a string in the same number-and-unit
    * form as the turbo usage example. The two are read independently of each other.
    */
   public int freeTurboTimeUse = 10;
   public String freeTurboTime = "2h";


   //Ksiazka
   @Comment({"", "Ksiazka"})
   public String ksiazkaSuccess = "&aGratulacje uzyles vouchera";
   public String ksiazkaError = "&cTo nie jest voucher";
   public String ksiazkaIsOff = "&cObecnie vouchery sa wylaczone";

   // Wiadomosci po otwarciu
   @Comment({"", "Message"})
   public String premiumItemsFormat = "- {NAME} x{AMOUNT}";
   /**
    * Each case block below repeats four keys under its own prefix. An ItemsFormat line has {NAME}
    * and {AMOUNT}, a Null line stands alone, an ActionBarMessage follows, and a MessageAll list
    * has {ITEMS} as its third entry.
    */
   public String premiumNull = "- Brak";
   public String premiumActionBarMessage = "&cotworzyles case";
   /**
    * MessageAll defaults are fixed-size Arrays.asList lists, so adding to or removing from one
    * throws UnsupportedOperationException.
    */
   public List<String> premiumMessageAll = Arrays.asList("&cGracz {PLAYER} otworzyl {NAME}", "&cWydropil", "{ITEMS}", "&c-----");
   @Comment("")
   public String ironItemsFormat = "- {NAME} x{AMOUNT}";
   public String ironNull = "- Brak";
   public String ironActionBarMessage = "&cotworzyles case";
   public List<String> ironMessageAll = Arrays.asList("&cGracz {PLAYER} otworzyl {NAME}", "&cWydropil", "{ITEMS}", "&c-----");
   @Comment("")
   public String goldItemsFormat = "- {NAME} x{AMOUNT}";
   public String goldNull = "- Brak";
   public String goldActionBarMessage = "&cotworzyles case";
   public List<String> goldMessageAll = Arrays.asList("&cGracz {PLAYER} otworzyl {NAME}", "&cWydropil", "{ITEMS}", "&c-----");
   @Comment("")
   public String diamondItemsFormat = "- {NAME} x{AMOUNT}";
   public String diamondNull = "- Brak";
   public String diamondActionBarMessage = "&cotworzyles case";
   public List<String> diamondMessageAll = Arrays.asList("&cGracz {PLAYER} otworzyl {NAME}", "&cWydropil", "{ITEMS}", "&c-----");
   @Comment("")
   public String emeraldItemsFormat = "- {NAME} x{AMOUNT}";
   public String emeraldNull = "- Brak";
   public String emeraldActionBarMessage = "&cotworzyles case";
   public List<String> emeraldMessageAll = Arrays.asList("&cGracz {PLAYER} otworzyl {NAME}", "&cWydropil", "{ITEMS}", "&c-----");
   @Comment("")
   public String stoneItemsFormat = "- {NAME} x{AMOUNT}";
   public String stoneNull = "- Brak";
   public String stoneActionBarMessage = "&cotworzyles case";
   public List<String> stoneMessageAll = Arrays.asList("&cGracz {PLAYER} otworzyl {NAME}", "&cWydropil", "{ITEMS}", "&c-----");
   @Comment("")
   public String ultrablockItemsFormat = "- {NAME} x{AMOUNT}";
   public String ultrablockNull = "- Brak";
   public String ultrablockActionBarMessage = "&cotworzyles case";
   public List<String> ultrablockMessageAll = Arrays.asList("&cGracz {PLAYER} otworzyl {NAME}", "&cWydropil", "{ITEMS}", "&c-----");
   @Comment("")
   public String cobblexItemsFormat = "- {NAME} x{AMOUNT}";
   public String cobblexNull = "- Brak";
   public String cobblexActionBarMessage = "&cotworzyles case";
   public List<String> cobblexMessageAll = Arrays.asList("&cGracz {PLAYER} otworzyl {NAME}", "&cWydropil", "{ITEMS}", "&c-----");
   @Comment("")
   public String pandoraItemsFormat = "- {NAME} x{AMOUNT}";
   public String pandoraNull = "- Brak";
   public String pandoraActionBarMessage = "&cotworzyles case";
   public List<String> pandoraMessageAll = Arrays.asList("&cGracz {PLAYER} otworzyl {NAME}", "&cWydropil", "{ITEMS}", "&c-----");
   @Comment("")
   public String widmoName = "&cWidmo";
   /**
    * Health values load as doubles: widmo and giant default to 1000.0, while snowman and zombie
    * default to 100.0.
    */
   public double widmoHealth = 1000.0;
   public String widmoItemsFormat = "- {NAME} x{AMOUNT}";
   public String widmoNull = "- Brak";
   public String widmoActionBarMessage = "&cZabiles Widmo";
   public List<String> widmoMessageAll = Arrays.asList("&cGracz {PLAYER} zabil WIDMO", "&cWydropil", "{ITEMS}", "&c-----");
   /**
    * HpMessage templates carry {HP} and {MAX} tokens, and the boss blocks add HpEventOff and
    * DifficultyError keys that the case blocks lack.
    */
   public String widmoHpMessage = "&cWidmo ma obecnie {HP}/{MAX}";
   public String widmoHpEventOff = "&cObecnie event widmo jest wylaczony";
   public String widmoDifficultyError = "&cNie mozesz przyzwac widmo na tym poziomie trudnosci";
   public String widmoEventInfo = "&cGlowe widmo musisz postawic nad blokiem zlota";
   @Comment("")
   public String giantName = "&cBOSS";
   public double giantHealth = 1000.0;
   public String giantItemsFormat = "- {NAME} x{AMOUNT}";
   public String giantNull = "- Brak";
   public String giantActionBarMessage = "&cZabiles BOSSA";
   public List<String> giantMessageAll = Arrays.asList("&cGracz {PLAYER} zabil BOSSA", "&cWydropil", "{ITEMS}", "&c-----");
   public String giantHpMessage = "&cBOSS ma obecnie {HP}/{MAX}";
   public String giantHpEventOff = "&cObecnie event gigant jest wylaczony";
   public String giantDifficultyError = "&cNie mozesz przyzwac widmo na tym poziomie trudnosci";
@Comment("")
   public String snowmanName = "&cSNOWMAN";
   public double snowmanHealth = 100.0;
   public String snowmanItemsFormat = "- {NAME} x{AMOUNT}";
   public String snowmanNull = "- Brak";
   public String snowmanActionBarMessage = "&cZabiles Balwana";
   public List<String> snowmanMessageAll = Arrays.asList("&cGracz {PLAYER} zabil Balwana", "&cWydropil", "{ITEMS}", "&c-----");
   public String snowmanHpMessage = "&cBawlan ma obecnie {HP}/{MAX}";
   public String snowmanHpEventOff = "&cObecnie event gigant jest wylaczony";
   public String snowmanDifficultyError = "&cNie mozesz przyzwac balwana na tym poziomie trudnosci";
@Comment("")
   public String zombieName = "&cZOMBIE";
   public double zombieHealth = 100.0;
   public String zombieItemsFormat = "- {NAME} x{AMOUNT}";
   public String zombieNull = "- Brak";
   public String zombieActionBarMessage = "&cZabiles zombie";
   public List<String> zombieMessageAll = Arrays.asList("&cGracz {PLAYER} zabil Zombie", "&cWydropil", "{ITEMS}", "&c-----");
   public String zombieHpMessage = "&cZombie ma obecnie {HP}/{MAX}";
   public String zombieHpEventOff = "&cObecnie event zombie jest wylaczony";
   public String zombieDifficultyError = "&cNie mozesz przyzwac zombie na tym poziomie trudnosci";


   // Animation
   @Comment("")
   public String animationGuiName = "&cPremiumCase";

   /**
    * Each lvl entry is two integers joined by ';' and stored as a string, for example "2;400".
    * Nothing here parses or checks the entries, so a malformed one still loads.
    */
   @Comment("")
   public List<String> lvl = Arrays.asList("1;200", "2;400");
   public String lvlTitleMessage ="&4&lLVL";
   /**
    * The title is fixed text, while both the subtitle and the chat message carry a {LVL} token.
    */
   public String lvlSubTitleMessage ="&aGratulacje osiagnoles {LVL} Lvl.";
   public String lvlMessage ="&aGratulacje osiagnoles {LVL} Lvl";
}
