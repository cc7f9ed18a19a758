package app.mvp2

/**
 * A FragmentHostView that a presenter can also give a title.
 */
interface TitledMvpView : FragmentHostView {

    /**
     * Sets non-null [title] for the displayed item.
     */
    fun setTitle(title: String)
}
