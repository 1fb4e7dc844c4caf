/*
 * Runtime-retained method annotation that describes a request through a required method string, a
 * path that defaults to empty, and a body flag that defaults to false.
 */
package app.net.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.METHOD) @Retention(RetentionPolicy.RUNTIME)
public @interface HttpRequest {
    String method();
    String path() default "";
    boolean hasBody() default false;
}
