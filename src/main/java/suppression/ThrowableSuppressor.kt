package suppression

import app.util.exceptions.SuppressionStrategy
import android.os.Build

internal open class ThrowableSuppressor : SuppressionStrategy() {
    // An unknown SDK version (not running on Android) counts as new enough
    private fun isSdkAtLeast(version: Int): Boolean {
        val sdkVersion = SdkInfo.sdkInt
        return sdkVersion == null || sdkVersion >= version
    }

    // Throwable.addSuppressed is only called on API level 19 and above
    override fun addSuppressed(cause: Throwable, exception: Throwable) {
        if (isSdkAtLeast(Build.VERSION_CODES.KITKAT)) {
            cause.addSuppressed(exception)
        } else {
            super.addSuppressed(cause, exception)
        }
    }

    /**
     * Held in an object so the reflective lookup runs once, on first use, and every later check
     * reuses the value.
     */
    private object SdkInfo {
        // Build.VERSION.SDK_INT read reflectively; null when unavailable or not positive
        @JvmField
        val sdkInt: Int? = try {
            Class.forName("android.os.Build\$VERSION")
                .getField("SDK_INT")
                .get(null)
                .let { (it as? Int)?.takeIf { it > 0 } }
        } catch (e: Throwable) {
            null
        }
    }
}
