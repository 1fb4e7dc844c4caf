/*
 * Runtime-retained method annotation with a single string value that is empty unless a use site
 * sets it.
 */
package app.net.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.METHOD) @Retention(RetentionPolicy.RUNTIME)
public @interface Put {
    String value() default "";
}
