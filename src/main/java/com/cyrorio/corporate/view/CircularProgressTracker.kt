/*
 * Draws a circular progress indicator: a full track circle plus a thicker coloured arc that starts
 * at twelve o'clock and sweeps clockwise by progress degrees. The public calls only change fields
 * and start ValueAnimators whose update listeners call invalidate, so onDraw repaints from the
 * current progress, cWidthDiff and color. show, hide and setComplete share the animator field, so
 * starting any of those three cancels whichever of them is still running. The cancelled animation
 * leaves its field at the last value it reached.
 */
package com.cyrorio.corporate.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.Interpolator
import android.view.animation.LinearInterpolator

import androidx.core.content.ContextCompat

import com.cyrorio.corporate.R
import com.google.android.material.animation.ArgbEvaluatorCompat

import java.util.ArrayList

class CircularProgressTracker : View {
    /**
     * Colour of the progress arc; setComplete blends it between color1 and color2.
     */
    private var color =  ContextCompat.getColor(context, R.color.indicator)
    private var color1 =  ContextCompat.getColor(context, R.color.indicator)
    private var color2 =  ContextCompat.getColor(context, R.color.green)

    private var mPaint: Paint? = null
    var mStartX = 0f
    var progress = 0f


    private var animator: ValueAnimator? = null
    private var progressAnimator: ValueAnimator? = null
    private var mCanvas: Canvas? = null
    var mStartY = 0f
    var mEndX = 0f
    var mEndY = 0f
    var mBottom = 0f
    private var mAlpha = 0f
    private var targetX = 0f
    private var targetY = 0f
    var w = 0
    private var isComplete = false
    private var interpolator: Interpolator = LinearInterpolator()
    private var frames = 60
    private val animationDuration: Long = 600
    private var isShowing = false
    private var mStrokeWidth = 5.0f
    var strokes: ArrayList<Float> = ArrayList()
    var colors: ArrayList<Int> = ArrayList()
    var alphas: ArrayList<Float> = ArrayList()

    private var mInterpolator: DecelerateInterpolator = DecelerateInterpolator()
    var b: Rect? = null
    // inset of the ring from the padded bounds, animated by show() and hide()
    var cWidthDiff = 0f
    /**
     * Extra inset applied to the arc rectangle relative to the track rectangle in onDraw.
     */
    var cMargin = 2.5f
    private val deviation = 100f
    var r: ArgbEvaluatorCompat = ArgbEvaluatorCompat.getInstance()

    /**
     * Sets up the paint inline and skips initialize, so the padding-based coordinates and
     * cWidthDiff keep their zero defaults; a null context throws at the !! before anything else
     * runs.
     */
    constructor(context: Context?) : super(context!!) {
        mPaint = Paint().apply {
            isAntiAlias = true
            color = Color.RED
            style = Paint.Style.STROKE
        }
    }
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initialize(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet , defStyleAttr: Int) : super(context, attrs,defStyleAttr) {
        initialize(context, attrs)
    }

    /**
     * Runs from the constructors before layout, while width and height are still zero, so these
     * values depend on padding alone; for example, paddings of 10 on the left and right give
     * cWidthDiff (0 - 10 - 10) / 2 = -10 until show or hide replaces it.
     */
    private fun initialize(context: Context, attrs: AttributeSet) {
        val paint = Paint()
        paint.isAntiAlias = true
        paint.color = Color.RED
        paint.style = Paint.Style.STROKE
        mPaint = paint
        mStartX = paddingLeft + 2f
        bottom = height - paddingTop
        mStartY = paddingTop + 2f
        mEndX = width - (paddingLeft + paddingRight) - 2f
        mEndY = height - (paddingTop + paddingBottom) - 2f
        cWidthDiff = (width - paddingLeft - paddingRight).toFloat() / 2
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
         mCanvas = canvas
        mPaint!!.strokeWidth = mStrokeWidth
        mPaint!!.color = color

        val p = Paint()
        val r = RectF()

        // The track rectangle is the padded bounds shrunk on every side by cWidthDiff; with a 100
        // by 100 view, no padding and cWidthDiff 0, it spans 0 to 100 and the arc rectangle below
        // spans 2.5 to 97.5.
        r.top = paddingTop + 0f + cWidthDiff
        r.left = paddingLeft + 0f + cWidthDiff
        r.right =
            width.toFloat() - paddingRight -  cWidthDiff
        r.bottom =
            height.toFloat() - paddingBottom -  cWidthDiff
        p.color = ContextCompat.getColor(context, R.color.track)
        p.strokeWidth = 5f
        p.isAntiAlias = true
        p.strokeCap = Paint.Cap.SQUARE
        p.style = Paint.Style.STROKE
        canvas.drawArc(r, 0f, 360f, false, p)
        r.top = r.top+ cMargin
        r.left = r.left+ cMargin
        r.right = r.right-  cMargin
        r.bottom = r.bottom-  cMargin

        p.color = color
        p.strokeWidth = 10f
        // Angles are in degrees with 0 at three o'clock, so starting at -90 puts the arc's start
        // at the top, and progress 180 draws the right half.
        canvas.drawArc(r, -90f, progress, false, p)

    }



    fun setProgressPercentage(value: Int) {
        if (value in 0..100) {
            // Integer arithmetic truncates, so 37 gives 13320 / 100 = 133 degrees; values outside
            // 0 to 100 are ignored and leave progress unchanged.
            val sweepAngle = ((value * 360) / 100)
            // This animation has its own field, so starting it leaves the show, hide and
            // setComplete animations running.
            progressAnimator?.cancel()
            // Starting from the current progress lets an interrupted animation continue from the
            // angle already on screen instead of jumping.
            progressAnimator = ValueAnimator.ofFloat(progress, sweepAngle.toFloat())
            progressAnimator?.apply {
                duration = 800
                interpolator = DecelerateInterpolator()
                addUpdateListener {
                    progress = it.animatedValue as Float
                    invalidate()
                }
                start()
            }?.run { progressAnimator = this }
        }
    }




    fun isShowing(): Boolean {
        return isShowing
    }

    fun isComplete(): Boolean {
        return isComplete
    }


    /**
     * Shrinks the inset from 40 to 0 over 500 ms, so the ring grows from 40px inside the padded
     * bounds to its full size.
     */
    fun show() {
        visibility = VISIBLE

        val w = width
        val pL = paddingLeft
        val pR = paddingRight

        val r = 40f
        animator?.cancel()
        val newAnimator = ValueAnimator.ofFloat(r, 0f)
        newAnimator.apply {
            duration = 500
            interpolator = LinearInterpolator()
            addUpdateListener {
                cWidthDiff = it.animatedValue as Float
                invalidate()
            }

            start()
        }
        animator = newAnimator
        isShowing = true
    }

    /**
     * The inset always starts at 0, so hiding in the middle of a show first snaps the ring to full
     * size and then shrinks it by 40.
     */
    fun hide() {
        visibility = INVISIBLE

        val w = width
        val pL = paddingLeft
        val pR = paddingRight

        val r = 40f
        animator?.cancel()
        val newAnimator = ValueAnimator.ofFloat(0f, r)
        newAnimator.apply {
            duration = 500
            interpolator = LinearInterpolator()
            addUpdateListener {
                cWidthDiff = it.animatedValue as Float
                invalidate()
            }

            start()
        }
        animator = newAnimator
        isShowing = false
    }

    /**
     * The fade always runs between the fixed colours, color1 to color2 when yes is true and the
     * reverse otherwise, whatever colour is currently drawn; halfway through, color is the ARGB
     * midpoint of the two.
     */
    fun setComplete(yes: Boolean) {
        isComplete = yes

        val cE = ArgbEvaluatorCompat.getInstance()

        // fade the progress colour towards the completed or the default colour
        val newAnimator = ValueAnimator.ofFloat(0f, 1f)
        // Cancelling the shared animator here stops a running show or hide, leaving cWidthDiff at
        // whatever inset it had reached.
        animator?.cancel()
        animator = newAnimator
        newAnimator.apply {

            duration = 400
            interpolator = LinearInterpolator()
            addUpdateListener {
                color = if (yes) (cE.evaluate(newAnimator.animatedFraction, color1, color2) as Int) else (cE.evaluate(newAnimator.animatedFraction, color2, color1) as Int)
                invalidate()
            }

            start()
        }

    }

}
