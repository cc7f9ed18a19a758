/*
 * Injects a DocumentLocationsPagePresenter into DocumentLocationsPageFragment through its setter.
 * The injector is built with a FragmentService provider and a presenter provider. injectMembers
 * draws one presenter per call and delegates to the static injectPresenter.
 */
package app.di.factories;

import app.service.FragmentService;

public final class ProcessorFieldInjector implements dagger.MembersInjector<DocumentLocationsPageFragment> {
  private final javax.inject.Provider<FragmentService> serviceProvider;

  private final javax.inject.Provider<DocumentLocationsPagePresenter> presenterProvider;

  public ProcessorFieldInjector(javax.inject.Provider<FragmentService> serviceProvider,
      javax.inject.Provider<DocumentLocationsPagePresenter> presenterProvider) {
    this.serviceProvider = serviceProvider;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(DocumentLocationsPageFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(DocumentLocationsPageFragment documentLocationsPageFragment,
      DocumentLocationsPagePresenter presenter) {
    // Assignment goes through the setter, so whatever the fragment does in it runs at injection
    // time.
    documentLocationsPageFragment.setMDocumentLocationsPagePresenter(presenter);
  }
}
