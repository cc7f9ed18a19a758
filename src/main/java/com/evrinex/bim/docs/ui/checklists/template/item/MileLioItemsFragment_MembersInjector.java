/*
 * A Dagger member injector that fills MileLioItemsFragment's package-private presenter field;
 * injectMembers takes a value from the provider on each call and hands it to the static setter.
 */
package com.evrinex.bim.docs.ui.checklists.template.item;

import app.checklist.files.MileLioPresenter;

public final class MileLioItemsFragment_MembersInjector
		implements dagger.MembersInjector<MileLioItemsFragment> {
	private final javax.inject.Provider<MileLioPresenter> presenterProvider;

	public MileLioItemsFragment_MembersInjector(
			javax.inject.Provider<MileLioPresenter> presenterProvider) {
		this.presenterProvider = presenterProvider;
	}

	@Override
	public void injectMembers(MileLioItemsFragment instance) {
		injectPresenter(instance, presenterProvider.get());
	}

	public static void injectPresenter(MileLioItemsFragment instance,
			MileLioPresenter presenter) {
		instance.presenter = presenter;
	}
}
