/*
 * Defines the two outcomes ImageViewTarget reports. Each is a final subclass with one shared
 * INSTANCE, equality by type, a fixed hash code and a short display name.
 */
package app.imageloader;

// Class: app.imageloader.ImageState
public abstract class ImageState {

    // Class: app.imageloader.ImageState$ErrorState
    public static final class ErrorState extends ImageState {

        /**
         * The shared instance ImageViewTarget passes to onStateChanged; equals accepts any
         * ErrorState, so another instance would still compare equal.
         */
        public static final ErrorState INSTANCE;

        static {
            INSTANCE = new ErrorState();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            // Type is the only thing compared, since the class has no fields; any non-ErrorState
            // object, including null, is unequal.
            if (!(obj instanceof ErrorState)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // A constant is consistent with equals because all ErrorState objects are equal to
            // each other.
            return -1630859495;
        }

        @Override
        public final String toString() {
            return "Error";
        }
    }

    // Class: app.imageloader.ImageState$SuccessState
    public static final class SuccessState extends ImageState {

        /**
         * The shared instance reported after a result is applied successfully.
         */
        public static final SuccessState INSTANCE;

        static {
            INSTANCE = new SuccessState();
        }

        @Override
        public final boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof SuccessState)) {
                return false;
            }
            return true;
        }

        @Override
        public final int hashCode() {
            // Constant for the same reason as in ErrorState: every SuccessState is equal, so all
            // must share one hash.
            return 18906324;
        }

        @Override
        public final String toString() {
            return "Success";
        }
    }
}
