package cache;

import androidx.collection.SimpleArrayMap;

/**
 * AppCompat's wrapper cache under the name the sign-in helper uses: maps an original menu item
 * or sub menu to its compat wrapper.
 */
public class WrapperCache<K, V> extends SimpleArrayMap<K, V> {
    public WrapperCache() {
        super(0);
    }
}
