/*
 * Produces SelranexListModel instances on demand. The constructor and create only keep three
 * providers. get draws a ProjectSelector, a SelranexRepository and a UserPreferences from them and
 * passes them through newInstance to the model constructor in that order.
 */
package dailylog.di;

import javax.inject.Provider;

import app.sync.ProjectSelector;
import app.sync.SelranexRepository;

import app.assignee.UserPreferences;

/**
 * Builds a SelranexListModel from three providers. Nothing is cached, so every get creates a new
 * model.
 */
public final class WidgetRepositoryFactory
        implements Provider {

  /**
   * repositoryProvider supplies the ProjectSelector, apiProvider the SelranexRepository and
   * contextProvider the UserPreferences. get reads them in that order.
   */
  private final Provider<ProjectSelector>  repositoryProvider ;
  private final Provider<SelranexRepository>  apiProvider ;
  private final Provider<UserPreferences>  contextProvider;

  /**
   * Arguments are stored by position, and their distinct generic types make the compiler reject a
   * swapped order.
   */
  public WidgetRepositoryFactory(Provider<ProjectSelector>  provider,
                                 Provider<SelranexRepository> provider2,
                                 Provider<UserPreferences> provider3) {
    this.repositoryProvider = provider;
    this.apiProvider = provider2;
    this.contextProvider = provider3;
  }

  public static WidgetRepositoryFactory create(Provider<ProjectSelector>  provider,
                                               Provider<SelranexRepository>     provider2,
                                               Provider<UserPreferences> provider3) {
    return new WidgetRepositoryFactory(provider, provider2, provider3);
  }

  @Override
  public SelranexListModel get() {
    return  newInstance(repositoryProvider.get(),
                        apiProvider.get(),
                        contextProvider.get());

  }

  public static SelranexListModel newInstance(ProjectSelector projectSelector,
                                               SelranexRepository selranexRepository,
                                               UserPreferences   userPreferences) {
    return new SelranexListModel(  projectSelector,
                                    selranexRepository,
                                    userPreferences);
  }
}
