/*
 * Dagger members injector for AttachmentAdapter: each injectMembers call takes an ImageLoader from
 * the provider and writes it into the adapter's protected presenter field, which it can reach from
 * the same package.
 */
package app.checklist.ui;

import app.util.ImageLoader;

public final class AttachmentAdapterInjector implements dagger.MembersInjector<AttachmentAdapter> {
  private final javax.inject.Provider<ImageLoader> presenterProvider;

  public AttachmentAdapterInjector(javax.inject.Provider<ImageLoader> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  @Override
  public void injectMembers(AttachmentAdapter instance) {
    injectPresenter(instance, presenterProvider.get());
  }

  public static void injectPresenter(AttachmentAdapter instance, ImageLoader presenter) {
    instance.presenter = presenter;
  }
}
