/*
 * Serves two fixed pages, a details fragment and an activities fragment, to a ViewPager and reacts
 * when the user switches between them. The fragments, title IDs and scrolling flags are parallel
 * arrays indexed by page position, so they must keep the same length and order. On each page
 * selection the adapter tells the injected presenter whether the new page scrolls, then hides the
 * soft keyboard.
 */
package app.pager

import android.app.Activity
import android.content.Context
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager
import app.assignee2.ViewUtils
import app.ids.StyleIds
import app.rfi.detail.RfiView
import org.koin.core.component.KoinComponent
import org.koin.core.component.inject
import tracing.TraceSection

class DetailsActivitiesPagerAdapter(
    private val context: Context, fragmentManager: FragmentManager,
    detailsFragment: Fragment,
    activitiesFragmentV2: Fragment
) :
    FragmentStatePagerAdapter(fragmentManager), ViewPager.OnPageChangeListener, KoinComponent {

    /**
     * Koin resolves this lazily on first access, so the first page selection triggers the lookup.
     */
    val presenter: RfiView by inject()

    /**
     * These flags correspond with the indexes of [fragments] and are passed to the presenter
     * when the page in that position is selected.
     */
    private val scrollingPageFlags = booleanArrayOf(false, true)

    private val fragments = arrayOf(detailsFragment, activitiesFragmentV2)

    /**
     * The IDs of the localized titles that correspond with [fragments].
     */
    @StringRes
    private val titleResIds = intArrayOf(StyleIds.detailsTitle, StyleIds.activitiesTitle)

    override fun getCount(): Int {
        return fragments.size
    }

    override fun getItem(position: Int): Fragment {
        return fragments[position]
    }

    override fun getPageTitle(position: Int): CharSequence? {
        return context.getString(titleResIds[position])
    }

    override fun onPageScrollStateChanged(state: Int) {}

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

    override fun onPageSelected(position: Int) {
        TraceSection.beginSection(position)
        try {
            val selectedPageScrolling = scrollingPageFlags[position]
            presenter.setSelected(selectedPageScrolling)
            // The cast requires the adapter to be built with an Activity context; any other
            // Context throws ClassCastException here.
            ViewUtils.ViewHelper.hideKeyboard(context as Activity)
        } finally {
            TraceSection.endSection()
        }
    }
}
