package util

/**
 * Reads a number stored as text (a numeric custom attribute value), so it can be written back as
 * a JSON number. Text that is no number throws NumberFormatException.
 */
fun stringToDouble(value: String): Double = value.toDouble()
