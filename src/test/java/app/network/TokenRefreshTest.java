package app.network;

import static app.login.ui.SignInTest.startApp;
import static app.login.ui.SignInTest.endApp;
import static app.login.ui.SignInTest.rootOf;
import static app.login.ui.SignInTest.signIn;
import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.shownTexts;
import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import app.ui.navigation.MainNavigationFragment;

import com.evrinex.bim.docs.BimDocsApplication;
import com.evrinex.bim.docs.ui.launcher.LauncherActivity;
import com.evrinex.bim.docs.ui.main.MainActivity;
import com.evrinex.bim360.docs.R;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.Store;
import stubserver.StubServer;

/**
 * Once the server stops taking the app's tokens (401), the app renews them with its refresh
 * token and repeats the call: the renamed user reaches the drawer header. A refresh the server
 * refuses sends the user back to sign in.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BimDocsApplication.class)
public class TokenRefreshTest {

    private StubServer server;
    private final List<String> issuedTokens = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = new StubServer(new Store() {
            @Override
            public synchronized void bindToken(String token, String userId) {
                issuedTokens.add(token);
                super.bindToken(token, userId);
            }
        });
        startApp(server);
    }

    @After
    public void stopServer() {
        endApp(server);
    }

    @Test
    public void unauthorizedCallRenewsTokensAndRepeats() {
        MainActivity main = signIn(server);
        waitFor(() -> headerName(main) != null && headerName(main).equals("Sam Field") ? Boolean.TRUE : null);

        // The access and session tokens expire on the server; the user's name changes there.
        int issuedBefore = issuedTokens.size();
        for (String token : issuedTokens) {
            if (!token.startsWith("rt-")) {
                server.getStore().revokeToken(token);
            }
        }
        Store store = server.getStore();
        JsonObject user = store.get("users", store.defaultUserId());
        user.addProperty("name", "Sam Fielding");
        user.addProperty("last_name", "Fielding");
        store.put("users", store.defaultUserId(), user);

        // The main screen reads the stored user when it is built anew, while the user sync (the call that meets the
        // 401) stores the server's copy beside it: the screen is built anew until it shows the stored new name.
        main.recreate();
        long[] built = {System.currentTimeMillis()};
        waitFor(() -> {
            MainActivity shown = resumedMain();
            if ("Sam Fielding".equals(headerName(shown))) {
                return Boolean.TRUE;
            }
            if (shown != null && System.currentTimeMillis() - built[0] > 10_000) {
                built[0] = System.currentTimeMillis();
                shown.recreate();
            }
            return null;
        });
        assertTrue(issuedTokens.subList(issuedBefore, issuedTokens.size()).stream().anyMatch(t -> t.startsWith("at-")));
    }

    /**
     * Once the server refuses the refresh token too (revoked with the session), the app tells the
     * user the sign-in has ended and, on OK, starts again from the launcher: the welcome screen.
     */
    @Test
    public void refusedRefreshSendsBackToSignIn() {
        MainActivity main = signIn(server);
        waitFor(() -> "Sam Field".equals(headerName(main)) ? Boolean.TRUE : null);
        for (String token : issuedTokens) {
            server.getStore().revokeToken(token);
        }

        main.recreate();
        AlertDialog dialog = waitFor(() -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing() ? (AlertDialog) ShadowDialog.getLatestDialog() : null);
        String texts = shownTexts(dialog.getWindow().getDecorView());
        assertTrue(texts, texts.contains("Sign in required") && texts.contains("Your session has expired. Sign in again to continue."));
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        MainActivity shown = resumedMain();
        Intent restart = waitFor(() -> shadowOf(shown).getNextStartedActivity());
        assertEquals(LauncherActivity.class.getName(), restart.getComponent().getClassName());
        LauncherActivity launcher = Robolectric.buildActivity(LauncherActivity.class, restart).setup().get();
        Intent next = waitFor(() -> shadowOf(launcher).getNextStartedActivity());
        MainActivity again = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        View signInButton = waitFor(() -> again.findViewById(R.id.btn_signin));
        assertTrue(shownTexts(again.getWindow().getDecorView()), signInButton.isShown());
    }

    private static MainActivity resumedMain() {
        for (android.app.Activity activity : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
            if (activity instanceof MainActivity) {
                return (MainActivity) activity;
            }
        }
        return null;
    }

    private static String headerName(MainActivity main) {
        if (main == null) {
            return null;
        }
        MainNavigationFragment nav = (MainNavigationFragment) rootOf(main).getChildFragmentManager()
                .findFragmentByTag(MainNavigationFragment.class.getName());
        if (nav == null || nav.getView() == null) {
            return null;
        }
        NavigationView drawer = nav.getView().findViewById(R.id.navigation_view);
        TextView name = drawer.getHeaderView(0).findViewById(R.id.nav_username);
        return name.getText().toString();
    }
}
