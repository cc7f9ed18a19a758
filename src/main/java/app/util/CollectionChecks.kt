package app.util

/**
 * True for a null or empty collection.
 */
fun ifEmptyCollection(collection: Collection<*>?): Boolean = collection.isNullOrEmpty()
