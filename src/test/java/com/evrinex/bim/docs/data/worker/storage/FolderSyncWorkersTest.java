package com.evrinex.bim.docs.data.worker.storage;

import static app.folder.DownloadsTest.completeQueuedDownloads;
import static app.login.ui.SignInTest.startApp;
import static app.login.ui.SignInTest.endApp;
import static app.login.ui.SignInTest.signIn;
import static app.storage.ui.BrowseDocumentsTest.document;
import static app.storage.ui.BrowseDocumentsTest.filesPager;
import static app.storage.ui.BrowseDocumentsTest.findText;
import static app.storage.ui.BrowseDocumentsTest.indexOfTab;
import static app.storage.ui.BrowseDocumentsTest.rowOf;
import static app.storage.ui.BrowseDocumentsTest.tap;
import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.waitFor;
import static org.robolectric.Shadows.shadowOf;

import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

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
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkCapabilities;

import stubserver.StubServer;

/**
 * Downloading a folder for offline hands it to the folder sync workers (WorkManager's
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

    /**
     * Downloaded again after a cancel, the folder's files are fetched; once they are, the folder's
     * row shows it downloaded: its Actions, no Cancel.
     */
    @Test
    public void downloadedFolderIsSyncedAndItsFilesFetched() {
        // A spreadsheet of our own next to the model: a copy of the seeded photo's record.
        JsonObject sheet = document(server, "Site Photo.png").deepCopy();
        String mime = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
        sheet.addProperty("urn", "urn:adsk.wipprod:dm.lineage:schedule-1");
        sheet.addProperty("file_name", "Door Schedule.xlsx");
        sheet.addProperty("mime_type", mime);
        sheet.addProperty("parent_folder_urn", "urn:adsk.wipprod:fs.folder:co.models-1001");
        sheet.addProperty("current_version_urn", "urn:adsk.wipprod:fs.file:vf.schedule-1?version=1");
        JsonObject version = sheet.getAsJsonObject("current_version");
        version.addProperty("entity_type", "DOCUMENT");
        version.addProperty("name", "Door Schedule.xlsx");
        version.addProperty("storage_urn", "urn:adsk.objects:os.object:wip.dm.prod/schedule-1.xlsx");
        server.getStore().putObject("wip.dm.prod", "schedule-1.xlsx", "doors".getBytes(), mime);
        server.getStore().put("documents", "urn:adsk.wipprod:dm.lineage:schedule-1", sheet);

        MainActivity main = signIn(server);
        ViewPager pager = filesPager(main);
        View screen = main.getWindow().getDecorView();
        pager.setCurrentItem(indexOfTab(pager, "project files"));
        // The Models subfolder's row: its Download button keeps the folder for offline use.
        View row = rowOf(waitFor(() -> findText(screen, "Models")));
        row.findViewById(R.id.item_storage_button_primary).performClick();
        OfflineRecordRepository files = BimDocsApplication.from(RuntimeEnvironment.getApplication())
                .getAppComponent().offlineRecordRepository();
        String modelUrn = document(server, "Harbour Tower Model.rvt").get("urn").getAsString();

        // Canceled at once (confirmed in its dialog), the folder is still listed; downloaded again
        // right after, its files still come.
        waitFor(() -> {
            View cancel = rowOf(findText(screen, "Models")).findViewById(R.id.item_storage_button_secondary);
            return cancel.isShown() ? cancel : null;
        }).performClick();
        tap(waitFor(() -> ShadowDialog.getLatestDialog()).getWindow().getDecorView(), "Cancel download");
        waitFor(() -> files.getFileByUrn(modelUrn).toBlocking().firstOrDefault(null));
        waitFor(() -> {
            View download = rowOf(findText(screen, "Models")).findViewById(R.id.item_storage_button_primary);
            return download.isShown() ? download : null;
        }).performClick();

        // Once the folder's workers have finished, the model in it is downloaded (its viewables by the
        // device's download manager) and stored.
        FileEntity model = waitFor(() -> files.getFileByUrn(modelUrn).toBlocking().firstOrDefault(null));
        waitFor(() -> {
            completeQueuedDownloads(true);
            OfflineFilesRecordEntity record = files.getOfflineRecord(model).toBlocking().first();
            return record != null && SyncStatus.SYNCED.getValue().equals(record.syncStatus()) ? record : null;
        });
        // The folder's row then shows it downloaded.
        waitFor(() -> {
            View folder = rowOf(findText(screen, "Models"));
            return folder.findViewById(R.id.item_storage_actions).isShown()
                    && !folder.findViewById(R.id.item_storage_button_secondary).isShown() ? folder : null;
        });
    }
}
