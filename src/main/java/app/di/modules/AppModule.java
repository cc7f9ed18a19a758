package app.di.modules;

import android.app.Application;
import android.content.Context;

import androidx.room.Room;
import androidx.room.migration.Migration;

import com.evrinex.bim.docs.data.model.GeoRegion;
import com.squareup.moshi.Moshi;

import app.assignee.GeoRegionProvider;
import app.database.SchemaCreationCallback;
import app.migration.DatabaseMigrations;
import app.network.BimDocsApi;
import app.network.OssApi;
import app.network.RegionalApiProvider;
import app.network.RegionalAuthProvider;
import app.network.RegionalDerivativeService;
import app.network.TokenService;
import app.network.ViewingArchiveService;

/**
 * Application-wide objects that can't be built from a constructor alone: the application itself,
 * the database, and the Retrofit services, one per region (US and EMEA) with a regional wrapper
 * that picks the one for the current region on each call. Each method is called through its
 * factory in this package.
 */
public class AppModule {

    /**
     * File name of the Room database in the app's database directory.
     */
    static final String DATABASE_NAME = "bim360docs.db";

    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    public Application application() {
        return application;
    }

    public Context context() {
        return application;
    }

    public RegionalDerivativeService modelRepository(ViewingArchiveService us, ViewingArchiveService emea,
            GeoRegionProvider regionProvider) {
        return new RegionalDerivativeService(us, emea, regionProvider);
    }

    public RegionalApiProvider syncStore(BimDocsApi us, BimDocsApi emea, GeoRegionProvider regionProvider) {
        return new RegionalApiProvider(us, emea, regionProvider);
    }

    public RegionalAuthProvider workspaceRepository(TokenService us, TokenService emea, GeoRegionProvider regionProvider) {
        return new RegionalAuthProvider(us, emea, regionProvider);
    }

    // endregion
}
