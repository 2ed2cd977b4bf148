/*
 * A toggle switch view with a rounded track and a thumb circle that slides between two end
 * positions, with a horizontal color gradient over the part of the track left of the thumb. Sizes
 * and colors start as dp defaults and are then overridden by XML attributes. onSizeChanged turns
 * them into track bounds and the thumb's pixel range, which onDraw and the animator both rely on.
 * A touch that starts near the thumb and ends with ACTION_UP calls toggle, which goes through
 * setChecked: the thumb is animated or moved to the end matching the new state, and the listener
 * is notified.
 */
package com.soldafen.nwbase.ui.view

import android.animation.ValueAnimator
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.core.content.ContextCompat
import androidx.core.graphics.ColorUtils
import com.soldafen.nwbase.R
import kotlin.math.min
import kotlin.math.sqrt

class GradientSwitch @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // region========= 可配置属性 =========
    private var trackHeight = dpToPx(24f)
    /**
     * Also sets the default size in onMeasure and the touch radius accepted in onTouchEvent.
     */
    private var thumbRadius = dpToPx(14f)
    private var padding = dpToPx(4f)
    private var cornerRadius = dpToPx(12f)
    private var uncheckedTrackColor = ContextCompat.getColor(context, android.R.color.darker_gray)
    private var thumbColor = Color.WHITE
    /**
     * Multiplier on 255 for the track and thumb alpha when disabled; 0.3 gives 76.
     */
    private var disabledAlpha = 0.3f

    /**
     * Gradient colors for the checked track. The XML array and setGradientColors only replace them
     * when given two or more colors.
     */
    private var checkedColors = intArrayOf(
            0xFFFF0000.toInt(), // 红色
            0xFFFFFF00.toInt(), // 黄色
            0xFF00FF00.toInt()  // 绿色
    )
    private var isChecked = false
    private var trackRect = RectF()
    private var thumbRect = RectF()
    /**
     * Center x of the thumb in pixels. onSizeChanged sets it to minPosition or maxPosition, and
     * the animator moves it between them.
     */
    private var thumbPosition: Float = 0f

    // region========= 绘制组件 =========
    private val trackPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    private val borderPaint = Paint(Paint.ANTI_ALIAS_FLAG)
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG)

    // region========= 动画组件 =========
    private val animator = ValueAnimator().apply {
        duration = 300L
        interpolator = AccelerateDecelerateInterpolator()
        addUpdateListener {
            thumbPosition = it.animatedValue as Float
            invalidate()
        }
    }

    init {

        // 初始化文本画笔
        textPaint.apply {
            color = Color.WHITE
            textSize = dpToPx(10f)
            textAlign = Paint.Align.CENTER
        }
        // 初始化边框画笔
        borderPaint.apply {
            style = Paint.Style.STROKE
            strokeWidth = dpToPx(1f)
            color = ColorUtils.setAlphaComponent(Color.BLACK, 50) // 半透明黑色边框
        }
        // 加载自定义属性
        val typedArray = context.obtainStyledAttributes(attrs, R.styleable.GradientSwitch, 0, 0)
        isChecked = typedArray.getBoolean(R.styleable.GradientSwitch_android_checked, false)
        trackHeight = typedArray.getDimension(R.styleable.GradientSwitch_trackHeight, trackHeight)
        thumbRadius = typedArray.getDimension(R.styleable.GradientSwitch_switchThumbRadius, thumbRadius)
        cornerRadius = typedArray.getDimension(R.styleable.GradientSwitch_cornerRadius, cornerRadius)

        uncheckedTrackColor =
            typedArray.getColor(R.styleable.GradientSwitch_uncheckedTrackColor, uncheckedTrackColor)

        thumbColor = typedArray.getColor(R.styleable.GradientSwitch_thumbColor, thumbColor)

        // 读取自定义颜色数组
        typedArray.getResourceId(R.styleable.GradientSwitch_checkedColors, 0).takeIf { it != 0 }
            ?.let { id ->
                val colors = typedArray.resources.getIntArray(id)
                if (colors.size >= 2) checkedColors = colors
            }
        typedArray.recycle()

        // 初始化滑块位置
        thumbPosition = if (isChecked) 1f else 0f
    }

    // region========= 核心绘制 =========
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // 设置默认尺寸
        val desiredWidth = (padding * 4 + thumbRadius * 4).toInt()   // 默认宽度 = 滑块半径*4 + padding*4
        val desiredHeight = (padding * 2 + thumbRadius * 2).toInt() // 最小高度 = 滑块直径+上下padding

        // 获取系统布局约束
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)

        // EXACTLY takes the parent's size, AT_MOST caps the desired size at it, and UNSPECIFIED
        // uses the desired size as is.
        val finalWidth = when (widthMode) {
            MeasureSpec.EXACTLY -> widthSize
            MeasureSpec.AT_MOST -> min(desiredWidth, widthSize)
            else -> desiredWidth
        }

        val finalHeight = when (heightMode) {
            MeasureSpec.EXACTLY -> heightSize
            MeasureSpec.AT_MOST -> min(desiredHeight, heightSize)
            else -> desiredHeight
        }

        setMeasuredDimension(finalWidth, finalHeight)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        // The track is centered vertically and spans the width minus the padding on each side.
        val trackTop = (h - trackHeight) / 2
        trackRect.set(
            padding,
            trackTop,
            w - padding,
            trackTop + trackHeight
        )

        // 更新滑块位置范围
        minPosition = padding + thumbRadius
        maxPosition = w - padding - thumbRadius
        thumbPosition = if (isChecked) maxPosition else minPosition
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        // 绘制轨道背景（圆角矩形）
        drawTrackBackground(canvas)

        // 绘制渐变轨道（根据状态）
        if (isChecked || animator.isRunning) {
            drawGradientTrack(canvas)
        }

        // 绘制滑块
        drawThumb(canvas)
    }

    /** 绘制轨道背景（灰色圆角矩形） */
    private fun drawTrackBackground(canvas: Canvas) {
        trackPaint.color = if (isEnabled) {
            uncheckedTrackColor
        } else {
            ColorUtils.setAlphaComponent(uncheckedTrackColor, (255 * disabledAlpha).toInt())
        }
        canvas.drawRoundRect(trackRect, cornerRadius, cornerRadius, trackPaint)
    }

    /** 绘制渐变轨道 */
    private fun drawGradientTrack(canvas: Canvas) {
        val gradient = LinearGradient(
            trackRect.left,
            trackRect.centerY(),
            trackRect.right,
            trackRect.centerY(),
            checkedColors,
            null,
            Shader.TileMode.CLAMP
        )


        // 计算已填充区域
        val fraction = (thumbPosition - minPosition) / (maxPosition - minPosition)
        val filledWidth = trackRect.width() * fraction


        // The canvas is saved and restored so only this gradient draw is cut off at the thumb, and
        // the thumb drawn afterwards is not clipped.
        canvas.save()

        canvas.clipRect(
            trackRect.left,
            trackRect.top,
            trackRect.left + filledWidth,  // 宽度按滑块进度缩放
            trackRect.bottom
        )

        // The shader is cleared after use because trackPaint is shared with drawTrackBackground,
        // which draws with a flat color.
        trackPaint.shader = gradient
        canvas.drawRoundRect(trackRect, cornerRadius, cornerRadius, trackPaint)
        trackPaint.shader = null

        canvas.restore()
    }

    /** 绘制滑块 */
    private fun drawThumb(canvas: Canvas) {


        thumbRect.set(
            thumbPosition - thumbRadius,
            height / 2f - thumbRadius,
            thumbPosition + thumbRadius,
            height / 2f + thumbRadius
        )

        // 先绘制填充颜色
        thumbPaint.color = if (isEnabled) {
            thumbColor
        } else {
            ColorUtils.setAlphaComponent(thumbColor, (255 * disabledAlpha).toInt())
        }
        // The fill is drawn before the 1 dp semi-transparent outline so the outline stays visible
        // on top.
        canvas.drawCircle(thumbPosition, height / 2f, thumbRadius, thumbPaint)

        // 然后绘制边框（描边圆形）
        canvas.drawCircle(thumbPosition, height / 2f, thumbRadius, borderPaint) // 边缘圆形

    }


    /** 绘制状态文本 */
    private fun drawStatusText(canvas: Canvas) {
        // Baseline that centers the text vertically: ascent is negative, so subtracting half of
        // descent plus ascent moves the baseline down from the center.
        val textY = height / 2f - (textPaint.descent() + textPaint.ascent()) / 2

        if (!isChecked) {
            textPaint.color = if (isEnabled) Color.DKGRAY else Color.GRAY
            canvas.drawText("OFF", minPosition - thumbRadius * 1.5f, textY, textPaint)
        }

        if (isChecked) {
            textPaint.color = if (isEnabled) Color.WHITE else Color.LTGRAY
            canvas.drawText("ON", maxPosition + thumbRadius * 1.5f, textY, textPaint)
        }
    }

    // region========= 交互逻辑 =========
    private var minPosition = 0f
    private var maxPosition = 0f

    override fun onTouchEvent(event: MotionEvent): Boolean {

        // A disabled switch returns false and consumes no touches.
        if (!isEnabled) return false
        return when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                // 忽略滑块外的点击
                val dx = event.x - thumbPosition
                val dy = event.y - height / 2f
                // Returning false for a press farther than 1.5 thumb radii away means the rest of
                // that gesture is not delivered here. So ACTION_UP, and with it the toggle, only
                // follows a press near the thumb.
                sqrt((dx * dx + dy * dy).toDouble()) <= thumbRadius * 1.5
            }

            MotionEvent.ACTION_UP -> {
                val now = System.currentTimeMillis()
                // Releases within 300 ms of the last toggle (the animation length) are ignored,
                // and lastTime only changes when a toggle happens.
                if (now - lastTime > 300L) {
                    toggle()
                    lastTime = now
                }
                true
            }

            else -> super.onTouchEvent(event)
        }
    }

    private var lastTime = 0L

    /**
     * Always reports isFromUser as true, including for calls made from code.
     */
    fun toggle(animate: Boolean = true) {
        setChecked(!isChecked, animate, true)
    }

    private fun updateThumbPosition(animate: Boolean) {
        val target = if (isChecked) maxPosition else minPosition
        if (animate) {
            // Starts from the current position, so reversing mid-animation carries on from
            // wherever the thumb is.
            animator.setFloatValues(thumbPosition, target)
            animator.start()
        } else {
            thumbPosition = target
            invalidate()
        }
    }

    // region========= 工具方法 =========
    private fun dpToPx(dp: Float): Float = dp * resources.displayMetrics.density

    /**
     * Arrays with fewer than two colors are ignored without notice.
     */
    fun setGradientColors(colors: IntArray) {
        if (colors.size >= 2) {
            checkedColors = colors
            invalidate()
        }
    }

    // region========= 对外接口 =========
    interface OnCheckedChangeListener {
        fun onCheckedChanged(isChecked: Boolean, isFromUser: Boolean)
    }

    private var onCheckedChangeListener: OnCheckedChangeListener? = null

    fun setOnCheckedChangeListener(listener: OnCheckedChangeListener) {
        onCheckedChangeListener = listener
    }

    /**
     * Sets the state and notifies even when checked already equals the current state. The listener
     * gets the new value at once, before any animation finishes.
     */
    fun setChecked(checked: Boolean, animate: Boolean, isFromUser: Boolean) {
        isChecked = checked
        updateThumbPosition(animate)
        onCheckedChangeListener?.onCheckedChanged(isChecked, isFromUser)
    }


}
