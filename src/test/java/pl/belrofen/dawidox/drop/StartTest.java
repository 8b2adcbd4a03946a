/*
 * Tests enabling and disabling on a server whose config.yml, drop.yml and users.yml are written by
 * hand first. Each file lacks keys, and the plug-in is expected to write them back while keeping
 * the edited values. The tests run in @Order because they share state. Test 1 breaks a stone,
 * which test 3 expects as stone 101. Test 3 stops the server, after which no command can run.
 */
package pl.belrofen.dawidox.drop;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.MethodOrderer;
import org.junit.jupiter.api.Order;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.TestMethodOrder;

/**
 * Enabling writes and reads the four config files and users.yml and registers the commands,
 * listeners and tasks; disabling saves users.yml.
 */
@TestMethodOrder(MethodOrderer.OrderAnnotation.class)
class StartTest {

    /**
     * Unix seconds one hour ahead: 1,000,000,000,000 ms gives 1,000,000,000 + 3600. It is computed
     * once, so test 3 can compare the saved global turbo with the same number.
     */
    static final long ZA_GODZINE = System.currentTimeMillis() / 1000 + 3600;
    static Serwer serwer;
    static String start;

    @BeforeAll
    static void wlacz() {
        // The szmaragd drop leaves out change and exp. config.yml holds one key, so every other
        // key must come from the defaults.
        serwer = new Serwer(
                "config.yml", "drop-message-type: ACTIONBAR\n",
                "drop.yml", """
                        drops:
                        - name: diament
                          change: 100
                          exp: 3
                          message: 'Masz {ITEM} x{AMOUNT}'
                          drop_item: DIAMOND
                          drop_from: STONE
                          amount_normal: 1;1
                          amount_fortune_1: 1;1
                          amount_fortune_2: 1;1
                          amount_fortune_3: 1;1
                          height: 0;256
                          gui_slot: 10
                        - name: szmaragd
                          drop_item: EMERALD
                          drop_from: STONE
                          amount_normal: 1;1
                          amount_fortune_1: 1;1
                          amount_fortune_2: 1;1
                          amount_fortune_3: 1;1
                          height: 0;256
                          gui_slot: 11
                        """,
                "users.yml", "turbodrop: " + ZA_GODZINE + "\nusers:\n  Steve:\n    lvl: 5\n    stone: 100\n    slot: [1]\n");
        start = serwer.run("join Steve op");
    }

    @Test
    @Order(1)
    void configiMajaKluczeKomentarzeIWczytanaWartosc() {
        // The written file starts with the header and comments, and the hand-set ACTIONBAR value
        // survives the rewrite.
        String config = serwer.plik("config.yml");
        assertTrue(config.startsWith("## Drop (config.yml) ##\n\n# Opcje\npickaxe-in-hand: true\n"), config);
        assertTrue(config.contains("# Dostepne opcje:\n# CHAT\n# ACTIONBAR\n# TITLE\n# SUBTITLE\ndrop-message-type: ACTIONBAR\n"));
        assertTrue(config.contains("turbo-no-intiger: '&cTo nie jest liczba'"));
        assertTrue(serwer.plik("gui.yml").contains("gui-drop-stats-name: '&c&lStats'"));
        assertTrue(serwer.plik("nagroda.yml").contains("lvl-error-message: '&cOdebrales juz ta nagrode'"));
        String drop = serwer.plik("drop.yml");
        assertTrue(drop.contains("ultra-block-messaage: '&aGratulacje wydropiles ultraBlock'"));
        // The keys left out are written back as zero, change as 0.0 and exp as 0.
        assertTrue(drop.contains("- name: szmaragd\n  change: 0.0\n  exp: 0\n  drop_item: EMERALD"), "zero numbers are written back: " + drop);

        // The edited message type is read: the drop message comes on the action bar.
        String kopanie = serwer.run("Steve hold IRON_PICKAXE", "Steve break STONE");
        assertTrue(kopanie.contains("[Steve] actionbar: Masz DIAMOND x1"), kopanie);
        assertTrue(kopanie.contains("exp +3"));
        assertFalse(kopanie.contains("EMERALD"), "a drop whose change was left out has chance 0");
    }

    @Test
    @Order(2)
    void rejestrujeKomendyIListeneryITaski() {
        // Each of these commands refuses the console.
        for (String komenda : new String[]{"drop", "case", "pandora", "ultrablock", "drop-nagrody", "drop-stats", "drop-staty",
                "drop-statystyki", "events", "lvl", "case-on", "case-off", "freeturbo", "ksiazka"}) {
            assertTrue(serwer.run("/" + komenda).contains("Ta komenda jest tylko dla graczy"), komenda);
        }
        // These three run from the console and answer with their usage text; /casegive's names
        // /case.
        assertTrue(serwer.run("/turbo").contains("[console] Poprawne uzycie: /turbo"));
        assertTrue(serwer.run("/givevoucher").contains("[console] Poprawne uzycie: /givevoucher"));
        assertTrue(serwer.run("/casegive").contains("[console] Poprawne uzycie: /case"));
        // EventTask shows the global turbo read from users.yml; TurboTask runs without errors.
        String sekunda = serwer.tick(20);
        assertTrue(sekunda.matches("(?s).*\\[Steve\\] actionbar: TURBO-DROP \\((1h|59m 59s)\\).*"), sekunda);
        assertFalse(sekunda.contains("[error]"));
    }

    @Test
    @Order(3)
    void wylaczenieZapisujeUsersYml() {
        // lvl comes from users.yml, and stone is the 100 read plus the break in test 1.
        assertTrue(serwer.run("Steve /drop-stats").contains("lvl: 5|stone: 101|"), "users.yml is read and the break counted");
        serwer.stop();
        String users = serwer.plik("users.yml");
        // The global turbo is saved exactly as read.
        assertTrue(users.contains("turbodrop: " + ZA_GODZINE + "\n"), users);
        // Steve's entry is saved with slot as a block list and his own turbodrop as 0.
        assertTrue(users.contains("  Steve:\n    lvl: 5\n    stone: 101\n    slot:\n    - 1\n    turbodrop: 0\n"), users);
    }
}
