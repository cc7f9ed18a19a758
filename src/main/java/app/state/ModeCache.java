/*
 * Lazily creates and keeps one subclass-built holder per ViewMode, keyed by the enum ordinal in a
 * SparseArray.
 */
package app.state;

import android.util.SparseArray;

import com.evrinex.bim.docs.data.model.NodeEntity;

public abstract class ModeCache<N extends NodeEntity, M extends EntitySelectionHolder<N>> {

    public enum ViewMode {
        MODAL,
        REGULAR,
        DOCUMENT
    }

    private SparseArray<M> caches = new SparseArray<>();

    protected abstract M create();

    public M getOrCreate(ViewMode mode) {
        M cache = caches.get(mode.ordinal());
        // create() runs only on the first request for a mode; later calls return that same
        // instance.
        if (cache == null) {
            cache = create();
            caches.put(mode.ordinal(), cache);
        }
        return cache;
    }
}
