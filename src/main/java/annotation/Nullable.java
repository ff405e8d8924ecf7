package annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 标记可为 null
 */
@Retention(RetentionPolicy.CLASS)
public @interface Nullable {
}
