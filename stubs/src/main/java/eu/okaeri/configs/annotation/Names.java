// Replacement for okaeri-configs' @Names: how a config class turns field names into keys.
package eu.okaeri.configs.annotation;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface Names {

    NameStrategy strategy();

    NameModifier modifier();
}
