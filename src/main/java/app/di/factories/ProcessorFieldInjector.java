package app.di.factories;

import app.service.FragmentService;

public final class ProcessorFieldInjector implements f9.a_2<DocumentLocationsFragment2> {
  private final Q9.a_2<FragmentService> serviceProvider;

  private final Q9.a_2<DocumentLocationsPresenter2> processorProvider;

  public ProcessorFieldInjector(Q9.a_2<FragmentService> serviceProvider,
      Q9.a_2<DocumentLocationsPresenter2> processorProvider) {
    this.serviceProvider = serviceProvider;
    this.processorProvider = processorProvider;
  }

  /**
   * Assigns the given presenter to the fragment's presenter field directly; neither held provider
   * is consulted here.
   */
  public static void injectEntity(DocumentLocationsFragment2 documentLocationsFragment2,
      DocumentLocationsPresenter2 entity) {
    documentLocationsFragment2.presenter = entity;
  }
}
