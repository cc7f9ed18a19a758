package app.folder;

import static app.login.ui.SignInTest.startApp;
import static app.login.ui.SignInTest.endApp;
import static app.login.ui.SignInTest.mainScreen;
import static app.login.ui.SignInTest.signIn;
import static app.storage.ui.BrowseDocumentsTest.document;
import static app.storage.ui.BrowseDocumentsTest.filesPager;
import static app.storage.ui.BrowseDocumentsTest.findFragment;
import static app.storage.ui.BrowseDocumentsTest.findText;
import static app.storage.ui.BrowseDocumentsTest.findView;
import static app.storage.ui.BrowseDocumentsTest.indexOfTab;
import static app.storage.ui.BrowseDocumentsTest.menuShowing;
import static app.storage.ui.BrowseDocumentsTest.pickAction;
import static app.storage.ui.BrowseDocumentsTest.rowOf;
import static app.storage.ui.BrowseDocumentsTest.tap;
import static app.storage.ui.BrowseDocumentsTest.tapMenuItem;
import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.shownTexts;
import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.waitFor;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static java.nio.charset.StandardCharsets.UTF_8;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.app.DownloadManager;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.webkit.WebView;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.forms.FormsFragment;
import app.util.SheetUtils;
import app.sync.OfflineRecordRepository;

import app.ui.navigation.MainNavigationFragment;

import com.evrinex.bim.docs.BimDocsApplication;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.OfflineFilesRecordEntity;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.ui.main.MainActivity;
import com.evrinex.bim.docs.ui.viewer.ViewerActivity;
import com.evrinex.bim360.docs.R;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Base64;
import java.util.List;
import java.util.TreeMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowDownloadManager;

import res.Ids;

import storage.search.StorageSearchPagerFragment;

import stubserver.StubServer;

/**
 * Download a document for offline use; the Downloads page lists and deletes it.
 * The storage screens' toolbar menu (view format, sort order, search).
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BimDocsApplication.class, qualifiers = "h1600dp")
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
     * A file's Download button on the Files page (the storage rows' download action,
     * StorageBrowserPresenter.downloadItem) fetches it through the action queue: its bytes are on the
     * device where the app opens the file from; a plan's viewable goes through the device's download
     * manager into the viewer's store. Offline, a downloaded plan opens from the drawer's Downloads
     * page with its viewable from the device, and one never downloaded is refused; the Downloads
     * page's Actions menu's remove deletes a download and its files.
     */
    @Test
    public void downloadedFileIsListedOnDownloadsPageAndDeleted() {
        MainActivity main = signIn(server);
        View screen = main.getWindow().getDecorView();
        ViewPager pager = filesPager(main);
        OfflineRecordRepository files = BimDocsApplication.from(RuntimeEnvironment.getApplication())
                .getAppComponent().offlineRecordRepository();
        // Two plans: their viewables are queued with the device's download manager; each shows as
        // downloaded only once its viewable's files, the bytes the stand-in served, are on the device.
        pager.setCurrentItem(indexOfTab(pager, "plans"));
        List<File> planFiles = new ArrayList<>();
        for (String plan : new String[] {"A-101 Ground Floor Plan.pdf", "A-102 First Floor Plan.pdf"}) {
            rowOf(waitFor(() -> findText(screen, plan.toLowerCase()))).findViewById(R.id.item_storage_button_primary)
                    .performClick();
            JsonObject doc = document(server, plan);
            FileEntity entity = files.getFileByUrn(doc.get("urn").getAsString()).toBlocking().first();
            JsonObject derivative = server.getStore().list("derivatives").stream().filter(d -> d.get("bubble_urn")
                    .getAsString().equals(doc.get("current_version_urn").getAsString())).findFirst().get();
            String urn = derivative.get("urn").getAsString();
            File onDevice = new File(RuntimeEnvironment.getApplication().getFilesDir(), "bim360-viewer/offline/"
                    + Base64.getUrlEncoder().withoutPadding().encodeToString(entity.urn().getBytes(UTF_8)) + "/1/"
                    + SheetUtils.urnToName(urn) + "/" + urn.substring(urn.indexOf('/') + 1));
            waitFor(() -> completeQueuedDownloads(false) ? true : null);
            assertFalse(SyncStatus.SYNCED.getValue().equals(files.getOfflineRecord(entity).toBlocking().first().syncStatus()));
            waitFor(() -> {
                boolean onDeviceBefore = onDevice.exists();
                OfflineFilesRecordEntity record = files.getOfflineRecord(entity).toBlocking().first();
                if (SyncStatus.SYNCED.getValue().equals(record.syncStatus())) {
                    assertTrue(onDeviceBefore);
                    return record;
                }
                completeQueuedDownloads(true);
                return null;
            });
            assertArrayEquals(server.getStore().getObject("derivatives", urn).data, readBytes(onDevice));
            planFiles.add(onDevice);
        }
        pager.setCurrentItem(indexOfTab(pager, "photos"));
        View photoRow = rowOf(waitFor(() -> findText(screen, "site photo.png")));
        photoRow.findViewById(R.id.item_storage_button_primary).performClick();

        // Synced: the file's offline record says so, and the server's bytes are in the app's file.
        JsonObject doc = document(server, "Site Photo.png");
        FileEntity photo = files.getFileByUrn(doc.get("urn").getAsString()).toBlocking().first();
        waitFor(() -> {
            OfflineFilesRecordEntity record = files.getOfflineRecord(photo).toBlocking().first();
            return record != null && SyncStatus.SYNCED.getValue().equals(record.syncStatus()) ? record : null;
        });
        File onDevice = new File(files.getFilePath(photo));
        assertArrayEquals(bytesOf(server, doc), readBytes(onDevice));

        // The Downloads page lists it; its Actions menu offers only Remove download, which deletes
        // its record and its bytes, and the row leaves the page.
        openDownloads(main);
        View row = rowOf(waitFor(() -> findText(screen, "site photo.png")));
        assertEquals(Arrays.asList("Remove download"), actionsOf(row));

        // Offline (no active network, the stand-in stopped), a downloaded plan opens from Downloads
        // and the viewer page is given its viewable on the device.
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        RuntimeEnvironment.getApplication().sendStickyBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        server.stop();
        tap(main, "a-101 ground floor plan.pdf");
        Intent intent = waitFor(() -> shadowOf(main).getNextStartedActivity());
        ViewerActivity viewer = Robolectric.buildActivity(ViewerActivity.class, intent).setup().get();
        WebView webView = waitFor(() -> findView(viewer.getWindow().getDecorView(), WebView.class));
        shadowOf(webView).getWebViewClient().onPageFinished(webView, shadowOf(webView).getLastLoadedUrl());
        String load = waitFor(() -> shadowOf(webView).getLastEvaluatedJavascript());
        String urn = JsonParser.parseString(load.substring("loadModel(".length(), load.length() - 1))
                .getAsJsonObject().get("urn").getAsString();
        assertEquals(load, planFiles.get(0), new File(Uri.parse(urn).getPath()));
        assertFalse(shownTexts(viewer.getWindow().getDecorView()), shownTexts(viewer.getWindow().getDecorView()).contains("went wrong"));
        viewer.finish();

        // A plan never downloaded is refused offline with the offline message.
        NavigationView drawer = mainScreen(main).getView().findViewById(R.id.navigation_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_project_files, 0);
        pager = filesPager(main);
        pager.setCurrentItem(indexOfTab(pager, "project files"));
        tap(main, "s-201 structural drawings.pdf");
        ViewerActivity refused = Robolectric.buildActivity(ViewerActivity.class,
                waitFor(() -> shadowOf(main).getNextStartedActivity())).setup().get();
        waitFor(() -> shownTexts(refused.getWindow().getDecorView()).contains("You're offline") ? true : null);
        refused.finish();
        openDownloads(main);
        row = rowOf(waitFor(() -> findText(screen, "site photo.png")));
        pickAction(row, "Remove download");
        waitFor(() -> findText(screen, "site photo.png") == null ? Boolean.TRUE : null);
        // Removing a plan's download removes its viewable's files too.
        for (String plan : new String[] {"a-101 ground floor plan.pdf", "a-102 first floor plan.pdf"}) {
            pickAction(rowOf(waitFor(() -> findText(screen, plan))), "Remove download");
            waitFor(() -> findText(screen, plan) == null ? Boolean.TRUE : null);
        }
        waitFor(() -> files.getAllOfflineRecords().toBlocking().first().isEmpty() ? Boolean.TRUE : null);
        waitFor(() -> onDevice.exists() || planFiles.stream().anyMatch(File::exists) ? null : Boolean.TRUE);
    }

    /**
     * The storage screens' toolbar menu switches between grid and list, picks the format
     * from its chooser and the sort order; the lists redraw their rows in the chosen format and
     * order.
     */
    @Test
    public void viewFormatAndSortMenusChangeTheRowsShown() {
        MainActivity main = signIn(server);
        View screen = main.getWindow().getDecorView();
        ViewPager pager = filesPager(main);
        pager.setCurrentItem(indexOfTab(pager, "project files"));
        tap(main, "Survey Drawings");
        // Grid rows, newest first (the stand-in's survey sheets are a day apart in name order).
        View gridRow = rowOf(waitFor(() -> findText(screen, "c-304 utilities survey.pdf")));
        assertNull(gridRow.findViewById(R.id.list_layout));
        assertEquals(Arrays.asList("c-304 utilities survey.pdf", "c-303 boundary plan.pdf",
                "c-302 spot levels.pdf", "c-301 site survey.pdf"), sheetsInOrder(screen));

        // Sort by name: the sheets are listed in name order.
        tapMenuItem(main, R.id.actionSortType);
        tap(dialogShowing("Name").getWindow().getDecorView(), "Name");
        waitFor(() -> Arrays.asList("c-301 site survey.pdf", "c-302 spot levels.pdf", "c-303 boundary plan.pdf",
                "c-304 utilities survey.pdf").equals(sheetsInOrder(screen)) ? true : null);

        // The toolbar's grid item switches to list rows; the toolbar then offers grid again.
        tapMenuItem(main, R.id.actionChangeFormatGrid);
        waitFor(() -> rowOf(findText(screen, "c-301 site survey.pdf")).findViewById(R.id.list_layout));
        assertNotNull(menuShowing(screen, R.id.actionChangeFormatList));
        assertNull(menuShowing(screen, R.id.actionChangeFormatGrid));

        // The Downloads page's toolbar offers the same menu: its format chooser picks grid, and the
        // Files page's rows are grid rows again.
        openDownloads(main);
        tapMenuItem(main, R.id.actionViewFormat);
        tap(dialogShowing("Grid view").getWindow().getDecorView(), "Grid view");
        waitFor(() -> menuShowing(screen, R.id.actionChangeFormatGrid));
        NavigationView drawer = mainScreen(main).getView().findViewById(R.id.navigation_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_project_files, 0);
        waitFor(() -> {
            View sheet = findText(screen, "a-101 ground floor plan.pdf");
            return sheet != null && rowOf(sheet).findViewById(R.id.list_layout) == null ? sheet : null;
        });
    }

    /**
     * The Files page's search action opens the search pager; a part of a name typed into
     * its search field lists the project's matching documents. Downloads offers no search.
     */
    @Test
    public void searchListsMatchingDocuments() {
        MainActivity main = signIn(server);
        View screen = main.getWindow().getDecorView();
        ViewPager pager = filesPager(main);
        pager.setCurrentItem(indexOfTab(pager, "project files"));
        tap(main, "Survey Drawings");
        waitFor(() -> findText(screen, "c-302 spot levels.pdf"));
        tapMenuItem(main, R.id.actionSearch);

        FormsFragment files = waitFor(() -> findFragment(mainScreen(main), FormsFragment.class));
        StorageSearchPagerFragment search = waitFor(() -> findFragment(files, StorageSearchPagerFragment.class));
        // Its search field opens by itself.
        SearchView field = waitFor(() -> {
            MenuItem item = findSearchItem(search.getView());
            SearchView view = item != null ? (SearchView) item.getActionView() : null;
            return view != null && view.isShown() && !view.isIconified() ? view : null;
        });
        waitFor(() -> findText(screen, "Enter text to search"));
        field.setQuery("spot lev", false);
        waitFor(() -> findText(screen, "c-302 spot levels.pdf"));
        assertNull(findText(screen, "c-301 site survey.pdf"));
        // The message gives way to the results.
        assertNull(findText(screen, "Enter text to search"));
        // A query that matches nothing lists nothing.
        field.setQuery("no such sheet", false);
        waitFor(() -> findText(screen, "c-302 spot levels.pdf") == null ? Boolean.TRUE : null);

        openDownloads(main);
        waitFor(() -> menuShowing(screen, R.id.actionSortType));
        assertNull(menuShowing(screen, R.id.actionSearch));
    }

    /** Opens the drawer's Downloads page. */
    private static DownloadsFragment openDownloads(MainActivity main) {
        MainNavigationFragment nav = mainScreen(main);
        NavigationView drawer = nav.getView().findViewById(R.id.navigation_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_downloads, 0);
        return waitFor(() -> findFragment(nav, DownloadsFragment.class));
    }

    /** The dialog shown last, once it shows the text. */
    private static Dialog dialogShowing(String text) {
        return waitFor(() -> {
            Dialog dialog = ShadowDialog.getLatestDialog();
            return dialog != null && dialog.isShowing() && findText(dialog.getWindow().getDecorView(), text) != null
                    ? dialog : null;
        });
    }

    /** The survey sheets' names in the order the shown list holds them. */
    private static List<String> sheetsInOrder(View screen) {
        RecyclerView list = (RecyclerView) rowOf(waitFor(() -> findText(screen, "c-301 site survey.pdf"))).getParent();
        TreeMap<Integer, String> sheets = new TreeMap<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            String texts = shownTexts(list.getChildAt(i));
            for (String name : new String[] {"c-301 site survey.pdf", "c-302 spot levels.pdf",
                    "c-303 boundary plan.pdf", "c-304 utilities survey.pdf"}) {
                if (texts.contains("[" + name + "]")) {
                    sheets.put(list.getChildAdapterPosition(list.getChildAt(i)), name);
                }
            }
        }
        return new ArrayList<>(sheets.values());
    }

    /** Opens the row's Actions menu and gives the titles of its items. */
    private static List<String> actionsOf(View row) {
        row.findViewById(R.id.item_storage_actions).performClick();
        PopupWindow popup = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        ListView menu = waitFor(() -> findView(popup.getContentView(), ListView.class));
        List<String> titles = new ArrayList<>();
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            titles.add(menu.getAdapter().getItem(i).toString());
        }
        popup.dismiss();
        return titles;
    }

    /**
     * Whether requests are queued with the device's download manager; with complete, does what that
     * manager does and Robolectric's leaves out: fetches each, offers its bytes under the download's
     * content uri and reports it successful.
     */
    public static boolean completeQueuedDownloads(boolean complete) {
        ShadowDownloadManager manager = shadowOf(RuntimeEnvironment.getApplication().getSystemService(DownloadManager.class));
        boolean queued = false;
        for (long id = 0; id <= 1000; id++) {
            DownloadManager.Request request = manager.getRequest(id);
            queued |= request != null && shadowOf(request).getStatus() != DownloadManager.STATUS_SUCCESSFUL;
            if (complete && request != null && shadowOf(request).getStatus() != DownloadManager.STATUS_SUCCESSFUL) {
                try (InputStream in = new URL(shadowOf(request).getUri().toString()).openStream()) {
                    byte[] bytes = in.readAllBytes();
                    shadowOf(RuntimeEnvironment.getApplication().getContentResolver()).registerInputStream(
                            Uri.parse("content://downloads/all_downloads/" + id), new ByteArrayInputStream(bytes));
                    shadowOf(request).setTotalSize(bytes.length);
                    shadowOf(request).setBytesSoFar(bytes.length);
                    shadowOf(request).setStatus(DownloadManager.STATUS_SUCCESSFUL);
                } catch (IOException e) {
                    throw new AssertionError(e);
                }
            }
        }
        return queued;
    }

    /** The bytes the stand-in stores for the document's current version. */
    public static byte[] bytesOf(StubServer server, JsonObject doc) {
        String storageUrn = doc.getAsJsonObject("current_version").get("storage_urn").getAsString();
        String object = storageUrn.substring(storageUrn.indexOf("os.object:") + "os.object:".length());
        return server.getStore().getObject(object.substring(0, object.indexOf('/')),
                object.substring(object.indexOf('/') + 1)).data;
    }

    public static byte[] readBytes(File file) {
        try {
            return Files.readAllBytes(file.toPath());
        } catch (IOException e) {
            throw new AssertionError(e);
        }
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
