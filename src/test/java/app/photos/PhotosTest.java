package app.photos;

import static app.login.ui.SignInTest.rootOf;
import static app.login.ui.SignInTest.signIn;
import static app.storage.ui.BrowseDocumentsTest.findFragment;
import static app.storage.ui.BrowseDocumentsTest.findPager;
import static app.storage.ui.BrowseDocumentsTest.findText;
import static app.storage.ui.BrowseDocumentsTest.indexOfTab;
import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import app.forms.FormsFragment;

import com.evrinex.bim.docs.BimDocsApplication;
import com.evrinex.bim.docs.ui.main.MainActivity;
import com.evrinex.bim360.docs.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.koin.core.context.DefaultContextExtKt;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * Photos (job 46): the full-screen photo viewer.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BimDocsApplication.class)
public class PhotosTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = new StubServer();
        server.start(StubServer.DEFAULT_PORT);
        if (!androidx.work.WorkManager.isInitialized()) {
            androidx.work.WorkManager.initialize(RuntimeEnvironment.getApplication(),
                    new androidx.work.Configuration.Builder().build());
        }
    }

    @After
    public void stopServer() {
        server.stop();
        DefaultContextExtKt.stopKoin();
    }

    /** Taps the named file in the named tab of the Files page. */
    static void tapFile(MainActivity main, String tab, String name) {
        FormsFragment files = waitFor(() -> findFragment(rootOf(main), FormsFragment.class));
        View screen = main.getWindow().getDecorView();
        ViewPager pager = waitFor(() -> {
            ViewPager p = findPager(files.getView());
            return p != null && p.getAdapter() != null && p.getAdapter().getCount() == 3 ? p : null;
        });
        pager.setCurrentItem(indexOfTab(pager, tab));
        View row = waitFor(() -> findText(screen, name));
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    /**
     * Job 46: a photo tapped on the Files page opens the full-screen photo viewer with the photo's
     * page; back closes the viewer.
     */
    @Test
    public void photoOpensInFullScreenViewerAndBackClosesIt() {
        MainActivity main = signIn(server);
        tapFile(main, "photos", "site photo.png");

        PhotoAttachmentFragment viewer = waitFor(() -> findFragment(rootOf(main), PhotoAttachmentFragment.class));
        PhotoDetailFragment page = waitFor(() -> findFragment(viewer, PhotoDetailFragment.class));
        ImageView image = page.getView().findViewById(R.id.zoomImageView);
        assertTrue(image.isShown());
        assertEquals(1, ((ViewPager) viewer.getView().findViewById(R.id.pager))
                .getAdapter().getCount());

        main.onBackPressed();
        waitFor(() -> findFragment(rootOf(main), PhotoAttachmentFragment.class) == null ? true : null);
    }
}
