/*
 * Contract for something that can hide and show a debug view.
 */
package app.stats;

public interface DebugView {

    void hide();

    void show();
}
