/*
 * Abstract receiving side for IconFactoryDelegate calls, built on BaseStub with a null argument.
 */
package map.marker.ipc;

public abstract class IconFactoryStub extends BaseStub implements IconFactoryDelegate {
    public static final int DEFAULT = 0;

    protected IconFactoryStub() {
        super(null);
    }
}
