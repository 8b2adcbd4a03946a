/*
 * Mines stone on one shared server whose config.yml sets two level thresholds and whose drop.yml
 * fixes chances, amounts and heights, then reads chat, exp, sounds and inventory from the printed
 * output. Steve, an operator, keeps the events menu open from wlacz; a test needing a case, TNT or
 * voucher event clicks its slot on and clicks it off again at the end. Each test joins its own
 * player, so stone counts and per-player toggles do not mix.
 */
package pl.belrofen.dawidox.drop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Mining stone. Chances are made certain in drop.yml: 100, or 66.67 and 50, which turbo
 * raises to 100.
 */
class KopanieTest {

    /**
     * Diamond drops only at heights 10 to 40 and emerald only at 41 to 60, so the height in each
     * break command picks which drop can appear; fixed amount ranges make every count exact.
     */
    static final String DROP = """
            iron-case-chance-drop: 100
            gold-case-chance-drop: 66.67
            vouchers:
            - name: '&cVoucher na vipa'
              description: ['&cTEST']
              commands: ['say {PLAYER}']
              chance: 100
              message: '&cMasz voucher'
              cmd_name: vip
              item: PAPER
            drops:
            - name: diament
              change: 100
              exp: 9
              message: 'Masz {ITEM} x{AMOUNT}'
              drop_item: DIAMOND
              drop_from: STONE
              amount_normal: 2;2
              amount_fortune_1: 3;3
              amount_fortune_2: 4;4
              amount_fortune_3: 5;5
              height: 10;40
              gui_slot: 21
            - name: szmaragd
              change: 50
              exp: 1
              message: 'Masz {ITEM} x{AMOUNT}'
              drop_item: EMERALD
              drop_from: STONE
              amount_normal: 1;1
              amount_fortune_1: 1;1
              amount_fortune_2: 1;1
              amount_fortune_3: 1;1
              height: 41;60
              gui_slot: 22
            """;

    static Serwer serwer;

    @BeforeAll
    static void wlacz() {
        // Each lvl entry pairs a level with the stones needed: poziomyPrzyProgach reaches level 1
        // at the first stone and level 2 at the third.
        serwer = new Serwer("config.yml", "lvl:\n- 1;1\n- 2;3\n", "drop.yml", DROP);
        serwer.run("join Steve op", "Steve /events");
        serwer.tick(300);
    }

    /**
     * Runs one command razy times and joins the outputs, so counts over many breaks can be taken
     * from one string.
     */
    private static String kop(String gracz, String linia, int razy) {
        StringBuilder out = new StringBuilder();
        for (int i = 0; i < razy; i++) {
            out.append(serwer.run(gracz + " " + linia));
        }
        return out.toString();
    }

    @Test
    void poziomyPrzyProgach() {
        serwer.run("join Ania", "Ania hold WOODEN_PICKAXE");
        String pierwszy = serwer.run("Ania break STONE 70");
        assertTrue(pierwszy.contains("[world] sound ENTITY_PLAYER_LEVELUP\n[Ania] chat: Gratulacje osiagnoles 1 Lvl\n[Ania] title: LVL | Gratulacje osiagnoles 1 Lvl.\n"), pierwszy);
        assertFalse(serwer.run("Ania break STONE 70").contains("Lvl"), "only the exact threshold counts");
        serwer.run("Ania /lvl");
        // With the message turned off by /lvl, the third stone still plays the level-up sound but
        // sends no text.
        String trzeci = serwer.run("Ania break STONE 70");
        assertTrue(trzeci.contains("sound ENTITY_PLAYER_LEVELUP") && !trzeci.contains("osiagnoles"), "level up without the message");
        assertTrue(serwer.run("Ania /drop-stats").contains("lvl: 2|stone: 3|"));
    }

    @Test
    void skrzynkaWypadaTylkoWlaczona() {
        serwer.run("join Ben", "Ben hold STONE_PICKAXE");
        assertFalse(serwer.run("Ben break STONE 70").contains("ironcase"));
        serwer.run("Steve click 0");
        assertTrue(serwer.run("Ben break STONE 70").contains("[Ben] chat: Gratulacje wydropiles ironcase\n"));
        assertTrue(serwer.run("Ben inv").contains(": CHEST x1 \"IronCase\""));
        serwer.run("Steve click 0");
    }

    @Test
    void turboPodnosiSzanseSkrzynekIDropow() {
        serwer.run("Steve click 1", "join Cyryl", "Cyryl hold IRON_PICKAXE");
        String bez = kop("Cyryl", "break STONE 50", 20);
        // Without turbo the check is only that each misses at least once in 20; all 20 gold cases
        // hitting at 66.67 would have a chance of about 0.6667^20, near 0.0003.
        assertTrue(Serwer.ile(bez, "wydropiles goldcase") < 20 && Serwer.ile(bez, "Masz EMERALD x1") < 20, bez);
        serwer.run("Steve /turbo drop Cyryl 1h");
        String turbo = kop("Cyryl", "break STONE 50", 20);
        assertEquals(20, Serwer.ile(turbo, "wydropiles goldcase"));
        assertEquals(20, Serwer.ile(turbo, "Masz EMERALD x1"));
        assertFalse(turbo.contains("DIAMOND"), "diamonds lie below this height");

        serwer.run("join Daria", "Daria hold IRON_PICKAXE", "Steve /turbo sdrop Daria 1h");
        assertEquals(20, Serwer.ile(kop("Daria", "break STONE 50", 20), "wydropiles goldcase"));
        serwer.run("Steve click 1");
    }

    @Test
    void wysokoscFortunaIExp() {
        serwer.run("join Dorota", "Dorota hold DIAMOND_PICKAXE");
        // Height 10 is the inclusive lower bound: the diamond gives its 9 exp and the 2 from
        // amount_normal 2;2. Height 40 is the inclusive upper bound, and 9 lies outside.
        String normalnie = serwer.run("Dorota break STONE 10");
        assertTrue(normalnie.contains("[Dorota] exp +9 (9)\n[Dorota] chat: Masz DIAMOND x2\n"), normalnie);
        assertTrue(serwer.run("Dorota break STONE 40").contains("Masz DIAMOND x2"));
        assertFalse(serwer.run("Dorota break STONE 9").contains("DIAMOND"));
        // LOOT_BONUS_BLOCKS levels 1 and 3 select amount_fortune_1 and amount_fortune_3, giving 3
        // and 5; level 4 has no entry and falls back to 2.
        serwer.run("Dorota hold DIAMOND_PICKAXE LOOT_BONUS_BLOCKS:1");
        assertTrue(serwer.run("Dorota break STONE 30").contains("Masz DIAMOND x3"));
        serwer.run("Dorota hold DIAMOND_PICKAXE LOOT_BONUS_BLOCKS:3");
        assertTrue(serwer.run("Dorota break STONE 30").contains("Masz DIAMOND x5"));
        serwer.run("Dorota hold DIAMOND_PICKAXE LOOT_BONUS_BLOCKS:4");
        assertTrue(serwer.run("Dorota break STONE 30").contains("Masz DIAMOND x2"), "above fortune 3 the normal amount");
        serwer.run("Steve /turbo exp Dorota 1h");
        assertTrue(serwer.run("Dorota break STONE 30").contains("[Dorota] exp +18"), "turbo exp doubles the exp");
    }

    @Test
    void voucherWypadaGdyWlaczone() {
        serwer.run("join Ewa", "Ewa hold GOLDEN_PICKAXE");
        assertFalse(serwer.run("Ewa break STONE 70").contains("voucher"));
        serwer.run("Steve click 15");
        assertTrue(serwer.run("Ewa break STONE 70").contains("[Ewa] chat: Masz voucher\n"));
        assertTrue(serwer.run("Ewa inv").contains(": PAPER x1 \"Voucher na vipa\" lore=TEST"));
        serwer.run("Steve click 15");
    }

    @Test
    void rzucaneTntKomendaKonsoli() {
        serwer.run("Steve click 13", "join Filip", "Filip hold IRON_PICKAXE");
        boolean tnt = false;
        // Stops at the first break that runs the console command; the console reports rzucane as
        // unknown on this server, yet the chat message still follows. Missing 5000 times at 0.2 %
        // has a chance of about 0.998^5000, near 0.00005.
        for (int i = 0; i < 5000 && !tnt; i++) {
            tnt = serwer.run("Filip break STONE 70").contains("[console] unknown command: rzucane daj Filip 1\n[Filip] chat: Gratulacje wydropiles rzucanetnt\n");
        }
        assertTrue(tnt, "a 0.2% chance missed 5000 times");
        serwer.run("Steve click 13");
    }

    @Test
    void brukZamiastDropuZKamienia() {
        serwer.run("join Gosia", "Gosia hold IRON_PICKAXE");
        String kopanie = serwer.run("Gosia break STONE 70");
        // Without silk touch nothing is dropped in the world; after both breaks the inventory
        // shows one cobblestone and one stone beside the pickaxe.
        assertFalse(kopanie.contains("[world] dropped"), kopanie);
        serwer.run("Gosia hold IRON_PICKAXE SILK_TOUCH:1", "Gosia break STONE 70");
        assertTrue(serwer.run("Gosia inv").contains("  1: COBBLESTONE x1\n  2: STONE x1\n"));
        String przed = serwer.run("Gosia inv");
        // Slot 1 of Gosia's own drop menu turns her cobblestone off, so a further break leaves the
        // inventory exactly as before.
        serwer.run("Gosia /drop", "Gosia click 1", "Gosia break STONE 70");
        assertEquals(przed, serwer.run("Gosia inv"), "no cobblestone once it is turned off");
    }

    @Test
    void rudyKilofITrybKreatywny() {
        serwer.run("join Hubert", "Hubert hold IRON_PICKAXE");
        // Any output at all, even a world drop line, would make this string non-empty.
        assertEquals("", serwer.run("Hubert break DIAMOND_ORE 30"), "the ore's own drop is taken away");
        serwer.run("Hubert hold BOOK");
        // The first 28 characters end at "at ", so the varying location is left out of the
        // comparison.
        assertEquals("[world] dropped STONE x1 at ", serwer.run("Hubert break STONE 30").substring(0, 28), "no pickaxe: vanilla drop only");
        serwer.run("Hubert hold IRON_PICKAXE", "gamemode Hubert creative");
        assertEquals("", serwer.run("Hubert break STONE 30"));
        serwer.run("gamemode Hubert survival");
        // stone: 0 shows that neither the book break nor the creative break counted as mined
        // stone.
        assertTrue(serwer.run("Hubert /drop-stats").contains("stone: 0|"));
    }

    @Test
    void wylaczonyDropNieWypada() {
        // Slot 20 in Iga's own drop menu turns her diamond drop off; the second click turns it
        // back on.
        serwer.run("join Iga", "Iga hold IRON_PICKAXE", "Iga /drop", "Iga click 20");
        assertFalse(serwer.run("Iga break STONE 30").contains("DIAMOND"));
        serwer.run("Iga /drop", "Iga click 20");
        assertTrue(serwer.run("Iga break STONE 30").contains("DIAMOND"));
    }
}
