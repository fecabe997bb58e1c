/*
 * Rotates a bitmap off the main thread with AsyncTask. onPostExecute then hands the result, the
 * rotation and a caller-supplied request id back through RotationListener.
 */
package camera;

import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.AsyncTask;

public final class RotateBitmapTask extends AsyncTask {
    public final Bitmap bitmap;
    public final RotationListener callback;
    public Long requestId;
    public final int rotation;

    public RotateBitmapTask(int i, Bitmap bitmap2, RotationListener rotationListener) {
        this.rotation = i;
        this.bitmap = bitmap2;
        this.callback = rotationListener;
    }

    @Override
    public final Object doInBackground(Object[] objArr) {
        // The first execute argument must be a Long; calling execute with no argument throws here.
        // The id is stored so onPostExecute can pass it back.
        this.requestId = ((Long[]) objArr)[0];
        Bitmap bitmap2 = this.bitmap;
        int i = this.rotation;
        // A zero rotation returns the same Bitmap instance. Otherwise a new, filtered bitmap is
        // created, so a 90-degree rotation of a 100x50 source gives 50x100.
        if (i != 0) {
            Matrix matrix = new Matrix();
            matrix.postRotate((float) i);
            bitmap2 = Bitmap.createBitmap(bitmap2, 0, 0, bitmap2.getWidth(), bitmap2.getHeight(), matrix, true);
        }
        return bitmap2;
    }

    @Override
    public final void onPostExecute(Object obj) {
        Bitmap bitmap2 = (Bitmap) obj;
        super.onPostExecute(bitmap2);
        this.callback.onBitmapRotated(this.rotation, bitmap2, this.requestId);
    }

    @Override
    public final void onPreExecute() {
        super.onPreExecute();
    }
}
