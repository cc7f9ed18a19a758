package rfi.events

/**
 * Session events of the RFI screens that the list reacts to.
 */
enum class RfiEvent {
    NONE,
    EDIT_RFI_SAVED
}
