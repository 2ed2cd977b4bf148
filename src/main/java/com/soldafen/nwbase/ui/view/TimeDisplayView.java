/*
 * Draws a time as separate glyphs in an H:MM:SS.f layout, and shows the leading hour digit only
 * when it is not "0". The constructor builds three paints and measures them. onMeasure sizes the
 * view from the summed glyph widths and gaps. onSizeChanged turns that size into a centre x for
 * each glyph slot and a baseline for each paint, and onDraw only reads those cached coordinates
 * and the strings held in TimeDigits. setTimeFromString is the only way to change the text; when
 * it flips hour-digit visibility it recomputes positions and requests a new layout, because the
 * total width changes by one digit.
 */
package com.soldafen.nwbase.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.soldafen.nwbase.R;
import com.soldafen.nwbase.utils.DensityUtils;

/**
 * @description: 以 时:分:秒.毫秒 格式显示时间的控件
 */
public class TimeDisplayView extends View {
    /**
     * Gaps in pixels between a digit and an adjacent colon or dot; each colon and the dot has one
     * gap on each side, which is why the width sum counts four colon gaps and two dot gaps.
     */
    private float COLON_SPACING = 2;
    private float DOT_SPACING = 2;
    /**
     * Added to the colon baseline after vertical centring; a negative value moves the colons up on
     * screen.
     */
    private float SYMBOL_OFFSET = -7;
    // 绘制相关对象
    private final Rect mTextBounds = new Rect();
    /**
     * All three paints come from createPaint with identical settings, so their metrics differ only
     * if one paint is changed later.
     */
    private final Paint mDigitPaint;
    private final Paint mSymbolPaint;
    private final Paint mDotPaint;
    private final TimeDigits mTimeDigits = new TimeDigits();

    // 布局参数
    private float digitWidth;
    /**
     * After initDimensions this holds the tallest font line height (bottom minus top) among the
     * three paints, not the "0" glyph bounds, and onMeasure uses it as the content height.
     */
    private float digitHeight;
    private float symbolWidth;
    /**
     * Centre x of each slot in the order H1, H2, colon, M1, M2, colon, S1, S2, dot, fraction; they
     * are centres because every paint uses centre alignment.
     */
    private final float[] xPositions = new float[10]; // 存储所有字符X坐标
    private float digitYPosition;   // 数字Y基准线
    private float symbolYPosition;  // 冒号基准线
    private float dotYPosition;     // 小数点基准线

    /**
     * Controls both whether H1 is drawn and whether its width is counted; it starts false and only
     * setTimeFromString changes it.
     */
    private boolean isDisplayDigitHour = false;

    public TimeDisplayView(Context context) {
        this(context, null);
    }

    public TimeDisplayView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TimeDisplayView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mDigitPaint = createPaint();
        mSymbolPaint = createPaint();
        mDotPaint = createPaint();
        initDimensions();
    }

    /**
     * Text size is 30 dp converted to pixels, so every measurement derived from these paints
     * scales with screen density.
     */
    private Paint createPaint() {
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(ContextCompat.getColor(getContext(), R.color.white));
        paint.setTextSize(DensityUtils.dip2px(getContext(), 30f));
        paint.setTextAlign(Paint.Align.CENTER);
        return paint;
    }

    /**
     * Needs the three paints to exist, which is why the constructor calls it last.
     */
    private void initDimensions() {
        // 基准数字测量
        mDigitPaint.getTextBounds("0", 0, 1, mTextBounds);
        digitHeight = mTextBounds.height();
        digitWidth = mDigitPaint.measureText("0");
        symbolWidth = mSymbolPaint.measureText(":");

        // 获取各画笔的字体度量
        Paint.FontMetrics digitFM = mDigitPaint.getFontMetrics();
        Paint.FontMetrics symbolFM = mSymbolPaint.getFontMetrics();
        Paint.FontMetrics dotFM = mDotPaint.getFontMetrics();

        // 统一视图高度计算（取各画笔最大字体高度）
        digitHeight = Math.max(
                digitFM.bottom - digitFM.top,
                Math.max(
                        symbolFM.bottom - symbolFM.top,
                        dotFM.bottom - dotFM.top
                )
        );
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The desired size ignores the measure spec; resolveSize then caps it at an AT_MOST limit
        // or replaces it with an EXACTLY size.
        float totalWidth = calculateTotalWidth();
        int measuredWidth = (int) Math.ceil(totalWidth + getPaddingLeft() + getPaddingRight());
        int measuredHeight = (int) Math.ceil(digitHeight + getPaddingTop() + getPaddingBottom());

        setMeasuredDimension(
                resolveSize(measuredWidth, widthMeasureSpec),
                resolveSize(measuredHeight, heightMeasureSpec)
        );
    }

    /**
     * Example with digitWidth 20, symbolWidth 10 and the hour digit hidden: 20*6 + 10*3 + 2*4 +
     * 2*2 = 162.
     */
    private float calculateTotalWidth() {
        // 符号位置：[h1] [h2] [:] [m1] [m2] [:] [s1] [s2] [.] [ms]
        // 间距位置：[h2-:] [:-m1] [m2-:] [:-s1]
        return digitWidth * (6 + (isDisplayDigitHour ? 1 : 0)) + symbolWidth * 3 +
                COLON_SPACING * 4 + // 4个冒号间距
                DOT_SPACING * 2;   // 2个小数点间距
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        calculatePositions(w, h);
    }

    private void calculatePositions(int w, int h) {
        // Centres the content horizontally. With w 200, digitWidth 20, symbolWidth 10 and the hour
        // hidden, startX is 19 and the centres are H1 29, H2 also 29, colon 46, M1 63, M2 83,
        // colon 100, S1 117, S2 137, dot 154 and fraction 171; the fraction's right edge, 181,
        // equals 19 plus the total of 162.
        float startX = (w - calculateTotalWidth()) / 2;

        // 数字字符位置计算 ---------------------------------------------
        xPositions[0] = startX + digitWidth / 2;                             // H1
        // With the hour digit hidden, H2 takes H1's slot, so no empty space is left on the left.
        xPositions[1] = xPositions[0] + (isDisplayDigitHour ? digitWidth : 0);   // H2
        xPositions[2] = xPositions[1] + digitWidth / 2 + COLON_SPACING + symbolWidth / 2; // :
        xPositions[3] = xPositions[2] + symbolWidth / 2 + COLON_SPACING + digitWidth / 2; // M1
        xPositions[4] = xPositions[3] + digitWidth / 2 + digitWidth / 2;     // M2
        xPositions[5] = xPositions[4] + digitWidth / 2 + COLON_SPACING + symbolWidth / 2; // :
        xPositions[6] = xPositions[5] + symbolWidth / 2 + COLON_SPACING + digitWidth / 2; // S1
        xPositions[7] = xPositions[6] + digitWidth / 2 + digitWidth / 2;     // S2
        xPositions[8] = xPositions[7] + digitWidth / 2 + DOT_SPACING + symbolWidth / 2; // .
        xPositions[9] = xPositions[8] + symbolWidth / 2 + DOT_SPACING + digitWidth / 2; // ms

        // Y坐标统一基准计算 ---------------------------------------------
        Paint.FontMetrics digitFM = mDigitPaint.getFontMetrics();
        // Ascent is negative, so subtracting half of descent plus ascent centres the span from
        // ascent to descent on h/2. The dot baseline then equals the digit baseline whenever both
        // paints share the same descent, as they do here.
        Paint.FontMetrics symbolFM = mSymbolPaint.getFontMetrics();
        Paint.FontMetrics dotFM = mDotPaint.getFontMetrics();

        // 数字基准线：垂直居中
        digitYPosition = h / 2f - (digitFM.descent + digitFM.ascent) / 2;

        // 冒号基准线：垂直居中后再偏移SYMBOL_OFFSET
        symbolYPosition = h / 2f - (symbolFM.descent + symbolFM.ascent) / 2 + SYMBOL_OFFSET;

        // 小数点基准线：与数字底部对齐
        dotYPosition = digitYPosition + digitFM.descent - dotFM.descent;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // 绘制所有数字字符
        drawDigits(canvas);
        // 绘制所有符号
        drawSymbols(canvas);
    }

    private void drawDigits(Canvas canvas) {
        // 时分秒数字
        if (isDisplayDigitHour) {
            // H1 is skipped when hidden, although its x value still exists.
            canvas.drawText(mTimeDigits.hour1, xPositions[0], digitYPosition, mDigitPaint);
        }
        canvas.drawText(mTimeDigits.hour2, xPositions[1], digitYPosition, mDigitPaint);
        canvas.drawText(mTimeDigits.minute1, xPositions[3], digitYPosition, mDigitPaint);
        canvas.drawText(mTimeDigits.minute2, xPositions[4], digitYPosition, mDigitPaint);
        canvas.drawText(mTimeDigits.second1, xPositions[6], digitYPosition, mDigitPaint);
        canvas.drawText(mTimeDigits.second2, xPositions[7], digitYPosition, mDigitPaint);
        // 毫秒数字
        canvas.drawText(mTimeDigits.milli, xPositions[9], digitYPosition, mDigitPaint);
    }

    private void drawSymbols(Canvas canvas) {
        // 冒号
        canvas.drawText(":", xPositions[2], symbolYPosition, mSymbolPaint);
        canvas.drawText(":", xPositions[5], symbolYPosition, mSymbolPaint);
        // 小数点（底部对齐）
        canvas.drawText(".", xPositions[8], dotYPosition, mDotPaint);
    }

    // 公共方法 -----------------------------------------------------------
    public void setTimeFromString(String timeStr) {
        // Null or empty input resets every digit to "0", which also hides the hour digit in the
        // check below.
        if (timeStr == null || timeStr.isEmpty()) {
            setDefaultTime();
            return;
        }
        try {
            // A field shorter than two characters makes substring throw; the catch falls back to
            // all zeros instead of keeping a half-updated value.
            mTimeDigits.setFromTimeString(timeStr);
            invalidate();
        } catch (Exception e) {
            setDefaultTime();
        }
        // 检查 hour1 是否为 "0"，并在状态变化时请求重新布局
        boolean shouldDisplayHour = !mTimeDigits.hour1.equals("0");
        // Positions are recomputed at once because onSizeChanged is not called when the resolved
        // size stays the same, for example under an exact width. requestLayout lets a wrap_content
        // parent give the view its new width.
        if (shouldDisplayHour != isDisplayDigitHour) {
            isDisplayDigitHour = shouldDisplayHour;
            calculatePositions(getWidth(), getHeight());
            invalidate();
            requestLayout();
        }
    }

    private void setDefaultTime() {
        mTimeDigits.setToDefault();
        invalidate();
    }

    // 数据结构 -----------------------------------------------------------
    private static class TimeDigits {
        String hour1 = "0";
        String hour2 = "0";
        String minute1 = "0";
        String minute2 = "0";
        String second1 = "0";
        String second2 = "0";
        String milli = "0";

        /**
         * For "12:34:56.7" the digits become 1, 2, 3, 4, 5, 6 and the fraction "7". Only the first
         * two characters of each colon field are read, and the whole text after the dot becomes
         * milli.
         */
        void setFromTimeString(String time) {
            String[] mainParts = time.split("\\.");
            String[] timeParts = mainParts[0].split(":");

            // Input with more or fewer than one dot, or other than three colon-separated fields,
            // resets to zeros instead of throwing; "1.2.3" splits into three parts and lands here.
            if (timeParts.length != 3 || mainParts.length != 2) {
                setToDefault();
                return;
            }

            hour1 = timeParts[0].substring(0, 1);
            hour2 = timeParts[0].substring(1, 2);
            minute1 = timeParts[1].substring(0, 1);
            minute2 = timeParts[1].substring(1, 2);
            second1 = timeParts[2].substring(0, 1);
            second2 = timeParts[2].substring(1, 2);
            milli = mainParts[1];
        }

        void setToDefault() {
            hour1 = "0";
            hour2 = "0";
            minute1 = "0";
            minute2 = "0";
            second1 = "0";
            second2 = "0";
            milli = "0";
        }
    }
}
