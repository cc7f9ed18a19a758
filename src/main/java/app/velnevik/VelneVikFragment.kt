/*
 * Shows the file sync status screen. The presenter is injected in onCreate, attached in
 * onCreateView and detached in onDestroyView. While attached, it pushes texts, icons, counts and
 * visibility to the screen's sections through the view methods. Each status section pairs a text
 * with a drawable icon, and each count is shown as plain decimal text.
 */
package app.velnevik

import R.BaseHostFragment
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.res.LayoutIds
import app.ui.binding.VelneVikFragmentBinding
import app.util.AppUtils2
import app.util.ErrorHandler
import com.evrinex.bim.docs.util.viewBinding
import errors.ErrorInfo
import javax.inject.Inject

class VelneVikFragment : BaseHostFragment(), VelneVikView {

    @Inject
    lateinit var presenter: SyncStatusPresenter

    /**
     * Reads the fragment's view, so the methods below can only update widgets while that view
     * exists.
     */
    private val binding by viewBinding(VelneVikFragmentBinding::bind)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection runs after super.onCreate, before onCreateView needs the presenter.
        activityComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(LayoutIds.velneVikFragment, container, false)
        // The view is attached before the inflated layout is returned.
        presenter.attachView(this)
        return view
    }

    override fun onDestroyView() {
        // Detaching before super stops the presenter from reaching the view while it is being torn
        // down.
        presenter.detachView()
        super.onDestroyView()
    }

    override fun showError(error: ErrorInfo?) {
        // Errors appear as a toast through ErrorHandler, using the current context.
        ErrorHandler.showErrorToast(context, error)
    }

    override fun setPrimaryVisible(visible: Boolean) {
        // AppUtils2.setVisibleOrGone switches the container on or off. The other visibility
        // setters work the same way.
        AppUtils2.setVisibleOrGone(visible, binding.primaryContainer)
    }

    override fun showCompletedStatus(value: String, resourceId: Int) {
        binding.completedStatusText.text = value
        // Text and icon are set together, so a status never shows one without the other.
        binding.completedStatusIcon.setImageResource(resourceId)
    }

    override fun showDownloadedCount(totalDownloadedFiles: Int) {
        // Example: 12 downloaded files shows "12".
        binding.downloadedCountText.text = totalDownloadedFiles.toString()
    }

    override fun setDownloadedVisible(visible: Boolean) {
        AppUtils2.setVisibleOrGone(visible, binding.downloadedContainer)
    }

    override fun showDownloadedStatus(value: String, resourceId: Int) {
        binding.downloadedStatusText.text = value
        binding.downloadedStatusIcon.setImageResource(resourceId)
    }

    override fun showInProgressCount(totalInProgressFiles: Int) {
        binding.inProgressCountText.text = totalInProgressFiles.toString()
    }

    override fun setInProgressVisible(visible: Boolean) {
        AppUtils2.setVisibleOrGone(visible, binding.inProgressContainer)
    }

    override fun showInProgressStatus(value: String, resourceId: Int) {
        binding.inProgressStatusText.text = value
        binding.inProgressStatusIcon.setImageResource(resourceId)
    }

    override fun showErrorCount(totalErrorFiles: Int) {
        binding.errorCountText.text = totalErrorFiles.toString()
    }

    override fun showErrorStatus(value: String, resourceId: Int) {
        binding.errorStatusText.text = value
        binding.errorStatusIcon.setImageResource(resourceId)
    }

    override fun setNotSyncedVisible(visible: Boolean) {
        AppUtils2.setVisibleOrGone(visible, binding.notSyncedContainer)
    }

    override fun showNotSyncedStatus(value: String, resourceId: Int) {
        binding.notSyncedStatusText.text = value
        binding.notSyncedStatusIcon.setImageResource(resourceId)
    }

    override fun showNotSyncedCount(totalNotSyncedFiles: Int) {
        binding.notSyncedCountText.text = totalNotSyncedFiles.toString()
    }
}
