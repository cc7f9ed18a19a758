/*
 * Dagger-facing Provider that builds a new LoginPresenter on each get(), using a UserPreferences
 * taken from its single provider. create wraps the constructor, and newInstance builds a presenter
 * directly from a ready UserPreferences.
 */
package login;

import app.assignee.UserPreferences;

public final class LoginPresenterFactory implements javax.inject.Provider<LoginPresenter> {
    private final javax.inject.Provider<UserPreferences> dataManagerProvider;

    public LoginPresenterFactory(javax.inject.Provider<UserPreferences> dataManagerProvider) {
        this.dataManagerProvider = dataManagerProvider;
    }

    public static LoginPresenterFactory create(javax.inject.Provider<UserPreferences> dataManagerProvider) {
        return new LoginPresenterFactory(dataManagerProvider);
    }

    public static LoginPresenter newInstance(UserPreferences dataManager) {
        return new LoginPresenter(dataManager);
    }

    @Override
    public LoginPresenter get() {
        return newInstance(dataManagerProvider.get());
    }
}
