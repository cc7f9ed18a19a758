/*
 * Sets a ChecklistAddAttachmentsFragment's presenter by pulling one from the injected provider on
 * each injectMembers call and assigning it to the fragment's field.
 */
package app.checklist;

public final class ModelMembersInjector
        implements dagger.MembersInjector<ChecklistAddAttachmentsFragment> {
    /**
     * Called once per injectMembers. Whether repeated calls give the same presenter depends on
     * this provider.
     */
    private final javax.inject.Provider<ChecklistAddAttachmentsPresenter> presenterProvider;

    public ModelMembersInjector(
            javax.inject.Provider<ChecklistAddAttachmentsPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(ChecklistAddAttachmentsFragment instance) {
        // The provider is resolved before the assignment, so a failure in building the presenter
        // leaves the field unchanged.
        injectPresenter(instance, presenterProvider.get());
    }

    /**
     * Writes the presenter straight into the fragment's checklistAddAttachmentsPresenter field. The
     * instance must not be null.
     */
    public static void injectPresenter(ChecklistAddAttachmentsFragment instance,
            ChecklistAddAttachmentsPresenter presenter) {
        instance.checklistAddAttachmentsPresenter = presenter;
    }
}
