package callback;

/** Gives a result when asked. */
public interface ResultCallback {
    Object get();
}
