/*
 * Holds one JobState in a field that cannot be reassigned.
 */
package app.jobs

internal class StateBox(@JvmField val state: JobState)
