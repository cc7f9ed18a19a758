/*
 * Builds the debug menu's option list and carries out the actions behind it. These actions delete
 * stored checklist data for the selected project, overwrite stored auth tokens after a delay, and
 * write two preference flags. Each plain option holds a function reference to one private action.
 * Switch options are inner classes, so setChecked reaches setPreferenceValue on the presenter that
 * made them. The adapter reads each option's text and calls either onClickListener or setChecked.
 */
package app.di

import app.assignee.ConnectionSettings
import R.BasePresenter
import R.MvpView
import app.prefs.SettingsRepository
import app.settings2.MigrationFlag
import app.sync.ProjectSelector
import app.util.AppUtils2
import com.evrinex.bim.docs.data.local.db.ChecklistLocalDataSource
import com.evrinex.bim.docs.data.model.auth.TokenType
import rx.Observable
import java.util.concurrent.TimeUnit

class DebugMenuPresenter(
    private val projectDataProvider: ProjectSelector,
    private val checklistDatabaseHelper: ChecklistLocalDataSource,
    private val localTokenProvider: ConnectionSettings,
    private val appPreferencesProvider: SettingsRepository
) : BasePresenter<MvpView>() {

    //Options for debug menu
    fun createDebugMenuOptions(): List<DebugMenuOption> {
        // The insertion order is the display order: a header, five actions, a second header, then
        // two switches.
        val debugOptions = ArrayList<DebugMenuOption>()

        // Checklist options menu options
        debugOptions.add(HeaderOption("Checklist Options:") {})
        debugOptions.add(DebugMenuOption("Delete all checklist data for project", ::clearChecklistDataForProject))
        debugOptions.add(DebugMenuOption("Wrong Session Token", ::wrongSessionToken))
        debugOptions.add(DebugMenuOption("Wrong Refresh Token", ::wrongRefreshToken))
        debugOptions.add(DebugMenuOption("Wrong Access Token", ::wrongAccessToken))
        debugOptions.add(DebugMenuOption("Wrong All Tokens", ::wrongAllTokens))

        // Issue Sync Options menu options
        debugOptions.add(HeaderOption("Issues Sequential Syncing:") {})
        // Each switch's initial state is read from the preferences repository at the moment the
        // list is built.
        debugOptions.add(
            DebugMenuSwitchOption(
                "Force update issue fail",
                MigrationFlag.FORCE_UPDATE_ISSUE_FAILURE,
                appPreferencesProvider.isForceUpdateIssueFailure
            )
        )
        debugOptions.add(
            DebugMenuSwitchOption(
                "Force attachments upload fail",
                MigrationFlag.FORCE_UPLOAD_ISSUE_ATTACHMENT_FAILURE,
                appPreferencesProvider.isForceUploadIssueAttachmentFailure
            )
        )

        return debugOptions
    }

    /**
     * Both switch options write their flags through this method.
     */
    fun setPreferenceValue(prefKey: MigrationFlag, newValue: Boolean) {
        appPreferencesProvider.setDefaultPrefsFlag(prefKey, newValue)
    }

    //Option to delete the checklist data of the project for debugging purposes
    private fun clearChecklistDataForProject() {
        // For each container id that is emitted, the stored checklist data for that container is
        // deleted.
        projectDataProvider.checklistContainerId()
            .asObservable()
            .subscribe { projectId -> checklistDatabaseHelper.deleteContainerData(projectId!!) }
    }

    //Option to deliberately corrupt the access token after 5 seconds for debugging purposes
    private fun wrongAccessToken() {
        // A single item is delayed 5 seconds and passed through the shared IO-to-main transformer.
        // Only then is the access token replaced with the literal "1".
        Observable.just(true)
            .delay(5, TimeUnit.SECONDS)
            .compose<Boolean>(AppUtils2.getIoMainTransformer())
            .subscribe { localTokenProvider.setTokenValue(TokenType.ACCESS, "1") }
    }

    //Option to deliberately corrupt the session, refresh and access tokens after 5 seconds for debugging purposes
    private fun wrongAllTokens() {
        // This follows the same 5-second path, then sets the session, refresh and access tokens to
        // "1" in that order.
        Observable.just(true)
            .delay(5, TimeUnit.SECONDS)
            .compose<Boolean>(AppUtils2.getIoMainTransformer())
            .subscribe {
                localTokenProvider.setTokenValue(TokenType.SESSION, "1")
                localTokenProvider.setTokenValue(TokenType.REFRESH, "1")
                localTokenProvider.setTokenValue(TokenType.ACCESS, "1")
            }
    }

    //Option to deliberately corrupt the refresh token after 5 seconds for debugging purposes
    private fun wrongRefreshToken() {
        Observable.just(true)
            .delay(5, TimeUnit.SECONDS)
            .compose<Boolean>(AppUtils2.getIoMainTransformer())
            .subscribe { localTokenProvider.setTokenValue(TokenType.REFRESH, "1") }
    }

    //Option to deliberately corrupt the session token after 5 seconds for debugging purposes
    private fun wrongSessionToken() {
        Observable.just(true)
            .delay(5, TimeUnit.SECONDS)
            .compose<Boolean>(AppUtils2.getIoMainTransformer())
            .subscribe { localTokenProvider.setTokenValue(TokenType.SESSION, "1") }
    }

    // Menu option types
    open class DebugMenuOption(val text: String, val onClickListener: () -> Unit)

    /**
     * This subclass lets getItemViewType give headers code 0. The adapter only sets a header's
     * text and never attaches its listener.
     */
    class HeaderOption(text: String, onClickListener: () -> Unit) :
        DebugMenuOption(text, onClickListener)

    /**
     * The base listener is empty. For switches, the adapter calls setChecked instead of
     * onClickListener.
     */
    inner class DebugMenuSwitchOption constructor(
        text: String,
        private val preferenceKey: MigrationFlag,
        private val initialValue: Boolean
    ) : DebugMenuOption(text, {}) {
        // This always returns the value given at construction.
        val isChecked: Boolean
            get() = initialValue

        // The new state is stored through the enclosing presenter's setPreferenceValue.
        fun setChecked(isChecked: Boolean) {
            setPreferenceValue(this.preferenceKey, isChecked)
        }
    }
}
