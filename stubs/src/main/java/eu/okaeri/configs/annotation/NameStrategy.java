// Replacement for okaeri-configs' NameStrategy: HYPHEN_CASE puts a hyphen before each capital
// letter, so ultraBlockName is ultra-Block-Name before the modifier.
package eu.okaeri.configs.annotation;

public enum NameStrategy {
    HYPHEN_CASE
}
