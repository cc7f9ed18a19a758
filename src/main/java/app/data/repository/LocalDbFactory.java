/*
 * Injection factory for MileLioRepository. The project selector and checklist data source
 * providers stay unresolved until get() runs, while createInstance builds the repository from
 * dependencies the caller already holds.
 */
package app.data.repository;

import javax.inject.Provider;
import app.sync.ProjectSelector;

import com.evrinex.bim.docs.data.local.db.ChecklistLocalDataSource;

/**
 * Provider that builds MileLioRepository from the project selector and the checklist
 * database.
 */
public final class LocalDbFactory implements Provider {
  private final Provider<ProjectSelector> projectSelectorProvider;

  private final Provider<ChecklistLocalDataSource> checklistLocalDataSourceProvider;

  public LocalDbFactory(Provider<ProjectSelector> projectSelectorProvider, Provider<ChecklistLocalDataSource> checklistLocalDataSourceProvider) {
    this.projectSelectorProvider = projectSelectorProvider;
    this.checklistLocalDataSourceProvider = checklistLocalDataSourceProvider;
  }

  @Override
  public MileLioRepository get() {
    // Resolves the selector before the data source and builds a new repository each time, since
    // the factory holds no instance.
    return createInstance(projectSelectorProvider.get(), checklistLocalDataSourceProvider.get());
  }

  public static LocalDbFactory create(Provider<ProjectSelector> projectSelectorProvider, Provider<ChecklistLocalDataSource> checklistLocalDataSourceProvider) {
      // Only stores the providers.
      return new LocalDbFactory(projectSelectorProvider, checklistLocalDataSourceProvider);
  }

  public static MileLioRepository createInstance(ProjectSelector projectSelector, ChecklistLocalDataSource checklistLocalDataSource) {
    return new MileLioRepository(projectSelector, checklistLocalDataSource);
  }
}
