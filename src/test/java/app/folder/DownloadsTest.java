package app.folder;

import static app.login.ui.SignInTest.startApp;
import static app.login.ui.SignInTest.endApp;
import static app.login.ui.SignInTest.mainScreen;
import static app.login.ui.SignInTest.signIn;
import static app.storage.ui.BrowseDocumentsTest.document;
import static app.storage.ui.BrowseDocumentsTest.findFragment;
import static app.storage.ui.BrowseDocumentsTest.findText;
import static app.storage.ui.BrowseDocumentsTest.pickAction;
import static app.storage.ui.BrowseDocumentsTest.rowOf;
import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;

import app.sync.OfflineRecordRepository;

import app.ui.navigation.MainNavigationFragment;

import com.evrinex.bim.docs.BimDocsApplication;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.ui.main.MainActivity;
import com.evrinex.bim360.docs.R;
import com.google.android.material.navigation.NavigationView;


import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.fakes.RoboMenuItem;

import res.Ids;

import storage.search.StorageSearchPagerFragment;

import stubserver.StubServer;

/**
 * Jobs 16 and 17: download a document for offline use; the Downloads page lists and deletes it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BimDocsApplication.class)
public class DownloadsTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = startApp(new StubServer());
    }

    @After
    public void stopServer() {
        endApp(server);
    }

    /**
     * Jobs 16 and 17: a document downloaded for offline use (the storage list's download action,
     * StorageBrowserPresenter.downloadItem) is fetched through the action queue and stored on the
     * device; the drawer's Downloads page lists it, and its Actions menu's remove deletes it.
     */
    @Test
    public void downloadedFileIsListedOnDownloadsPageAndDeleted() {
        MainActivity main = signIn(server);
        View screen = main.getWindow().getDecorView();
        // The Files page has synced the Plans folder: the sheet is in the app's database.
        DownloadsFragment downloads = openDownloads(main);
        assertNull(findText(screen, "a-101 ground floor plan.pdf"));

        OfflineRecordRepository files = BimDocsApplication.from(RuntimeEnvironment.getApplication())
                .getAppComponent().offlineRecordRepository();
        FileEntity sheet = files.getFileByUrn(document(server, "A-101 Ground Floor Plan.pdf").get("urn").getAsString())
                .toBlocking().first();
        downloads.presenter.downloadItem(sheet);

        // Synced: the row offers its actions, and the file's offline record says so.
        waitFor(() -> findText(screen, "Actions"));
        View row = rowOf(waitFor(() -> findText(screen, "a-101 ground floor plan.pdf")));
        assertEquals(SyncStatus.SYNCED.getValue(),
                files.getOfflineRecord(sheet).toBlocking().first().syncStatus());

        // Actions > remove offline deletes the record and the file, and the row leaves the page.
        pickAction(row, "Storage item remove offline");
        waitFor(() -> findText(screen, "a-101 ground floor plan.pdf") == null ? Boolean.TRUE : null);
        waitFor(() -> files.getAllOfflineRecords().toBlocking().first().isEmpty() ? Boolean.TRUE : null);
    }

    /**
     * Job 14: the storage screen's options menu switches between grid and list; the document
     * lists redraw their rows in the chosen format.
     */
    @Test
    public void viewFormatMenuSwitchesGridAndList() {
        MainActivity main = signIn(server);
        View screen = main.getWindow().getDecorView();
        // The Files page starts in the grid format: the sheet's row has no list layout.
        View gridRow = rowOf(waitFor(() -> findText(screen, "a-101 ground floor plan.pdf")));
        assertNull(gridRow.findViewById(R.id.list_layout));

        // The Downloads page's options item toggles the stored format to list.
        DownloadsFragment downloads = openDownloads(main);
        assertTrue(downloads.onOptionsItemSelected(new RoboMenuItem(Ids.actionChangeFormatGrid)));

        // Back on the Files page a plan's row is drawn with the list layout. Only the first of the
        // two plans fits on the screen in list rows, and which is first depends on the stand-in's ids.
        NavigationView drawer = mainScreen(main).getView().findViewById(R.id.navigation_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_project_files, 0);
        waitFor(() -> {
            View sheet = findText(screen, "a-101 ground floor plan.pdf");
            sheet = sheet != null ? sheet : findText(screen, "a-102 first floor plan.pdf");
            return sheet != null && rowOf(sheet).findViewById(R.id.list_layout) != null ? sheet : null;
        });
    }

    /**
     * Job 15: the storage screen's search action opens the search pager; a query typed into its
     * search field lists the project's matching documents.
     */
    @Test
    public void searchListsMatchingDocuments() {
        MainActivity main = signIn(server);
        View screen = main.getWindow().getDecorView();
        DownloadsFragment downloads = openDownloads(main);
        assertTrue(downloads.onOptionsItemSelected(new RoboMenuItem(Ids.actionSearch)));

        StorageSearchPagerFragment search = waitFor(() -> findFragment(downloads, StorageSearchPagerFragment.class));
        MenuItem searchItem = waitFor(() -> findSearchItem(search.getView()));
        searchItem.expandActionView();
        ((SearchView) searchItem.getActionView()).setQuery("a-101", false);
        waitFor(() -> findText(screen, "a-101 ground floor plan.pdf"));
        // A query that matches nothing lists nothing.
        ((SearchView) searchItem.getActionView()).setQuery("no such sheet", false);
        waitFor(() -> findText(screen, "a-101 ground floor plan.pdf") == null ? Boolean.TRUE : null);
    }

    /** Waits for the Files page's sheet, then opens the drawer's Downloads page, still empty. */
    private static DownloadsFragment openDownloads(MainActivity main) {
        View screen = main.getWindow().getDecorView();
        MainNavigationFragment nav = mainScreen(main);
        waitFor(() -> findText(screen, "a-101 ground floor plan.pdf"));
        NavigationView drawer = nav.getView().findViewById(R.id.navigation_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_downloads, 0);
        DownloadsFragment downloads = waitFor(() -> findFragment(nav, DownloadsFragment.class));
        waitFor(() -> findText(screen, "Empty downloads message"));
        return downloads;
    }

    /** The search item of the toolbar in the view. */
    private static MenuItem findSearchItem(View view) {
        if (view instanceof Toolbar) {
            return ((Toolbar) view).getMenu().findItem(Ids.actionSearch);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                MenuItem found = findSearchItem(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
