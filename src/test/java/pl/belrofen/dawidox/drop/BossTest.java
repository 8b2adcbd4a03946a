/*
 * Checks each boss head end to end on one shared server: placement is refused while its event is
 * off, away from the required block or on peaceful, then a named boss spawns a tick later, reports
 * health on hits, and on death drops loot and announces the kill. Steve, an operator, leaves the
 * events menu open in wlacz, so tests switch boss events on by clicking its slots.
 */
package pl.belrofen.dawidox.drop;

import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * The boss items summon their bosses, which report their health and drop their loot.
 */
class BossTest {

    static Serwer serwer;

    @BeforeAll
    static void wlacz() {
        // The zombie-description override is what gigantBalwanIZombie later expects as the
        // pumpkin's lore.
        serwer = new Serwer("drop.yml", "zombie-description: ['&7Dynia zombie']\n");
        serwer.run("join Steve op", "join Alex");
        serwer.tick(300);
        serwer.run("Steve /events");
    }

    /**
     * Returns the number in the first "[entity N] typ" line of out, failing with the whole output
     * when none is found; typ goes into the regex unescaped, so only plain type names work.
     */
    private static String id(String out, String typ) {
        Matcher m = Pattern.compile("\\[entity (\\d+)\\] " + typ).matcher(out);
        assertTrue(m.find(), out);
        return m.group(1);
    }

    @Test
    void widmoNaBlokuZlota() {
        serwer.run("Steve /casegive widmo Steve 1", "Steve hold slot 0");
        String wylaczone = serwer.run("Steve place on GOLD_BLOCK");
        assertTrue(wylaczone.contains("[Steve] chat: Obecnie event widmo jest wylaczony\n[Steve] placing ZOMBIE_HEAD was refused"), wylaczone);
        // Slot 9 switches the widmo event on, so the next refusal is about the missing gold block.
        serwer.run("Steve click 9");
        assertTrue(serwer.run("Steve place").contains("[Steve] chat: Glowe widmo musisz postawic nad blokiem zlota\n[Steve] placing ZOMBIE_HEAD was refused"));
        serwer.run("difficulty peaceful");
        assertTrue(serwer.run("Steve place on GOLD_BLOCK").contains("[Steve] chat: Nie mozesz przyzwac widmo na tym poziomie trudnosci\n[Steve] placing"));
        serwer.run("difficulty normal");

        assertTrue(serwer.run("Steve place on GOLD_BLOCK").contains("[Steve] placed ZOMBIE_HEAD on GOLD_BLOCK"));
        String spawn = serwer.tick(1);
        assertTrue(spawn.contains(" ZOMBIE \"Widmo\" 1000.0/1000.0 hp spawned"), spawn);
        String widmo = id(spawn, "ZOMBIE");
        // The health message shows the value before the hit lands: the 400 hit still reads
        // 1000/1000, and the 600 hit reads 600/1000 while bringing the 1000 hp to zero.
        assertTrue(serwer.run("Alex hit " + widmo + " 400").contains("[Alex] chat: Widmo ma obecnie 1000/1000\n"));
        String smierc = serwer.run("Alex hit " + widmo + " 600");
        assertTrue(smierc.contains("[Alex] chat: Widmo ma obecnie 600/1000\n"), smierc);
        assertTrue(smierc.contains("[world] dropped STONE x1 \"Kamien\" lore=test|test DAMAGE_ALL:5"));
        assertTrue(smierc.contains("[Alex] actionbar: Zabiles Widmo\n"));
        assertTrue(smierc.contains("[Steve] chat: Gracz Alex zabil WIDMO\n[Steve] chat: Wydropil\n[Steve] chat: - kamien x1\n"), smierc);
        assertTrue(smierc.contains("Widmo died, killed by Alex, exp 650"));
    }

    @Test
    void gigantBalwanIZombie() {
        // Per boss: case name, events-menu slot that enables it, spawn text, first health message
        // and kill message.
        String[][] bossy = {{"giant", "10", "GIANT \"BOSS\" 1000.0", "BOSS ma obecnie 1000/1000", "zabil BOSSA"},
                {"snowman", "11", "SNOWMAN \"SNOWMAN\" 100.0", "Bawlan ma obecnie 100/100", "zabil Balwana"},
                {"zombie", "12", "ZOMBIE \"ZOMBIE\" 100.0", "Zombie ma obecnie 100/100", "zabil Zombie"}};
        for (String[] boss : bossy) {
            serwer.run("Steve /casegive " + boss[0] + " Alex 1", "Alex hold slot 0");
            assertTrue(serwer.run("Alex place").contains("[Alex] chat: Obecnie event "), boss[0] + " is off");
            serwer.run("Steve click " + boss[1]);
            serwer.run("Alex place");
            String spawn = serwer.tick(1);
            assertTrue(spawn.contains(boss[2]), spawn);
            String id = id(spawn, boss[2].split(" ")[0]);
            assertTrue(serwer.run("Alex hit " + id + " 1").contains("[Alex] chat: " + boss[3]), boss[0]);
            // 1000 damage matches or exceeds the maximum health of every boss here, so this second
            // hit kills.
            assertTrue(serwer.run("Alex hit " + id + " 1000").contains("[Alex] chat: Gracz Alex " + boss[4]), boss[0]);
        }
        serwer.run("Steve /casegive zombie Alex 1");
        assertTrue(serwer.run("Alex inv").contains(": CARVED_PUMPKIN x1 \"Dynia\" lore=Dynia zombie DURABILITY:10\n"));
    }
}
