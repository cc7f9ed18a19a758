package app.util

import com.bumptech.glide.load.model.GlideUrl
/**
 * Uses the OSS url, rather than the signed url, as the cache key.
 */
class OssSignedUrl(private val ossUrl: String, private val signedUrl: String) : GlideUrl(signedUrl) {
    /**
     * Depends only on the OSS url, so differing signed urls give the same value.
     */
    override fun getCacheKey(): String {
        return ossUrl.hashCode().toString()
    }

    /**
     * Equality and hash also require the same signed url.
     */
    override fun equals(other: Any?): Boolean {
        if (other is OssSignedUrl) {
            return super.equals(other) && other.signedUrl == signedUrl
        }

        return super.equals(other)
    }

    override fun hashCode(): Int {
        return super.hashCode() + signedUrl.hashCode()
    }
}
