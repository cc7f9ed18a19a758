/*
 * Holds one last-value stream per key, created on the first request for that key.
 */
package app.issues.list

import rx.subjects.BehaviorSubject

class SelectionSubjects {
    private val subjects= mutableMapOf<String, BehaviorSubject<String>>()
    fun getSubject(id:String) = subjects.getOrCreateSubject(id)
}
