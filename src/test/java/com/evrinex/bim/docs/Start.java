package com.evrinex.bim.docs;

import static app.login.ui.SignInTest.chooseProject;
import static app.login.ui.SignInTest.endApp;
import static app.login.ui.SignInTest.mainScreen;
import static app.login.ui.SignInTest.openWelcome;
import static app.login.ui.SignInTest.signInFromWelcome;
import static app.login.ui.SignInTest.startApp;
import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.shownTexts;
import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.waitFor;

import com.evrinex.bim.docs.ui.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * The program's start, not a test (its name keeps it out of the test run): under Robolectric, its
 * host here, it starts the stand-in server on the port the bundled configuration names, creates
 * BimDocsApplication, starts LauncherActivity and prints what the first screen, the welcome
 * screen, shows; then it signs in the stand-in's default user through that screen, chooses the
 * user's project Harbour Tower on the project list that follows, and prints what the main screen
 * shows.
 * Run it after a build with {@code mvn -B test -Dtest=Start}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BimDocsApplication.class)
public class Start {

    @Test
    public void start() throws Exception {
        StubServer server = startApp(new StubServer());
        try {
            MainActivity main = openWelcome();
            System.out.println("Welcome screen: " + shownTexts(main.getWindow().getDecorView()));

            signInFromWelcome(main, server.signInCallback(null));
            chooseProject(main, "Harbour Tower");
            mainScreen(main);
            System.out.println("Main screen: " + settledTexts(main));
        } finally {
            endApp(server);
        }
    }

    /** What the activity shows once its texts have stayed the same for a second (the page has loaded). */
    private static String settledTexts(MainActivity main) {
        String[] last = {""};
        int[] unchanged = {0};
        return waitFor(() -> {
            String now = shownTexts(main.getWindow().getDecorView());
            unchanged[0] = now.equals(last[0]) ? unchanged[0] + 1 : 0;
            last[0] = now;
            return unchanged[0] >= 10 ? now : null;
        });
    }
}
