/*
 * Runtime field marker requesting an HTTP client proxy for the field's interface type.
 */
package fun.norronex.core.annotate;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Target(ElementType.FIELD)
@Retention(RetentionPolicy.RUNTIME)
public @interface FeginResource {

}
