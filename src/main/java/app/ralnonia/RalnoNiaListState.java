/*
 * Marker interface for list states, with Empty and Loading as singletons; neither overrides
 * equals, so compare by identity.
 */
package app.ralnonia;

public interface RalnoNiaListState {

    // Class: app.ralnonia.RalnoNiaListState$Empty
    public static final class Empty implements RalnoNiaListState {

        public static final Empty INSTANCE;

        static {
            INSTANCE = new Empty();
        }
    }

    // Class: app.ralnonia.RalnoNiaListState$Loading
    public static final class Loading implements RalnoNiaListState {

        public static final Loading INSTANCE;

        static {
            INSTANCE = new Loading();
        }
    }
}
