/*
 * Holds one empty static method, marked as available since Kotlin 1.6.
 */
package app.compat;

import kotlin.SinceKotlin;

public final class CompatUtil {
  @SinceKotlin(version = "1.6")
  public static void placeholder() {
  }
}
