/*
 * Tests the case and voucher commands and opening cases on one server started once for the class
 * with a custom drop.yml. The tests share that server and run in no fixed order. Each test
 * therefore joins its own player, and a test that switches an event on from the /events menu
 * clicks it off again. Steve joins as op and gives items. Alex joins without op and is used for
 * permission refusals.
 */
package pl.belrofen.dawidox.drop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

/**
 * Giving cases and vouchers, using a voucher and opening cases.
 */
class SkrzynkiTest {

    /**
     * Iron case loot gives diamond and cobblex at 100 percent and emerald at 0, so
     * lupSkrzynkiIUltrabloku expects the first two and never EMERALD. All three ultra-block items
     * are at 100, yet only the ultrablock and the gold are expected. The enchant entry shows up in
     * the inventory as DURABILITY:2, the Bukkit name for unbreaking.
     */
    static final String DROP = """
            iron-case-chance-drop: 100
            iron-case-items:
            - item: DIAMOND
              item_amount: 3
              item_percent: 100
              name: '&bDiament'
              message_name: diament
            - item: cobblex
              item_amount: 2
              item_percent: 100
              message_name: cobblex
            - item: EMERALD
              item_amount: 1
              item_percent: 0
              message_name: szmaragd
            ultra-block-items:
            - item: ultrablock
              item_amount: 1
              item_percent: 100
              message_name: ultra
            - item: GOLD_INGOT
              item_amount: 2
              item_percent: 100
              message_name: zloto
            - item: IRON_INGOT
              item_amount: 1
              item_percent: 100
              message_name: zelazo
            premium-case-items:
            - item: DIAMOND
              item_amount: 1
              item_percent: 100
              enchant: ['unbreaking;2']
              message_name: diament
            """;

    static Serwer serwer;

    @BeforeAll
    static void wlacz() {
        // drop.yml is written before the console starts, so the plug-in reads this loot on
        // enabling.
        serwer = new Serwer("drop.yml", DROP);
        serwer.run("join Steve op", "join Alex");
        // Lets 300 ticks pass before the first test.
        serwer.tick(300);
    }

    @Test
    void casegive() {
        assertTrue(serwer.run("Alex /casegive ironcase Alex 1").contains("[Alex] chat: Nie masz uprawnien do tej komendy\n"));
        // With the amount left out, the usage text is expected, and it names /case, not /casegive.
        assertTrue(serwer.run("Steve /casegive ironcase Alex").contains("[Steve] chat: Poprawne uzycie: /case <case> <nick/all> <ilosc>\n"));
        assertTrue(serwer.run("Steve /casegive mega Alex 1").contains("[Steve] chat: Nie ma takiej skrzynki\n"));
        assertTrue(serwer.run("Steve /casegive ironcase Nikt 1").contains("[Steve] chat: Ten gracz jest offline\n"));
        assertTrue(serwer.run("Steve /casegive ironcase Alex x").contains("[Steve] chat: To nie jest liczba\n"));
        // From the console with target all; the case name is matched without regard to case and
        // echoed upper-cased.
        assertTrue(serwer.run("/casegive GoldCase all 2").contains("[console] Gratulacje dales graczowi all GOLDCASE w ilosci 2\n"));
        assertTrue(serwer.run("Alex inv").contains(": CHEST x2 \"GoldCase\" lore=|test|\n"));
    }

    @Test
    void casegiveNieZmieniaSkrzynkiZDropu() {
        // Ola gets five iron cases. Steve then clicks slot 0 of the /events menu, and the same
        // click after mining switches it back.
        serwer.run("join Ola", "Ola hold IRON_PICKAXE", "Steve /casegive ironcase Ola 5", "Steve /events", "Steve click 0");
        serwer.run("Ola break STONE 70", "Steve click 0");
        // Six is the five given plus one mined, so the mined case stacks with them unchanged.
        assertTrue(serwer.run("Ola inv").contains(": CHEST x6 \"IronCase\""), "the mined case is one, not five");
    }

    @Test
    void givevoucherIKsiazka() {
        assertTrue(serwer.run("Alex /givevoucher vip Alex 1").contains("[Alex] chat: Nie masz uprawnien do tej komendy\n"));
        assertTrue(serwer.run("Steve /givevoucher vip").contains("[Steve] chat: Poprawne uzycie: /givevoucher <voucher> <nick/all> <ilosc>\n"));
        assertTrue(serwer.run("Steve /givevoucher vipp Alex 1").contains("[Steve] chat: Nie ma takiego vouchera\n"));
        assertTrue(serwer.run("Steve /givevoucher vip Nikt 1").contains("[Steve] chat: Ten gracz jest offline\n"));
        assertTrue(serwer.run("Steve /givevoucher vip Alex 1.5").contains("[Steve] chat: To nie jest liczba\n"));
        serwer.run("join Piotr");
        // The voucher name is accepted upper-cased; two vouchers land in Piotr's slot 0.
        assertTrue(serwer.run("Steve /givevoucher VIP Piotr 2").contains("[Steve] chat: Gratulacje dales graczowi Piotr VIP w ilosci 2\n"));
        assertTrue(serwer.run("Piotr inv").contains("  0: PAPER x2 \"Voucher na vipa\" lore=TEST|\n"));

        // Vouchers start switched off; slot 15 of the /events menu switches them on and, clicked
        // again at the end, off.
        assertTrue(serwer.run("Piotr /ksiazka").contains("[Piotr] chat: Obecnie vouchery sa wylaczone\n"));
        serwer.run("Steve /events", "Steve click 15");
        String ksiazka = serwer.run("Piotr /ksiazka");
        assertTrue(ksiazka.contains("[console] unknown command: say Gracz Piotr uzyl vouchera\n[Piotr] chat: Gratulacje uzyles vouchera\n"), ksiazka);
        assertTrue(serwer.run("Piotr inv").contains("  0: PAPER x1 \"Voucher na vipa\""));
        // Slot 1 holds no voucher, so using it is refused.
        serwer.run("Piotr hold slot 1");
        assertTrue(serwer.run("Piotr /ksiazka").contains("[Piotr] chat: To nie jest voucher\n"));
        serwer.run("Steve click 15");
    }

    @Test
    void kazdaSkrzynkaOglaszaLup() {
        serwer.run("join Rafal");
        // Each pair is the id given to /casegive and the display name expected in chat and on the
        // item.
        String[][] skrzynki = {{"ironcase", "IronCase"}, {"goldcase", "GoldCase"}, {"diamondcase", "DiamondCase"},
                {"emeraldcase", "EmeraldCase"}, {"stonecase", "StoneCase"}, {"ultrablock", "UltraBlock"}, {"cobblex", "Cobblex"},
                {"pandora", "Pandora"}};
        for (String[] skrzynka : skrzynki) {
            // Two cases are given, so placing one leaves x1 in slot 0 for the check below.
            serwer.run("Steve /casegive " + skrzynka[0] + " Rafal 2", "Rafal hold slot 0");
            String out = serwer.run("Rafal place");
            assertTrue(out.contains("[Rafal] chat: Gracz Rafal otworzyl " + skrzynka[1] + "\n[Rafal] chat: Wydropil\n"), out);
            assertTrue(out.contains("[Rafal] placing "), "the case block is not kept");
            assertTrue(serwer.run("Rafal inv").contains("  0: ") && serwer.run("Rafal inv").contains(" x1 \"" + skrzynka[1] + "\""), skrzynka[1]);
            // Empties the hand before the next case is given.
            serwer.run("Rafal hold AIR");
        }
        // One cobblex and one pandora were placed in the loop, so each counter reads 1.
        assertTrue(serwer.run("Rafal /drop-stats").contains("cx: 1|pandora: 1\n"), "each cobblex and pandora placed is counted");
    }

    @Test
    void lupSkrzynkiIUltrabloku() {
        serwer.run("join Sara", "Steve /casegive ironcase Sara 1", "Sara hold slot 0");
        String iron = serwer.run("Sara place");
        assertTrue(iron.contains("[world] dropped DIAMOND x3 \"Diament\""), iron);
        // A cobblex amount of 2 drops as two separate single heads, not one stack of two.
        assertEquals(2, Serwer.ile(iron, "[world] dropped PLAYER_HEAD x1 \"Cobblex\""));
        assertFalse(iron.contains("EMERALD"));
        assertTrue(iron.contains("[Sara] actionbar: otworzyles case\n"));
        // The loot list is sent to other players too, one line per item won in message_name x
        // amount form, closed by -----.
        assertTrue(iron.contains("[Steve] chat: Wydropil\n[Steve] chat: - diament x3\n[Steve] chat: - cobblex x2\n[Steve] chat: -----\n"), iron);

        serwer.run("Steve /casegive ultrablock Sara 1", "Sara hold slot 0");
        String ultra = serwer.run("Sara place");
        assertTrue(ultra.contains("[world] dropped PLAYER_HEAD x1 \"UltraBlock\""));
        assertTrue(ultra.contains("[world] dropped GOLD_INGOT x2"));
        assertFalse(ultra.contains("IRON_INGOT"), "the first regular item won ends the roll");
        assertTrue(ultra.contains("- ultra x1\n[Sara] chat: - zloto x2\n"), ultra);
        assertTrue(ultra.contains("FIREWORK spawned"));
        assertTrue(serwer.tick(2).contains("] Sara hit by FIREWORK for 5.0: cancelled"), "fireworks never hurt");
    }

    @Test
    void premiumCaseAnimacja() {
        // Two premium cases are given so the refused second place can be checked.
        serwer.run("join Tomek", "Steve /casegive premiumcase Tomek 2", "Tomek hold slot 0");
        assertTrue(serwer.run("Tomek place").contains("[Tomek] placed CHEST on STONE\n"));
        assertTrue(serwer.run("Tomek place").contains("[Tomek] placing CHEST was refused"), "one animation at a time");
        // A case placed by another player during the animation leaves its loot table alone.
        String animacja = serwer.tick(7) + serwer.run("join Ula", "Steve /casegive ironcase Ula 1", "Ula hold slot 0", "Ula place") + serwer.tick(63);
        // Over the 70 ticks the case inventory is opened 11 times with 10 click sounds.
        assertEquals(11, Serwer.ile(animacja, "[Tomek] opens \"PremiumCase\""));
        assertEquals(10, Serwer.ile(animacja, "[world] sound BLOCK_STONE_BUTTON_CLICK_ON"));
        // Four diamond lines match the DIAMOND x4 in Tomek's inventory, all carrying the enchant.
        assertEquals(4, Serwer.ile(animacja, "[Tomek] chat: - diament x1\n"));
        assertTrue(serwer.run("Tomek inv").contains(": DIAMOND x4 DURABILITY:2\n"));
        assertTrue(serwer.tick(80).contains("[Tomek] closes the inventory"));
        // One of the two cases is left, so the refused place used none.
        assertTrue(serwer.run("Tomek inv").contains("  0: CHEST x1 "), "one case was used");
    }
}
