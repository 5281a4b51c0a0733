/*
 * Shim for the support-library LruCache that android-priority-jobqueue 2.0.1 (a pre-AndroidX
 * library) uses at run time; the framework class does the work.
 */
package android.support.v4.util;

public class LruCache<K, V> extends android.util.LruCache<K, V> {
    public LruCache(int maxSize) {
        super(maxSize);
    }
}
