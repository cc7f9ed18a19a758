package app.storage.ui;

import static app.login.ui.SignInTest.startApp;
import static app.login.ui.SignInTest.endApp;
import static app.login.ui.SignInTest.mainScreen;
import static app.login.ui.SignInTest.rootOf;
import static app.login.ui.SignInTest.signIn;
import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.shownTexts;
import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.MimeTypeMap;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.forms.FormsFragment;

import com.evrinex.bim.docs.BimDocsApplication;
import com.evrinex.bim.docs.data.contentprovider.FilesProvider;
import com.evrinex.bim.docs.ui.main.MainActivity;
import com.evrinex.bim360.docs.R;
import com.google.android.material.navigation.NavigationView;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import stubserver.StubServer;

/**
 * The Files page of the signed-in user's project.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BimDocsApplication.class, qualifiers = "h1600dp")
public class BrowseDocumentsTest {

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
     * The Files page (the default main page after sign-in) shows the project's root folders
     * as tabs, and each tab lists its folder's subfolders and documents from the server.
     */
    @Test
    public void filesPageListsRootFoldersAndTheirContents() {
        MainActivity main = signIn(server);
        ViewPager pager = filesPager(main);
        View screen = main.getWindow().getDecorView();
        String tabs = shownTexts(screen);
        assertTrue(tabs, tabs.contains("[Harbour Tower]") && tabs.contains("[Photos]"));

        // The Plans tab lists the seeded sheet (the list shows names in lower case).
        pager.setCurrentItem(indexOfTab(pager, "plans"));
        View name = waitFor(() -> findText(screen, "a-101 ground floor plan.pdf"));
        // The tabs stand under the toolbar, and the plan's name has room to show.
        View bar = ((View) pager.getParent()).findViewById(R.id.toolbar);
        View tabRow = ((View) pager.getParent()).findViewById(R.id.tab_layout);
        int[] barAt = new int[2];
        int[] tabsAt = new int[2];
        bar.getLocationInWindow(barAt);
        tabRow.getLocationInWindow(tabsAt);
        assertTrue(tabsAt[1] >= barAt[1] + bar.getHeight());
        waitFor(() -> name.getWidth() > 0 ? true : null);
        // The Project Files tab lists its Models subfolder.
        pager.setCurrentItem(indexOfTab(pager, "project files"));
        waitFor(() -> findText(screen, "Models"));
    }

    /**
     * A subfolder tapped on the Files page lists its files, and a folder in it its own; Back
     * goes up one folder at a time, then to the root folders (a further Back offers to exit the app),
     * and the drawer then still switches between the Downloads and Files pages.
     */
    @Test
    public void backGoesUpOneFolderAtATimeAndTheDrawerStillSwitchesPages() {
        MainActivity main = signIn(server);
        ViewPager pager = filesPager(main);
        View screen = main.getWindow().getDecorView();
        pager.setCurrentItem(indexOfTab(pager, "project files"));
        tap(main, "Survey Drawings");
        waitFor(() -> findText(screen, "c-302 spot levels.pdf"));
        assertNull(findText(screen, "s-201 structural drawings.pdf"));
        tap(main, "Superseded");
        waitFor(() -> findText(screen, "c-300 site survey rev a.pdf"));
        assertNull(findText(screen, "c-302 spot levels.pdf"));

        main.onBackPressed();
        waitFor(() -> findText(screen, "c-302 spot levels.pdf"));
        assertNull(findText(screen, "c-300 site survey rev a.pdf"));
        main.onBackPressed();
        pager = filesPager(main);
        pager.setCurrentItem(indexOfTab(pager, "project files"));
        waitFor(() -> findText(screen, "s-201 structural drawings.pdf"));
        assertNull(findText(screen, "c-302 spot levels.pdf"));
        String exit = main.getString(R.string.exitApp);
        assertTrue(!exit.equals(ShadowToast.getTextOfLatestToast()));
        main.onBackPressed();
        assertEquals(exit, ShadowToast.getTextOfLatestToast());

        NavigationView drawer = mainScreen(main).getView().findViewById(R.id.navigation_view);
        drawer.getMenu().performIdentifierAction(R.id.nav_downloads, 0);
        waitFor(() -> findText(screen, "Files you download for offline use appear here."));
        assertNull(findText(screen, "s-201 structural drawings.pdf"));
        drawer.getMenu().performIdentifierAction(R.id.nav_project_files, 0);
        pager = filesPager(main);
        pager.setCurrentItem(indexOfTab(pager, "project files"));
        waitFor(() -> findText(screen, "s-201 structural drawings.pdf"));
        assertNull(findText(screen, "Files you download for offline use appear here."));
    }

    /**
     * A document the viewer cannot show, tapped on the Files page, is fetched from the
     * server and handed to an installed app that views its type.
     */
    @Test
    public void tappedDocumentOpensInExternalApp() {
        // Android creates the manifest's content providers at start; Robolectric leaves that to the test.
        Robolectric.setupContentProvider(FilesProvider.class);
        // A word document in the Photos folder: a copy of the seeded photo's record.
        JsonObject spec = document(server, "Site Photo.png").deepCopy();
        String mime = "application/vnd.openxmlformats-officedocument.wordprocessingml.document";
        spec.addProperty("urn", "urn:adsk.wipprod:dm.lineage:spec-1");
        spec.addProperty("file_name", "Specification.docx");
        spec.addProperty("mime_type", mime);
        spec.addProperty("current_version_urn", "urn:adsk.wipprod:fs.file:vf.spec-1?version=1");
        JsonObject version = spec.getAsJsonObject("current_version");
        version.addProperty("entity_type", "DOCUMENT");
        version.addProperty("name", "Specification.docx");
        version.addProperty("storage_urn", "urn:adsk.objects:os.object:wip.dm.prod/spec-1.docx");
        server.getStore().putObject("wip.dm.prod", "spec-1.docx", "spec".getBytes(), mime);
        server.getStore().put("documents", "urn:adsk.wipprod:dm.lineage:spec-1", spec);
        // An installed app that views word documents.
        shadowOf(MimeTypeMap.getSingleton()).addExtensionMimeTypeMapping("docx", mime);
        ComponentName wordApp = new ComponentName("com.example.word", "com.example.word.ViewActivity");
        ShadowPackageManager packages = shadowOf(RuntimeEnvironment.getApplication().getPackageManager());
        packages.addActivityIfNotPresent(wordApp);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("content");
        try {
            filter.addDataType(mime);
        } catch (IntentFilter.MalformedMimeTypeException e) {
            throw new AssertionError(e);
        }
        packages.addIntentFilterForActivity(wordApp, filter);

        MainActivity main = signIn(server);
        ViewPager pager = filesPager(main);
        pager.setCurrentItem(indexOfTab(pager, "photos"));
        tap(main, "specification.docx");

        Intent view = waitFor(() -> {
            Intent next = shadowOf(main).getNextStartedActivity();
            return next != null && Intent.ACTION_VIEW.equals(next.getAction()) ? next : null;
        });
        assertEquals(mime, view.getType());
        assertEquals(wordApp, view.resolveActivity(main.getPackageManager()));
        assertTrue(view.getData().toString(), view.getData().toString().endsWith("Specification.docx"));
    }

    /** The Files page's pager, once it holds the project's three root folders. */
    public static ViewPager filesPager(MainActivity main) {
        FormsFragment files = waitFor(() -> findFragment(rootOf(main), FormsFragment.class));
        return waitFor(() -> {
            ViewPager p = findPager(files.getView());
            return p != null && p.getAdapter() != null && p.getAdapter().getCount() == 3 ? p : null;
        });
    }

    /** Taps the shown row that holds the text. */
    public static void tap(MainActivity main, String text) {
        tap(main.getWindow().getDecorView(), text);
    }

    /** Taps the row under the view (a window's or a dialog's) that holds the text. */
    public static void tap(View root, String text) {
        View row = waitFor(() -> findText(root, text));
        while (!row.hasOnClickListeners()) {
            row = (View) row.getParent();
        }
        row.performClick();
    }

    /** Taps the item of the shown toolbar's menu (the activity's options menu) once it shows. */
    public static void tapMenuItem(MainActivity main, int id) {
        Menu menu = waitFor(() -> menuShowing(main.getWindow().getDecorView(), id));
        assertTrue(menu.performIdentifierAction(id, 0));
    }

    /** The menu of the shown toolbar under the view in which the item shows, or null. */
    public static Menu menuShowing(View view, int id) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof Toolbar) {
            MenuItem item = ((Toolbar) view).getMenu().findItem(id);
            return item != null && item.isVisible() ? ((Toolbar) view).getMenu() : null;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Menu found = menuShowing(((ViewGroup) view).getChildAt(i), id);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row (the RecyclerView's child) holding the view. */
    public static View rowOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    /** Taps the row's Actions button, then the item of that text in the popup menu it opens. */
    public static void pickAction(View row, String item) {
        row.findViewById(R.id.item_storage_actions).performClick();
        PopupWindow popup = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        ListView menu = waitFor(() -> findView(popup.getContentView(), ListView.class));
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if (item.equals(menu.getAdapter().getItem(i).toString())) {
                menu.performItemClick(menu.getAdapter().getView(i, null, menu), i, i);
            }
        }
    }

    /** The server's record of the document of that name in the project p-1001. */
    public static JsonObject document(StubServer server, String fileName) {
        for (JsonObject doc : server.getStore().list("documents")) {
            if (fileName.equals(doc.get("file_name").getAsString())
                    && "p-1001".equals(doc.get("project_id").getAsString())) {
                return doc;
            }
        }
        throw new AssertionError("no document " + fileName);
    }

    public static ViewPager findPager(View view) {
        return findView(view, ViewPager.class);
    }

    /** The first view of the type in the view's tree (a popup's views are not shown in a window here). */
    public static <V extends View> V findView(View view, Class<V> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                V found = findView(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    public static int indexOfTab(ViewPager pager, String title) {
        for (int i = 0; i < pager.getAdapter().getCount(); i++) {
            if (pager.getAdapter().getPageTitle(i).toString().toLowerCase().endsWith(title.toLowerCase())) {
                return i;
            }
        }
        throw new AssertionError("no tab " + title);
    }

    public static <F extends Fragment> F findFragment(Fragment parent, Class<F> type) {
        for (Fragment child : parent.getChildFragmentManager().getFragments()) {
            if (type.isInstance(child) && child.getView() != null) {
                return type.cast(child);
            }
            F found = findFragment(child, type);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /** The shown text view with exactly this text, or null. */
    public static View findText(View view, String text) {
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView) {
            return text.contentEquals(((TextView) view).getText()) ? view : null;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findText(group.getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
