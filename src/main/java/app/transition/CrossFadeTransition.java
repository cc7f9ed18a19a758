/*
 * Fades an image target from its previous drawable to a new one through a two-layer
 * TransitionDrawable.
 */
package app.transition;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;

import app.transition.Transition.TransitionTarget;

public class CrossFadeTransition implements Transition<Drawable> {
    private final int durationMillis;
    private final boolean crossFadeEnabled;

    public CrossFadeTransition(final int durationMillis, final boolean crossFadeEnabled) {
        this.durationMillis = durationMillis;
        this.crossFadeEnabled = crossFadeEnabled;
    }

    @Override
    public boolean transition(final Drawable current, final TransitionTarget adapter) {
        Drawable previous = adapter.getPreviousDrawable();
        if (previous == null) {
            // When there is no previous drawable the first layer is transparent, so the new
            // drawable fades in from nothing.
            previous = new ColorDrawable(Color.TRANSPARENT);
        }

        final TransitionDrawable transitionDrawable = new TransitionDrawable(
                new Drawable[] { previous, current });
        // With cross-fade off, the previous layer stays drawn while the new one fades in over it.
        transitionDrawable.setCrossFadeEnabled(crossFadeEnabled);
        transitionDrawable.startTransition(durationMillis);
        adapter.setDrawable(transitionDrawable);
        // Returns true after setting the target's drawable, unlike NoTransition, which returns
        // false without touching it.
        return true;
    }
}
