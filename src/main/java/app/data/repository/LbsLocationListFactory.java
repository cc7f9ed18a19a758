/*
 * Provider that builds LbsLocationList from a location query service and a project selector; both
 * are resolved only inside get().
 */
package app.data.repository;

import javax.inject.Provider;
import app.sync.LbsQueryService;
import app.sync.ProjectSelector;

public final class LbsLocationListFactory implements Provider {
  private final Provider<LbsQueryService> lbsQueryServiceProvider;
  private final Provider<ProjectSelector> projectSelectorProvider;

  public LbsLocationListFactory(Provider<LbsQueryService> lbsQueryServiceProvider,
                                Provider<ProjectSelector> projectSelectorProvider) {
    this.lbsQueryServiceProvider = lbsQueryServiceProvider;
    this.projectSelectorProvider = projectSelectorProvider;
  }

  public static LbsLocationListFactory create(
      Provider<LbsQueryService> lbsQueryServiceProvider,
      Provider<ProjectSelector> projectSelectorProvider) {
    // Wraps the two providers without resolving either one.
    return new LbsLocationListFactory(lbsQueryServiceProvider, projectSelectorProvider);
  }

  public static LbsLocationList createInstance(LbsQueryService lbsQueryService,
                                               ProjectSelector projectSelector) {
    return new LbsLocationList(lbsQueryService, projectSelector);
  }

  @Override
  public LbsLocationList get() {
    // Returns a new list on each call, and each new list subscribes to the current project when it
    // is constructed.
    return createInstance(lbsQueryServiceProvider.get(), projectSelectorProvider.get());
  }
}
