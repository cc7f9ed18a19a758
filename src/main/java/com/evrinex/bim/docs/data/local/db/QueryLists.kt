package com.evrinex.bim.docs.data.local.db

/**
 * Writes values as a comma-separated list of SQL string literals for an IN (...) clause. Single
 * quotes inside a value are doubled, so a value can't end its literal early. A null or empty
 * list gives an empty string, and null values are left out.
 */
internal fun quotedList(values: Collection<String?>?): String =
    values.orEmpty()
        .filterNotNull()
        .joinToString(",") { "'" + it.replace("'", "''") + "'" }
