/*
 * Transition that does nothing: transition returns false and leaves the target alone. One shared
 * instance and one shared factory serve every type argument, because transition never reads
 * current.
 */
package app.transition;

import app.transition.Transition.TransitionTarget;

public class NoTransition<R> implements Transition<R> {

    static final NoTransition<?> instance = new NoTransition<>();
    private static final TransitionFactory<?> factory = new NoTransitionFactory<>();

    @SuppressWarnings("unchecked")
    public static <R> Transition<R> getNoTransition() {
        return (Transition<R>) instance;
    }

    @SuppressWarnings("unchecked")
    public static <R> TransitionFactory<R> getNoTransitionFactory() {
        return (TransitionFactory<R>) factory;
    }

    @Override
    public boolean transition(final R current, final TransitionTarget adapter) {
        return false;
    }

    public static class NoTransitionFactory<R> implements TransitionFactory<R> {

        @SuppressWarnings("unchecked")
        @Override
        public Transition<R> build(final com.bumptech.glide.load.DataSource dataSource, final boolean isFirstResource) {
            // Returns the same shared instance as getNoTransition instead of creating a new one
            // for each load.
            return (Transition<R>) NoTransition.instance;
        }
    }

}
