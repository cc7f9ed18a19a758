package subjects;

import androidx.annotation.Nullable;

import rx.Observable;

/**
 * A boolean state that screens read once or observe, such as whether the viewer shows a document.
 */
public interface InViewerAbsSubject {

    /**
     * The latest state; null until one is emitted.
     */
    @Nullable
    Boolean getState();

    Observable<Boolean> observeState();
}
