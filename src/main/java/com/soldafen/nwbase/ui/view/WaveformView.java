/*
 * A scrolling audio waveform view that draws one vertical bar per 100 ms of amplitude, a time
 * axis, label lines with handles, and a fixed center line whose position gives the current
 * playback or record time. Amplitudes arrive through addAmplitude while recording, or all at once
 * through setFinalPcmData for playback, and land in one list indexed by time / MS_PER_BAR. scrollX
 * is the shared state: dragging, tapping a label handle, auto-scroll in drawWaveform and
 * setWaveScrollX all move it, and getCenterLineTime converts it back to milliseconds. Labels are
 * either flags on list entries or pre-computed scroll offsets from setLabelList, and both scroll
 * to the center when their handle is tapped.
 */
package com.soldafen.nwbase.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.soldafen.nwbase.R;
import com.soldafen.nwbase.entity.AudioPcmData;
import com.soldafen.nwbase.utils.DensityUtils;

import java.util.ArrayList;

public class WaveformView extends View {

    protected float BARS_PER_SECOND = 10;
    protected float SECONDS_TO_SHOW = 8;
    /**
     * Evaluated once when the object is built, so it is 100 ms with the defaults; assigning
     * BARS_PER_SECOND later does not update it.
     */
    protected float MS_PER_BAR = 1000 / BARS_PER_SECOND; // 每个竖线表示的毫秒数
    private static final float PRE_SHOW_SECONDS = 4; // 预览时间

    protected float width = 0;
    protected float height = 0;
    /**
     * Set in onSizeChanged to width / (BARS_PER_SECOND * SECONDS_TO_SHOW), so eight seconds span
     * the view; it stays 0 until the first layout.
     */
    protected float barWidth = 0;

    private Paint paint;
    private Paint labelPaint;
    private float circleRadius = 30; // 圆形半径
    private float topPadding = 30; // 顶部圆形与视图顶部的间距
    private float bottomPadding = 70;
    private float squareSize = 60; // 正方形边长
    private float triangleHeight = 15; // 三角形高度

    /**
     * One entry per bar, where entry i covers time i * MS_PER_BAR; gaps are filled with
     * zero-amplitude entries, and the same instance is handed out by getAudioPcmDataList.
     */
    private ArrayList<AudioPcmData> list = new ArrayList<>();

    private long recordStartTime = System.currentTimeMillis();
    private long lastUpdateTime = 0;
    /**
     * Number given to the next label added by tapping; setFinalPcmData and setLabelList advance it
     * by the number of labels they bring in.
     */
    private int labelIndex = 1;

    protected float scrollX = 0;          // 波形当前滚动像素
    private boolean isScrolling = false; // 是否在滑动中
    private float lastTouchX; // 上次触摸的 X 坐标
    /**
     * Upper bound for scrollX; it lets the last bar scroll BARS_PER_SECOND * PRE_SHOW_SECONDS bars
     * past the center line.
     */
    private float maxScrollX = 0;
    protected boolean autoScrollEnabled = false; // 控制波形是否自动滚动
    private boolean isRectClick = false;
    private boolean isTopClick = false;
    /**
     * Screen x left of which bars are drawn gray; computed in onSizeChanged as half the width plus
     * one bar.
     */
    private float garyWidth = 0;
    private boolean isRecording = false;
    private boolean isJustShow = false;
    private boolean isCanAddLabel = true;
    private boolean isShowTimeAxis = true;
    private boolean isPaused = false; // 暂停标志
    private boolean isStopped = false; // 停止标志
    private long pauseStartTime = 0; // 暂停开始时间
    private long totalPausedTime = 0; // 总暂停时间

    // 缩放相关
    float scaleFactor = 1.0f;

    protected long totalDuration = 0;

    // 预览标注（进度条上方丝线标注）
    private boolean isDrawPreLabel = false;
    /**
     * Scroll offsets in pixels, not screen positions; drawPreLabel adds width / 2 - scrollX to
     * each.
     */
    private ArrayList<Float> preLabelXPosList = new ArrayList<>();

    /** 间隔时间 */
    private long currentClickTime=System.currentTimeMillis();
    /**
     * Bar index written by the previous addAmplitude call, so repeated samples for that same bar
     * are dropped.
     */
    int lastIndex=-1;

    private float fps;
    private int frameCount; // 帧计数
    private long startTime; // 开始时间


    /**
     * Prepares for a new recording that began at the given wall-clock time: data, scroll, labels
     * and pause bookkeeping are reset, and listeners are told dragging ended; autoScrollEnabled is
     * left as it was.
     */
    public void startTime(long realRecordStartTime) {
        recordStartTime = realRecordStartTime;
        lastUpdateTime = 0;
        lastIndex = -1;

        list.clear();
        scrollX = 0;
        setScreenXByScrollX();
        isScrolling = false;
        if (centerTimeChangeListener != null) {
            centerTimeChangeListener.onDragStateChange(false);
        }

        labelIndex = 1;

        isPaused = false; // 重置暂停状态
        isStopped = false; // 重置停止状态
        pauseStartTime = 0; // 重置暂停时间
        totalPausedTime = 0; // 重置总暂停时间
        invalidate();
    }

    /**
     * Callbacks for the center-line time: onTimeChanged during drags, tap scrolls and at the end
     * of a smooth scroll, onDragStateChange around drags and animations, and onClickLable when a
     * label is added at the center.
     */
    public interface OnCenterTimeChangeListener {
        void onTimeChanged(long timeMs, String timeText);
        void onDragStateChange(boolean isDragging);
        default void onClickLable(long timeMs){}
    }

    private OnCenterTimeChangeListener centerTimeChangeListener;

    public void setOnCenterTimeChangeListener(OnCenterTimeChangeListener listener) {
        this.centerTimeChangeListener = listener;
    }

    /**
     * This constructor reads no attributes, so isThumbnail and isHideHandle stay false and
     * isCanAddLabel keeps its field value of true, while the attribute constructor defaults it to
     * false; only this one enables a hardware layer.
     */
    public WaveformView(Context context) {
        super(context);
        setLayerType(View.LAYER_TYPE_HARDWARE, null);
        initPaints();
    }

    protected boolean isThumbnail;
    private boolean isHideHandle; // 控制是否隐藏handle

    public WaveformView(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.obtainStyledAttributes(attrs, R.styleable.WaveformView);
        isThumbnail = ta.getBoolean(R.styleable.WaveformView_isThumbnail, false);
        isHideHandle = ta.getBoolean(R.styleable.WaveformView_isHideHandle, false); // 读取isHideHandle属性
        isCanAddLabel = ta.getBoolean(R.styleable.WaveformView_isCanAddLabel, false);
        ta.recycle();
        initPaints();
    }

    /**
     * Loads a finished recording: isScrolling is set so drawWaveform no longer auto-scrolls, and
     * the time axis stops at the last bar. maxScrollX uses the current width; if layout has not
     * run yet, onSizeChanged recomputes it.
     */
    public void setFinalPcmData(ArrayList<AudioPcmData> finalPcmDataList,
                                boolean maxScroll) {
        isScrolling = true;
        isShowTimeAxis = false;
        this.list.clear();
        this.list.addAll(finalPcmDataList);
        for (AudioPcmData data : finalPcmDataList) {
            if (data.isLabel()) {
                // Counts from the current labelIndex rather than from 1, so tapped labels get
                // numbers after the loaded ones.
                labelIndex++;
            }
        }

        float center = isThumbnail? 0 : width / 2;
        // With width 800 and barWidth 10, 100 bars give 1000 - 400 + 400 = 1000 px in normal mode,
        // or 1000 - 800 + 400 = 600 px in thumbnail mode where the reference line sits at x 0.
        maxScrollX = Math.max(0, list.size() * barWidth - (width - center)+barWidth*(BARS_PER_SECOND * PRE_SHOW_SECONDS));

        invalidate();
    }

    public void setFinalPcmData(ArrayList<AudioPcmData> finalPcmDataList,long totalDuration) {
        this.totalDuration = totalDuration;
        setFinalPcmData(finalPcmDataList, true);
    }

    private void initPaints() {
        paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        paint.setDither(true);
        paint.setStrokeCap(Paint.Cap.ROUND);

        labelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        labelPaint.setDither(true);
        labelPaint.setStrokeCap(Paint.Cap.ROUND);
        labelPaint.setColor(Color.parseColor("#54F4FF"));
        labelPaint.setStrokeWidth(2);

        // Sizes are converted from dp here, replacing the pixel defaults set on the fields.
        circleRadius = DensityUtils.dip2px(getContext(), 10);
        topPadding = DensityUtils.dip2px(getContext(), 10);
        bottomPadding = DensityUtils.dip2px(getContext(), 20);

        squareSize = DensityUtils.dip2px(getContext(), 20);
        triangleHeight = DensityUtils.dip2px(getContext(), 5);

    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A view only for showing passes every touch to the default handling, so no dragging or
        // label taps happen.
        if(isJustShow){
            return super.onTouchEvent(event);
        }
        float centerX = width / 2;
        boolean isClickCenterLineCenter = isClickCenterLineCenter(event, centerX);
        // While recording, only touches on the center-line handle areas are handled here; all
        // others fall through to the default handling.
        if (isRecording && !isClickCenterLineCenter) {
            return super.onTouchEvent(event);
        }
        // Thumbnails consume touches but do nothing with them.
        if (isThumbnail) {
            return true;
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
              return handleTouchDown(event, centerX,isClickCenterLineCenter);
            case MotionEvent.ACTION_MOVE:
                return handleTouchMove(event);
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                return handleTouchUp(event);
        }
        return true;
    }

    /**
     * Checks the tap target in priority order: debounce window, add a label at the center handle,
     * tap an existing label handle, tap a pre-label handle, tap the center handle, and otherwise
     * start a drag.
     */
    private boolean handleTouchDown(MotionEvent event, float centerX,boolean isClickCenterLineCenter) {
        isTopClick=false;
        if (isPaused) {
            return true;
        }
        // Within 300 ms of the last handled tap the event is consumed; near the center handle it
        // also sets isTopClick so the following moves do not drag.
        if ((System.currentTimeMillis()) - currentClickTime < 300) {
            if (Math.abs(event.getX()-centerX)<squareSize
                    &&Math.abs(event.getY() - (topPadding + circleRadius))<squareSize) {
                isTopClick=true;
                return true;
            }
            return true;
        }
        float drawStartX = centerX - scrollX;

        if (isCanAddLabel&&isClickCenterLineCenter) {
            isTopClick=true;
            // 附近已有标注时不再添加
            if (!list.isEmpty()) {
                // The bar under the center line; with scrollX 500 and barWidth 10 this is bar 50,
                // and bars 47 to 53 are checked for an existing label.
                int index=(int)(scrollX/barWidth);

                // The center is past the recorded data, so nothing is labeled, but the tap time is
                // still recorded.
                if (index>=list.size()){
                    currentClickTime = System.currentTimeMillis();
                    return true;
                }
                int startIndex = Math.max(0, index - 3);
                int endIndex = Math.min(list.size() - 1, index + 3);
                for (int i = startIndex; i <= endIndex; i++) {
                    AudioPcmData audioPcmData=list.get(i);
                    if (audioPcmData.isLabel()){
                        // The early returns for a nearby label leave currentClickTime unchanged,
                        // so the debounce window does not restart.
                        return true;
                    }
                }
                for (int i = 0; i < preLabelXPosList.size(); i++) {
                    Float aFloat = preLabelXPosList.get(i);
                    // A pre-label within four bars of the center also blocks adding a new label.
                    if (Math.abs(aFloat-scrollX)<(barWidth*4)){
                        return true;
                    }
                }
                AudioPcmData audioPcmData=list.get(index);
                // The label flag and its text are stored on the list entry itself, so drawWaveform
                // draws it and getAudioPcmDataList carries it.
                audioPcmData.setLabel(true);
                audioPcmData.setLabel(String.valueOf(labelIndex++));

                isRectClick=true;
                if (centerTimeChangeListener != null) {
                    centerTimeChangeListener.onClickLable(getCenterLineTime());
                }
                invalidate();
            }
            currentClickTime = System.currentTimeMillis();
            return true;
        }

        // 检查是否点击了已存在的标注线
        for (int i = 0; i < list.size(); i++) {
            // Same x formula as drawWaveform, so hit-testing matches what is on screen; off-screen
            // bars are skipped.
            float x = drawStartX + i * barWidth;
            if (x < -barWidth || x > width + barWidth) continue;
            if (list.get(i).isLabel()) {
                // 检查是否点击了标注线上的UI元素
                if (isPointInRect(event.getX(), event.getY(), x, topPadding + circleRadius)) {
                    // 点击了标注线上的UI元素，将其滚动到中心
                    isRectClick = true;
                    // 计算目标滚动位置
                    float targetScrollX = i * barWidth*scaleFactor;
                    // 时间移动到当前点
                    targetScrollX = Math.min(Math.max(0, targetScrollX), maxScrollX);
                    // This reports the time before the scroll starts; the time at the target is
                    // reported when startSmoothScroll finishes.
                    if (centerTimeChangeListener != null) {
                        // 不论是否在拖动，都更新currentTimeText
                        centerTimeChangeListener.onTimeChanged(getCenterLineTime(), getCenterLineTimeText());
                    }
                    setTimeChanged(getCenterLineTime());
                    startSmoothScroll(targetScrollX);
                    currentClickTime = System.currentTimeMillis();
                    return true;
                }
            }
        }
        // 检查是否点击了第二个区域（预览标注）
        if (isDrawPreLabel) {
            for (int i = 0; i < preLabelXPosList.size(); i++) {
                float xf = preLabelXPosList.get(i);
                drawStartX = xf + width / 2 - scrollX;
                if (isPointInRect(event.getX(), event.getY(), drawStartX, topPadding + circleRadius)) {
                    // 通知拖动状态变化
                    if (centerTimeChangeListener != null) {
                        centerTimeChangeListener.onDragStateChange(true);
                    }
                    isRectClick = true;
                    // drawStartX is the handle's screen x. Adding scrollX - width / 2 turns it
                    // back into the pre-label's scroll position.
                    float targetScrollX = (drawStartX - width / 2) + scrollX;
                    // 时间移动到当前点
                    targetScrollX = Math.min(Math.max(0, targetScrollX), maxScrollX);

                    setTimeChanged(getCenterLineTime());
                    // 点击了标注线上的UI元素，将其滚动到中心
                    startSmoothScroll(targetScrollX);
                    currentClickTime = System.currentTimeMillis();
                    return true;
                }
            }
        }

        // The center handle was tapped outside label mode; isTopClick blocks dragging until the
        // next down event.
        if (Math.abs(event.getX()-centerX)<squareSize
                &&Math.abs(event.getY() - (topPadding + circleRadius))<squareSize) {
            isTopClick=true;
            return true;
        }
        isRectClick = false;
        // 不在按钮上，进行音频波形拖动
        lastTouchX = event.getX();
        isScrolling = true;
        // 开始拖动时通知
        if (centerTimeChangeListener != null) {
            centerTimeChangeListener.onDragStateChange(true);
        }
        // 停止自动滚动
        autoScrollEnabled = false;
        return true;
    }

    /**
     * Hit-tests two spots on the center line, one near the top handle and one near the bottom
     * edge, using the same shape as isPointInRect.
     */
    private boolean isClickCenterLineCenter(MotionEvent event, float centerX) {
        float y1 = topPadding + circleRadius;
        float y2 = height - bottomPadding - circleRadius;
        return isPointInRect(event.getX(), event.getY(), centerX, y1)
                || isPointInRect(event.getX(), event.getY(), centerX, y2);
    }

    /**
     * Animates scrollX to the clamped target over 300 ms with an ease-out cubic curve, one step
     * per posted frame; at progress 0.5 the eased value is 1 - 0.5^3 = 0.875, so most of the
     * distance is covered early.
     */
    private void startSmoothScroll(final float targetScrollX) {
        final float start = Math.min(Math.max(0, targetScrollX), maxScrollX);
        final float startX = scrollX;
        final float deltaX = start - startX;

        this.post(new Runnable() {
            private static final long DURATION = 300;
            // -1 marks the first run, so the clock starts when the first frame actually runs
            // rather than when the animation was posted.
            private long startTime = -1;

            @Override
            public void run() {
                if (startTime == -1) {
                    startTime = System.currentTimeMillis();
                }

                long elapsedTime = System.currentTimeMillis() - startTime;
                float progress = Math.min(1f, elapsedTime / (float) DURATION);

                float easedProgress = (float) (1 - Math.pow(1 - progress, 3));

                scrollX = startX + deltaX * easedProgress;
                setScreenXByScrollX();
                invalidate();

                if (progress < 1f) {
                    WaveformView.this.post(this);
                } else {
                    // The last step sets the exact target so rounding in the eased steps cannot
                    // leave scrollX short.
                    scrollX = start;
                    setScreenXByScrollX();
                    if (centerTimeChangeListener != null) {
                        centerTimeChangeListener.onTimeChanged(getCenterLineTime(), getCenterLineTimeText());
                        // 结束拖动时通知
                        centerTimeChangeListener.onDragStateChange(false);
                    }
                    setTimeChanged(getCenterLineTime());
                    invalidate();
                }
            }
        });
    }

    private boolean handleTouchMove(MotionEvent event) {
        if (isScrolling && !isRectClick && !isTopClick) {
            float dx = event.getX() - lastTouchX;
            // Moving the finger right lowers scrollX and so shows earlier time; a 20 px move to
            // the right goes back 20 px, which is two bars at barWidth 10.
            scrollX -= dx;
            scrollX = Math.min(Math.max(0, scrollX), maxScrollX);
            setScreenXByScrollX();
            lastTouchX = event.getX();
            if (centerTimeChangeListener != null) {
                // 不论是否在拖动，都更新currentTimeText
                centerTimeChangeListener.onTimeChanged(getCenterLineTime(), getCenterLineTimeText());
            }
            setTimeChanged(getCenterLineTime());
            invalidate();
        }
        return true;
    }

    /**
     * Only a plain drag ends here; after a label or handle tap isScrolling keeps its value, and
     * isTopClick is cleared at the next down event.
     */
    private boolean handleTouchUp(MotionEvent event) {
        // 点击的是标注或顶部按钮时，不重置isScrolling
        if (!isRectClick &&!isTopClick) {
            isScrolling = false;
            // 结束拖动时通知
            if (centerTimeChangeListener != null) {
                centerTimeChangeListener.onDragStateChange(false);
            }
        }

        // 重置点击状态
        isRectClick = false;
        return true;
    }

    /**
     * The hit area is wider than the drawn handle: half-width squareSize * 2/3 versus squareSize /
     * 2, and it spans squareSize downward from topY.
     */
    private boolean isPointInRect(float x, float y, float centerX, float topY) {
        float halfSize = squareSize / 3 * 2;
        float left = centerX - halfSize;
        float right = centerX + halfSize;
        float top = topY;
        float bottom = topY + squareSize;

        // 检查是否在矩形内
        if (x >= left && x <= right && y >= top && y <= bottom) {
            return true;
        }

        // 检查是否在矩形下方的三角形区域内
        if (x >= left && x <= right && y >= bottom && y <= bottom + triangleHeight) {
            // In the band under the rectangle, x must lie between left + (halfSize /
            // triangleHeight) * dy and centerX + (halfSize / triangleHeight) * dy, where dy is the
            // distance below the rectangle.
            float dy = y - bottom;
            return x >= left + (centerX - left) / triangleHeight * dy
                    && x <= centerX + dy * ((right - centerX) / triangleHeight);
        }

        return false;
    }

    /**
     * Empty here; it is called with the center-line time after drags and scrolls, so subclasses
     * can react to it.
     */
    protected void setTimeChanged(long timeMs) {

    }

    /**
     * 录音
     *
     * @param recording
     */
    public void setRecording(boolean recording) {
        isRecording = recording;
    }

    /**
     * 初始化波形
     */
    public void initWaveView() {

        this.list.clear();

        this.recordStartTime = System.currentTimeMillis();
        this.pauseStartTime = 0;
        this.totalPausedTime = 0;
        this.lastUpdateTime = 0;
        this.labelIndex = 1;
        this.lastIndex = -1;
        this.scrollX = 0;

        this.lastTouchX = 0;
        this.isScrolling = false;
        this.maxScrollX = 0;
        this.autoScrollEnabled = true;
        this.isRectClick = false;
        requestLayout();
        invalidate();
    }

    /**
     * Clears bars and scroll only; labels numbering, pre-labels and pause state are kept.
     */
    public void resetData() {
        this.list.clear();
        scrollX = 0;
        initPaints();
        invalidate();
        setScreenXByScrollX();
        requestLayout();
    }

    // 暂停录音
    public void pauseRecording() {
        if (!isPaused && !isStopped) {
            isPaused = true;
            autoScrollEnabled = false;
            pauseStartTime = System.currentTimeMillis();
            invalidate();
        }
    }

    // 继续录音
    public void resumeRecording() {
        if (isPaused && !isStopped) {
            isPaused = false;
            autoScrollEnabled = true;
            // Adds this pause's length so getActualRecordingTime can subtract every pause taken so
            // far.
            totalPausedTime += System.currentTimeMillis() - pauseStartTime;
            invalidate();
        }
    }

    public void stopRecording() {
        autoScrollEnabled = false;
    }

    // 获取实际录音时长
    private long getActualRecordingTime() {
        long currentTime = System.currentTimeMillis();
        long pauseTime = totalPausedTime;
        if (isPaused) {
            pauseTime += currentTime - pauseStartTime;
        }
        return currentTime - recordStartTime - pauseTime;
    }

    // 开启或关闭自动滚动
    public void setAutoScrollEnabled(boolean enabled) {
        this.autoScrollEnabled = enabled;
    }

    public void addAmplitudeInit(float amplitude, long timestamp, boolean isLast) {
        addAmplitude(amplitude,timestamp);
        if (isLast) {
            stopRecording();
        }
    }

    // 添加振幅数据并更新
    public void addAmplitude(float amplitude, long timestamp) {
        if (isStopped || isPaused) {
            return;
        }
        autoScrollEnabled = true;
        int index = (int) (timestamp / MS_PER_BAR);
        // Negative timestamps are ignored.
        if (index < 0) return;
        if (lastIndex == index) {
            return;
        }

        while (index >= list.size()) {
            AudioPcmData audioPcmData = new AudioPcmData();
            audioPcmData.setPcm(0f);
            audioPcmData.setLabel(false);
            list.add(audioPcmData);
        }
        lastIndex = index;

        // 只保留最大的振幅值
        AudioPcmData audioPcmData = list.get(index);
        float currentAmplitude = audioPcmData.getPcm();
        float maxAmplitude = Math.max(Math.abs(amplitude), Math.abs(currentAmplitude));
        audioPcmData.setPcm(maxAmplitude);
        list.set(index, audioPcmData);

        if (pcmDataAddListener != null) {
            pcmDataAddListener.onPcmDataAdd(index, new AudioPcmData(audioPcmData.getPcm(), false, null));
        }
        float center = isThumbnail ? 0 : width / 2;
        // The list may have grown, so the scroll limit is recomputed with the formula used in
        // setFinalPcmData.
        maxScrollX = Math.max(0, list.size() * barWidth - (width - center)+barWidth*(BARS_PER_SECOND * PRE_SHOW_SECONDS));
        invalidate();
    }


    // 计算指定范围内的平均振幅
    private float calculateAmplitude(float[] rawData, int start, int length) {
        float sum = 0;
        for (int i = start; i < start + length && i < rawData.length; i++) {
            sum += Math.abs(rawData[i]);
        }
        // Divides by length even when the array ends first, so missing samples count as zero.
        return sum / length;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        width = w;
        height = h;
        // With width 1080 and the defaults each bar is 1080 / 80 = 13.5 px wide.
        float barWidth = (width / (BARS_PER_SECOND * SECONDS_TO_SHOW));
        this.barWidth = barWidth;
        garyWidth = barWidth + width / 2;
        float center = isThumbnail ? 0 : width / 2;
        maxScrollX = Math.max(0, list.size() * barWidth - (width - center)+barWidth*(BARS_PER_SECOND * PRE_SHOW_SECONDS));
    }

    /**
     * Drawn in layer order: axis, bars and their labels, pre-labels, then the center line on top.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        setBackgroundColor(Color.TRANSPARENT);
        float centerY = height / 2;

        drawTimeAxis(canvas, barWidth, centerY);
        drawWaveform(canvas, barWidth, centerY);
        drawPreLabel(canvas);
        drawCenterVerticalLine(canvas);

    }

    private void drawFPS(Canvas canvas) {
        if (isThumbnail){
            return;
        }
        // 计算 FPS
        long currentTime = System.currentTimeMillis();
        if (startTime == 0) {
            startTime = currentTime;
        } else if (currentTime - startTime >= 1000) {
            // Frames counted over a window of at least one second, scaled to frames per second.
            fps = (frameCount * 1000f / (currentTime - startTime));
            startTime = currentTime;
            frameCount = 0;
        } else {
            frameCount++;
        }

        // 绘制 FPS
        canvas.drawText("FPS: " + String.format("%.2f", fps), getWidth() - 180, 50, paint);
    }


    private void drawRecordingTime(Canvas canvas) {
        // 只绘制录制时间
        long recordingTime = getActualRecordingTime(); // 使用实际录音时间
        float seconds = recordingTime / 1000f;
        paint.setColor(Color.WHITE);
        paint.setTextSize(40);
        String timeText = String.format("录制时间 %02d:%02d", (int) (seconds / 60), (int) (seconds % 60));
        if (isPaused) {
            timeText += " (已暂停)";
        } else if (isStopped) {
            timeText += " (已停止)";
        }
        canvas.drawText(timeText, 20, 50, paint);
    }

    private void drawCenterLine(Canvas canvas, float centerY) {
        paint.setColor(Color.GRAY);
        paint.setStrokeWidth(2);
        canvas.drawLine(0, centerY, width, centerY, paint);
    }

    private void drawTimeAxis(Canvas canvas, float barWidth, float centerY) {
        paint.setColor(Color.WHITE);
        paint.setTextSize(DensityUtils.dip2px(getContext(), 10));
        paint.setStrokeWidth(barWidth * 0.2f);

        // 计算需要从0开始显示多少个刻度
        int startIndex = -(int) ((1000/MS_PER_BAR)*4);
        // While the axis is shown it runs 40 bars past the data, so future time is marked ahead of
        // the recording.
        int endIndex = isShowTimeAxis ? (int) Math.max(list.size() - startIndex, list.size() + (BARS_PER_SECOND * PRE_SHOW_SECONDS)) : list.size();


        float secondsPerBar = MS_PER_BAR / 1000f;

        // 中心线位置
        float currentCenterX = isThumbnail ? 0 : width / 2;
        float drawStartX = currentCenterX - scrollX;

        // 绘制所有可见的刻度线
        for (int i = startIndex; i <= endIndex; i++) {
            float x = drawStartX + i * barWidth;
            if (x < -barWidth || x > width + barWidth) continue; // 优化绘制, 只绘制可见区域

            float seconds = secondsPerBar * i;
            if (i % 5 == 0) {
                // 仅为0及以上的整数秒绘制刻度线和时间文本
                if (i >= 0) {
                    canvas.drawLine(x, centerY - 5, x, centerY + 5, paint); // 绘制短刻度线

                    // Text every 10 bars, one second at default rates, or every 15 bars in
                    // thumbnails, though drawTimeText draws nothing in thumbnail mode.
                    if (i % (isThumbnail?15:10) == 0) {
                        drawTimeText(canvas, x, seconds);
                    }
                }
            } else {
                // 对于0以下的刻度线，不绘制
                if (i >= 0) {
                    canvas.drawLine(x, centerY - 5, x, centerY + 5, paint);

                }
            }
        }
        paint.setColor(Color.RED);
        // A red line drawn at the screen x of time zero.
        canvas.drawLine(drawStartX,centerY-30,drawStartX,centerY+30,paint);
    }

    private void drawTimeText(Canvas canvas, float x, float seconds) {
        String timeText;
        // 75 s gives 01:15 and 3725 s gives 01:02:05.
        int totalSeconds = Math.round(seconds); // 四舍五入到整数

        if (totalSeconds < 3600) { // 1小时内，格式为 MM:SS
            timeText = String.format("%02d:%02d", totalSeconds / 60, totalSeconds % 60);
        } else { // 大于1小时，格式为 HH:MM:SS
            timeText = String.format("%02d:%02d:%02d", totalSeconds / 3600, (totalSeconds % 3600) / 60, totalSeconds % 60);
        }

        // 计算文本宽度一半，使文本居中于刻度
        float textWidth = paint.measureText(timeText);
        float textX = x - textWidth / 2;
        float textY = height - 10;

        if (!isThumbnail) {
            paint.setColor(Color.WHITE);
            canvas.drawText(timeText, textX, textY, paint);
        }
    }

    private void drawWaveform(Canvas canvas, float barWidth, float centerY) {
        float center = isThumbnail ? 0 : width / 2;
        float drawStartX = center - scrollX;

        // Auto-scroll only runs during live recording, when the user is not dragging and bars
        // exist.
        if (!list.isEmpty() && !isScrolling) {
            if (autoScrollEnabled) {
                float currentX = drawStartX + list.size() * barWidth;
                // Scrolling starts once the newest bar passes width - 40 bars; with width 800 and
                // barWidth 10 that is x 400, the center.
                float targetCenterX = width - BARS_PER_SECOND * PRE_SHOW_SECONDS * barWidth;

                // 只在当前位置超出目标位置时才滚动
                if (currentX > targetCenterX) {
                    // 预留一个barWidth的空间
                    float targetX = (list.size() * barWidth - (width - center)) + (BARS_PER_SECOND * PRE_SHOW_SECONDS * barWidth) + barWidth;

                    float distanceToMove = targetX - scrollX;
                    if (Math.abs(distanceToMove) < 0.5f) {
                        scrollX = targetX;
                    } else {
                        // The step is a fraction of the remaining distance clamped to 5 to 20
                        // percent: 40 px away gives 0.1, a 4 px step, and calling invalidate keeps
                        // the frames coming until it snaps within 0.5 px.
                        float smoothFactor = Math.min(0.2f, Math.max(0.05f, Math.abs(distanceToMove) / 400));
                        scrollX += distanceToMove * smoothFactor;
                    }
                    invalidate();
                }
            }
        }

        paint.setStrokeWidth(barWidth * 0.7f);

        for (int i = 0; i < list.size(); i++) {
            float x = drawStartX + i * barWidth;

            // 1. 优化绘制，只绘制在可视范围内的波形
            if (x < -barWidth || x > width + barWidth) {
                continue;
            }
            // Bars left of garyWidth (half the width plus one bar) are drawn gray. The others are
            // drawn white.
            if (x < (garyWidth)) {
                paint.setColor(Color.parseColor("#D9D9D9"));
            } else {
                paint.setColor(Color.WHITE);
            }
            AudioPcmData data = list.get(i);

            float pcm = Math.abs(data.getPcm());
            // The amplitude is scaled to half the height less 30 px, halved again in thumbnails,
            // and capped at 300 px per side.
            float scaledAmplitude = pcm * (height / 2 - 30);

            if (isThumbnail) {
                scaledAmplitude /= 2;
            }

            scaledAmplitude = Math.min(scaledAmplitude, 300);
            canvas.drawLine(x, centerY - scaledAmplitude, x, centerY + scaledAmplitude, paint);
            if (data.isLabel()) {
                drawLabelLine(canvas, x, data.getLabel());
            }
        }
    }

    /**
     * Draws the label line between the top and bottom handle areas, then the top handle and its
     * number; the number is drawn even when the handle is hidden.
     */
    private void drawLabelLine(Canvas canvas, float x, String lable) {
        // 绘制丝线
        float rectHalfSize = squareSize / 2;
        float triangleTop = topPadding + squareSize;
        labelPaint.setStyle(Paint.Style.STROKE);
        canvas.drawLine(x,
                triangleTop + triangleHeight,
                x,
                height - bottomPadding - squareSize - triangleHeight,
                labelPaint);
        // 绘制UI元素, handle
        float rectLeft = x - rectHalfSize;
        float rectRight = x + rectHalfSize;
        float rectTop = topPadding;
        float rectBottom = topPadding + squareSize;

        if (!isThumbnail && !isHideHandle) { // 根据isHideHandle决定是否绘制handle
            // 矩形
            labelPaint.setStyle(Paint.Style.FILL);

            canvas.drawRect(rectLeft, rectTop, rectRight, rectBottom, labelPaint);

            // 三角形
            Path trianglePath = new Path();
            trianglePath.moveTo(rectLeft, rectBottom);
            trianglePath.lineTo(rectRight, rectBottom);
            trianglePath.lineTo(x, rectBottom + triangleHeight);
            trianglePath.close();
            canvas.drawPath(trianglePath, labelPaint);
        }
        labelPaint.setColor(Color.BLACK);
        labelPaint.setTextSize(DensityUtils.dip2px(getContext(), 10));
        labelPaint.setTextAlign(Paint.Align.CENTER);
        // 计算文本居中时需要的微调
        Paint.FontMetrics fontMetrics = labelPaint.getFontMetrics();
        // Puts the text's vertical middle at the middle of the square, since font top is negative
        // and bottom positive relative to the baseline.
        float baseline = rectTop + (squareSize - (fontMetrics.bottom + fontMetrics.top)) / 2;
        canvas.drawText(lable, x, baseline, labelPaint);
        // The paint is shared by every label, so its color is set back after the black text.
        labelPaint.setColor(Color.parseColor("#54F4FF"));
    }

    private void drawCenterVerticalLine(Canvas canvas) {
        if (isThumbnail) return;

        float centerX = width / 2;

        // 绘制中心线
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(3);
        paint.setStyle(Paint.Style.STROKE);

        float triangleTop = topPadding + squareSize;
        // The bottom end uses a third of bottomPadding, so this line reaches lower than the label
        // lines.
        float triangleBottom = height - bottomPadding / 3 - squareSize;
        canvas.drawLine(centerX, triangleTop + triangleHeight,
                centerX, triangleBottom - triangleHeight, paint);

        if (!isHideHandle) {
            // 绘制矩形
            paint.setStyle(Paint.Style.FILL);
            float rectHalfSize = squareSize / 2;
            float rectLeft = centerX - rectHalfSize;
            float rectRight = centerX + rectHalfSize;
            float rectTop = topPadding;
            float rectBottom = topPadding + squareSize;
            canvas.drawRect(rectLeft, rectTop, rectRight, rectBottom, paint);

            // 绘制三角形
            Path trianglePath = new Path();
            trianglePath.moveTo(rectLeft, rectBottom);
            trianglePath.lineTo(rectRight, rectBottom);
            trianglePath.lineTo(centerX, rectBottom + triangleHeight);
            trianglePath.close();
            canvas.drawPath(trianglePath, paint);
        }
    }

    /**
     * 绘制之前已有的预览丝线标注
     */
    private void drawPreLabel(Canvas canvas) {
        if (!isDrawPreLabel) {
            return;
        }

        for (int i = 0; i < preLabelXPosList.size(); i++) {
            // Converts the stored scroll offset to screen x; pre-labels are numbered 1 to n by
            // their order in the list.
            float x = preLabelXPosList.get(i) + width / 2 - scrollX;
            drawLabelLine(canvas, x, (i + 1) + "");
        }
    }

    /**
     * Bars scrolled past the center times MS_PER_BAR: scrollX 500 with barWidth 10 is 50 bars, or
     * 5000 ms.
     */
    public long getCenterLineTime() {
        return (long) ((scrollX / barWidth) * MS_PER_BAR);
    }

    public String getCenterLineTimeText() {
        float seconds = (scrollX / barWidth) * (MS_PER_BAR / 1000f);
        // scrollX 750 with barWidth 10 is 7.5 s, shown as 00:07; minutes are not capped at 60.
        return String.format("%02d:%02d", (int) (seconds / 60), (int) (seconds % 60));
    }

    /**
     * Inverse of getCenterLineTime at default rates: scrollX = (timeMs / 10) * width / 800, and
     * the division by 10 is on a long, so time is cut to 10 ms steps; 5000 ms at width 800 gives
     * 500 px. The result is not clamped to maxScrollX.
     */
    public void setWaveScrollX(long timeMs, boolean setCorrectionTime) {
        float viewDuration = SECONDS_TO_SHOW * MS_PER_BAR;
        float scale = width / viewDuration;
        float newScrollX = (timeMs / 10) * scale;
        scrollX = newScrollX;
        setScreenXByScrollX();
        if (setCorrectionTime) {
            setTimeChanged(timeMs);
        }
        invalidate();
    }

    public void setWaveScrollXWithTimeChane(long timeMs) {
        setWaveScrollX(timeMs,true);
        if (centerTimeChangeListener != null) {
            centerTimeChangeListener.onTimeChanged(getCenterLineTime(), getCenterLineTimeText());
        }
    }

    /**
     * Empty here; called after several scrollX changes so subclasses can follow the scroll
     * position.
     */
    protected void setScreenXByScrollX() {

    }

    public void setThumbnail(boolean isThumbnail) {
        this.isThumbnail = isThumbnail;
    }

    public void setHideHandle(boolean isHide) {
        this.isHideHandle = isHide;
    }

    public void setJustShow(boolean justShow) {
        isJustShow = justShow;
    }

    public void setLabelList(ArrayList<Long> labelTimeMsList, long totalDuration) {
        this.totalDuration = totalDuration;
        float targetDuration = totalDuration;
        float duration = SECONDS_TO_SHOW * MS_PER_BAR;
        // totalDuration cancels out in the loop below, so each position is timeMs * width / 8000
        // with the default constants, matching setWaveScrollX. At width 800 a label at 5000 ms
        // lands at 500 px. Positions are scroll offsets, drawn at
        // x + width / 2 - scrollX, so call this after layout has set width.
        float times = targetDuration / 10 * (width / duration);
        // A null or empty list returns before clearing, so earlier pre-labels stay drawn.
        if (labelTimeMsList == null || labelTimeMsList.isEmpty()) {
            return;
        }
        preLabelXPosList.clear();
        for (int i = 0; i < labelTimeMsList.size(); i++) {
            Long aLong = labelTimeMsList.get(i);
            float x = Float.valueOf(aLong) / Float.valueOf(targetDuration) * (times);
            preLabelXPosList.add(x);
        }
        isDrawPreLabel = true;
        labelIndex += labelTimeMsList.size();

        invalidate();
    }

    public ArrayList<AudioPcmData> getAudioPcmDataList() {
        return list;
    }

    private PcmDataAddListener pcmDataAddListener;

    public interface PcmDataAddListener {
        void onPcmDataAdd(int i, AudioPcmData audioPcmData);
    }

    public void setPcmDataAddListener(PcmDataAddListener pcmDataAddListener) {
        this.pcmDataAddListener = pcmDataAddListener;
    }
}
