package issue.attachments;

public final class BribeRiaAttachmentsFragment_MembersInjector implements f9.a_2<BribeRiaAttachmentsFragment> {
  private final Q9.a_2<BribeRiaAttachmentsPresenter> presenterProvider;

  public BribeRiaAttachmentsFragment_MembersInjector(
      Q9.a_2<BribeRiaAttachmentsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static void injectPresenter(BribeRiaAttachmentsFragment instance,
      BribeRiaAttachmentsPresenter presenter) {
    // Writes the field directly, so presenter must stay non-private in
    // BribeRiaAttachmentsFragment.
    instance.presenter = presenter;
  }
}
