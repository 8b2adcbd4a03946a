// Replacement for okaeri-configs' NameModifier: TO_LOWER_CASE lower-cases the whole key.
package eu.okaeri.configs.annotation;

public enum NameModifier {
    TO_LOWER_CASE
}
