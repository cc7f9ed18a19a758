/*
 * Injector that places a NestedSelectionSearchPresenter into a NestedSelectionFragment; the static
 * injectField writes the given presenter into the fragment's presenter field.
 */
package app.injection.fields;

import app.injection.Injector;

import javax.inject.Provider;

public final class ProvidedFieldInjector implements Injector<NestedSelectionFragment> {
  private final Provider<NestedSelectionSearchPresenter> provider;

  public ProvidedFieldInjector(Provider<NestedSelectionSearchPresenter> provider) {
    this.provider = provider;
  }

  public static void injectField(
      NestedSelectionFragment fragment, NestedSelectionSearchPresenter presenter) {
    fragment.presenter = presenter;
  }
}
