/*
 * Hosts a location filter list under a strip of breadcrumbs for one selection key, passed in as
 * the "uuid" argument. After injection in onCreate, onCreateView inflates the strip into the base
 * container and registers this class as its click listener. The presenter then redraws the strip
 * through clearBreadCrumbs, addBreadCrumb and setBreadCrumbsVisible. A tapped crumb's id goes back
 * to the presenter, which pushes it into the shared selection stream so the path is reloaded. The
 * content list is built for the presenter's key, falling back to the argument.
 */
package app.issues.list

import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import app.mvp2.TitledMvpActivity
import app.res.LayoutIds
import app.res.ResourceIds2
import app.text.isEmptyText
import app.util.AppUtils2
import com.evrinex.bim.docs.ui.common.controls.BreadcrumbScrollView
import javax.inject.Inject

open class BreadCrumbFragment : TitledMvpActivity(), BreadCrumbView,
    BreadcrumbScrollView.OnBreadcrumbClickListener  {

    companion object {
        @JvmStatic
        fun newInstance(uuid: String): BreadCrumbFragment = BreadCrumbFragment().apply {
            arguments = Bundle().apply { putString("uuid", uuid) }
        }
    }

    @Inject
    lateinit var presenter: BreadCrumbPresenter

    private lateinit var breadCrumbsView: BreadcrumbScrollView

    @SuppressLint("InflateParams")
    private fun createBreadCrumbsView() {
        val inflater = context!!.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        breadCrumbsView = inflater.inflate(LayoutIds.breadcrumb_scroll_view, null, true) as BreadcrumbScrollView
        container.addView(breadCrumbsView)
        breadCrumbsView.setBreadcrumbItemClickListener(this)
    }

    override fun onBreadcrumbClick(id: String?, name: String?) {
        // Crumbs without an id are ignored; the strip is redrawn by the presenter's own
        // subscription to the same stream, not here.
        if(id!=null) {
            createPresenter().selectBreadCrumb(id)
        }
    }

    override fun createContentFragment(): Fragment = LocationFilterFragment.newInstance(getSelectedUuid())

    override fun getContentClass(): Class<*> = LocationFilterFragment::class.java

    override fun getToolbarTitle2(): String = getString(ResourceIds2.location_filter_title)

    /**
     * Returns the injected instance, so it can only be used after onCreate has run inject.
     */
    override fun createPresenter() = this.presenter

    override val uuid: String
        get() = arguments!!.getString("uuid")!!

    protected fun getSelectedUuid(): String {
        val selectedUuid = createPresenter().uuid
        // The presenter's key stays empty until a view is attached, so calls made before that use
        // the argument key.
        return if (isEmptyText(selectedUuid)) uuid else selectedUuid
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        activityComponent.inject(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = super.onCreateView(inflater, container, savedInstanceState)
        createBreadCrumbsView()
        AppUtils2.setVisible(breadCrumbsView)
        return view
    }

    override fun clearBreadCrumbs() {
        breadCrumbsView.clearItems()
    }

    override fun setBreadCrumbsVisible(show: Boolean) {
        AppUtils2.setVisibleOrGone(show, breadCrumbsView)
    }

    override fun addBreadCrumb(id: String, name: String, level: Int) {
        breadCrumbsView.addItem(id, name, level)
    }

}
