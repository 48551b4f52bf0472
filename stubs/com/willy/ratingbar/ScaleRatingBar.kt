// Stand-in for com.willy.ratingbar.ScaleRatingBar / BaseRatingBar (JitPack only, not served here): a row of tappable stars
package com.willy.ratingbar

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.ImageView
import android.widget.LinearLayout

/**
 * A horizontal row of [numStars] star images. Touching or dragging over the row sets the rating
 * to the star under the finger (whole stars) and reports it to the listener with fromUser = true.
 */
open class BaseRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    fun interface OnRatingChangeListener {
        fun onRatingChange(ratingBar: BaseRatingBar, rating: Float, fromUser: Boolean)
    }

    private var listener: OnRatingChangeListener? = null
    private val stars = ArrayList<ImageView>()

    var numStars: Int = 5
        set(value) {
            field = value.coerceAtLeast(1)
            buildStars()
        }

    private var currentRating: Float = 0f

    fun getRating(): Float = currentRating

    /**
     * The library reads srb_ XML attributes such as srb_numStars and srb_rating; this stub reads
     * none, so attrs reach only LinearLayout, and it draws platform star images instead of
     * srb_drawableFilled and srb_drawableEmpty.
     */
    init {
        orientation = HORIZONTAL
        buildStars()
    }

    fun setOnRatingChangeListener(listener: OnRatingChangeListener?) {
        this.listener = listener
    }

    fun setRating(value: Float) = setRating(value, false)

    private fun setRating(value: Float, fromUser: Boolean) {
        val clamped = value.coerceIn(0f, numStars.toFloat())
        if (clamped == currentRating) return
        currentRating = clamped
        updateStars()
        listener?.onRatingChange(this, currentRating, fromUser)
    }

    private fun buildStars() {
        removeAllViews()
        stars.clear()
        repeat(numStars) {
            val star = ImageView(context)
            stars.add(star)
            addView(star, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT))
        }
        updateStars()
    }

    private fun updateStars() {
        stars.forEachIndexed { index, star ->
            star.setImageResource(
                if (index < currentRating) android.R.drawable.btn_star_big_on else android.R.drawable.btn_star_big_off
            )
        }
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent): Boolean {
        if (!isEnabled || width == 0) return false
        when (event.action) {
            MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP -> {
                val star = (event.x / width * numStars).toInt() + 1
                setRating(star.coerceIn(1, numStars).toFloat(), true)
                return true
            }
        }
        return super.onTouchEvent(event)
    }
}

/**
 * Unlike the library's ScaleRatingBar, this adds nothing, so stars do not scale when filled.
 */
open class ScaleRatingBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : BaseRatingBar(context, attrs, defStyleAttr)
