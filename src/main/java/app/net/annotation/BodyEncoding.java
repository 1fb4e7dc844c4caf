/*
 * Runtime-retained parameter annotation that carries one encoding name, which is "binary" whenever
 * a use site gives none.
 */
package app.net.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.PARAMETER) @Retention(RetentionPolicy.RUNTIME)
public @interface BodyEncoding {
    String encoding() default "binary";
}
