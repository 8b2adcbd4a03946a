// Replacement for okaeri-configs' GenericsDeclaration: the declared type an object is read as.
package eu.okaeri.configs.schema;

public class GenericsDeclaration {

    private final Class<?> type;

    public GenericsDeclaration(Class<?> type) {
        this.type = type;
    }
}
