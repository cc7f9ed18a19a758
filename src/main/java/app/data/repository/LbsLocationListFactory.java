package app.data.repository;

import javax.inject.Provider;
import app.sync.LbsQueryService;
import app.sync.ProjectSelector;

/**
 * Injection provider for LbsLocationList. It keeps providers, not instances, so dependencies are
 * resolved at each get().
 */
public final class LbsLocationListFactory implements Provider {
  private final Provider<LbsQueryService> containerProvider;
  private final Provider<ProjectSelector> projectProvider;

  public LbsLocationListFactory(Provider<LbsQueryService> containerProvider,
                                Provider<ProjectSelector> projectProvider) {
    this.containerProvider = containerProvider;
    this.projectProvider = projectProvider;
  }

  public static LbsLocationListFactory create(
      Provider<LbsQueryService> containerProvider,
      Provider<ProjectSelector> projectProvider) {
    return new LbsLocationListFactory(containerProvider, projectProvider);
  }

  public static LbsLocationList createInstance(LbsQueryService containerStore,
                                               ProjectSelector projectStore) {
    return new LbsLocationList(containerStore, projectStore);
  }

  @Override
  public LbsLocationList get() {
    // Returns a new LbsLocationList on every call, and each one starts loading in its constructor.
    // Callers wanting one shared tree must keep the result.
    return createInstance(containerProvider.get(), projectProvider.get());
  }
}
