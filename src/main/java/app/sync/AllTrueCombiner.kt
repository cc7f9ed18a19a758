/*
 * Casts each of the four values to Boolean and returns their logical AND as R; evaluation stops at
 * the first false.
 */
package app.sync

import io.reactivex.functions.Function4
class AllTrueCombiner<T1 : Any, T2 : Any, T3 : Any, T4 : Any, R : Any> : Function4<T1, T2, T3, T4, R> {

    override fun apply(t1: T1, t2: T2, t3: T3, t4: T4): R {
        @Suppress("UNCHECKED_CAST")
        return (t1 as Boolean && t2 as Boolean && t3 as Boolean && t4 as Boolean) as R
    }
}
