package app.data.repository;

import javax.inject.Provider;
import app.sync.ProjectSelector;

import com.evrinex.bim.docs.data.local.db.ChecklistLocalDataSource;

/**
 * Provider that builds MileLioRepository from the project selector and the checklist
 * database.
 */
public final class LocalDbFactory implements Provider {
  private final Provider<ProjectSelector> projectStoreProvider;

  private final Provider<ChecklistLocalDataSource> dbProvider;

  public LocalDbFactory(Provider<ProjectSelector> projectStoreProvider, Provider<ChecklistLocalDataSource> dbProvider) {
    this.projectStoreProvider = projectStoreProvider;
    this.dbProvider = dbProvider;
  }

  @Override
  public MileLioRepository get() {
    // A new repository on every call. Providers are resolved at call time, not at construction.
    return createInstance(projectStoreProvider.get(), dbProvider.get());
  }

  public static LocalDbFactory create(Provider<ProjectSelector> projectStoreProvider, Provider<ChecklistLocalDataSource> dbProvider) {
      return new LocalDbFactory(projectStoreProvider, dbProvider);
  }

  public static MileLioRepository createInstance(ProjectSelector projectStore, ChecklistLocalDataSource db) {
    return new MileLioRepository(projectStore, db);
  }
}
