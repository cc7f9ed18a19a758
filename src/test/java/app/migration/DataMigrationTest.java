package app.migration;

import static app.login.ui.SignInTest.chooseProject;
import static app.login.ui.SignInTest.endApp;
import static app.login.ui.SignInTest.mainScreen;
import static app.login.ui.SignInTest.openWelcome;
import static app.login.ui.SignInTest.signInFromWelcome;
import static app.login.ui.SignInTest.startApp;
import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.shownTexts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.prefs.SettingsRepository;

import com.evrinex.bim.docs.BimDocsApplication;
import com.evrinex.bim.docs.data.model.base.AppVersion;
import com.evrinex.bim.docs.data.model.mainpage.MainPageItem;
import com.evrinex.bim.docs.ui.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.StubServer;

/**
 * An app upgraded from version 2.8, whose stored main page is the old issues page, is held
 * on the progress screen while DataMigrator moves the page to the field issues page; the app then
 * goes on to the welcome screen and signs in to the main screen, and nothing throws on the way.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BimDocsApplication.class)
public class DataMigrationTest {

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
    public void upgradeFromOldIssuesPageMovesToFieldIssues() {
        SettingsRepository settings = ((BimDocsApplication) RuntimeEnvironment.getApplication())
                .getAppComponent().getSettingsRepository();
        settings.setAppVersion(AppVersion.VERSION_2_8.getVersionCode());
        settings.setSelectedMainPageItem(MainPageItem.PROJECT_ISSUES);

        // What Android would end the app with: an exception no code caught on the main thread.
        List<Throwable> uncaught = new CopyOnWriteArrayList<>();
        Thread.UncaughtExceptionHandler previous = Thread.currentThread().getUncaughtExceptionHandler();
        Thread.currentThread().setUncaughtExceptionHandler((thread, error) -> uncaught.add(error));
        try {
            // The progress screen stays until the migration is done; the welcome screen follows.
            MainActivity main = openWelcome();
            assertTrue(shownTexts(main.getWindow().getDecorView()).contains("[Sign in] "));
            assertEquals(MainPageItem.PROJECT_FIELD_ISSUES.getMainPageId(),
                    settings.observeSelectedMainPageId().toBlocking().first());
            signInFromWelcome(main, server.signInCallback(null));
            chooseProject(main, "Harbour Tower");
            mainScreen(main);
        } finally {
            Thread.currentThread().setUncaughtExceptionHandler(previous);
        }
        assertTrue(uncaught.toString(), uncaught.isEmpty());
    }
}
