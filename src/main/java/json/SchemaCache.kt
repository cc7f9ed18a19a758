@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package json

/**
 * Delegates to the receiver's _schemaCache and returns its result unchanged.
 */
public fun kotlinx.serialization.json.Json.schemaCache(): kotlinx.serialization.json.internal.DescriptorSchemaCache = _schemaCache
