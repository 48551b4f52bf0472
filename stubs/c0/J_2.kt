// Joins androidx.compose.animation.TransitionData (internal to the library: its default constructor, as held data)
package c0

/**
 * TransitionData(fade, slide, changeSize, scale, mask); bits 0..3 mark fade, slide, changeSize and
 * scale as default (null). Only the slide part is used by the project.
 */
class J_2(fade: Any?, slide: H_2?, changeSize: Any?, scale: Any?, default: Int) {
    val fade: Any? = if (default and 1 != 0) null else fade
    val slide: H_2? = if (default and 2 != 0) null else slide
    val changeSize: Any? = if (default and 4 != 0) null else changeSize
    val scale: Any? = if (default and 8 != 0) null else scale
}
