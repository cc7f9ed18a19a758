/*
 * Thins a touch path, keeping an event only when its straight-line distance from the last kept
 * event is at least distance.
 */
package touch.interaction

import kotlin.math.hypot

fun List<TouchEvent>.filterByDistance(
    distance: Int = 100,
): List<TouchEvent> {
    // Returns early because first() throws on an empty list.
    if (this.isEmpty()) {
        return emptyList()
    }
    val mutableList = toMutableList()
    var tmp = first()
    // 去掉与上一个保留点距离小于 distance 的事件
    for (n in drop(1)) {
        val len = hypot((tmp.x - n.x).toDouble(), (tmp.y - n.y).toDouble())
        // With distance 100 and points (0,0), (60,80), (30,40), the second is kept at length 100
        // and the third is dropped at 50 from (60,80).
        if (len >= distance) {
            tmp = n
        } else {
            mutableList.remove(n)
        }
    }
    return mutableList
}
