/*
 * Covers the analytics notice shown on the third start after sign-in. Each test signs in, then
 * simulates three restarts: close tears the previous MainActivity down, and a fresh
 * LauncherActivity's started intent builds the next MainActivity. The first test checks the
 * dialog's title and message, that the settings flag is already cleared while it shows, and that
 * the positive button dismisses it. The second test keeps the last activity controller, recreates
 * the activity, and checks that the old dialog's window is no longer attached. Both share the stub
 * server started and ended around each test.
 */
package app.ui.navigation;

import static app.login.ui.SignInTest.startApp;
import static app.login.ui.SignInTest.endApp;
import static app.login.ui.SignInTest.rootOf;
import static app.login.ui.SignInTest.signIn;
import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.test.platform.app.InstrumentationRegistry;

import app.prefs.SettingsRepository;

import com.evrinex.bim.docs.BimDocsApplication;
import com.evrinex.bim.docs.ui.launcher.LauncherActivity;
import com.evrinex.bim.docs.ui.main.MainActivity;
import com.evrinex.bim360.docs.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * The analytics notice. On the third start of the app after sign-in, the main screen tells a
 * user who has usage reports on about them, once.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BimDocsApplication.class)
public class AnalyticsNoticeTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = startApp(new StubServer());
    }

    @After
    public void stopServer() {
        endApp(server);
    }

    @Test
    public void thirdSessionShowsAnalyticsNoticeOnce() {
        MainActivity signedIn = signIn(server);
        // Waiting for the navigation fragment makes sure sign-in has finished before the first
        // close.
        waitFor(() -> rootOf(signedIn).getChildFragmentManager().findFragmentByTag(MainNavigationFragment.class.getName()));
        // The app is closed and started three more times, each start counting one session.
        MainActivity main = signedIn;
        for (int session = 0; session < 3; session++) {
            // The previous screen is torn down before the next start, as a closed app would be.
            close(main);
            LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            // The intent the launcher started is reused to build the main screen, so it gets what
            // the launcher passes.
            Intent next = waitFor(() -> shadowOf(launcher).getNextStartedActivity());
            main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        }
        // An effectively final copy of the reassigned loop variable, which the lambdas below need.
        MainActivity third = main;
        MainNavigationFragment nav = waitFor(() -> (MainNavigationFragment) rootOf(third).getChildFragmentManager()
                .findFragmentByTag(MainNavigationFragment.class.getName()));
        // Yields the fragment only once its dialog exists and shows, not merely once it is added.
        DialogFragment notice = waitFor(() -> {
            DialogFragment f = (DialogFragment) nav.getChildFragmentManager().findFragmentByTag("ANALYTICS_DIALOG_TAG");
            return f != null && f.getDialog() != null && f.getDialog().isShowing() ? f : null;
        });
        Dialog dialog = notice.getDialog();
        // The title and message are compared with the exact English text.
        assertEquals("Usage data", ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals("The app sends anonymous usage data to help improve it.",
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        // Shown once: the notice is marked as displayed.
        SettingsRepository settings = ((BimDocsApplication) RuntimeEnvironment.getApplication())
                .getAppComponent().getSettingsRepository();
        // The flag is read while the dialog still shows, so it is cleared when the notice is
        // displayed, not when it is dismissed.
        assertFalse(settings.shouldShowAnalyticsNotification());
        ((AlertDialog) dialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitFor(() -> dialog.isShowing() ? null : Boolean.TRUE);
    }

    @Test
    public void rotationDoesNotShowTheClosedScreensNoticeAgain() {
        MainActivity signedIn = signIn(server);
        waitFor(() -> rootOf(signedIn).getChildFragmentManager().findFragmentByTag(MainNavigationFragment.class.getName()));
        MainActivity main = signedIn;
        // Holds the last start's controller for recreate; the loop always runs three times, so it
        // is set before use.
        ActivityController<MainActivity> controller = null;
        for (int session = 0; session < 3; session++) {
            close(main);
            LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
            Intent next = waitFor(() -> shadowOf(launcher).getNextStartedActivity());
            controller = Robolectric.buildActivity(MainActivity.class, next).setup();
            main = controller.get();
        }
        MainActivity third = main;
        // The navigation fragment is looked up inside the lambda because it may not exist yet; the
        // dialog itself is kept, to check its window after recreation.
        Dialog notice = waitFor(() -> {
            MainNavigationFragment nav = (MainNavigationFragment) rootOf(third).getChildFragmentManager()
                    .findFragmentByTag(MainNavigationFragment.class.getName());
            DialogFragment f = nav == null ? null
                    : (DialogFragment) nav.getChildFragmentManager().findFragmentByTag("ANALYTICS_DIALOG_TAG");
            return f != null && f.getDialog() != null && f.getDialog().isShowing() ? f.getDialog() : null;
        });
        // The device is turned: the screen is built again, and the old screen's dialog window is
        // not put up again.
        controller.recreate();
        // Runs the tasks the recreation posted on the main looper before the check.
        shadowOf(Looper.getMainLooper()).idle();
        // Only the old dialog's window is checked; a dialog the new screen made would have a
        // window of its own.
        assertFalse(notice.getWindow().getDecorView().isAttachedToWindow());
    }

    /**
     * Drives pause, stop and destroy in lifecycle order through the instrumentation, without
     * finishing the activity.
     */
    private static void close(MainActivity activity) {
        android.app.Instrumentation instrumentation = InstrumentationRegistry.getInstrumentation();
        instrumentation.callActivityOnPause(activity);
        instrumentation.callActivityOnStop(activity);
        instrumentation.callActivityOnDestroy(activity);
    }
}
