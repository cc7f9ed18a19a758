/*
 * Contract binding a presenter to a view of type V between attach and detach.
 */
package rfi.presenter

interface Presenter<V> {
    fun attach(v: V)
    fun detach()
}
