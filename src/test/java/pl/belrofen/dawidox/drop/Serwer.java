package pl.belrofen.dawidox.drop;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import standin.Console;

/**
 * The stand-in server with this plug-in enabled, as its console starts it, in a new folder. The files
 * given (name, then YAML text) are written into plugins/Drop/ first. Surefire gives each test class
 * its own JVM, so each class starts one.
 */
public final class Serwer {

    public final File dane;
    private final Console console;

    public Serwer(String... pliki) {
        this(new File("target/classes"), pliki);
    }

    public Serwer(File plugin, String... pliki) {
        try {
            File katalog = Files.createTempDirectory("drop").toFile();
            dane = new File(katalog, "plugins/Drop");
            dane.mkdirs();
            for (int i = 0; i < pliki.length; i += 2) {
                Files.writeString(new File(dane, pliki[i]).toPath(), pliki[i + 1]);
            }
            console = new Console(plugin, katalog);
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Runs the console lines and returns what they printed.
     */
    public String run(String... linie) {
        StringBuilder out = new StringBuilder();
        for (String linia : linie) {
            out.append(console.execute(linia));
        }
        return out.toString();
    }

    public String tick(int ticki) {
        return console.tick(ticki);
    }

    /**
     * Everything printed since the server started.
     */
    public String wszystko() {
        return console.printed();
    }

    public String stop() {
        return console.stop();
    }

    public String plik(String nazwa) {
        try {
            return Files.readString(new File(dane, nazwa).toPath(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static int ile(String tekst, String fragment) {
        return tekst.split(java.util.regex.Pattern.quote(fragment), -1).length - 1;
    }
}
