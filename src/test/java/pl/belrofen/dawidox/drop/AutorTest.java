/*
 * Starts a Serwer on a temporary plugin folder holding the built plugin.yml with its authors line
 * swapped, then expects the plug-in to stay inactive: /drop is unknown even for an operator, no
 * config.yml appears in serwer.dane, and the author warning is counted ten times.
 */
package pl.belrofen.dawidox.drop;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;

import org.junit.jupiter.api.Test;

/**
 * A plugin.yml whose authors lack the expected entry keeps the plug-in from starting.
 */
class AutorTest {

    @Test
    void bezAutoraPluginSieNieUruchamia() throws Exception {
        File plugin = Files.createTempDirectory("plugin").toFile();
        String yml = Files.readString(new File("target/classes/plugin.yml").toPath());
        // The pattern only reaches the end of the authors line, since . does not match a newline.
        Files.writeString(new File(plugin, "plugin.yml").toPath(), yml.replaceAll("authors: .*", "authors: [Ktos]"));
        Serwer serwer = new Serwer(plugin);

        String gra = serwer.run("join Steve op", "Steve /drop");
        assertTrue(gra.contains("[Steve] chat: Unknown command"), gra);
        assertFalse(new File(serwer.dane, "config.yml").exists());
        assertEquals(10, Serwer.ile(serwer.wszystko(), "[Drop] Nie zmieniaj nazwy autora"));
    }
}
