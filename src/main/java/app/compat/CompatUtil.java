package app.compat;

import kotlin.f1;

public final class CompatUtil {
  /**
   * Empty method, so calling it has no effect.
   */
  @f1(version = "1.6")
  public static void placeholder() {
  }
}
