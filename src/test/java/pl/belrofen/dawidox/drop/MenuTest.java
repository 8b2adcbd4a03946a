/*
 * Opens the plug-in's menus as several players on one shared server and clicks their slots,
 * reading from the redrawn inventory which toggles changed, which other menus opened and whether
 * each click was cancelled or allowed. config.yml reaches level 1 at one stone; nagroda.yml
 * defines a reward needing level 1 and one needing level 5, shown at menu indexes 0 and 1 for
 * config slots 1 and 2.
 */
package pl.belrofen.dawidox.drop;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Clicks in the plug-in's menus.
 */
class MenuTest {

    static Serwer serwer;

    @BeforeAll
    static void wlacz() {
        serwer = new Serwer("config.yml", "lvl:\n- 1;1\n", "nagroda.yml", """
                items:
                - slot: 1
                  item: STONE
                  item_amount: 1
                  stone_lvl: 1
                  item_name: 'Nagroda 1'
                  item_description: []
                  item_enchant: false
                  items:
                  - item: DIAMOND
                    item_amount: 2
                    item_percent: 0
                    name: '&bDiament'
                    enchant: ['sharpness;2']
                  - item: cobblex
                    item_amount: 1
                    item_percent: 0
                - slot: 2
                  item: STONE
                  item_amount: 1
                  stone_lvl: 5
                  item_name: 'Nagroda 2'
                  item_description: []
                  item_enchant: false
                  items: []
                """);
        serwer.run("join Steve op", "join Alex");
        serwer.tick(300);
    }

    @Test
    void menuDropuPrzelaczaIOtwiera() {
        serwer.run("join Ala", "Ala /drop");
        // Each click prints the redrawn menu; an entry switched off loses its DURABILITY:10 and
        // reads wylaczony.
        assertTrue(serwer.run("Ala click 0").contains("  0: HOPPER x1 \"Wypadanie podczas pelnego ekwipunku\" lore=|Status: wylaczony|\n"));
        assertTrue(serwer.run("Ala click 1").contains("  1: COBBLESTONE x1 \"Drop cobbla\" lore=|Status: wylaczony|\n"));
        assertTrue(serwer.run("Ala click 4").contains("  4: YELLOW_STAINED_GLASS_PANE x1 \"Zmien status wiadomosci\" lore=|Status: wylaczony|\n"));
        // Slot 1 first turns cobblestone back on, then slot 5 switches every entry off,
        // cobblestone included; slot 3 below switches them all on again.
        String wszystkieWylaczone = serwer.run("Ala click 1", "Ala click 5");
        assertTrue(wszystkieWylaczone.endsWith("» Status: wylaczony|\n  26: PLAYER_HEAD x1 \"Kliknij aby zobaczyc drop z cobblex\" lore=\n"
                + "  36: JUKEBOX x1 \"Kliknij aby zobaczy drop z PremiumCase\" lore=|| DURABILITY:10\n"
                + "  44: DRAGON_EGG x1 \"Kliknij aby zobaczy drop z Pandory\" lore=|| DURABILITY:10\n[Ala] click on slot 5: cancelled\n"), wszystkieWylaczone);
        assertTrue(wszystkieWylaczone.contains("  1: COBBLESTONE x1 \"Drop cobbla\" lore=|Status: wylaczony|\n  3:"));
        String wszystkieWlaczone = serwer.run("Ala click 3");
        assertTrue(wszystkieWlaczone.contains("  1: COBBLESTONE x1 \"Drop cobbla\" lore=|Status: wlaczony| DURABILITY:10\n"));
        assertTrue(wszystkieWlaczone.contains("» Status: wlaczony| DURABILITY:10\n"));
        String drop = serwer.run("Ala click 20");
        assertTrue(drop.contains("» Status: wylaczony|\n") && drop.contains("[Ala] click on slot 20: cancelled"), drop);
        // Slot 18 works from the still-open drop menu; each later button needs /drop again, as the
        // menu it opens replaces the drop menu.
        assertTrue(serwer.run("Ala click 18").contains("[Ala] opens \"ULTRABLOCK\""));
        assertTrue(serwer.run("Ala /drop", "Ala click 26").contains("[Ala] opens \"COBBLEX\""));
        assertTrue(serwer.run("Ala /drop", "Ala click 36").contains("[Ala] opens \"PremiumCase\""));
        assertTrue(serwer.run("Ala /drop", "Ala click 44").contains("[Ala] opens \"Pandora\""));
    }

    @Test
    void klikWeWlasnymEkwipunkuNicNiePrzelacza() {
        serwer.run("join Gosia op", "Gosia /drop");
        // A click in the player's own inventory is cancelled while the menu is open but redraws
        // nothing, so this line is the whole output.
        String drop = serwer.run("Gosia click 0 inv");
        assertTrue(drop.equals("[Gosia] click on slot 0 of the own inventory: cancelled\n"), drop);
        serwer.run("Gosia /events");
        String eventy = serwer.run("Gosia click 13 inv", "Gosia /events");
        assertTrue(eventy.contains("13: BOOK x1 \"Drop RzucanegoTnt\" lore=|Status: Wylaczony|"), eventy);
    }

    @Test
    void menuSkrzynekIPremium() {
        serwer.run("join Bogdan", "Bogdan /case");
        // Slots 0 and 1 act as a pair: clicking 1 marks it and unmarks 0, clicking 0 reverses
        // that.
        String off = serwer.run("Bogdan click 1");
        assertTrue(off.contains("  0: STONE x1 \"\" lore=|test|\n  1: STONE x1 \"\" lore=|test| DURABILITY:1\n"), off);
        assertTrue(off.endsWith("[Bogdan] click on slot 1: cancelled\n"));
        assertTrue(serwer.run("Bogdan click 0").contains("  0: STONE x1 \"\" lore=|test| DURABILITY:1\n  1: STONE x1 \"\" lore=|test|\n"));
        assertTrue(serwer.run("Bogdan click 3").contains("[Bogdan] opens \"StoneCase\""));
        assertTrue(serwer.run("Bogdan /case", "Bogdan click 2").contains("[Bogdan] opens \"PremiumCase\""));
        // Inside PremiumCase slot 2 switches premiumcase messages off and slot 1 back on, which
        // the following /case-on replies reveal.
        assertTrue(serwer.run("Bogdan click 2").endsWith("[Bogdan] click on slot 2: cancelled\n"));
        assertTrue(serwer.run("Bogdan /case-on").contains("zostaly wlaczone"), "OFF in the premium menu turned messages off");
        serwer.run("Bogdan /case", "Bogdan click 2", "Bogdan click 2", "Bogdan click 1");
        assertTrue(serwer.run("Bogdan /case-on").contains("Wiadomosci sa juz wlaczone"), "ON turned them on again");
    }

    @Test
    void odbieranieNagrod() {
        serwer.run("join Cezar", "Cezar hold IRON_PICKAXE", "Cezar /drop-nagrody");
        assertTrue(serwer.run("Cezar click 0").contains("[Cezar] chat: Nie posiadasz lvl na odebranie tej nagrody\n"));
        // One stone reaches level 1 through the lvl entry 1;1.
        serwer.run("Cezar break STONE", "Cezar /drop-nagrody");
        String odbior = serwer.run("Cezar click 0");
        assertTrue(odbior.contains("[Cezar] chat: Gratulacje odebrales nagrode\n[Cezar] click on slot 0: cancelled\n"), odbior);
        String eq = serwer.run("Cezar inv");
        // The &b name is printed as Diament with sharpness 2 as DAMAGE_ALL:2, and the cobblex
        // entry arrives as a PLAYER_HEAD named Cobblex.
        assertTrue(eq.contains(": DIAMOND x2 \"Diament\" DAMAGE_ALL:2\n") && eq.contains(": PLAYER_HEAD x1 \"Cobblex\""), eq);
        assertTrue(serwer.run("Cezar click 0").contains("[Cezar] chat: Odebrales juz ta nagrode\n"));
        // Index 1 is the reward needing level 5, out of reach after one stone.
        assertTrue(serwer.run("Cezar click 1").contains("[Cezar] chat: Nie posiadasz lvl na odebranie tej nagrody\n"));
    }

    @Test
    void menuEventow() {
        serwer.run("join Dawid op", "Dawid /events");
        // Each slot is clicked twice, once to check and once to restore it; slot 14 starts on, so
        // its first click shows Wylaczony unlike the rest.
        String[] klik = {"0", "12", "13", "14", "15"};
        String[] pozycja = {"0: BOOK x1 \"Drop IronCase\" lore=|Status: Wlaczony|", "12: BOOK x1 \"Drop Zombie\" lore=|Status: Wlaczony|",
                "13: BOOK x1 \"Drop RzucanegoTnt\" lore=|Status: Wlaczony|", "14: BOOK x1 \"Wiekszy drop dla rang Premium\" lore=|Status: Wylaczony|",
                "15: BOOK x1 \"Drop voucherow\" lore=|Status: Wlaczony|"};
        for (int i = 0; i < klik.length; i++) {
            String out = serwer.run("Dawid click " + klik[i]);
            assertTrue(out.contains(pozycja[i]) && out.endsWith("cancelled\n"), out);
            serwer.run("Dawid click " + klik[i]);
        }
    }

    @Test
    void menuDoOgladaniaBlokujaKlik() {
        serwer.run("join Ewa");
        // Each entry is a command, optionally followed after a newline by the click that opens a
        // view menu; slot 0 of that menu must refuse the click.
        for (String komenda : new String[]{"/pandora", "/ultrablock", "/drop-stats", "/drop\nEwa click 26", "/case\nEwa click 3", "/case\nEwa click 2"}) {
            String[] linie = komenda.split("\n");
            serwer.run("Ewa " + linie[0]);
            if (linie.length > 1) {
                serwer.run(linie[1]);
            }
            assertTrue(serwer.run("Ewa click 0").endsWith("[Ewa] click on slot 0: cancelled\n"), komenda);
        }
    }

    @Test
    void specjalneGlowyNieNaGlowe() {
        // The three plug-in items land in slots 0 to 2, which the loop holds in turn.
        serwer.run("join Feliks", "Steve /casegive cobblex Feliks 1", "Steve /casegive ultrablock Feliks 1", "Steve /casegive widmo Feliks 1");
        for (String slot : new String[]{"0", "1", "2"}) {
            serwer.run("Feliks hold slot " + slot);
            // Slot 39 of the armor view is the helmet slot, so each of these items is refused as
            // headwear.
            assertTrue(serwer.run("Feliks click 39 armor").endsWith("cancelled\n"), slot);
        }
        serwer.run("Feliks hold slot 3", "Feliks hold IRON_INGOT");
        // Holding an iron ingot, the same click is allowed, so the refusal belongs to the plug-in
        // items.
        assertTrue(serwer.run("Feliks click 39 armor").endsWith("allowed\n"));
    }
}
