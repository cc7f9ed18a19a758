/*
 * The two soft-keyboard states that the visibility listener emits.
 */
package keyboard

enum class KeyboardState {
    OPEN, CLOSED
}
