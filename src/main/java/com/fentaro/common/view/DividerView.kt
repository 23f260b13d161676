/*
 * Draws one 1 dp dashed line through the middle of the view, either horizontally or vertically.
 * The DividerView XML attributes set colour, dash length and gap, with colorPrimary and 3 dp as
 * defaults, and initPaint puts them into mPaint. onDraw rebuilds mPath from the current width and
 * height on every pass. The setters update mPaint and call invalidate so the next draw picks up
 * the change.
 */
package com.fentaro.common.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import androidx.core.content.ContextCompat
import com.fentaro.common.R
import pers.victor.ext.dp

/**
 * 虚线分割线
 */
class DividerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * Shared by every draw; initPaint sets its style and dash effect, and the setters replace them
     * later.
     */
    private val mPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    /**
     * Reused across draws and reset at the start of onDraw so old segments do not pile up.
     */
    private val mPath = Path()

    // 属性
    private var mOrientation: Int = 0 // 0:横向  1:纵向
    private var mDividerColor: Int = 0
    private var mDashLength: Float = 0f
    private var mDashGap: Float = 0f

    init {
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.DividerView)
        // onDraw treats any value other than 0 as vertical.
        mOrientation = typedArray.getInt(R.styleable.DividerView_orientation, 0)
        mDividerColor = typedArray.getColor(R.styleable.DividerView_dividerColor, ContextCompat.getColor(context, R.color.colorPrimary))
        mDashLength = typedArray.getDimensionPixelSize(R.styleable.DividerView_dashLength, 3.dp).toFloat()
        mDashGap = typedArray.getDimensionPixelSize(R.styleable.DividerView_dashGap, 3.dp).toFloat()

        // The TypedArray must not be read after recycle, so every value is read before it.
        typedArray.recycle()

        initPaint()
    }

    private fun initPaint() {
        mPaint.apply {
            style = Paint.Style.STROKE
            color = mDividerColor
            // The stroke is centred on the path, so the line reaches half a dp on each side of the
            // middle.
            strokeWidth = 1.dp.toFloat()
            // 设置虚线效果
            pathEffect = DashPathEffect(floatArrayOf(mDashLength, mDashGap), 0f)
        }
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        mPath.reset()

        // For example, with width 300 and height 10 the horizontal line runs from (0, 5) to (300,
        // 5).
        if (mOrientation == 0) {
            // 横向虚线
            mPath.moveTo(0f, height / 2f)
            mPath.lineTo(width.toFloat(), height / 2f)
        } else {
            // 纵向虚线
            mPath.moveTo(width / 2f, 0f)
            mPath.lineTo(width / 2f, height.toFloat())
        }

        canvas.drawPath(mPath, mPaint)
    }

    // 支持运行时动态设置颜色
    fun setDividerColor(color: Int) {
        mDividerColor = color
        mPaint.color = color
        invalidate()
    }

    // 支持动态调整虚线长度和间隔
    fun setDashLength(length: Float) {
        mDashLength = length
        // The effect is rebuilt from both current values; for example, length 6 and gap 3 draw 6
        // px, leave 3 px blank, and repeat.
        mPaint.pathEffect = DashPathEffect(floatArrayOf(mDashLength, mDashGap), 0f)
        invalidate()
    }

    fun setDashGap(gap: Float) {
        mDashGap = gap
        mPaint.pathEffect = DashPathEffect(floatArrayOf(mDashLength, mDashGap), 0f)
        invalidate()
    }
}
