package app.di2;


/**
 * The activity component: injects the activities and the fragments they host.
 * Each screen that calls getComponent().inject(this) or getActivityComponent().inject(this) gets
 * an inject method here, and its wiring in {@link DaggerAppComponent.ViewInjectorImpl}.
 */
public interface ViewInjector {
}
