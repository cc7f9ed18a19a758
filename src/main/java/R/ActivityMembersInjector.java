/*
 * Dagger members injector that fills the package-private visibilityTracker and resultRouter fields
 * of BaseActivity from two providers. injectMembers asks each provider for an instance on every
 * call and passes it to the static setters. The setters write the fields directly and can also be
 * called on their own.
 */
package R;

import dagger.MembersInjector;

import keyboard.KeyboardVisibilityListener;

/**
 * Sets the injected fields of {@link BaseActivity}.
 */
public final class ActivityMembersInjector implements MembersInjector<BaseActivity> {
  private final javax.inject.Provider<ResultRouter> routerProvider;

  private final javax.inject.Provider<KeyboardVisibilityListener> lifecycleProvider;

  public ActivityMembersInjector(javax.inject.Provider<ResultRouter> routerProvider,
      javax.inject.Provider<KeyboardVisibilityListener> lifecycleProvider) {
    this.routerProvider = routerProvider;
    this.lifecycleProvider = lifecycleProvider;
  }

  @Override
  public void injectMembers(BaseActivity instance) {
    // The tracker is set before the router. Whether get() gives a fresh or a shared instance
    // depends on the provider passed in.
    injectVisibilityTracker(instance, lifecycleProvider.get());
    injectRouter(instance, routerProvider.get());
  }

  public static MembersInjector<BaseActivity> create(javax.inject.Provider<ResultRouter> routerProvider,
      javax.inject.Provider<KeyboardVisibilityListener> lifecycleProvider) {
    return new ActivityMembersInjector(routerProvider, lifecycleProvider);
  }

  public static void injectVisibilityTracker(BaseActivity instance, KeyboardVisibilityListener visibilityTracker) {
    instance.visibilityTracker = visibilityTracker;
  }

  public static void injectRouter(BaseActivity instance, ResultRouter resultRouter) {
    instance.resultRouter = resultRouter;
  }
}
