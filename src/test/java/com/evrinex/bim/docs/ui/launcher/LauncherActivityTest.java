/*
 * Starts the app against a StubServer before each test and ends it after, then checks two launcher
 * paths. A signed-out start hands off to MainActivity, whose root fragment must show a welcome
 * fragment with a visible sign-in button. With the force-update remote flag on, the launcher's
 * dialog sends the user to a store page for this package instead. The shared helper shownTexts
 * flattens a view tree into its visible texts. The shared helper waitFor drives Robolectric's main
 * looper and polls a supplier, because each step of the start path lands on the main thread some
 * time after the previous one.
 */
package com.evrinex.bim.docs.ui.launcher;

import static app.login.ui.SignInTest.endApp;
import static app.login.ui.SignInTest.startApp;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.fragment.app.Fragment;

import androidx.appcompat.app.AlertDialog;

import app.prefs.RemotePreferences;
import app.session.RootFragment;
import app.settings2.FeatureFlag;

import com.evrinex.bim.docs.BimDocsApplication;
import com.evrinex.bim.docs.ui.main.MainActivity;
import com.evrinex.bim.docs.ui.welcome.WelcomeFragment;
import com.evrinex.bim360.docs.R;

import java.util.function.Supplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The program's start: the launcher routes a user who is not signed in to MainActivity, whose
 * RootFragment shows the welcome screen with its sign-in button.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BimDocsApplication.class)
public class LauncherActivityTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        // The bundled local_config points the app at this port.
        server = startApp(new StubServer());
    }

    @After
    public void stopServer() {
        endApp(server);
    }

    @Test
    public void signedOutUserIsRoutedToWelcomeScreen() {
        assertTrue(RuntimeEnvironment.getApplication() instanceof BimDocsApplication);

        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // getNextStartedActivity gives null until the launcher has started something, so the
        // polling keeps going until the routing decision has run.
        Intent next = waitFor(() -> shadowOf(launcher).getNextStartedActivity());
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launcher.isFinishing());

        // Passing the launcher's own intent gives MainActivity the same extras the real hand-off
        // would carry.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        RootFragment root = waitFor(() -> (RootFragment) main.getSupportFragmentManager()
                .findFragmentByTag(RootFragment.class.getName()));
        // A child can be registered before its view exists, so both checks are needed; otherwise
        // getView at the sign-in lookup could be null.
        WelcomeFragment welcome = waitFor(() -> {
            Fragment child = root.getChildFragmentManager().findFragmentByTag(WelcomeFragment.class.getName());
            return child instanceof WelcomeFragment && child.getView() != null ? (WelcomeFragment) child : null;
        });

        // Printing the visible texts leaves a record of the screen in the test output when an
        // assertion below fails.
        System.out.println("Screen: " + shownTexts(main.getWindow().getDecorView()));
        View signIn = welcome.getView().findViewById(R.id.btn_signin);
        assertNotNull(signIn);
        assertTrue(signIn.isShown());
    }

    @Test
    public void forcedUpdateSendsToTheStoreInsteadOfTheApp() {
        // The flag is written before the launcher is built so that its start path reads it.
        new RemotePreferences(RuntimeEnvironment.getApplication()).setBoolean(FeatureFlag.FORCE_UPDATE, true);
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class).setup().get();
        // getLatestDialog is null until the dialog is shown, so the polling continues; the cast
        // assumes the launcher's dialog is an AlertDialog.
        AlertDialog dialog = waitFor(() -> (AlertDialog) ShadowDialog.getLatestDialog());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        Intent store = waitFor(() -> shadowOf(launcher).getNextStartedActivity());
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        // The data string is the failure message, so a mismatch prints the URI that was actually
        // opened.
        assertTrue(store.getDataString(), store.getDataString().endsWith("?id=" + launcher.getPackageName()));
        assertTrue(launcher.isFinishing());
    }

    /** The texts of the shown views, in layout order: what the screen shows. */
    public static String shownTexts(View view) {
        // isShown also checks ancestors, so a hidden subtree adds nothing.
        if (!view.isShown()) {
            return "";
        }
        if (view instanceof android.widget.TextView) {
            CharSequence text = ((android.widget.TextView) view).getText();
            // A TextView reading Sign in gives "[Sign in] ". Subclasses such as buttons stop here
            // and are not descended into.
            return text.length() > 0 ? "[" + text + "] " : "";
        }
        StringBuilder texts = new StringBuilder();
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                texts.append(shownTexts(group.getChildAt(i)));
            }
        }
        return texts.toString();
    }

    /**
     * Runs the main looper until the supplier gives a value: the start path hops between RxJava's
     * background threads and the main thread, so each step arrives a little later.
     */
    public static <T> T waitFor(Supplier<T> supplier) {
        // The deadline is 120,000 ms, so the helper fails after about two minutes. It is checked
        // only after a null result, so a value that arrives late is still returned.
        long deadline = System.currentTimeMillis() + 120_000;
        while (true) {
            // Runs every main-thread task that is already due before the supplier is asked.
            shadowOf(Looper.getMainLooper()).idle();
            T value = supplier.get();
            if (value != null) {
                return value;
            }
            if (System.currentTimeMillis() > deadline) {
                throw new AssertionError("timed out waiting for the start path");
            }
            // Advances Robolectric's clock by 100 ms so delayed posts come due. The real 20 ms
            // sleep gives RxJava's background threads time to deliver.
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // The interrupt flag is restored before the failure is thrown, so callers can
                // still see the interrupt.
                Thread.currentThread().interrupt();
                throw new AssertionError(e);
            }
        }
    }
}
