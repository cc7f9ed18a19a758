package app.enums

/**
 * Wraps the given array of enum entries into an immutable [EnumEntries] list.
 */
public fun <E : Enum<E>> enumEntries(entries: Array<E>): EnumEntries<E> = EnumEntriesList(entries)
