package app.issues.list

import Wa.a_2

/**
 * One subject per id, created on first request and reused, so everyone asking with the same uuid
 * shares it.
 */
class SelectionSubjects {
    private val subjects= mutableMapOf<String, a_2<String>>()
    fun getSubject(id:String) = subjects.getOrCreateSubject(id)
}
