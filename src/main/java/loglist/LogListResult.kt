/*
 * Outcome of loading a log list: Success carries the list bytes and their signature, while Failure
 * is open so it can be subclassed.
 */
package loglist

internal sealed class LogListResult {
    open class Failure : LogListResult()

    data class Success(
        val logList: ByteArray,
        val signature: ByteArray
    ) : LogListResult() {
        /**
         * Arrays compare by reference by default, so equality and the hash use their contents
         * instead.
         */
        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (javaClass != other?.javaClass) return false

            other as Success

            if (!logList.contentEquals(other.logList)) return false
            if (!signature.contentEquals(other.signature)) return false

            return true
        }

        override fun hashCode(): Int {
            var result = logList.contentHashCode()
            result = 31 * result + signature.contentHashCode()
            return result
        }
    }
}
