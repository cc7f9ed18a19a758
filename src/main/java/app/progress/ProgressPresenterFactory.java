/*
 * Builds ProgressPresenter objects from a DataMigrator provider. get asks the provider once per
 * call, so each get returns a new presenter. newInstance must stay in app.progress because the
 * ProgressPresenter constructor is package-private.
 */
package app.progress;

import app.migration.DataMigrator;

public final class ProgressPresenterFactory implements javax.inject.Provider {
  private final javax.inject.Provider<DataMigrator> provider;

  public ProgressPresenterFactory(javax.inject.Provider<DataMigrator> provider) {
    this.provider = provider;
  }

  @Override
  public ProgressPresenter get() {
    return newInstance(provider.get());
  }

  public static ProgressPresenterFactory create(javax.inject.Provider<DataMigrator> provider) {
    return new ProgressPresenterFactory(provider);
  }


  public static ProgressPresenter newInstance(DataMigrator repository) {
    return new ProgressPresenter(repository);
  }
}
