/*
 * Keeps an in-memory cache of root-cause entities for the currently selected project, keyed by id.
 * fetchSource turns the selected project id into a project record and then into that project's
 * root-cause list. SelectableCache subscribes to that chain and replaces the cached items on each
 * non-empty emission.
 */
package app.data.repository;

import com.evrinex.bim.docs.data.local.db.DatabaseHelper;
import com.evrinex.bim.docs.data.local.db.IssueLocalDataSource;
import com.evrinex.bim.docs.data.model.issue.entity.BribeRiaRootCauseEntity;
import com.evrinex.bim.docs.data.model.project.ProjectEntity;

import java.util.Collection;

import app.prefs.SettingsRepository;

import rx.Observable;

public class BribeRiaRootCauseCache
    extends SelectableCache<BribeRiaRootCauseEntity> {

  private final DatabaseHelper issueDb;
  private final SettingsRepository projectRepository;
  private final IssueLocalDataSource rootCauseRepository;

  public BribeRiaRootCauseCache(DatabaseHelper issueDb,
                               SettingsRepository projectRepository,
                               IssueLocalDataSource rootCauseRepository) {
    this.issueDb = issueDb;
    this.projectRepository = projectRepository;
    this.rootCauseRepository = rootCauseRepository;
    // Called last because the subscription calls fetchSource, which reads the three fields
    // assigned above.
    subscribeToSource();
  }

  private Observable<Collection<BribeRiaRootCauseEntity>> rootCausesFor(
      ProjectEntity project) {
    // The identity map only retypes the emitted list to the Collection this method declares.
    return rootCauseRepository.getRootCauses(project.issueContainerId()).map(list -> list);
  }

  @Override
  public Observable<Collection<BribeRiaRootCauseEntity>> fetchSource() {
    // With switchMap, a new project id drops the pending lookup for the previous one, so only the
    // latest project's root causes reach the cache.
    return projectRepository.observeSelectedProjectIdAsString()
        .switchMap(issueDb::getProjectById)
        .switchMap(p -> rootCausesFor(p));
  }

  public Observable<BribeRiaRootCauseEntity> observeNoRootCause() {
    // Emits one null item and completes; it never reads the cache.
    return Observable.just((BribeRiaRootCauseEntity) null);
  }

  @Override
  protected String keyOf(BribeRiaRootCauseEntity item) {
    return item.id();
  }
}
