package app.checklist;

/**
 * Sets the presenter on a ChecklistAddAttachmentsFragment from outside the class.
 */
public final class ModelMembersInjector
        implements f9.a_2<ChecklistAddAttachmentsFragment> {
    private final Q9.a_2<ChecklistAddAttachmentsPresenter> presenterProvider;

    public ModelMembersInjector(
            Q9.a_2<ChecklistAddAttachmentsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    /**
     * Writes the presenter straight into the fragment's package-visible field. The instance must
     * not be null.
     */
    public static void injectPresenter(ChecklistAddAttachmentsFragment instance,
            ChecklistAddAttachmentsPresenter presenter) {
        instance.presenter = presenter;
    }
}
