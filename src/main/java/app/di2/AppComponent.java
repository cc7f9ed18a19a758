package app.di2;

import android.app.Application;
import android.content.Context;

import app.assignee.AppContextProvider;
import app.assignee.GeoRegionProvider;
import app.di7.ViewerAnalyticsTracker;
import app.network.CrashReporter;

import keyboard.KeyboardStateSubject;

import R.ActivityResultSubject;
import R.PermissionResultSubject;

/**
 * The application-wide object graph, one per process (see BimDocsApplication.getAppComponent).
 * Its provision methods are what the config-persistent components built from it can reach.
 */
public interface AppComponent {

    // endregion

    // region provisions for the config-persistent components

    Application application();

    Context context();

    AppContextProvider appContextProvider();

    GeoRegionProvider geoRegionProvider();

    CrashReporter crashReporter();

    ViewerAnalyticsTracker viewerAnalyticsTracker();

    KeyboardStateSubject keyboardStateSubject();

    /**
     * One for the app, so a result that reaches any activity is seen by every screen waiting for it.
     */
    ActivityResultSubject activityResultSubject();

    PermissionResultSubject permissionResultSubject();

    app.util.DateUtils dateUtils();

    app.base.BasePresenterFactory basePresenterFactory();

    app.rfi.RfiCreateRequest rfiCreateRequest();

    app.photos.PhotoSourceSubject photoSourceSubject();

    assignee2.AssigneeRequest assigneeRequest();

    app.ui.picker.RfiDateRequest rfiDateRequest();

    app.ui.popup.PhotoReviewPresenter photoReviewPresenter();

    R.LocaleProvider localeProvider();

    rfi.assignee.AssigneeRequest assigneeRequest2();

    com.evrinex.bim.docs.data.model.issue.photo.PhotoSelectedSubject photoSelectedSubject();


    presentation.FragmentPresenter fragmentPresenter();

}
