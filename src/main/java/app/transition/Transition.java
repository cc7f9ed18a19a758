/*
 * Animates setting a new value on a target that exposes its previous drawable, which may be null.
 */
package app.transition;

import android.graphics.drawable.Drawable;

import androidx.annotation.Nullable;

public interface Transition<R> {
    interface TransitionTarget {
        @Nullable
        Drawable getPreviousDrawable();
        void setDrawable(Drawable drawable);
    }

    boolean transition(R current, TransitionTarget adapter);
}
