package touch.interaction

/**
 * Action kinds for one touch sample; the comments say which finger each refers to.
 */
enum class TouchAction {
    DOWN,  // 第一个手指按下
    UP,  // 最后一个手指抬起
    MOVE,  // 任意一根手指移动
    POINTER_DOWN,  // 额外手指按下
    POINTER_UP,  // 非主手指抬起
    UNKNOWN // 未知手势
}
