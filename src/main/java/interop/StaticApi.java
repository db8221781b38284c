package interop;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

/**
 * Marks a static method that is part of a class's public API (ApiBaseUrl.getBaseUrl).
 */
@Target(ElementType.METHOD)
@Retention(RetentionPolicy.CLASS)
public @interface StaticApi {
}
