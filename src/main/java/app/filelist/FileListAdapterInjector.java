/*
 * Dagger member injector that takes an ImageLoader from its provider and writes it into
 * FileListAdapter.presenter. The static injectPresenter can also set that field directly with an
 * instance obtained elsewhere.
 */
package app.filelist;

import dagger.MembersInjector;
import javax.inject.Provider;

import app.util.ImageLoader;

public final class FileListAdapterInjector implements MembersInjector<FileListAdapter> {
  private final Provider<ImageLoader> presenterProvider;

  public FileListAdapterInjector(Provider<ImageLoader> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(FileListAdapter instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(FileListAdapter instance, ImageLoader presenter) {
    instance.presenter = presenter;
  }
}
