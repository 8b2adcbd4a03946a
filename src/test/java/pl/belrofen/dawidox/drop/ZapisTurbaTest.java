package pl.belrofen.dawidox.drop;

import static org.junit.jupiter.api.Assertions.assertTrue;

import org.junit.jupiter.api.Test;

/**
 * With no player known, disabling still saves the global turbos to users.yml.
 */
class ZapisTurbaTest {

    @Test
    void bezGraczyZapisujeTurboDlaWszystkich() {
        Serwer serwer = new Serwer();
        serwer.run("/turbo drop all 1h", "/turbo sdrop all 2h");
        serwer.stop();
        String users = serwer.plik("users.yml");
        assertTrue(users.matches("turbodrop: [1-9][0-9]*\nturboexp: 0\nsturbodrop: [1-9][0-9]*\n"), users);
    }
}
