/*
 * Runtime-retained parameter annotation whose two strings both have defaults: value is empty and
 * encoding is "binary" unless given.
 */
package app.net.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.PARAMETER) @Retention(RetentionPolicy.RUNTIME)
public @interface Query {
    String value() default "";

    String encoding() default "binary";
}
