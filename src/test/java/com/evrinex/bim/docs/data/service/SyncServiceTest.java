package com.evrinex.bim.docs.data.service;

import static app.login.ui.SignInTest.startApp;
import static app.login.ui.SignInTest.endApp;
import static app.login.ui.SignInTest.signIn;
import static com.evrinex.bim.docs.ui.launcher.LauncherActivityTest.waitFor;
import static org.junit.Assert.assertEquals;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.evrinex.bim.docs.BimDocsApplication;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * The sync engine. The activities start SyncService; once it runs, the actions waiting in
 * the queues run too: the project roles that sign-in queues reach the database.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BimDocsApplication.class)
public class SyncServiceTest {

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
    public void queuedProjectRolesSyncOnceTheServiceRuns() {
        signIn(server);
        // sync_project_roles waits in the SYNC queue, which only the started engine runs.
        String role = waitFor(() -> roleName("p-1001"));
        assertEquals("Project Engineer", role);
    }

    private static String roleName(String projectId) {
        String path = RuntimeEnvironment.getApplication().getDatabasePath("bim360docs.db").getPath();
        SQLiteDatabase db = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY);
        try (Cursor cursor = db.rawQuery("SELECT name FROM role WHERE project_id = ?", new String[] {projectId})) {
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            db.close();
        }
    }
}
