package rfi.edit

/**
 * Presenter of the RFI host panel. The view is held from attach until detach.
 */
interface ConfigSource {

    fun attach(view: MainFragment)

    fun detach()

    /**
     * Returns whether anything was pending and has been cleared; the host passes this on as its
     * back-press result.
     */
    fun refresh(): Boolean
}
