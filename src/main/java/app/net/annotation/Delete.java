/*
 * Runtime-retained method annotation holding one string value that is empty by default and can be
 * read through reflection.
 */
package app.net.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.METHOD) @Retention(RetentionPolicy.RUNTIME)
public @interface Delete {
    String value() default "";
}
