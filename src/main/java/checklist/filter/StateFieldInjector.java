package checklist.filter;

import Q9.a_2;

public final class StateFieldInjector implements f9.a_2<ChecklistSignaturesFragment> {
  private final a_2<ChecklistSignaturesPresenter> dependencyProvider;

  public StateFieldInjector(a_2<ChecklistSignaturesPresenter> dependencyProvider) {
    this.dependencyProvider = dependencyProvider;
  }

  public static void injectDependency(ChecklistSignaturesFragment instance,
      ChecklistSignaturesPresenter dependency) {
    // Assigns the fragment field directly, so presenter must stay non-private and non-final.
    instance.presenter = dependency;
  }
}
