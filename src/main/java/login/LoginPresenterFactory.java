package login;

import app.assignee.UserPreferences;

public final class LoginPresenterFactory implements Q9.a_2<LoginPresenter> {
    private final Q9.a_2<UserPreferences> dataManagerProvider;

    public LoginPresenterFactory(Q9.a_2<UserPreferences> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    public static LoginPresenterFactory create(Q9.a_2<UserPreferences> dataManagerProvider) {
        return new LoginPresenterFactory(dataManagerProvider);
    }

    public static LoginPresenter newInstance(UserPreferences dataManager) {
        return new LoginPresenter(dataManager);
    }

    @Override
    public LoginPresenter get() {
        // Asks the provider on every call, so each get builds a new presenter.
        return newInstance(dataManagerProvider.get());
    }
}
