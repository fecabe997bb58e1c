/*
 * Marker interface for API load states, with Empty, Idle and Loading as stateless singletons. None
 * overrides equals, so each compares by identity, and code should use the INSTANCE fields.
 */
package app.ralnonia;

public interface ApiState {

    // Class: app.ralnonia.ApiState$Empty
    public static final class Empty implements ApiState {

        /**
         * The one instance to use; another new Empty would not equal it.
         */
        public static final Empty INSTANCE;

        static {
            INSTANCE = new Empty();
        }
    }

    // Class: app.ralnonia.ApiState$Idle
    public static final class Idle implements ApiState {

        public static final Idle INSTANCE;

        static {
            INSTANCE = new Idle();
        }
    }

    // Class: app.ralnonia.ApiState$Loading
    public static final class Loading implements ApiState {

        public static final Loading INSTANCE;

        static {
            INSTANCE = new Loading();
        }
    }
}
