package com.evrinex.bim.docs.data.worker.storage;

import static app.login.ui.SignInTest.startApp;
import static app.login.ui.SignInTest.endApp;
import static app.login.ui.SignInTest.rootOf;
import static app.login.ui.SignInTest.signIn;
import static app.storage.ui.BrowseDocumentsTest.findFragment;
import static app.storage.ui.BrowseDocumentsTest.findPager;
import static app.storage.ui.BrowseDocumentsTest.findText;
import static app.storage.ui.BrowseDocumentsTest.indexOfTab;
import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import app.forms.FormsFragment;
import app.prefs.RemotePreferences;
import app.settings2.FeatureFlag;
import app.sync.OfflineRecordRepository;

import com.evrinex.bim.docs.BimDocsApplication;
import com.evrinex.bim.docs.data.model.action.enums.SyncStatus;
import com.evrinex.bim.docs.data.model.storage.FileEntity;
import com.evrinex.bim.docs.data.model.storage.OfflineFilesRecordEntity;
import com.evrinex.bim.docs.ui.main.MainActivity;
import com.evrinex.bim360.docs.R;
import com.google.gson.JsonObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import stubserver.StubServer;

/**
 * Job 76: downloading a folder for offline hands it to the folder sync workers (WorkManager's
 * SyncFolderWorker, polled by OfflineSyncCoordinator), which list the folder from the server; once
 * they finish, the folder's files are downloaded.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BimDocsApplication.class)
public class FolderSyncWorkersTest {

    private StubServer server;

    @Before
    public void startServer() throws Exception {
        server = startApp(new StubServer());
        // Robolectric's network is connected but not validated; WorkManager's CONNECTED constraint needs both.
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        NetworkCapabilities capabilities = ShadowNetworkCapabilities.newInstance();
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
        shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), capabilities);
    }

    @After
    public void stopServer() {
        endApp(server);
    }

    @Test
    public void downloadedFolderIsSyncedAndItsFilesFetched() {
        // Folder download is offered while its flag is on.
        new RemotePreferences(RuntimeEnvironment.getApplication()).setBoolean(FeatureFlag.DOWNLOAD_FOLDER_ENABLED, true);
        MainActivity main = signIn(server);
        FormsFragment filesPage = waitFor(() -> findFragment(rootOf(main), FormsFragment.class));
        View screen = main.getWindow().getDecorView();
        ViewPager pager = waitFor(() -> {
            ViewPager p = findPager(filesPage.getView());
            return p != null && p.getAdapter() != null && p.getAdapter().getCount() == 3 ? p : null;
        });
        pager.setCurrentItem(indexOfTab(pager, "project files"));
        // The Models subfolder's row: Actions > download for offline.
        View row = rowOf(waitFor(() -> findText(screen, "Models")));
        row.findViewById(R.id.item_storage_actions).performClick();
        PopupWindow popup = waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow());
        ListView menu = waitFor(() -> listIn(popup.getContentView()));
        for (int i = 0; i < menu.getAdapter().getCount(); i++) {
            if ("Storage item download offline".equals(menu.getAdapter().getItem(i).toString())) {
                menu.performItemClick(menu.getAdapter().getView(i, null, menu), i, i);
            }
        }

        // Once the folder's workers have finished, the model in it is downloaded and stored.
        OfflineRecordRepository files = BimDocsApplication.from(RuntimeEnvironment.getApplication())
                .getAppComponent().offlineRecordRepository();
        String modelUrn = documentUrn("Harbour Tower Model.rvt");
        FileEntity model = waitFor(() -> files.getFileByUrn(modelUrn).toBlocking().firstOrDefault(null));
        waitFor(() -> {
            OfflineFilesRecordEntity record = files.getOfflineRecord(model).toBlocking().first();
            return record != null && SyncStatus.SYNCED.getValue().equals(record.syncStatus()) ? record : null;
        });
    }

    private String documentUrn(String fileName) {
        for (JsonObject doc : server.getStore().list("documents")) {
            if (fileName.equals(doc.get("file_name").getAsString())) {
                return doc.get("urn").getAsString();
            }
        }
        throw new AssertionError("no document " + fileName);
    }

    /** The popup's list (a popup's views are not shown in a window here). */
    private static ListView listIn(View view) {
        if (view instanceof ListView) {
            return (ListView) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                ListView found = listIn(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row (the RecyclerView's child) holding the view. */
    private static View rowOf(View view) {
        while (!(view.getParent() instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }
}
