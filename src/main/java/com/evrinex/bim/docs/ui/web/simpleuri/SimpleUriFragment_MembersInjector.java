/*
 * Sets the presenter field of a SimpleUriFragment; each injectMembers call fetches a presenter
 * from the Provider, so whether fragments share one presenter depends on what that Provider
 * returns.
 */
package com.evrinex.bim.docs.ui.web.simpleuri;

public final class SimpleUriFragment_MembersInjector implements dagger.MembersInjector<SimpleUriFragment> {
  private final javax.inject.Provider<SimpleUriPresenter> presenterProvider;

  public SimpleUriFragment_MembersInjector(javax.inject.Provider<SimpleUriPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(SimpleUriFragment instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(SimpleUriFragment instance, SimpleUriPresenter presenter) {
    instance.presenter = presenter;
  }
}
