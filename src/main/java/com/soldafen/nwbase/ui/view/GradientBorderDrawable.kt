/*
 * Draws a rounded rectangle with a solid fill and a stroked border whose color runs as a diagonal
 * gradient from the top-left to the bottom-right corner. The gradient shader is rebuilt whenever
 * the bounds change, and draw reuses it, so the border only gets its gradient once bounds have
 * been set.
 */
package com.soldafen.nwbase.ui.view

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.LinearGradient
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.RectF
import android.graphics.Shader
import android.graphics.drawable.Drawable

class GradientBorderDrawable(
    private val borderWidth: Float,
    private val gradientColors: IntArray,
    private val cornerRadius: Float,
    private val fillColor: Int
) : Drawable()
{
    /**
     * A stroke is centered on its path, so draw moves the border path in by half the width to keep
     * the whole stroke inside the bounds.
     */
    private val borderPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = borderWidth
    }

    private val fillPaint: Paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        color = fillColor
        style = Paint.Style.FILL
    }

    override fun onBoundsChange(bounds: Rect) {
        super.onBoundsChange(bounds)
        updateShader()
    }

    private fun updateShader() {
        val rect = RectF(bounds)
        // With null positions the colors are spread evenly along the diagonal, and LinearGradient
        // needs at least two colors.
        rect.inset(borderWidth / 2, borderWidth / 2)
        borderPaint.shader = LinearGradient(
            rect.left, rect.top,
            rect.right, rect.bottom,
            gradientColors,
            null,
            Shader.TileMode.CLAMP
        )
    }

    /**
     * Example: bounds 0..100 with borderWidth 4 give a fill rect of 4..96 and a border path of
     * 2..98. That stroke covers 0..4 and 96..100, so on straight edges the fill and border meet
     * without overlapping.
     */
    override fun draw(canvas: Canvas) {
        // 创建填充区域（内部）
        val fillRect = RectF(
            bounds.left + borderWidth,
            bounds.top + borderWidth,
            bounds.right - borderWidth,
            bounds.bottom - borderWidth
        )

        // 计算边框路径中心线
        val borderRect = RectF(bounds)
        borderRect.inset(borderWidth / 2, borderWidth / 2)

        // 绘制填充区域
        canvas.drawRoundRect(fillRect, cornerRadius, cornerRadius, fillPaint)

        // 绘制边框
        canvas.drawRoundRect(borderRect, cornerRadius, cornerRadius, borderPaint)
    }

    override fun setAlpha(alpha: Int) {
        borderPaint.alpha = alpha
        fillPaint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        borderPaint.colorFilter = colorFilter
        fillPaint.colorFilter = colorFilter
    }

    /**
     * Reported as translucent because the corners outside the rounded shape stay uncovered and the
     * alpha can be lowered.
     */
    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
