/*
 * Picks the Transition for a load from its Glide data source.
 */
package app.transition;

public interface TransitionFactory<R> {
    Transition<R> build(com.bumptech.glide.load.DataSource dataSource, boolean isFirstResource);
}
