package app.checklist.ui;

import app.util.ImageLoader;

public final class AttachmentAdapterInjector implements f9.a_2<AttachmentAdapter> {
  private final Q9.a_2<ImageLoader> presenterProvider;

  public AttachmentAdapterInjector(Q9.a_2<ImageLoader> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  /**
   * Writes the protected presenter field directly, which is possible because this class is in the
   * same package.
   */
  public static void injectPresenter(AttachmentAdapter instance, ImageLoader presenter) {
    instance.presenter = presenter;
  }
}
