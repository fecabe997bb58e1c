package bu;

import java.util.List;

import text.StringUtils2;

/**
 * Kotlin's string functions under the shrunk names the trip form's time listeners call (bu.t_2.N: padStart to a
 * length with '0', bu.t_2.U: split at delimiters).
 */
public final class t_2 {
  private t_2() {
  }

  public static String N(int length, String text) {
    return StringUtils2.padStart(length, text);
  }

  public static List<String> U(CharSequence text, String[] delimiters) {
    return StringUtils2.split(text, delimiters);
  }
}
