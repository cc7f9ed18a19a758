package app.di2;

import javax.inject.Provider;

import R.ActivityResultSubject;
import R.PermissionResultSubject;

import app.di.modules.ActivityModule;
import app.inject.DoubleCheckProvider;
import app.inject.Preconditions;

import keyboard.KeyboardStateSubject;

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

  private Provider<KeyboardStateSubject> keyboardStateSubjectProvider;

  private Provider<app.util.DateUtils> dateUtilsProvider;

  private Provider<app.assignee.AppContextProvider> appContextProviderProvider;

  private Provider<app.base.BasePresenterFactory> basePresenterFactoryProvider;

  private Provider<app.rfi.RfiCreateRequest> rfiCreateRequestProvider;

  private Provider<app.photos.PhotoSourceSubject> photoSourceSubjectProvider;

  private Provider<R.ActivityResultSubject> activityResultSubject2Provider;

  private Provider<app.di7.ViewerAnalyticsTracker> viewerAnalyticsTrackerProvider;

  private Provider<assignee2.AssigneeRequest> assigneeRequestProvider;

  private Provider<app.ui.picker.RfiDateRequest> rfiDateRequestProvider;

  private Provider<app.ui.popup.PhotoReviewPresenter> photoReviewPresenterProvider;

  private Provider<R.LocaleProvider> localeProviderProvider;

  private Provider<rfi.assignee.AssigneeRequest> assigneeRequest2Provider;

  private Provider<com.evrinex.bim.docs.data.model.issue.photo.PhotoSelectedSubject> photoSelectedSubjectProvider;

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
    this.keyboardStateSubjectProvider = appComponentParam::keyboardStateSubject;
    this.dateUtilsProvider = appComponentParam::dateUtils;
    this.appContextProviderProvider = appComponentParam::appContextProvider;
    this.basePresenterFactoryProvider = appComponentParam::basePresenterFactory;
    this.rfiCreateRequestProvider = appComponentParam::rfiCreateRequest;
    this.photoSourceSubjectProvider = appComponentParam::photoSourceSubject;
    this.activityResultSubject2Provider = appComponentParam::activityResultSubject;
    this.viewerAnalyticsTrackerProvider = appComponentParam::viewerAnalyticsTracker;
    this.assigneeRequestProvider = appComponentParam::assigneeRequest;
    this.rfiDateRequestProvider = appComponentParam::rfiDateRequest;
    this.photoReviewPresenterProvider = appComponentParam::photoReviewPresenter;
    this.localeProviderProvider = appComponentParam::localeProvider;
    this.assigneeRequest2Provider = appComponentParam::assigneeRequest2;
    this.photoSelectedSubjectProvider = appComponentParam::photoSelectedSubject;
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

    private ViewInjectorImpl(ActivityModule activityModuleParam) {
      this.activityModule = activityModuleParam;
      initialize(activityModuleParam);
    }

    private void initialize(final ActivityModule activityModuleParam) {
    }
}
}
