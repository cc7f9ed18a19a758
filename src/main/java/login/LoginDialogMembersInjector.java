/*
 * Dagger members injector for BaseLoginDialog. injectMembers asks the presenter provider for a
 * LoginPresenter and writes it into the dialog's package-private presenter field through the
 * static injectPresenter. injectPresenter can also be called directly with a ready presenter.
 */
package login;

import R.ResultRouter;

import keyboard.KeyboardVisibilityListener;

public final class LoginDialogMembersInjector implements dagger.MembersInjector<BaseLoginDialog> {
	private final javax.inject.Provider<ResultRouter> baseProvider;
	private final javax.inject.Provider<KeyboardVisibilityListener> apiProvider;
	private final javax.inject.Provider<LoginPresenter> presenterProvider;

	public LoginDialogMembersInjector(
			javax.inject.Provider<ResultRouter> baseProvider,
			javax.inject.Provider<KeyboardVisibilityListener> apiProvider,
			javax.inject.Provider<LoginPresenter> presenterProvider) {
		this.baseProvider = baseProvider;
		this.apiProvider = apiProvider;
		this.presenterProvider = presenterProvider;
	}

	@Override
	public void injectMembers(BaseLoginDialog instance) {
		// One get() per injection. Whether the same presenter comes back on each call depends on
		// the provider it was given.
		injectPresenter(instance, presenterProvider.get());
	}

	public static void injectPresenter(BaseLoginDialog instance, LoginPresenter presenter) {
		instance.presenter = presenter;
	}
}
