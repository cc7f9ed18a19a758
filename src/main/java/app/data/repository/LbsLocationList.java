/*
 * Caches the location tree of the current project, keyed by node id through NodeTreeCache, so
 * lookups such as buildPath and childrenOf read the latest loaded locations.
 */
package app.data.repository;

import app.issue.model.ListLoader;
import app.sync.LbsQueryService;
import app.sync.ProjectSelector;

import com.evrinex.bim.docs.data.model.lbs.LbsEntity;
import com.evrinex.bim.docs.data.model.project.ProjectEntity;

import java.util.Collection;

import rx.Observable;

public class LbsLocationList extends NodeTreeCache<LbsEntity>
    implements ListLoader {

  private final LbsQueryService lbsQueryService;
  private final ProjectSelector projectSelector;

  public LbsLocationList(LbsQueryService lbsQueryService,
                         ProjectSelector projectSelector) {
    this.lbsQueryService = lbsQueryService;
    this.projectSelector = projectSelector;
    // Placed after the field assignments because fetchSource reads them.
    subscribeToSource();
  }

  private Observable<Collection<LbsEntity>> lbsContainerFor(ProjectEntity project) {
    // A project without a location container emits a null collection. SelectableCache maps that to
    // null and skips it, so the previously cached locations stay.
    return project.lbsContainerId() != null
        ? lbsQueryService.getLbsForProject(project.lbsContainerId()).map(lbs -> (Collection<LbsEntity>) lbs)
        : Observable.just((Collection<LbsEntity>) null);
  }

  @Override
  public Observable<Collection<LbsEntity>> fetchSource() {
    // switchMap drops a project's lookup once another project becomes current.
    return projectSelector.currentProject()
        .switchMap(p -> lbsContainerFor(p));
  }
}
