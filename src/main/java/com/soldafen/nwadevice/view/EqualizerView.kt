/*
 * Draws a six-band vertical equalizer on a -6 to 6 dB scale and lets the user drag each band's
 * thumb in whole-dB steps. Each band's position is stored as an index into dbValues, where 0 is +6
 * dB, 6 is 0 dB and 12 is -6 dB. Drawing, hit testing and the public getters and setters all
 * convert between that index and dB. Every geometry calculation reads startX, startY, endY and
 * dbStepHeight, which onSizeChanged computes. A touch picks a slider on first contact, keeps it
 * until release, and reports each move through onValueChangedListener. The programmatic setters
 * only redraw and never call the listener.
 */
package com.soldafen.nwadevice.view

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import com.soldafen.nwadevice.R
import kotlin.math.roundToInt

/**
 * 均衡器视图
 * 提供6个频率的均衡器滑块调节功能
 */
class EqualizerView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    // 频率点（Hz）- 这些是内部实际频率值
    private val frequencies = listOf(50, 200, 800, 3200, 12800, 18000)

    // 频率标签（用于显示）
    val frequencyLabels = listOf("50", "200", "800", "3.2k", "12.8k", "18k")

    // dB刻度（6dB到-6dB，每1dB差值）
    private val dbValues = listOf(6, 5, 4, 3, 2, 1, 0, -1, -2, -3, -4, -5, -6)
    /**
     * Index-aligned with dbValues; an empty string marks a row drawn without text, so only the
     * even dB values get a label. Both lists must keep 13 entries, because dbStepHeight divides
     * the track into size - 1 steps.
     */
    private val dbLabels = listOf("6", "", "4", "", "2", "", "0", "", "-2", "", "-4", "", "-6")

    // 当前值（滑块位置，0-12对应dbValues）
    private val currentValues = IntArray(frequencies.size) { 6 } // 默认0dB（索引6）

    // 回调接口
    var onValueChangedListener: ((frequencyIndex: Int, dbValue: Int) -> Unit)? = null

    // 颜色配置
    private var sliderActiveColor = Color.parseColor("#3596FF")
    private var sliderInactiveColor = Color.parseColor("#5D5D5D")
    private var sliderThumbColor = Color.parseColor("#3596FF")
    private var textColor = Color.parseColor("#6C6C6C")
    private var dashLineColor = Color.parseColor("#5D5D5D")

    /** 是否允许拖动滑块（作用于所有滑块） */
    var isDraggable: Boolean = true
        /**
         * External changes go through setDraggable, enableDrag or disableDrag.
         */
        private set

    // 尺寸配置（dp）- 可由布局属性覆盖
    private var sliderWidth = dpToPx(2f)
    private var sliderHeight = dpToPx(172f) // 滑块总高度=刻度总高度
    private var sliderSpacing = dpToPx(40f) // 滑块间距

    // 均衡点尺寸
    private var sliderThumbSize = dpToPx(12f)   // 保留兼容项（若仍需默认尺寸）
    private var sliderThumbWidth = dpToPx(15f)
    private var sliderThumbHeight = dpToPx(8f)

    private var textSize = spToPx(12f)
    private var dashLineStrokeWidth = dpToPx(1f)

    // 布局参数（自动计算）
    private var startX: Float = 0f
    private var startY: Float = 0f
    private var endY: Float = 0f
    private var totalWidth: Float = 0f
    private var totalHeight: Float = 0f
    private var dbStepHeight: Float = 0f

    // 画笔
    private val sliderPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val thumbPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply { style = Paint.Style.FILL }
    private val textPaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = textColor
        textSize = this@EqualizerView.textSize
        textAlign = Paint.Align.CENTER
    }
    private val dashLinePaint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = dashLineColor
        style = Paint.Style.STROKE
        strokeWidth = dashLineStrokeWidth
        pathEffect = DashPathEffect(floatArrayOf(dpToPx(4f), dpToPx(4f)), 0f)
    }

    // 触摸状态
    private var activeSliderIndex = -1

    /**
     * The paints were built from the field defaults before this block runs, so the colors and
     * sizes read from attributes are copied onto them at the end.
     */
    init {
        attrs?.let {
            val typedArray = context.obtainStyledAttributes(it, R.styleable.EqualizerView)
            sliderActiveColor =
                typedArray.getColor(R.styleable.EqualizerView_sliderActiveColor, sliderActiveColor)
            sliderInactiveColor =
                typedArray.getColor(R.styleable.EqualizerView_sliderInactiveColor, sliderInactiveColor)
            sliderThumbColor =
                typedArray.getColor(R.styleable.EqualizerView_sliderColor, sliderThumbColor)
            textColor = typedArray.getColor(R.styleable.EqualizerView_textColor, textColor)
            dashLineColor = typedArray.getColor(R.styleable.EqualizerView_dashLineColor, dashLineColor)

            sliderWidth = typedArray.getDimension(R.styleable.EqualizerView_sliderWidth, sliderWidth)
            sliderHeight = typedArray.getDimension(R.styleable.EqualizerView_sliderHeight, sliderHeight)
            sliderSpacing = typedArray.getDimension(R.styleable.EqualizerView_sliderSpacing, sliderSpacing)

            // 兼容原方形尺寸（若未单独指定宽/高）
            sliderThumbSize = typedArray.getDimension(R.styleable.EqualizerView_sliderThumbSize, sliderThumbSize)

            // 新增的宽高（优先生效）
            sliderThumbWidth = typedArray.getDimension(R.styleable.EqualizerView_sliderThumbWidth, sliderThumbSize)
            sliderThumbHeight = typedArray.getDimension(R.styleable.EqualizerView_sliderThumbHeight, sliderThumbSize)

            textSize = typedArray.getDimension(R.styleable.EqualizerView_textSize, textSize)
            dashLineStrokeWidth =
                typedArray.getDimension(R.styleable.EqualizerView_dashLineStrokeWidth, dashLineStrokeWidth)

            typedArray.recycle()
        }

        thumbPaint.color = sliderThumbColor
        textPaint.color = textColor
        textPaint.textSize = textSize
        dashLinePaint.color = dashLineColor
        dashLinePaint.strokeWidth = dashLineStrokeWidth
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // With the default sizes this is 6 * 2dp + 5 * 40dp = 212dp of tracks, so the desired
        // width is 292dp and the desired height is 172dp + 80dp = 252dp.
        val actualContentWidth = sliderWidth * frequencies.size + sliderSpacing * (frequencies.size - 1)
        val horizontalPadding = dpToPx(80f)
        val desiredWidth = (actualContentWidth + horizontalPadding).toInt()

        val desiredHeight = (sliderHeight + dpToPx(80f)).toInt()

        val widthSize = MeasureSpec.getSize(widthMeasureSpec)
        val heightSize = MeasureSpec.getSize(heightMeasureSpec)
        val widthMode = MeasureSpec.getMode(widthMeasureSpec)
        val heightMode = MeasureSpec.getMode(heightMeasureSpec)

        // EXACTLY takes the parent's size, AT_MOST caps the desired size at the limit, and
        // UNSPECIFIED takes the desired size as is.
        val width = when (widthMode) {
            MeasureSpec.EXACTLY -> widthSize
            MeasureSpec.AT_MOST -> minOf(desiredWidth, widthSize)
            else -> desiredWidth
        }

        val height = when (heightMode) {
            MeasureSpec.EXACTLY -> heightSize
            MeasureSpec.AT_MOST -> minOf(desiredHeight, heightSize)
            else -> desiredHeight
        }

        setMeasuredDimension(width, height)
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        totalWidth = w.toFloat()
        totalHeight = h.toFloat()

        val contentWidth = sliderWidth * frequencies.size + sliderSpacing * (frequencies.size - 1)
        // Centers the track block horizontally, then shifts it 20dp right. With a 360dp-wide view
        // and default sizes: (360 - 212) / 2 + 20 = 94dp.
        startX = (totalWidth - contentWidth) / 2+ dpToPx(20f)
        // The top inset leaves room for the "dB" title, which is drawn 14dp above startY.
        startY = dpToPx(40f)
        endY = startY + sliderHeight
        // Thirteen dB rows give 12 gaps, so the default 172dp track gives about 14.33dp per dB.
        dbStepHeight = sliderHeight / (dbValues.size - 1)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        drawDbLabels(canvas)
        drawDashLine(canvas)
        drawSliders(canvas)
        drawFrequencyLabels(canvas)
    }

    /** 绘制dB标签 - 显示标签但不画一排点 */
    private fun drawDbLabels(canvas: Canvas) {
        val labelX = dpToPx(40f)

        // 绘制標題
        canvas.drawText("dB", labelX, startY - dpToPx(14f), textPaint)

        // 绘制所有dB标签
        dbValues.forEachIndexed { index, dbValue ->
            val label = dbLabels[index]
            if (label.isNotEmpty()) {
                // Adding a third of the text size lowers the baseline, so each label sits roughly
                // centered on its row's y.
                val labelY = startY + index * dbStepHeight + textPaint.textSize / 3
                canvas.drawText(label, labelX, labelY, textPaint)
            }
        }
    }

    /** 绘制虚线 - 在0dB位置 */
    private fun drawDashLine(canvas: Canvas) {
        // The zero index is 6, so the dashed line crosses the middle of the tracks and extends 8dp
        // past each end.
        val zeroDbIndex = dbValues.indexOf(0)
        val y = startY + zeroDbIndex * dbStepHeight

        val startLineX = startX - dpToPx(8f)
        val endLineX = startX + (sliderWidth * frequencies.size + sliderSpacing * (frequencies.size - 1)) + dpToPx(8f)

        canvas.drawLine(startLineX, y, endLineX, y, dashLinePaint)
    }

    /** 绘制滑块 - 均衡点为矩形 */
    private fun drawSliders(canvas: Canvas) {
        frequencies.forEachIndexed { index, _ ->
            val x = startX + index * (sliderWidth + sliderSpacing)

            // 绘制灰色轨道
            sliderPaint.color = sliderInactiveColor
            canvas.drawRoundRect(
                x, startY, x + sliderWidth, endY,
                sliderWidth / 2, sliderWidth / 2, sliderPaint
            )

            // 绘制蓝色填充
            val currentValue = currentValues[index]
            // Index 0 (+6 dB) is at the top of the track and index 12 (-6 dB) at the bottom.
            val thumbY = startY + currentValue * dbStepHeight
            val zeroDbY = startY + dbValues.indexOf(0) * dbStepHeight

            sliderPaint.color = sliderActiveColor
            // The fill runs between the zero line and the thumb. An index above 6 is a cut, so the
            // fill runs downward from the zero line. At exactly 0 dB no fill is drawn.
            when {
                currentValue > dbValues.indexOf(0) -> {
                    canvas.drawRect(x, zeroDbY, x + sliderWidth, thumbY, sliderPaint)
                }
                currentValue < dbValues.indexOf(0) -> {
                    canvas.drawRect(x, thumbY, x + sliderWidth, zeroDbY, sliderPaint)
                }
            }

            // 绘制矩形滑块
            val rectLeft   = x - (sliderThumbWidth - sliderWidth) / 2
            val rectTop    = thumbY - sliderThumbHeight / 2
            val rectRight  = x + sliderWidth + (sliderThumbWidth - sliderWidth) / 2
            val rectBottom = thumbY + sliderThumbHeight / 2

            canvas.drawRect(rectLeft, rectTop, rectRight, rectBottom, thumbPaint)
        }
    }


    /** 绘制频率标签（内部实际频率值不变） */
    private fun drawFrequencyLabels(canvas: Canvas) {
        frequencies.forEachIndexed { index, _ ->
            val x = startX + index * (sliderWidth + sliderSpacing)
            val label = frequencyLabels[index]
            val y = endY + dpToPx(20f)
            canvas.drawText(label, x + sliderWidth / 2, y, textPaint)
        }

        // The "Hz" unit label sits 20dp to the right of the last track, on the same baseline as
        // the frequency labels.
        val unitX = startX + (sliderWidth * frequencies.size + sliderSpacing * (frequencies.size - 1)) + dpToPx(20f)
        canvas.drawText("Hz", unitX, endY + dpToPx(20f), textPaint)
    }

    /**
     * Returning false lets the gesture pass on to other handlers. Returning true on DOWN is what
     * keeps MOVE and UP events arriving here.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        // 全局不可拖动时不处理触摸
        if (!isDraggable) return false

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                handleTouch(event.x, event.y)
                return true
            }
            MotionEvent.ACTION_MOVE -> {
                handleTouch(event.x, event.y)
                return true
            }
            MotionEvent.ACTION_UP, MotionEvent.ACTION_CANCEL -> {
                // Clearing the active slider on release or cancel means the next touch must land
                // on a thumb again.
                activeSliderIndex = -1
                return true
            }
        }
        return super.onTouchEvent(event)
    }

    private fun handleTouch(x: Float, y: Float) {
        // 若未处于拖动中，尝试找到被触摸的均衡点
        if (activeSliderIndex == -1) {
            for (index in frequencies.indices) {
                val sliderX = startX + index * (sliderWidth + sliderSpacing)
                val thumbY = startY + currentValues[index] * dbStepHeight

                // The hit box is larger than the drawn thumb. Horizontally it extends by the full
                // overhang (thumbWidth - sliderWidth) on each side; vertically it spans
                // ±thumbHeight. The first band in index order that matches wins.
                if (x >= sliderX - (sliderThumbWidth - sliderWidth) &&
                    x <= sliderX + sliderWidth + (sliderThumbWidth - sliderWidth) &&
                    y >= thumbY - sliderThumbHeight && y <= thumbY + sliderThumbHeight) {
                    activeSliderIndex = index
                    break
                }
            }
        }

        if (activeSliderIndex != -1) {
            // 直接跟随手指位置，计算新的dB索引
            val newDbIndex = calculateDbIndexFromY(y)

            if (newDbIndex in dbValues.indices) {
                currentValues[activeSliderIndex] = newDbIndex
                // The listener receives the dB value, not the row index; for example, row 2
                // reports 4.
                onValueChangedListener?.invoke(activeSliderIndex, dbValues[newDbIndex])
                invalidate()
            }
        }
    }

    private fun calculateDbIndexFromY(y: Float): Int {
        // Clamps y to the track, then rounds to the nearest row. A finger 30dp below startY gives
        // 30 / 14.33 ≈ 2.09, which rounds to 2, or +4 dB. Any y above the track gives row 0.
        val clampedY = maxOf(startY, minOf(y, endY))
        val relativeY = clampedY - startY
        val indexFloat = relativeY / dbStepHeight
        val index = indexFloat.roundToInt()
        return index.coerceIn(0, dbValues.size - 1)
    }

    /** 设置单个均衡器滑块的dB值 */
    fun setSliderValue(index: Int, dbValue: Int) {
        if (index in frequencies.indices) {
            // An out-of-range band index is ignored silently, while a dB value outside -6 to 6 is
            // logged and ignored. Neither path calls the listener.
            if (dbValue in -6..6) {
                val dbIndex = dbValues.indexOf(dbValue)
                if (dbIndex != -1) {
                    currentValues[index] = dbIndex
                    invalidate()
                }
            } else {
                Log.w("EqualizerView", "无效的dB值: $dbValue，应在-6到6之间")
            }
        }
    }

    /** 获取单个均衡器滑块的dB值 */
    fun getSliderValue(index: Int): Int {
        // An out-of-range index returns 0, the same result as a band set to 0 dB.
        return if (index in frequencies.indices) {
            dbValues[currentValues[index]]
        } else {
            0
        }
    }

    /** 获取所有可用的dB值列表 */
    fun getAllDbValues(): List<Int> = dbValues

    /** 获取显示用的dB标签列表（不包含空字符串） */
    fun getDisplayDbLabels(): List<String> = dbLabels.filter { it.isNotEmpty() }

    /** 批量设置所有均衡器的值 */
    fun setAllSliderValues(values: List<Int>) {
        // A list of the wrong length is ignored entirely. Within a correct list, a value outside
        // dbValues leaves that band unchanged, and no warning is logged.
        if (values.size == frequencies.size) {
            values.forEachIndexed { index, value ->
                val dbIndex = this.dbValues.indexOf(value)
                if (dbIndex != -1) {
                    currentValues[index] = dbIndex
                }
            }
            invalidate()
        }
    }

    /** 获取所有均衡器的当前值 */
    fun getAllSliderValues(): List<Int> = currentValues.map { dbValues[it] }

    /** 重置所有滑块到0dB位置 */
    fun resetAllSliders() {
        for (i in currentValues.indices) {
            // indexOf(0) is row 6, the 0 dB position.
            currentValues[i] = dbValues.indexOf(0)
        }
        invalidate()
    }

    /** 设置是否可拖动 */
    fun setDraggable(draggable: Boolean) {
        this.isDraggable = draggable
        invalidate()
    }

    /** 启用所有滑块拖动 */
    fun enableDrag() {
        setDraggable(true)
    }

    /** 禁用所有滑块拖动 */
    fun disableDrag() {
        setDraggable(false)
    }

    private fun dpToPx(dp: Float): Float = dp * resources.displayMetrics.density
    /**
     * The scaledDensity conversion means textSize follows the user's font scale as well as the
     * screen density.
     */
    private fun spToPx(sp: Float): Float = sp * resources.displayMetrics.scaledDensity

    /** 批量设置均衡器参数 */
    fun setEqualizerValues(values: IntArray) {
        // A wrong count logs an error and leaves every band unchanged.
        if (values.size != frequencies.size) {
            Log.e("EqualizerView", "参数数量不正确，需要${frequencies.size}个值")
            return
        }

        values.forEachIndexed { index, value ->
            if (value in -6..6) {
                val dbIndex = dbValues.indexOf(value)
                currentValues[index] = dbIndex
            } else {
                currentValues[index] = dbValues.indexOf(0)
                Log.w("EqualizerView", "第${index + 1}个值无效: $value（应在-6到6之间），将设为0dB")
            }
        }

        invalidate()
    }

    /** 批量设置均衡器参数（六个参数版本） */
    fun setEqualizerValues(value1: Int, value2: Int, value3: Int, value4: Int, value5: Int, value6: Int) {
        setEqualizerValues(intArrayOf(value1, value2, value3, value4, value5, value6))
    }

    /** 设置监听器的简化方法 */
    fun setOnEqualizerValueChangeListener(listener: OnEqualizerValueChangeListener?) {
        // Wraps the interface in a lambda, so it replaces any lambda set directly on
        // onValueChangedListener; passing null clears it.
        this.onValueChangedListener = listener?.let { l -> { index, value -> l.onValueChanged(index, value) } }
    }

    interface OnEqualizerValueChangeListener {
        fun onValueChanged(index: Int, dbValue: Int)
    }
}
