package bu;

import text.StringUtils2;

/** Kotlin's trim under the shrunk name the trip form's time listeners call (bu.u_2.g0). */
public final class u_2 {
  private u_2() {
  }

  public static CharSequence g0(String text) {
    return StringUtils2.trim(text);
  }
}
