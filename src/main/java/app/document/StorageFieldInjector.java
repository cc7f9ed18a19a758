/*
 * Injector that assigns a DocumentAttachmentPresenter to a DocumentAttachmentFragment; the static
 * injectField writes the given presenter straight into the fragment's field.
 */
package app.document;

import app.injection.Injector;

import javax.inject.Provider;

public final class StorageFieldInjector implements Injector<DocumentAttachmentFragment> {
  private final Provider<DocumentAttachmentPresenter> provider;

  public StorageFieldInjector(Provider<DocumentAttachmentPresenter> provider) {
    this.provider = provider;
  }

  public static void injectField(
      DocumentAttachmentFragment fragment, DocumentAttachmentPresenter presenter) {
    fragment.documentAttachmentPresenter = presenter;
  }
}
