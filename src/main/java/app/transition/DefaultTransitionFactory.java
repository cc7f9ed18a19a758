/*
 * Chooses the animation for a loaded image by where Glide got it: memory cache hits appear at
 * once, and anything else cross-fades. Builder sets the duration and the cross-fade flag, and the
 * factory keeps one CrossFadeTransition for all its loads.
 */
package app.transition;

import android.graphics.drawable.Drawable;

public class DefaultTransitionFactory implements TransitionFactory<Drawable> {

    /**
     * Passed to CrossFadeTransition as its duration in milliseconds.
     */
    private final int size;
    private final boolean crossFade;
    private CrossFadeTransition transition;

    protected DefaultTransitionFactory(final int size, final boolean crossFade) {
        this.size = size;
        this.crossFade = crossFade;
    }

    private Transition<Drawable> getTransition() {
        if (transition == null) {
            transition = new CrossFadeTransition(size, crossFade);
        }
        return transition;
    }

    @Override
    public Transition<Drawable> build(final com.bumptech.glide.load.DataSource dataSource, final boolean isFirstResource) {
        // isFirstResource is not consulted; only the data source decides.
        return dataSource == com.bumptech.glide.load.DataSource.MEMORY_CACHE
                ? NoTransition.getNoTransition()
                : getTransition();
    }


    public static class Builder {

        private final int size;
        private boolean crossFade;

        public Builder() {
            // Default duration is 300 milliseconds, and crossFade stays false unless it is set.
            this(300);
        }

        public Builder(final int size) {
            this.size = size;
        }

        public Builder setCrossFadeEnabled(final boolean crossFade) {
            this.crossFade = crossFade;
            return this;
        }

        public DefaultTransitionFactory build() {
            return new DefaultTransitionFactory(size, crossFade);
        }
    }

}
