/*
 * Dagger member injector for ChecklistDetailsFragment: each injectMembers call takes a presenter
 * from the provider and writes it into the fragment through the static injectPresenter.
 */
package app.checklist.presenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChecklistDetailsFragmentInjector implements MembersInjector<ChecklistDetailsFragment> {
	private final Provider<ChecklistDetailPresenter> presenterProvider;

	public ChecklistDetailsFragmentInjector(Provider<ChecklistDetailPresenter> presenterProvider) {
		this.presenterProvider = presenterProvider;
	}

	@Override
	public void injectMembers(ChecklistDetailsFragment instance) {
		injectPresenter(instance, presenterProvider.get());
	}

	/**
	 * Writes the package-private field directly; it can also be called with a presenter that did
	 * not come from the provider.
	 */
	public static void injectPresenter(ChecklistDetailsFragment instance, ChecklistDetailPresenter presenter) {
		instance.presenter = presenter;
	}
}
