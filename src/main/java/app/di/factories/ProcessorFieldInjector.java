package app.di.factories;

import app.service.FragmentService;

public final class ProcessorFieldInjector implements dagger.MembersInjector<DocumentLocationsFragment2> {
  private final javax.inject.Provider<FragmentService> serviceProvider;

  private final javax.inject.Provider<DocumentLocationsPresenter2> processorProvider;

  public ProcessorFieldInjector(javax.inject.Provider<FragmentService> serviceProvider,
      javax.inject.Provider<DocumentLocationsPresenter2> processorProvider) {
    this.serviceProvider = serviceProvider;
    this.processorProvider = processorProvider;
  }

  @Override
  public void injectMembers(DocumentLocationsFragment2 instance) {
    injectEntity(instance, processorProvider.get());
  }

  /**
   * Assigns the given presenter to the fragment's presenter field directly; neither held provider
   * is consulted here.
   */
  public static void injectEntity(DocumentLocationsFragment2 documentLocationsFragment2,
      DocumentLocationsPresenter2 entity) {
    documentLocationsFragment2.setMDocumentLocationsPagePresenter(entity);
  }
}
