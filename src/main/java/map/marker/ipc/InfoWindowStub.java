/*
 * Abstract base for local InfoWindowDelegate implementations; it passes null to the BaseStub
 * constructor.
 */
package map.marker.ipc;

public abstract class InfoWindowStub extends BaseStub implements InfoWindowDelegate {
    public static final int FLAGS = 0;

    protected InfoWindowStub() {
        super(null);
    }
}
