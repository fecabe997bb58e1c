// Stand-in for the camera library's processing surface under its shrunk name (CameraX internals, not
// in the tree; the served CameraX keeps these fields private): the members app.camera.ActionRunnable's
// release case reads (its lock, released flag, image reader, input surface and surface to close).
package z0;

public class c1_2 {
    public final Object m = new Object();
    public boolean n;
    public Reader o;
    public android.view.Surface p;
    public Closeable t;

    public interface Reader {
        void c();

        void close();
    }

    public interface Closeable {
        void a();
    }
}
