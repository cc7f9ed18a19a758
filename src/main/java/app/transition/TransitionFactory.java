package app.transition;

public interface TransitionFactory<R> {
    /**
     * dataSource lets an implementation skip animation, for example on memory-cache hits.
     */
    Transition<R> build(X3.a_2 dataSource, boolean isFirstResource);
}
