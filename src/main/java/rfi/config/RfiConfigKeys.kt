package rfi.config

/**
 * Keys of the RFI settings in the app configuration.
 */
object RfiConfigKeys {
    /**
     * Whether the list selects an RFI by itself when the user has selected nothing.
     */
    const val AUTO_SELECT_RFI = "rfi_auto_select"
}
