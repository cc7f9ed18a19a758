package app.enums

/**
 * An immutable list containing the entries of the enum class [E].
 */
public interface EnumEntries<E : Enum<E>> : List<E>
