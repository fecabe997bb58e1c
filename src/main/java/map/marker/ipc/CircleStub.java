/*
 * Abstract receiving side for CircleDelegate calls, built on BaseStub with a null argument.
 */
package map.marker.ipc;

public abstract class CircleStub extends BaseStub implements CircleDelegate {
    public static final int DEFAULT = 0;

    protected CircleStub() {
        super(null);
    }
}
