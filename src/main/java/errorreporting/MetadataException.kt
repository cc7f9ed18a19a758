/*
 * Builds an exception that describes a failed HTTP request. The Builder collects the status,
 * method, URL, bodies and headers into an insertion-ordered map, under keys read from string
 * resources. build then turns that map into a multi-line message and passes both the message and
 * the map to the exception. ErrorMetadataCallback later copies the map into a Bugsnag section.
 */
package errorreporting

import android.content.Context
import app.res.AppResourceIds

class MetadataException(cause: String, val metadataMap: Map<String, Any>) : Exception(cause) {
    class Builder(
        private val context: Context
    ) {
        private var metadataMap: MutableMap<String, Any> = LinkedHashMap()

        /**
         * Keys are resolved lazily, on the first setter or build call that needs them, so the
         * context must still be usable at that point.
         */
        private val localizedStatusCodeKey: String
                by lazy { context.getString(AppResourceIds.ResourceIds2.error_metadata_localized_status_code) }
        private val methodKey: String by lazy { context.getString(AppResourceIds.ResourceIds2.error_metadata_method) }
        private val requestBodyKey: String by lazy { context.getString(AppResourceIds.ResourceIds2.error_metadata_request_body) }
        private val requestHeadersKey: String by lazy { context.getString(AppResourceIds.ResourceIds2.error_metadata_request_headers) }
        private val responseBodyKey: String by lazy { context.getString(AppResourceIds.ResourceIds2.error_metadata_response_body) }
        private val responseHeadersKey: String by lazy { context.getString(AppResourceIds.ResourceIds2.error_metadata_response_headers) }
        private val statusCodeKey: String by lazy { context.getString(AppResourceIds.ResourceIds2.error_metadata_status_code) }
        private val urlKey: String by lazy { context.getString(AppResourceIds.ResourceIds2.error_metadata_url) }

        /**
         * A field missing from the map prints as null; for example, calling only
         * setStatusCode(404) gives the first line "Request failed with code '404' and message
         * 'null'".
         */
        private fun buildMessage(): String = buildString {
            val statusCode = metadataMap[statusCodeKey]
            val localizedStatusCode = metadataMap[localizedStatusCodeKey]
            append("Request failed with code '$statusCode' and message '$localizedStatusCode'\n")
            val method = metadataMap[methodKey]
            val url = metadataMap[urlKey]
            append("Request: $method - $url\n")
            append("Request body: ${metadataMap[requestBodyKey]}\n")
            append("Request headers: ${metadataMap[requestHeadersKey]}\n")
            append("Response body: ${metadataMap[responseBodyKey]}\n")
            append("Response headers: ${metadataMap[responseHeadersKey]}\n")
        }

        /**
         * Each setter overwrites any earlier value for its key and returns the builder, so calls
         * can be chained.
         */
        fun setLocalizedStatusCode(localizedStatusCodeString: String): Builder {
            metadataMap[localizedStatusCodeKey] = localizedStatusCodeString
            return this
        }

        fun setMethod(method: String): Builder {
            metadataMap[methodKey] = method
            return this
        }

        fun setRequestBody(requestBody: String): Builder {
            metadataMap[requestBodyKey] = requestBody
            return this
        }

        /**
         * Header maps are stored as maps, so the message shows them in their toString form.
         */
        fun setRequestHeaders(requestHeaders: Map<String, String>): Builder {
            metadataMap[requestHeadersKey] = requestHeaders
            return this
        }

        fun setResponseData(responseData: String): Builder {
            metadataMap[responseBodyKey] = responseData
            return this
        }

        fun setResponseHeaders(responseHeaders: Map<String, String>): Builder {
            metadataMap[responseHeadersKey] = responseHeaders
            return this
        }

        fun setStatusCode(statusCode: Int): Builder {
            metadataMap[statusCodeKey] = statusCode
            return this
        }

        fun setUrl(url: String): Builder {
            metadataMap[urlKey] = url
            return this
        }

        fun build(): MetadataException {
            // The builder's own mutable map is handed to the exception, so setters called on this
            // builder afterwards also change that exception's metadata.
            return MetadataException(buildMessage(), metadataMap)
        }
    }
}
