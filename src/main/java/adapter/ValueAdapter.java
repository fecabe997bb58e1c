/*
 * Annotation, kept at runtime on types and fields, naming an adapter class in value, with nullSafe
 * defaulting to true.
 */
package adapter;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target({ElementType.TYPE, ElementType.FIELD})
@Retention(RetentionPolicy.RUNTIME)
public @interface ValueAdapter {

    Class<?> value();

    boolean nullSafe() default true;
}
