/*
 * Receives page button presses as the clicked button's label and the page position.
 */
package onboarding

interface PageActionListener {

    fun onNextRequested(buttonText: String, position: Int)

    fun onBackRequested(buttonText: String, position: Int)
}
