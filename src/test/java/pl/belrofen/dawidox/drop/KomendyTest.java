/*
 * Runs the commands on one shared server and checks their output: the menus that /drop, /case,
 * /pandora, /ultrablock, /drop-nagrody, /drop-stats and /events open, the on and off replies of
 * /lvl, /case-on and /case-off, and tab completion for operator Steve against plain player Alex.
 * Toggle tests return settings to where they started, since the server is not restarted between
 * tests.
 */
package pl.belrofen.dawidox.drop;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The menus the commands open, the toggles and the tab completions.
 */
class KomendyTest {

    static Serwer serwer;

    @BeforeAll
    static void wlacz() {
        serwer = new Serwer();
        // Only Steve is an operator; the /events refusal and the empty tab lists for Alex depend
        // on that.
        serwer.run("join Steve op", "join Alex");
        // The ultrablock, cobblex and boss cases are registered 300 ticks after the start.
        serwer.tick(300);
    }

    @Test
    void dropOtwieraMenuDropu() {
        String out = serwer.run("Steve /drop");
        // DURABILITY:10 accompanies an entry that is on; MenuTest shows it gone once the entry is
        // switched off.
        assertTrue(out.contains("[Steve] opens \"DROP\" (54 slots)\n  0: HOPPER x1 \"Wypadanie podczas pelnego ekwipunku\" lore=|Status: wlaczony| DURABILITY:10\n"), out);
        assertTrue(out.contains("  20: DIAMOND x1 \"diament\" lore=|» Item: DIAMOND|» Szansa: 1.0|» Ilosc: 1;2|» Wysokosc: 0-256|"), out);
        assertTrue(out.contains("  44: DRAGON_EGG x1 \"Kliknij aby zobaczy drop z Pandory\""));
    }

    @Test
    void menuSkrzynek() {
        assertTrue(serwer.run("Steve /case").contains("[Steve] opens \"CASE\" (27 slots)\n  0: STONE x1 \"\" lore=|test| DURABILITY:1\n  1: STONE x1"));
        assertTrue(serwer.run("Steve /pandora").contains("[Steve] opens \"Pandora\" (54 slots)\n  0: STONE x1"));
        assertTrue(serwer.run("Steve /ultrablock").contains("[Steve] opens \"ULTRABLOCK\" (54 slots)\n  0: STONE x1"));
        assertTrue(serwer.run("Steve /drop-nagrody").contains("[Steve] opens \"Nagroda\" (54 slots)\n  0: STONE x1 \":)\" lore=|test|\n"));
    }

    @Test
    void statystykiPodKazdaNazwa() {
        // The one stone Alex mines here is the stone: 1 that all three names must show, as opening
        // the stats mines nothing.
        serwer.run("Alex hold WOODEN_PICKAXE", "Alex break STONE");
        for (String komenda : new String[]{"drop-stats", "drop-staty", "drop-statystyki"}) {
            assertTrue(serwer.run("Alex /" + komenda).contains("[Alex] opens \"Stats\" (27 slots)\n  0: STONE x1 \"\" lore=|lvl: 0|stone: 1|cx: 0|pandora: 0\n"), komenda);
        }
    }

    @Test
    void eventyTylkoZUprawnieniem() {
        assertTrue(serwer.run("Steve /events").contains("[Steve] opens \"EVENTS\" (27 slots)\n  0: BOOK x1 \"Drop IronCase\" lore=|Status: Wylaczony|"));
        String out = serwer.run("Alex /events");
        assertTrue(out.contains("[Alex] chat: Nie masz uprawnien do tej komendy") && !out.contains("opens"), out);
    }

    @Test
    void lvlPrzelaczaWiadomosc() {
        assertTrue(serwer.run("Alex /lvl").contains("[Alex] chat: Wiadomosc o lvlup zostala wylaczona"));
        assertTrue(serwer.run("Alex /lvl").contains("[Alex] chat: Wiadomosc o lvlup zostala wlaczona"));
    }

    @Test
    void caseOnICaseOff() {
        // Messages start on, so this order checks both the already-on and already-off replies and
        // ends where it began.
        assertTrue(serwer.run("Steve /case-on").contains("[Steve] chat: Wiadomosci sa juz wlaczone"));
        assertTrue(serwer.run("Steve /case-off").contains("[Steve] chat: Informacje o dropie premiumcase zostaly wylaczone"));
        assertTrue(serwer.run("Steve /case-off").contains("[Steve] chat: Wiadomosci sa juz wylaczone"));
        assertTrue(serwer.run("Steve /case-on").contains("[Steve] chat: Informacje o dropie premiumcase zostaly wlaczone"));
    }

    @Test
    void podpowiedzi() {
        // Typed letters do not narrow the lists: d still offers sdrop, and S still offers Alex.
        assertTrue(serwer.run("Steve tab /turbo d").contains("[Steve] tab: drop, exp, sdrop\n"));
        assertTrue(serwer.run("Steve tab /turbo drop S").contains("[Steve] tab: Steve, Alex\n"));
        assertTrue(serwer.run("Steve tab /givevoucher v").contains("[Steve] tab: vip\n"));
        String skrzynki = serwer.run("Steve tab /casegive i");
        assertTrue(skrzynki.contains("ironcase") && skrzynki.contains("widmo") && skrzynki.contains("premiumcase"), skrzynki);
        assertTrue(serwer.run("Steve tab /casegive ironcase A").contains("[Steve] tab: Steve, Alex\n"));
        // After the amount there is nothing to suggest; CommandUse turns that null into an empty
        // list, printed as an empty tab line.
        assertTrue(serwer.run("Steve tab /casegive ironcase Alex 1").contains("[Steve] tab: \n"));
        // Without operator rights Alex gets empty lists for all three commands.
        assertTrue(serwer.run("Alex tab /turbo d").contains("[Alex] tab: \n"), "nothing without the permission");
        assertTrue(serwer.run("Alex tab /givevoucher v").contains("[Alex] tab: \n"));
        assertTrue(serwer.run("Alex tab /casegive i").contains("[Alex] tab: \n"));
    }
}
