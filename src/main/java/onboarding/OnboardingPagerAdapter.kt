/*
 * Binds each OnboardingPage to a page view for the pages dialog's ViewPager2. onBindViewHolder
 * fills the texts and picks an image variant by device class. It also sets click listeners that
 * pass the clicked button's current label and the page position to the PageActionListener. Clicks
 * run between TraceSection.begin and end, and end sits in finally.
 */
package onboarding

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.OnboardingPageBinding
import app.util.AppUtils2
import tracing.TraceSection

class OnboardingPagerAdapter(
    private val itemList: List<OnboardingPage>,
    private val context: Context,
    private val selectiveSyncNotificationClickListener: PageActionListener
) :
    RecyclerView.Adapter<OnboardingPagerAdapter.PageViewHolder>() {

    /**
     * The buttons are typed as plain View, so the bind step checks whether each one is a TextView
     * before setting its label.
     */
    class PageViewHolder(binding: OnboardingPageBinding) : RecyclerView.ViewHolder(binding.root) {

        val topImage: ImageView = binding.topImage
        val backButton: View = binding.backButton
        val nextButton: View = binding.nextButton
        val titleText: TextView = binding.titleText
        val descriptionText: TextView = binding.descriptionText

    }

    private fun onNextClicked(position: Int, view: View) {
        TraceSection.begin(view)
        try {
            dispatchNext(position, view)
        } finally {
            TraceSection.end()
        }
    }

    private fun onBackClicked(position: Int, view: View) {
        TraceSection.begin(view)
        try {
            dispatchBack(position, view)
        } finally {
            TraceSection.end()
        }
    }

    private fun dispatchNext(position: Int, view: View) {
        // The clicked view must be a TextView, or the cast throws ClassCastException. The listener
        // decides by this label, not by position, whether to move or close.
        selectiveSyncNotificationClickListener.onNextRequested((view as TextView).text.toString(), position)
    }

    private fun dispatchBack(position: Int, view: View) {
        selectiveSyncNotificationClickListener.onBackRequested((view as TextView).text.toString(), position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageViewHolder {
        return PageViewHolder(
            OnboardingPageBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    /**
     * Every value comes from itemList[position]. When the dialog passes values() in order,
     * position 0 is PAGE_ONE.
     */
    override fun onBindViewHolder(holder: PageViewHolder, position: Int) {
        holder.titleText.text = context.getString(itemList[position].titleRes)
        holder.descriptionText.text = context.getString(itemList[position].descriptionRes)
        // This is the same device check as the intro dialog: only a tablet layout that is not a
        // large tablet gets a full-width image fixed at 300 pixels high.
        if (!AppUtils2.isLargeTablet(context) && AppUtils2.isTabletLayout(context)) {
            val layoutParams = ConstraintLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                300
            )
            holder.topImage.layoutParams = layoutParams
        }
        // Both labels are set when both buttons are TextViews. Otherwise each label is set only
        // where that button is a TextView.
        if (holder.nextButton is TextView && holder.backButton is TextView) {
            (holder.backButton as TextView).text =
                context.getString(itemList[position].backButtonRes)
            (holder.nextButton as TextView).text =
                context.getString(itemList[position].nextButtonRes)
        } else {
            (holder.nextButton as? TextView)?.text = context.getString(itemList[position].nextButtonRes)
            (holder.backButton as? TextView)?.text =
                context.getString(itemList[position].backButtonRes)
        }

        // Phones get the portrait image. Any tablet case, large or not, gets the landscape
        // variant.
        if (!AppUtils2.isLargeTablet(context) && !AppUtils2.isTabletLayout(context)) {
            holder.topImage.setImageResource(itemList[position].imageRes)
        } else {
            holder.topImage.setImageResource(itemList[position].landscapeImageRes)
        }

        // The listeners are replaced on every bind and capture this bind's position, so a recycled
        // holder reports the page it currently shows.
        holder.backButton.setOnClickListener { view -> onBackClicked(position, view) }
        holder.nextButton.setOnClickListener { view -> onNextClicked(position, view) }
    }

    override fun getItemCount() = itemList.size

}
