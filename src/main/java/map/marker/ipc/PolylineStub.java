package map.marker.ipc;

/**
 * Stub side for polylines; it passes no descriptor to the base class.
 */
public abstract class PolylineStub extends BaseStub implements PolylineDelegate {
    public static final int FLAGS = 0;

    protected PolylineStub() {
        super(null);
    }
}
