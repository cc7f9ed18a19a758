package app.issue.model

/**
 * A source the user picks an attachment from, such as the camera or the gallery.
 */
interface PickerRequest
