/*
 * Holds a static array of eight integer attribute ids.
 */
package app.chat2;

public final class ThemeAttrs {
    public static final int[] themeAttrs = {2130969781, 2130969782, 2130969783, 2130969784, 2130969785, 2130969818, 2130969847,
            2130969848};
}
