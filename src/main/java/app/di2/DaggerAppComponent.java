package app.di2;

import javax.inject.Provider;

import R.ActivityMembersInjector;
import R.ActivityResultSubject;
import R.BaseActivity;
import R.PermissionResultSubject;
import R.ResultRouter;
import R.ResultRouterProvider;

import app.di.modules.ActivityModule;
import app.inject.DoubleCheckProvider;
import app.inject.Preconditions;

import keyboard.KeyboardStateSubject;
import keyboard.KeyboardVisibilityListener;

/**
 * The config-persistent component, hand-written in the shape of a generated one. It reads the
 * app-wide objects through the provision methods of {@link AppComponent}; objects scoped to it are
 * wrapped in {@link DoubleCheckProvider} and live as long as BaseActivity or BaseHostFragment keeps
 * it. {@link ViewInjectorImpl} is the activity component made for each activity instance.
 */
public final class DaggerAppComponent implements ViewInjectorFactory {
  private final AppComponent appComponent;

  private Provider<ActivityResultSubject> activityResultSubjectProvider;

  private Provider<PermissionResultSubject> permissionResultSubjectProvider;

  private Provider<ResultRouter> resultRouterProvider;

  private Provider<KeyboardStateSubject> keyboardStateSubjectProvider;

  private DaggerAppComponent(AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(appComponentParam);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final AppComponent appComponentParam) {
    this.activityResultSubjectProvider = appComponentParam::activityResultSubject;
    this.permissionResultSubjectProvider = appComponentParam::permissionResultSubject;
    this.resultRouterProvider = DoubleCheckProvider.wrap(
        ResultRouterProvider.create(permissionResultSubjectProvider, activityResultSubjectProvider));
    this.keyboardStateSubjectProvider = appComponentParam::keyboardStateSubject;
  }

  @Override
  public ViewInjector create(ActivityModule activityModule) {
    Preconditions.checkClass(activityModule);
    return new ViewInjectorImpl(activityModule);
  }

  public static final class Builder {
    private AppComponent appComponent;

    private Builder() {
    }

    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkClass(appComponent);
      return this;
    }

    public ViewInjectorFactory build() {
      Preconditions.checkSet(appComponent, AppComponent.class);
      return new DaggerAppComponent(appComponent);
    }
  }

  /**
   * One per activity instance. Bindings that hold the activity belong here.
   */
  private final class ViewInjectorImpl implements ViewInjector {
    private final ActivityModule activityModule;

    private Provider<KeyboardVisibilityListener> keyboardVisibilityListenerProvider;

    private ViewInjectorImpl(ActivityModule activityModuleParam) {
      this.activityModule = activityModuleParam;
      initialize(activityModuleParam);
    }

    private void initialize(final ActivityModule activityModuleParam) {
      this.keyboardVisibilityListenerProvider = DoubleCheckProvider.wrap(
          () -> new KeyboardVisibilityListener(keyboardStateSubjectProvider.get()));
    }

    @Override
    public void injectBaseActivity(BaseActivity activity) {
      injectBaseActivityMembers(activity);
    }

    private BaseActivity injectBaseActivityMembers(BaseActivity instance) {
      ActivityMembersInjector.injectRouter(instance, resultRouterProvider.get());
      ActivityMembersInjector.injectVisibilityTracker(instance, keyboardVisibilityListenerProvider.get());
      return instance;
    }
  }
}
