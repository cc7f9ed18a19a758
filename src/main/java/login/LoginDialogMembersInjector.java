package login;

import R.ResultRouter;

import keyboard.KeyboardVisibilityListener;

public final class LoginDialogMembersInjector implements f9.a_2<BaseLoginDialog> {
	private final Q9.a_2<ResultRouter> baseProvider;
	private final Q9.a_2<KeyboardVisibilityListener> apiProvider;
	private final Q9.a_2<LoginPresenter> presenterProvider;

	public LoginDialogMembersInjector(
			Q9.a_2<ResultRouter> baseProvider,
			Q9.a_2<KeyboardVisibilityListener> apiProvider,
			Q9.a_2<LoginPresenter> presenterProvider) {
		this.baseProvider = baseProvider;
		this.apiProvider = apiProvider;
		this.presenterProvider = presenterProvider;
	}

	/**
	 * Writes the package-private field directly. This is how BaseLoginDialog gets its presenter
	 * before attachView runs.
	 */
	public static void injectPresenter(BaseLoginDialog instance, LoginPresenter presenter) {
		instance.presenter = presenter;
	}
}
