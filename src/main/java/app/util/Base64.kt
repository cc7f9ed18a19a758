package app.util

import android.util.Base64

fun String.toBase64(): String {
    val arBytes = this.toByteArray(Charsets.UTF_8)             //create a byte array corresponding to the input String
    // NO_WRAP omits line breaks, so long input still yields a single line.
    return Base64.encodeToString(arBytes, Base64.NO_WRAP)   //converts the byte array to a Base64 String
}
