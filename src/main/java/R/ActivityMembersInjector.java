package R;

import f9.a_2;

import keyboard.KeyboardVisibilityListener;

/**
 * Sets the injected fields of {@link BaseActivity}.
 */
public final class ActivityMembersInjector implements a_2<BaseActivity> {
  private final Q9.a_2<ResultRouter> routerProvider;

  private final Q9.a_2<KeyboardVisibilityListener> lifecycleProvider;

  public ActivityMembersInjector(Q9.a_2<ResultRouter> routerProvider,
      Q9.a_2<KeyboardVisibilityListener> lifecycleProvider) {
    this.routerProvider = routerProvider;
    this.lifecycleProvider = lifecycleProvider;
  }

  /**
   * Must run before BaseActivity.onResume, which calls attach on this field.
   */
  public static void injectVisibilityTracker(BaseActivity instance, KeyboardVisibilityListener visibilityTracker) {
    instance.visibilityTracker = visibilityTracker;
  }

  /**
   * Must run before any activity or permission result arrives, since both are forwarded to this
   * router.
   */
  public static void injectRouter(BaseActivity instance, ResultRouter resultRouter) {
    instance.resultRouter = resultRouter;
  }
}
