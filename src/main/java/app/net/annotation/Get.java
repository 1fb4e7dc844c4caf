/*
 * Runtime-retained method annotation with one optional string value that is empty when not given.
 */
package app.net.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.METHOD) @Retention(RetentionPolicy.RUNTIME)
public @interface Get {
    String value() default "";
}
