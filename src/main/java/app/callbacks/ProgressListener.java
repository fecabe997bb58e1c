/*
 * Single-method callback that receives a progress value as a plain int.
 */
package app.callbacks;

public interface ProgressListener {
    void onProgress(int progress);
}
