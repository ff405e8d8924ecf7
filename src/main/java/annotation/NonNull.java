package annotation;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/**
 * 标记不可为 null
 */
@Retention(RetentionPolicy.CLASS)
public @interface NonNull {
}
