package app.data.repository;

import javax.inject.Provider;
import app.viewer.IntSubject;
import app.viewer.ModelPartCategoriesSubject;
import app.viewer.ModelPartEntityListSubject;
import app.viewer.StringSubject;

/**
 * Provider that builds ModelPartTreeRepository from four subject providers, resolved only when
 * get() runs.
 */
public final class SelectionSourceFactory implements Provider {
  private final Provider<StringSubject> dependencyOneProvider;

  private final Provider<ModelPartEntityListSubject> dependencyTwoProvider;

  private final Provider<IntSubject> dependencyThreeProvider;

  private final Provider<ModelPartCategoriesSubject> dependencyFourProvider;

  public SelectionSourceFactory(Provider<StringSubject> dependencyOneProvider, Provider<ModelPartEntityListSubject> dependencyTwoProvider, Provider<IntSubject> dependencyThreeProvider, Provider<ModelPartCategoriesSubject> dependencyFourProvider) {
    this.dependencyOneProvider = dependencyOneProvider;
    this.dependencyTwoProvider = dependencyTwoProvider;
    this.dependencyThreeProvider = dependencyThreeProvider;
    this.dependencyFourProvider = dependencyFourProvider;
  }

  @Override
  public ModelPartTreeRepository get() {
    // All four providers are resolved on every call and a new repository is returned each time.
    // Nothing is cached here.
    return createInstance(dependencyOneProvider.get(), dependencyTwoProvider.get(), dependencyThreeProvider.get(), dependencyFourProvider.get());
  }

  public static SelectionSourceFactory create(Provider<StringSubject> dependencyOneProvider, Provider<ModelPartEntityListSubject> dependencyTwoProvider, Provider<IntSubject> dependencyThreeProvider, Provider<ModelPartCategoriesSubject> dependencyFourProvider) {
      return new SelectionSourceFactory(dependencyOneProvider, dependencyTwoProvider, dependencyThreeProvider, dependencyFourProvider);
  }

  /**
   * Arguments are passed in the repository constructor's order: selection state, entity list, int
   * subject, categories. Reordering the parameters would wire subjects into the wrong slots.
   */
  public static ModelPartTreeRepository createInstance(StringSubject selectionState, ModelPartEntityListSubject entityStore, IntSubject alphaStore, ModelPartCategoriesSubject categoryStore) {
    return new ModelPartTreeRepository(selectionState, entityStore, alphaStore, categoryStore);
  }
}
