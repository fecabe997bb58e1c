/*
 * Holds one shared constant array of eight integer values in ATTRS, read directly by callers.
 */
package app.ui.attrs;

public final class ThemeAttributes {
   public static final int[] ATTRS = new int[]{2130969141, 2130969287, 2130969290, 2130969291, 2130969341, 2130969342, 2130969343, 2130970103};
}
