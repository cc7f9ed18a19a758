package app.di.factories;

import app.service.FragmentService;

public final class ProcessorFieldInjector implements dagger.MembersInjector<DocumentLocationsPageFragment> {
  private final javax.inject.Provider<FragmentService> serviceProvider;

  private final javax.inject.Provider<DocumentLocationsPagePresenter> processorProvider;

  public ProcessorFieldInjector(javax.inject.Provider<FragmentService> serviceProvider,
      javax.inject.Provider<DocumentLocationsPagePresenter> processorProvider) {
    this.serviceProvider = serviceProvider;
    this.processorProvider = processorProvider;
  }

  @Override
  public void injectMembers(DocumentLocationsPageFragment instance) {
    injectEntity(instance, processorProvider.get());
  }

  /**
   * Assigns the given presenter to the fragment's presenter field directly; neither held provider
   * is consulted here.
   */
  public static void injectEntity(DocumentLocationsPageFragment documentLocationsPageFragment,
      DocumentLocationsPagePresenter entity) {
    documentLocationsPageFragment.setMDocumentLocationsPagePresenter(entity);
  }
}
