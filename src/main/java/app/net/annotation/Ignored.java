/*
 * Runtime-retained marker annotation for methods; it has no members, so only its presence can be
 * checked.
 */
package app.net.annotation;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Documented
@Target(ElementType.METHOD) @Retention(RetentionPolicy.RUNTIME)
public @interface Ignored {}
