package results;

/** A result handed back to the screen that asked for it (the custom-module record screen's activity results). */
public interface ResultCallback {
    void onResult(Object result);
}
