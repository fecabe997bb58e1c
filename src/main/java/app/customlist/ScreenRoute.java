/*
 * Route type for the custom module list, with one singleton subtype.
 */
package app.customlist;

public abstract class ScreenRoute {

    // Singleton style class (object in kotlin)
    public static final class CustomModuleList extends ScreenRoute {
        public static final CustomModuleList INSTANCE = new CustomModuleList();

        /**
         * Any CustomModuleList instance counts as equal, and the fixed hashCode keeps equal
         * objects hashing alike.
         */
        @Override
        public final boolean equals(Object other) {
            if (this == other) {
                return true;
            } else {
                return other instanceof CustomModuleList;
            }
        }

        @Override
        public final int hashCode() {
            return 1656709724;
        }

        @Override
        public final String toString() {
            // This text differs from the "custom_module_list" route string used for navigation.
            return "CustomModuleListScreen";
        }
    }
}
