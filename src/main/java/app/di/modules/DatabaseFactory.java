/*
 * Builds a Bim360RoomDb by handing an Application and a DatabaseMigrations to AppModule.database.
 * The constructor and create only store the module and the two providers; the values are fetched
 * when get() runs and passed through the static provideDatabase.
 */
package app.di.modules;

import javax.inject.Provider;
import android.app.Application;
import app.migration.DatabaseMigrations;
import app.inject.Preconditions;
import com.evrinex.bim.docs.data.local.db.Bim360RoomDb;

/** Provides a {@link Bim360RoomDb} from {@link AppModule}. */
public final class DatabaseFactory implements Provider<Bim360RoomDb> {
    private final AppModule module;
    private final Provider<Application> applicationProvider;
    private final Provider<DatabaseMigrations> migrationsProvider;

    public DatabaseFactory(
            AppModule module,
            Provider<Application> applicationProvider,
            Provider<DatabaseMigrations> migrationsProvider) {
        this.module = module;
        this.applicationProvider = applicationProvider;
        this.migrationsProvider = migrationsProvider;
    }

    public static DatabaseFactory create(
            AppModule module,
            Provider<Application> applicationProvider,
            Provider<DatabaseMigrations> migrationsProvider) {
        return new DatabaseFactory(module, applicationProvider, migrationsProvider);
    }

    /**
     * Usable without a factory instance when the Application and migrations are already available;
     * the module result passes through checkProvidesReturn.
     */
    public static Bim360RoomDb provideDatabase(
            AppModule module,
            Application application,
            DatabaseMigrations migrations) {
        return Preconditions.checkProvidesReturn(
                module.database(application, migrations));
    }

    @Override
    public Bim360RoomDb get() {
        // The Application is resolved before the migrations, and module.database is invoked again
        // on each call.
        return provideDatabase(module, applicationProvider.get(), migrationsProvider.get());
    }
}
