package rfi

/**
 * Implemented by classes that handle back button presses.
 */
interface BackPressHandler {

    /**
     * Handles a back button press.
     *
     * @param isNativeBack          boolean attribute to indicate if the back button clicked was the native
     * back button or not
     * @return                      boolean indicating whether the back button click was handled or not
     */
    fun handleBack(isNativeBack: Boolean): Boolean
}
