package dailylog.attachment.ui;

import app.photos.PhotoSourcePresenter;

import f9.a_2;

import app.prefs.SettingsRepository;

/**
 * Holds one provider for each field injected into DailyLogNoteFragment.
 */
public final class NoteFragmentMembersInjector implements a_2<DailyLogNoteFragment>
{
    private final Q9.a_2<NoteAttachmentPresenter> presenterProvider;

    private final Q9.a_2<PhotoSourcePresenter> attachmentPresenterProvider;

    private final Q9.a_2<SettingsRepository> permissionsProvider;

    public NoteFragmentMembersInjector(Q9.a_2<NoteAttachmentPresenter> presenterProvider,
                                       Q9.a_2<PhotoSourcePresenter> attachmentPresenterProvider,
                                       Q9.a_2<SettingsRepository> permissionsProvider)
    {
        this.presenterProvider = presenterProvider;
        this.attachmentPresenterProvider = attachmentPresenterProvider;
        this.permissionsProvider = permissionsProvider;
    }

    /**
     * These write package-private fields directly, so this class has to stay in the fragment's
     * package.
     */
    public static void injectPermissions(DailyLogNoteFragment instance, SettingsRepository permissions)
    {
        instance.permissions = permissions;
    }

    public static void injectPresenter(DailyLogNoteFragment instance, NoteAttachmentPresenter presenter)
    {
        instance.presenter = presenter;
    }

    public static void injectAttachmentPresenter(DailyLogNoteFragment instance, PhotoSourcePresenter attachmentPresenter)
    {
        instance.attachmentPresenter = attachmentPresenter;
    }
}
