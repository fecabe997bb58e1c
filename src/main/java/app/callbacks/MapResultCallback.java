/*
 * Single-method callback that hands a result back as a String-keyed map of arbitrary values.
 */
package app.callbacks;

import java.util.Map;

public interface MapResultCallback {
    void onMapResult(Map<String, Object> map);
}
