/*
 * Shared monitor object plus the Metadata class reference, both held as singletons.
 */
package metadata

object MetadataRefs {
    val lock: Any = Any()
    val metadataClass = Metadata::class.java
}
