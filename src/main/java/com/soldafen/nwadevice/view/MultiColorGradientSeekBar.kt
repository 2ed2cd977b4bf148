/*
 * Gives a SeekBar a rounded dark track whose filled part is a five-color left-to-right gradient.
 * The gradient is wrapped in a horizontal ClipDrawable and layered over the background, with the
 * background and progress layers tagged by the platform ids. The SeekBar can then reveal more of
 * the gradient as its progress grows, while the colors stay fixed to their positions along the
 * track.
 */
package com.soldafen.nwadevice.view

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ClipDrawable
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.LayerDrawable
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatSeekBar
import androidx.core.content.ContextCompat
import com.soldafen.nwbase.R

class MultiColorGradientSeekBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatSeekBar(context, attrs, defStyleAttr) {

    private var progressDrawable: LayerDrawable = createGradientProgressDrawable()

    init {
        progressDrawable = createGradientProgressDrawable()
        // Installing the layered drawable replaces whatever progress drawable the theme or layout
        // supplied.
        setProgressDrawable(progressDrawable)
    }

    private fun createGradientProgressDrawable(): LayerDrawable {
        // 创建背景Drawable
        val backgroundDrawable = GradientDrawable().apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = dpToPx(20f)
            setColor(ContextCompat.getColor(context, R.color.color_1e1e1e))
        }
        
        // 创建多色渐变进度条
        val colors = intArrayOf(Color.parseColor("#39B708"), Color.parseColor("#70DD16"), Color.parseColor("#A3FF23"),Color.parseColor("#FF8F35"),Color.parseColor("#FF2310")
            )

        val gradientDrawable = GradientDrawable(
            GradientDrawable.Orientation.LEFT_RIGHT,
            colors
        ).apply {
            shape = GradientDrawable.RECTANGLE
            cornerRadius = dpToPx(20f)
        }

        // 使用ClipDrawable来裁剪，实现从左到右的进度效果
        val clipDrawable = ClipDrawable(
            gradientDrawable,
            Gravity.START,
            ClipDrawable.HORIZONTAL
        )

        // 创建进度条Drawable
        val progressLayerDrawable = LayerDrawable(arrayOf(
            backgroundDrawable,   // 底层：背景
            clipDrawable          // 顶层：渐变进度
        )).apply {
            // ProgressBar finds its layers by these ids and sets the level of the
            // android.R.id.progress layer from the current progress. At half progress, the left
            // half of the gradient shows.
            setId(0, android.R.id.background)
            setId(1, android.R.id.progress)
        }
        
        return progressLayerDrawable
    }
    
    /**
     * Converts dp to pixels with the display density, so the 20dp corner radius keeps the same
     * physical size on different screens.
     */
    private fun dpToPx(dp: Float): Float {
        return dp * context.resources.displayMetrics.density
    }
}
