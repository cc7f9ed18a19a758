package json

/**
 * Delegates to the receiver's e() and returns its result unchanged.
 */
public fun Da.a_2.schemaCache(): Ea.f_2 = e()
