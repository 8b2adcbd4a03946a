/*
 * Tests turbo events on one shared server with five players. Steve and Cezary are op, Bob is in
 * guild XYZ and Alex in ABC. Turbos set in one test can still run in others, since the order is
 * not fixed. Tests read the per-player action bar after ticks to see which turbo each player is
 * shown and how its time runs.
 */
package pl.belrofen.dawidox.drop;

import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * /turbo, /freeturbo, TurboTask and EventTask.
 */
class TurboTest {

    static Serwer serwer;

    @BeforeAll
    static void wlacz() {
        serwer = new Serwer();
        // The guild tags let /turbo target guild XYZ, which holds only Bob.
        serwer.run("join Steve op", "join Alex", "join Bob", "join Cezary op", "join Dawid", "guild Bob XYZ", "guild Alex ABC");
    }

    @Test
    void turboDlaWszystkichGraczaIGildiiNaPaskuAkcji() {
        // One turbo of each kind: drop for all from the console, exp for one player and super drop
        // for a guild.
        assertTrue(serwer.run("/turbo drop all 1h").contains("[console] Gratulacje wlaczyles event TURBODROP na 1h\n"));
        assertTrue(serwer.run("Steve /turbo exp Alex 30m").contains("[Steve] chat: Gratulacje wlaczyles event TURBOEXP na 30m dla gracza Alex\n"));
        assertTrue(serwer.run("Steve /turbo sdrop guild XYZ 2h").contains("[Steve] chat: Gratulacje wlaczyles event TURBOSDROP na 2h dla gildii XYZ\n"));

        String sekunda = serwer.tick(20);
        // A personal turbo is shown instead of the global one.
        assertTrue(sekunda.contains("[Alex] actionbar:  TURBO-EXP (30m"), sekunda);
        assertTrue(sekunda.contains("[Bob] actionbar:  SUPER-TURBO-DROP (2h"), sekunda);
        assertTrue(sekunda.matches("(?s).*\\[Steve\\] actionbar: TURBO-DROP \\((1h|59m 59s)\\) \n.*"), sekunda);
    }

    @Test
    void bledyIFormyCzasu() {
        assertTrue(serwer.run("Alex /turbo drop all 1h").contains("[Alex] chat: Nie posiadasz permissji do tej komendy\n"));
        assertTrue(serwer.run("Steve /turbo drop all").contains("[Steve] chat: Poprawne uzycie: /turbo <drop/sdrop/exp> <all/nick/guild> [tag] <czas np. 1h>\n"));
        assertTrue(serwer.run("Steve /turbo drop Nikt 1h").contains("[Steve] chat: Ten gracz jest offline\n"));
        assertTrue(serwer.run("Steve /turbo exp Nikt 1h").contains("[Steve] chat: Ten gracz jest offline\n"));
        // Both a non-number and a number with no unit are rejected, and no turbo is switched on.
        for (String zlyCzas : new String[]{"xh", "30"}) {
            String out = serwer.run("Steve /turbo drop Dawid " + zlyCzas);
            assertTrue(out.contains("[Steve] chat: To nie jest liczba\n") && !out.contains("Gratulacje"), out);
        }
        // equals, not contains: a guild target without a time prints only the usage line.
        assertTrue(serwer.run("Steve /turbo sdrop guild XYZ").equals("[Steve] chat: Poprawne uzycie: /turbo <drop/sdrop/exp> <all/nick/guild> [tag] <czas np. 1h>\n"));
        // An unknown turbo kind gets a different usage text, naming /event.
        assertTrue(serwer.run("Steve /turbo mega all 1h").contains("[Steve] chat: Poprawne uzycie: /event <turbodrop/dropcase> <all/nick> <czas np. 1h>\n"));
        // 90s is shown as 1m 30s, while 5m and 2d are shown as given.
        assertTrue(serwer.run("Steve /turbo sdrop Dawid 90s").contains("na 1m 30s dla gracza Dawid\n"));
        assertTrue(serwer.run("Steve /turbo sdrop Dawid 5m").contains("na 5m dla gracza Dawid\n"));
        assertTrue(serwer.run("Steve /turbo sdrop Dawid 2d").contains("na 2d dla gracza Dawid\n"));
    }

    @Test
    void freeturboRazNaCzas() {
        assertTrue(serwer.run("Alex /freeturbo").contains("[Alex] chat: Nie posiadasz permissji do tej komendy\n"));
        // Cezary gets a personal two-hour turbo drop, seen on the bar a second later.
        assertTrue(serwer.run("Cezary /freeturbo").contains("[Cezary] chat: Gratulacje uzyles komendy\n"));
        assertTrue(serwer.tick(20).contains("[Cezary] actionbar: TURBO-DROP (2h"));
        String znowu = serwer.run("Cezary /freeturbo");
        // The second use is refused with 10 or 9 seconds left, depending on tick timing. The
        // pattern ends at the newline, so this is the last line printed.
        assertTrue(znowu.matches("(?s).*\\[Cezary\\] chat: Poczekaj prze nastepnym uzyciem komendy \\((10|9)s\\)\n"), znowu);
    }

    @Test
    void turboTaskTrzymaCzasTylkoGdyGraczNieKopie() {
        // Bob gets a ten-second personal turbo drop and a pickaxe, so he can mine below.
        serwer.run("Steve /turbo drop Bob 10s", "Bob hold WOODEN_PICKAXE");
        int przed = sekundy(serwer.tick(60), "Bob");
        // After three idle seconds, the last value shown must be at least 12.
        assertTrue(przed >= 12, "held for three seconds: " + przed);
        String kopanie = "";
        // Three breaks, each followed by one second of ticks.
        for (int i = 0; i < 3; i++) {
            kopanie += serwer.run("Bob break STONE") + serwer.tick(20);
        }
        int po = sekundy(kopanie, "Bob");
        assertTrue(po <= przed, "runs down while mining: " + przed + " then " + po);
        assertFalse(kopanie.contains("[error]"));
    }

    /**
     * Returns the seconds of Bob's last TURBO-DROP bar in the plain Ns form, or -1 if none is
     * found. For example, "(12s)" gives 12, while a text holding only "(1m 5s)" gives -1.
     */
    private static int sekundy(String out, String gracz) {
        Matcher m = Pattern.compile("\\[" + gracz + "\\] actionbar: TURBO-DROP \\((\\d+)s\\)").matcher(out);
        int sekundy = -1;
        while (m.find()) {
            sekundy = Integer.parseInt(m.group(1));
        }
        return sekundy;
    }
}
