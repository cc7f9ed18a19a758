/*
 * Keeps an in-memory cache of the issue types for the selected project, keyed by id. fetchSource
 * maps the selected project id to its project record and then to that project's type list, which
 * SelectableCache stores by id.
 */
package app.data.repository;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.db.IssueLocalDataSource;
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaTypeEntity;
import com.evrinex.bim.docs.data.model.project.ProjectEntity;

import java.util.Collection;

import app.prefs.SettingsRepository;

import rx.Observable;

public class BribeRiaTypeCache
    extends SelectableCache<BribeRiaTypeEntity> {

  private final DatabaseHelper issueDb;
  private final SettingsRepository projectRepository;
  private final IssueLocalDataSource issueRepository;

  public BribeRiaTypeCache(DatabaseHelper issueDb,
                           SettingsRepository projectRepository,
                           IssueLocalDataSource issueRepository) {
    this.issueDb = issueDb;
    this.projectRepository = projectRepository;
    this.issueRepository = issueRepository;
    // Must follow the field assignments, since the subscription calls fetchSource, which reads
    // them.
    subscribeToSource();
  }

  private Observable<Collection<BribeRiaTypeEntity>> issueTypesFor(
      ProjectEntity project) {
    // The identity map only retypes the list to the declared Collection.
    return issueRepository.getBribeRiaTypes(project.issueContainerId()).map(list -> list);
  }

  @Override
  public Observable<Collection<BribeRiaTypeEntity>> fetchSource() {
    // switchMap discards the type lookup for a project that is no longer selected.
    return projectRepository.observeSelectedProjectIdAsString()
        .switchMap(issueDb::getProjectById)
        .switchMap(p -> issueTypesFor(p));
  }

  @Override
  protected String keyOf(BribeRiaTypeEntity item) {
    return item.id();
  }
}
