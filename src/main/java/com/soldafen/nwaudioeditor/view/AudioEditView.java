/*
 * Draws a trim selection over the base waveform: two draggable thumbs, an optional frame and an
 * optional center line. It works in one of two modes, chosen by isThumbnail. In thumbnail mode the
 * whole audio fits the view width. In scrolling mode the wave starts at the view's horizontal
 * center and moves by scrollX. Thumb and frame positions are kept as canvas X values and turned
 * into screen X by subtracting scrollX in setScreenXByScrollX; drags turn them into 0..1 ratios
 * sent to AudioEditViewTouchListener and, in scrolling mode, into start and end times in
 * milliseconds. Touches that end with moved thumbs append a position pair to an undo list walked
 * by revokeSteps and nextSteps, while the view reports center-line and time changes as ratios to
 * AxisCoordinator and is registered with it while attached.
 */
package com.soldafen.nwaudioeditor.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.ViewConfiguration;

import com.lxj.xpopup.util.XPopupUtils;
import com.soldafen.nwaudioeditor.R;
import com.soldafen.nwaudioeditor.entity.AudioEditPosition;
import com.soldafen.nwaudioeditor.utils.AxisCoordinator;
import com.soldafen.nwbase.entity.AudioMusicFileInfo;
import com.soldafen.nwbase.entity.AudioPcmData;
import com.soldafen.nwbase.ui.view.WaveformView;

import java.util.ArrayList;

public class AudioEditView extends WaveformView {

    /**
     * Used only as the log tag in getStartEndPosition.
     */
    private static final String TAG = "AudioEditView";

    /**
     * 录制页面的时候背景，框架，进度线画笔
     */
    private Paint rectPaint, blackPaint, framePaint, linePaint, grayPaint;

    /**
     * 录制页面中的缩略轴和进度线画笔宽度
     */
    private float thumbWidth;


    /**
     * 录制页面中的缩略轴和进度线画笔半径
     */
    private float thumbRadius;


    /**
     * 播放页面中梯形中间矩形的宽度和高度
     */
    private float thumbCenterViewWidth, thumbCenterViewHeight;


    /**
     * 播放页面中梯形中间矩形的宽度和高度的半径
     */
    private float thumbCenterViewRadius;


    /**
     * 播放页面中的缩略轴和进度线画笔距离视图顶部距离
     */
    private float thumbPaddingTop = 0;

    /**
     * 播放页面中的缩略轴和进度线画笔距离视图底部距离
     */
    private float thumbPaddingBottom = 0;


    /**
     * 录制、播放页面中背景距离视图顶部距离
     */
    private float backPaddingTop = 0;

    /**
     * 录制、播放页面中背景距离视图底部距离
     */
    private float backPaddingBottom = 0;


    /**
     * 录制、播放页面中的缩略轴框架背景等高度
     */
    private float thumbHeight;


    /**
     * 滑块宽度的一半
     */
    private float thumbHalfWidth;


    /**
     * 背景
     */
    private RectF rectBack;


    /**
     * 当前被拖拽的滑块
     */
    private Thumb pressedThumb;

    //是否在拖动
    private boolean mIsDragging;

    //距离左侧总距离
    private float mDownMotionX;

    public static final int INVALID_POINTER_ID = 255;


    public static final int ACTION_POINTER_INDEX_MASK = 0x0000ff00, ACTION_POINTER_INDEX_SHIFT = 8;

    //多重TouchEvent事件有效点标志
    private int mActivePointerId = INVALID_POINTER_ID;

    //多重TouchEvent事件索引标志
    private int pointerIndex;


    //左边离屏幕左侧距离
    private float mLeftScreenX = 0;

    //右边矩形离屏幕左侧距离
    private float mRightScreenX = 0;

    //左边矩形离画布左侧距离
    private float mLeftCanvasX = 0;

    //右边矩形离画布左侧距离
    private float mRightCanvasX = 0;

    //存放每次的操作点位置
    private ArrayList<AudioEditPosition> mEditPositionList = new ArrayList<>();

    //递进步骤序号
    private int mCurrentStepIndex = 0;

    //是否传入pcm数据
    private boolean mIsSetPcmData = false;

    //是否触摸中心线
    private boolean isTouchCenterLine = false;

    //中心线横坐标
    private float centerLineX = 0;

    /**
     * 用于播放页面，表示波形整个的宽度
     */
    private float totalWaveWidth = 0;

    /**
     * Selection start and end in milliseconds, written by setStartEndDurationByRatio only on
     * scrolling-mode paths; both stay 0 until such a ratio is computed.
     */
    private long editStartDuration = 0, editEndDuration = 0;

    //框左侧距离总距离
    private float mFrameLeftX = 0;

    //框右侧距离总距离
    private float mFrameRightX = 0;

    /**
     * Return values of getCurrentStepStatus: "top" true means an undo step exists
     * (mCurrentStepIndex above 0) and "bottom" true means a redo step exists (an entry after
     * mCurrentStepIndex).
     */
    public static final int STEP_STATUS_FALSE_FALSE = 0; //顶部：false  底部：false

    public static final int STEP_STATUS_TRUE_FALSE = 1;        //顶部：true  底部：false

    public static final int STEP_STATUS_FALSE_TRUE = 2;        //顶部：false  底部：true

    public static final int STEP_STATUS_TRUE_TRUE = 3;         //顶部：true  底部：true

    /**
     * 是否显示边框
     */
    private boolean mIsDrawFrame;

    /**
     * 是否显示中心线
     */
    private boolean mIsDrawCenterLine;

    /**
     * 是否显示背景
     */
    private boolean mIsDrawBackground;


    /**
     * 录制页面，是否可以编辑时长
     */
    private boolean mIsEditing;

    /**
     * 录制页面，是否显示缩小的编辑框
     */
    private boolean mIsDrawSmallEditBox;


    /**
     * May stay null; every call site checks it before use.
     */
    private AudioEditViewTouchListener mAudioEditViewTouchListener;


    /**
     * MIN is the left thumb and MAX the right one; pressedThumb holds null when a touch hit
     * neither.
     */
    public enum Thumb {
        MIN, MAX
    }

    /**
     * System touch slop in pixels, read in initData; handleTouchMove compares a held thumb's
     * travel against it before starting a drag.
     */
    private int mScaledTouchSlop;

    public final Handler mHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
        }
    };


    /**
     * position is 1 or 2 only in thumbnail mode, since setLeftRightRatioChange resets it to 0 in
     * scrolling mode. The onStartTrackingTouch and onStopTrackingTouch callbacks here fire only
     * from the center-line handling in handleThumbnailTouchEvent, not from thumb drags, which use
     * the private methods of the same name.
     */
    public interface AudioEditViewTouchListener {

        /**
         * 左右滑块位置改变
         *
         * @param leftRatio  左滑动轴位置的比率。
         * @param rightRatio 右滑动轴位置的比率。
         * @param position   1表示拖动左侧滑动轴，2表示拖动右侧滑动轴，其它为0
         */
        void onLeftRightRatioChange(float leftRatio, float rightRatio, int position);

        /**
         * 中线位置改变 改变
         *
         * @param ratio 中线位置的比率。
         */
        void onCenterRatioChange(float ratio);

        /**
         * 当用户开始触摸控件时，将调用此回调
         */
        void onStartTrackingTouch();

        /**
         * 当用户停止触摸控件时，将调用此回调
         */
        void onStopTrackingTouch();
    }


    public void setAudioEditViewTouchListener(AudioEditViewTouchListener mAudioEditViewTouchListener) {
        this.mAudioEditViewTouchListener = mAudioEditViewTouchListener;
    }

    /**
     * No styled attributes are read here, so all flags stay false. thumbWidth, the center-view
     * sizes and the thumb paddings keep Java's default of 0, while thumbRadius and the background
     * paddings take the initView values.
     */
    public AudioEditView(Context context) {
        super(context);
        initView();
    }

    /**
     * initView runs first, so any XML attribute overrides its radius and background paddings; each
     * getDimension default is a dp size converted to pixels, and the TypedArray must not be read
     * after recycle.
     */
    public AudioEditView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.AudioEditView);
        mIsEditing = a.getBoolean(R.styleable.AudioEditView_isEditMode, false);
        mIsDrawFrame = a.getBoolean(R.styleable.AudioEditView_isDrawFrame, false);
        mIsDrawCenterLine = a.getBoolean(R.styleable.AudioEditView_isDrawCenterLine, false);
        mIsDrawBackground = a.getBoolean(R.styleable.AudioEditView_isDrawBackground, false);
        mIsDrawSmallEditBox = a.getBoolean(R.styleable.AudioEditView_isDrawSmallEditBox, false);
        thumbPaddingTop = a.getDimension(R.styleable.AudioEditView_thumbPaddingTop, XPopupUtils.dp2px(getContext(), 35));
        thumbPaddingBottom = a.getDimension(R.styleable.AudioEditView_thumbPaddingBottom, XPopupUtils.dp2px(getContext(), 40));
        thumbWidth = a.getDimension(R.styleable.AudioEditView_thumbWidth, XPopupUtils.dp2px(getContext(), 20));
        thumbCenterViewWidth = a.getDimension(R.styleable.AudioEditView_thumbCenterViewWidth, XPopupUtils.dp2px(getContext(), 4));
        thumbCenterViewHeight = a.getDimension(R.styleable.AudioEditView_thumbCenterViewHeight, XPopupUtils.dp2px(getContext(), 40));
        thumbRadius = a.getDimension(R.styleable.AudioEditView_thumbRadius, XPopupUtils.dp2px(getContext(), 6));
        thumbCenterViewRadius = a.getDimension(R.styleable.AudioEditView_thumbCenterViewRadius, XPopupUtils.dp2px(getContext(), 10));
        backPaddingTop = a.getDimension(R.styleable.AudioEditView_backPaddingTop, XPopupUtils.dp2px(getContext(), 26));
        backPaddingBottom = a.getDimension(R.styleable.AudioEditView_backPaddingBottom, XPopupUtils.dp2px(getContext(), 26));
        a.recycle();
    }

    /**
     * Builds the paints and default sizes. rectBack is created here before any layout and is
     * rebuilt with the real size in initData.
     */
    private void initView() {
        autoScrollEnabled = false;
        thumbRadius = XPopupUtils.dp2px(getContext(), 6);
        backPaddingTop = XPopupUtils.dp2px(getContext(), 26);
        backPaddingBottom = XPopupUtils.dp2px(getContext(), 26);
        // Initialize the rectangle drawing
        rectPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        rectPaint.setStyle(Paint.Style.FILL);
        rectPaint.setColor(getContext().getResources().getColor(R.color.soldafen_blue));

        // Initialize the black background drawing
        blackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        blackPaint.setColor(getContext().getResources().getColor(R.color.black));

        grayPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        grayPaint.setColor(getContext().getResources().getColor(R.color.color_1d1d1d));

        // Initialize the frame border drawing
        framePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(XPopupUtils.dp2px(getContext(), 1));
        framePaint.setColor(getContext().getResources().getColor(R.color.soldafen_blue));

        // Initialize the vertical progress line drawing
        linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        linePaint.setDither(true);
        // -1 as an ARGB int is opaque white, the center-line color.
        linePaint.setColor(-1);
        linePaint.setStrokeWidth(3);
        linePaint.setStyle(Paint.Style.STROKE);
        rectBack = new RectF(0, backPaddingTop, width,
                getHeight() - backPaddingBottom);
    }

    /**
     * Every size change rebuilds geometry through initData. That also puts both thumbs back to the
     * full span and replaces the undo entry at mCurrentStepIndex with that span.
     */
    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        initData(w, h);
    }

    private void initData(int w, int h) {
        // Small-edit-box mode forces editing, aligns the thumbs with the background's top and
        // bottom and overrides any XML thumb sizes with smaller fixed dp values.
        if (mIsDrawSmallEditBox) {
            mIsEditing = true;
            thumbPaddingTop = backPaddingTop;
            thumbPaddingBottom = backPaddingBottom;
            thumbWidth = XPopupUtils.dp2px(getContext(), 10);
            thumbCenterViewWidth = XPopupUtils.dp2px(getContext(), 2);
            thumbCenterViewHeight = XPopupUtils.dp2px(getContext(), 20);
        }
        // Thumb height is what the paddings leave, e.g. h 200 px with 35 px and 40 px paddings
        // gives 125 px.
        thumbHeight = h - thumbPaddingTop - thumbPaddingBottom;
        thumbHalfWidth = thumbWidth / 2.0f;
        rectBack = new RectF(0, backPaddingTop, w, h - backPaddingBottom);
        // In scrolling mode the left thumb's right edge sits at the view center, where the wave
        // begins, and the right thumb's left edge sits at the wave's end, so each thumb lies just
        // outside the audio it bounds.
        mLeftCanvasX = isThumbnail ? 0 : (w / 2.f - thumbWidth);
        // Scale of one view width per 8000 ms: width 1080 and 8000 ms give 1080 / 800 × 800 = 1080
        // px of wave.
        totalWaveWidth = width / 800.f * (totalDuration / 10.f);
        mRightCanvasX = isThumbnail ? width : (totalWaveWidth + width / 2.f + thumbWidth);
        mLeftScreenX = mLeftCanvasX;
        mRightScreenX = mRightCanvasX;
        // The frame covers exactly the wave, from the center to the center plus totalWaveWidth,
        // without the thumbs.
        mFrameLeftX = isThumbnail ? 0 : (width / 2.f);
        mFrameRightX = isThumbnail ? width : (totalWaveWidth + width / 2.f);

        // On the first size change the list is empty with index 0, so this adds entry 0, which
        // onStopTrackingTouch later compares against.
        addLastEditPosition(); //添加初始位置
        mScaledTouchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();

    }


    @Override
    protected void onDraw(Canvas canvas) {
        // The background goes first so the base class's wave is drawn over it.
        if (mIsDrawBackground) {
            drawBackground(canvas);
        }
        super.onDraw(canvas);
        if (mIsEditing) {
            // Side masks come after the wave so they cover it in the edge strips.
            if (isThumbnail) {
                drawSideMasks(canvas);
            }
            drawAudioEditView(canvas);
        }
        if (mIsDrawFrame) {
            drawFrame(canvas);
        }
        // The center line is drawn only in thumbnail mode, from 15 dp below the top down to the
        // bottom.
        if (isThumbnail && mIsDrawCenterLine) {
            canvas.drawLine(centerLineX, XPopupUtils.dp2px(getContext(), 15), centerLineX, height - XPopupUtils.dp2px(getContext(), 0), linePaint);
        }

    }

    /**
     * 绘制背景
     *
     * @param canvas
     */
    private void drawBackground(Canvas canvas) {
        canvas.drawRoundRect(rectBack, thumbRadius, thumbRadius, grayPaint);

    }


    /**
     * 绘制两侧的黑色
     *
     * @param canvas
     */
    private void drawSideMasks(Canvas canvas) {
        // Left strip is thumbWidth wide; the right strip is thumbWidth plus 1 dp; both use the
        // background's vertical span.
        canvas.drawRect(new RectF(0, backPaddingTop, thumbWidth, getHeight() - backPaddingBottom), blackPaint);
        canvas.drawRect(new RectF(width - thumbWidth - XPopupUtils.dp2px(getContext(), 1), backPaddingTop, width, getHeight() - backPaddingBottom), blackPaint);
    }

    /**
     * 绘制边框
     *
     * @param canvas
     */
    private void drawFrame(Canvas canvas) {
        // Uses the background's top and bottom so the frame lines up with rectBack.
        RectF rectFrame = new RectF(mFrameLeftX, backPaddingTop, mFrameRightX, getHeight() - backPaddingBottom);
        canvas.drawRoundRect(rectFrame, thumbRadius, thumbRadius, framePaint);
    }


    /**
     * 绘制左右侧滑动轴
     *
     * @param canvas
     */
    private void drawAudioEditView(Canvas canvas) {

        // The 1 dp top and bottom edges start and end thumbRadius inside each thumb's outer edge,
        // so they run under the thumb bodies and join them.
        canvas.drawRect(mLeftScreenX + thumbRadius, thumbPaddingTop, mRightScreenX - thumbRadius, thumbPaddingTop + XPopupUtils.dp2px(getContext(), 1), rectPaint);
        canvas.drawRect(mLeftScreenX + thumbRadius, getHeight() - XPopupUtils.dp2px(getContext(), 1) - thumbPaddingBottom, mRightScreenX - thumbRadius, getHeight() - thumbPaddingBottom, rectPaint);

        //画左侧滑动轴
        RectF rectLeft = new RectF(mLeftScreenX, thumbPaddingTop, thumbWidth + mLeftScreenX, thumbPaddingTop + thumbHeight);
        // 绘制圆角矩形
        canvas.drawRoundRect(rectLeft, thumbRadius, thumbRadius, rectPaint);
        // Fills a radius-sized square over each inner corner of the left thumb, so only its outer
        // corners stay rounded.
        canvas.drawRect(rectLeft.right - thumbRadius, rectLeft.top, rectLeft.right, rectLeft.top + thumbRadius, rectPaint);
        canvas.drawRect(rectLeft.right - thumbRadius, rectLeft.bottom - thumbRadius, rectLeft.right, rectLeft.bottom, rectPaint);

        //画右侧滑动轴
        RectF rectRight = new RectF(mRightScreenX - thumbWidth, thumbPaddingTop, mRightScreenX, thumbPaddingTop + thumbHeight);
        // 绘制圆角矩形
        canvas.drawRoundRect(rectRight, thumbRadius, thumbRadius, rectPaint);
        // Same squaring for the right thumb's inner (left-hand) corners.
        canvas.drawRect(rectRight.left, rectRight.bottom - thumbRadius, rectRight.left + thumbRadius, rectRight.bottom, rectPaint);
        canvas.drawRect(rectRight.left, rectRight.top, rectRight.left + thumbRadius, rectRight.top + thumbRadius, rectPaint);


        //画左侧矩形缩放块
        RectF rectLeftDrag = new RectF(mLeftScreenX + (thumbWidth - thumbCenterViewWidth) / 2, thumbPaddingTop + (thumbHeight - thumbCenterViewHeight) / 2, mLeftScreenX + (thumbWidth - thumbCenterViewWidth) / 2 + thumbCenterViewWidth, thumbPaddingTop + (thumbHeight - thumbCenterViewHeight) / 2 + thumbCenterViewHeight);
        // The grip bar is centered in its thumb, e.g. a 20 px thumb with a 4 px bar gives an 8 px
        // inset, and a 125 px thumb height with a 40 px bar gives 42.5 px from the top.
        canvas.drawRoundRect(rectLeftDrag, thumbCenterViewRadius, thumbCenterViewRadius, blackPaint);


        //画右侧矩形缩放块
        RectF rectRightDrag = new RectF(mRightScreenX - thumbWidth + (thumbWidth - thumbCenterViewWidth) / 2, thumbPaddingTop + (thumbHeight - thumbCenterViewHeight) / 2,
                mRightScreenX - thumbWidth + (thumbWidth - thumbCenterViewWidth) / 2 + thumbCenterViewWidth, thumbPaddingTop + (thumbHeight - thumbCenterViewHeight) / 2 + thumbCenterViewHeight);
        canvas.drawRoundRect(rectRightDrag, thumbCenterViewRadius, thumbCenterViewRadius, blackPaint);

    }


    /**
     * Multi-finger events go straight to the base class. For single-pointer events, center-line
     * handling runs first regardless of edit mode, so one gesture near both can move the line and
     * a thumb.
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getPointerCount() > 1) {
            return super.onTouchEvent(event);
        }
        //拖动中心线
        handleThumbnailTouchEvent(event);
        // Outside edit mode the thumbs take no part and the base class gets the event.
        if (!mIsEditing) {
            return super.onTouchEvent(event);
        }


        switch (event.getAction()) {

            case MotionEvent.ACTION_DOWN: {
                return handleTouchDown(event);
            }

            case MotionEvent.ACTION_MOVE: {
                return handleTouchMove(event);
            }

            // After a drag, the thumb takes the final position and onStopTrackingTouch may add an
            // undo step. A tap also runs track then stop; when no thumb was hit that only reports
            // ratios with position 0, and the unchanged positions add no step.
            case MotionEvent.ACTION_UP:
                if (mIsDragging) {
                    trackTouchEvent(event);
                    onStopTrackingTouch();
                    setPressed(false);
                } else {
                    onStartTrackingTouch();
                    trackTouchEvent(event);
                    onStopTrackingTouch();
                }
                invalidate();
                // Cleared so the next ACTION_DOWN must hit-test again.
                pressedThumb = null;


                return super.onTouchEvent(event);
            // Cancel ends a drag without a final trackTouchEvent; onStopTrackingTouch still
            // records a step if earlier moves changed the positions.
            case MotionEvent.ACTION_CANCEL:
                if (mIsDragging) {
                    onStopTrackingTouch();
                    setPressed(false);
                }
                invalidate();
                return super.onTouchEvent(event);

            case MotionEvent.ACTION_POINTER_UP:
                onSecondaryPointerUp(event);
                invalidate();
                break;

            case MotionEvent.ACTION_POINTER_DOWN:
                final int index = event.getPointerCount() - 1;
                mDownMotionX = event.getX(index) + scrollX;
                mActivePointerId = event.getPointerId(index);
                invalidate();
                break;

        }
        // Returning true keeps the remaining actions of the gesture coming to this view.
        return true;
    }


    /**
     * 处理中心线的拖动
     *
     * @param event
     */
    private void handleThumbnailTouchEvent(MotionEvent event) {
        // Runs only when the center line is drawn, whatever mIsEditing says.
        if (!mIsDrawCenterLine) {
            return;
        }

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (mAudioEditViewTouchListener != null) {
                    mAudioEditViewTouchListener.onStartTrackingTouch();
                }
                // The center line is grabbed within 40 dp on either side of it.
                isTouchCenterLine = Math.abs(event.getX() - centerLineX) < XPopupUtils.dp2px(getContext(), 40);
                if (isTouchCenterLine) {
                    // 如果touch了centerLineX, 就屏蔽其它view对事件的拦截
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (isTouchCenterLine) {
                    // Clamps the line to 0..width; e.g. x 270 in a 1080 px view gives ratio 0.25.
                    if (event.getX() < 0) {
                        centerLineX = 0;
                    } else if (event.getX() > width) {
                        centerLineX = width;
                    } else {
                        centerLineX = event.getX();
                    }
                    if (mAudioEditViewTouchListener != null) {
                        // Both the listener and AxisCoordinator are told only when a listener is
                        // set.
                        final float ratio = centerLineX / width;
                        mAudioEditViewTouchListener.onCenterRatioChange(ratio);
                        AxisCoordinator.getInstance().updateOffset(ratio, this);
                    }
                    invalidate();
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (mAudioEditViewTouchListener != null) {
                    mAudioEditViewTouchListener.onStopTrackingTouch();
                }
                // Up and cancel release the parent's intercept even if it was never claimed.
                getParent().requestDisallowInterceptTouchEvent(false);
                break;
        }

    }


    //按下时的处理
    private boolean handleTouchDown(MotionEvent event) {
        // onTouchEvent passes only single-pointer events, so this is pointer 0; its raw x is in
        // the same screen space as mLeftScreenX and mRightScreenX used by the hit test.
        final int index = event.getPointerCount() - 1;

        mDownMotionX = event.getX(index);
        mActivePointerId = event.getPointerId(index);
        pointerIndex = event.findPointerIndex(mActivePointerId);
        pressedThumb = evalPressedThumb(mDownMotionX);
        // 只在touch在handle上才算Touch事件有效
        if (pressedThumb != null) {
            // A down on a thumb starts tracking at once, moves the thumb to the finger and stops
            // the parent from intercepting, so a scrolling parent can't take the drag.
            setPressed(true);
            onStartTrackingTouch();
            trackTouchEvent(event);
            attemptClaimDrag();
            return true;
        }

        // A down that misses both thumbs is left to the base class.
        return super.onTouchEvent(event);
    }


    //滑动时的处理
    private boolean handleTouchMove(MotionEvent event) {
        if (pressedThumb != null) {
            // While dragging, every move follows the finger. A held thumb that is not yet dragging
            // waits until the travel from mDownMotionX exceeds the touch slop.
            if (mIsDragging) {
                trackTouchEvent(event);
            } else {
                pointerIndex = event.findPointerIndex(mActivePointerId);
                float x = event.getX(pointerIndex);
                final float mScrollX = x + scrollX;
                final float dx = mScrollX - mDownMotionX;
                if (Math.abs(dx) > mScaledTouchSlop) {
                    setPressed(true);
                    invalidate();
                    onStartTrackingTouch();
                    trackTouchEvent(event);
                    attemptClaimDrag();
                }

            }
            return true;
        }
        return super.onTouchEvent(event);
    }


    @Override
    protected void setScreenXByScrollX() {
        // Screen X is canvas X minus scroll, e.g. canvas 520 with scrollX 300 draws at 220.
        mLeftScreenX = mLeftCanvasX - scrollX;
        mRightScreenX = mRightCanvasX - scrollX;
        // The frame is only recomputed in scrolling mode with the frame shown; in thumbnail mode
        // it keeps its 0..width span.
        if (!isThumbnail && mIsDrawFrame) { //播放页面
            mFrameLeftX = width / 2.f - scrollX;
            mFrameRightX = width / 2.f + totalWaveWidth - scrollX;
        }
    }

    @Override
    protected void setTimeChanged(long timeMs) {
        // Float division gives the time ratio, e.g. 2000 ms of 8000 ms is 0.25; with totalDuration
        // 0 the float division yields Infinity or NaN rather than throwing.
        AxisCoordinator.getInstance().updateOffset(Float.valueOf(timeMs) / Float.valueOf(totalDuration), this);
    }


    //根据手指按下的坐标检查是否点击到滑块
    private Thumb evalPressedThumb(float x) {
        // Hit zones are three half-widths around each thumb's outer edge (mLeftScreenX is the left
        // thumb's left edge, mRightScreenX the right thumb's right edge), e.g. a 20 px thumb gives
        // ±30 px.
        boolean touchMin = isInThumbRange(x, mLeftScreenX, 3);
        boolean touchMax = isInThumbRange(x, mRightScreenX, 3);

        // When the zones overlap, a touch in the right half of the view picks the left thumb and
        // one in the left half picks the right thumb, e.g. x 600 of 1000 gives 0.6 and MIN.
        if (touchMin && touchMax) { //两个滑块都能被点击到
            // 点击到中间, 则判断动哪个滑块
            return (x / width) > 0.5f ? Thumb.MIN : Thumb.MAX;
        } else if (touchMin) {
            return Thumb.MIN;
        } else if (touchMax) {
            return Thumb.MAX;
        }
        return null;
    }



    //点击事件范围判断
    private boolean isInThumbRange(float touchX, double thumbPos, double scale) {
        // The bound is inclusive, so a touch exactly at the zone edge counts.
        return Math.abs(touchX - thumbPos) <= thumbHalfWidth * scale;
    }

    /**
     * Only sets the drag flag; the listener's onStartTrackingTouch is not called from here.
     */
    private void onStartTrackingTouch() {
        mIsDragging = true;
    }


    public void onStopTrackingTouch() {
        mIsDragging = false;
        // A touch that ends with both canvas positions equal to the current entry adds no undo step.
        // This needs at least one entry, which initData adds on the first size change.
        if (mLeftCanvasX == mEditPositionList.get(mCurrentStepIndex).getLeftPosition() &&
                mRightCanvasX == mEditPositionList.get(mCurrentStepIndex).getRightPosition()) {
            return;
        }
        // addLastEditPosition drops every entry from the new index onward before appending, so an
        // edit after undo discards the redo branch. For example, size 3 at index 0 becomes index 1
        // with entries 1 and 2 removed, then the new pair makes size 2.
        ++mCurrentStepIndex; //递进步骤+1

        addLastEditPosition();

    }

    /**
     * 多重TouchEvent事件处理
     *
     * @param ev
     */
    private void trackTouchEvent(MotionEvent ev) {
        // A second finger leaves both thumbs where they are.
        if (ev.getPointerCount() > 1) return;
        final int pointerIndex = ev.findPointerIndex(mActivePointerId);
        // findPointerIndex returns -1 when the active id is not in the event, and getX then throws
        // IllegalArgumentException; the catch drops that event.
        try {
            float x = ev.getX(pointerIndex);
            int position = 0;
            // The finger's x becomes the left thumb's left edge. The cap keeps it two thumb widths
            // left of the right thumb's right edge so the thumbs cannot overlap, e.g. right edge
            // 800 with 20 px thumbs caps x at 760.
            if (Thumb.MIN.equals(pressedThumb)) {
                if (x > mRightScreenX - thumbWidth * 2) {
                    x = mRightScreenX - thumbWidth * 2;
                }
                // The lower bound is 0 in thumbnail mode; otherwise it is the left thumb's
                // starting canvas position shifted by scroll, so its right edge can't pass the
                // wave start.
                float mMinMoveSlideShaft = isThumbnail ? 0 : (width / 2.f - thumbWidth) - scrollX;
                if (x < mMinMoveSlideShaft) {
                    x = mMinMoveSlideShaft;
                }
                // Scroll doesn't change during the drag, so canvas X moves by the same delta, e.g.
                // screen 220 to 250 moves canvas 520 to 550.
                float tempX = x - mLeftScreenX;
                mLeftScreenX = x;
                mLeftCanvasX = mLeftCanvasX + tempX;
                position = 1;

            } else if (Thumb.MAX.equals(pressedThumb)) {
                // Mirror of the left thumb: at least two thumb widths right of the left thumb's
                // left edge, and at most one thumb width past the wave's end on screen.
                if (x < mLeftScreenX + thumbWidth * 2) {
                    x = mLeftScreenX + thumbWidth * 2;
                }
                float mMaxMoveSlideShaft = isThumbnail ? width : (totalWaveWidth - scrollX + width / 2.f + thumbWidth);
                if (x > mMaxMoveSlideShaft) {
                    x = mMaxMoveSlideShaft;
                }
                float tempX = x - mRightScreenX;
                mRightScreenX = x;
                mRightCanvasX = mRightCanvasX + tempX;
                position = 2;
            }

            setLeftRightRatioChange(position);
            invalidate();
        } catch (Exception e) {
            // 异常时忽略本次事件
        }

    }


    /**
     * 计算和监听编辑轴的左右滑动轴坐标变化
     *
     * @param position 1表示拖动左侧滑动轴
     *                 2表示拖动右侧滑动轴
     */
    private void setLeftRightRatioChange(int position) {
        float leftRatio = 0;
        float rightRatio = 0;
        if (isThumbnail) {
            // Thumbnail ratios use the track left after two thumb widths, e.g. width 1000 and 20
            // px thumbs give 960. A left edge at 480 gives 0.5, and a right edge at 1000 gives
            // (1000 − 40) / 960 = 1.
            leftRatio = mLeftScreenX / (width - 2 * thumbWidth);
            float maxRatioX = this.width - 2 * thumbWidth;
            rightRatio = (mRightScreenX - 2 * thumbWidth) / (maxRatioX);
        } else {

            // The starting canvas positions map to exactly 0 and 1, since the thumb-width offsets
            // added in initData are removed here.
            leftRatio = (mLeftCanvasX - width / 2.f + thumbWidth) / totalWaveWidth;
            rightRatio = (mRightCanvasX - width / 2.f - thumbWidth) / totalWaveWidth;
            setStartEndDurationByRatio(leftRatio, rightRatio);
            // Scrolling mode reports position 0, so the listener can't tell which thumb moved.
            position = 0;
        }
        if (mAudioEditViewTouchListener != null) {
            mAudioEditViewTouchListener.onLeftRightRatioChange(leftRatio, rightRatio, position);
        }

    }

    private void setStartEndDurationByRatio(float leftRatio, float rightRatio) {
        // e.g. ratio 0.25 of 8000 ms gives 2000 ms; the long cast truncates toward zero.
        editStartDuration = (long) (leftRatio * Float.valueOf(totalDuration));
        editEndDuration = (long) (rightRatio * Float.valueOf(totalDuration));
    }


    private void attemptClaimDrag() {
        if (getParent() != null) {
            getParent().requestDisallowInterceptTouchEvent(true);
        }
    }


    /**
     * 多重TouchEvent事件处理
     *
     * @param ev
     */
    private void onSecondaryPointerUp(MotionEvent ev) {
        final int pointerIndex = (ev.getAction()
                & ACTION_POINTER_INDEX_MASK) >> ACTION_POINTER_INDEX_SHIFT;
        final int pointerId = ev.getPointerId(pointerIndex);
        if (pointerId == mActivePointerId) {
            final int newPointerIndex = pointerIndex == 0 ? 1 : 0;
            mDownMotionX = ev.getX(newPointerIndex) + scrollX;
            mActivePointerId = ev.getPointerId(newPointerIndex);
        }

    }

    /**
     * 回退上一步
     *
     * @return 返回当前的步骤状态
     */
    public int revokeSteps() {
        // At index 0 undo is clamped and only the status is returned, with positions unchanged.
        // Otherwise the stored canvas pair is restored, mapped to screen with the current scroll
        // and reported with position 0, and no new step is recorded.
        --mCurrentStepIndex;
        if (mCurrentStepIndex < 0) {
            mCurrentStepIndex = 0;
            return getCurrentStepStatus();
        }
        mLeftCanvasX = mEditPositionList.get(mCurrentStepIndex).getLeftPosition();
        mRightCanvasX = mEditPositionList.get(mCurrentStepIndex).getRightPosition();
        setScreenXByScrollX();
        setLeftRightRatioChange(0);
        invalidate();
        return getCurrentStepStatus();
    }

    /**
     * 恢复下一步
     *
     * @return 返回当前的步骤状态
     */
    public int nextSteps() {
        ++mCurrentStepIndex;

        // Redo past the last entry is clamped, e.g. size 3 at index 2 stays at 2 and returns
        // STEP_STATUS_TRUE_FALSE.
        if (mCurrentStepIndex > mEditPositionList.size() - 1) {
            mCurrentStepIndex = mEditPositionList.size() - 1;
            return getCurrentStepStatus();
        }

        mLeftCanvasX = mEditPositionList.get(mCurrentStepIndex).getLeftPosition();
        mRightCanvasX = mEditPositionList.get(mCurrentStepIndex).getRightPosition();
        setScreenXByScrollX();
        setLeftRightRatioChange(0);
        invalidate();
        return getCurrentStepStatus();
    }

    /**
     * 获取当前步骤状态
     *
     * @return 返回当前的步骤状态
     */
    private int getCurrentStepStatus() {
        // e.g. size 3 at index 1 gives STEP_STATUS_TRUE_TRUE, and a single entry at index 0 gives
        // STEP_STATUS_FALSE_FALSE.
        if (mCurrentStepIndex - 1 < 0) {
            if (mCurrentStepIndex + 1 > mEditPositionList.size() - 1) {
                return STEP_STATUS_FALSE_FALSE; //底部和顶部都false
            }
            return STEP_STATUS_FALSE_TRUE;//顶部false  底部true
        } else {
            if (mCurrentStepIndex + 1 > mEditPositionList.size() - 1) {
                return STEP_STATUS_TRUE_FALSE; //顶部：true  底部：false
            } else {
                return STEP_STATUS_TRUE_TRUE; //底部和顶部都true
            }
        }
    }


    /**
     * 处理原始声音提取后返回的PCM数据
     *
     * @param list             pcm数据
     * @param reSampled        是否重新采样
     * @param timeLinesMillis  总时长
     * @param mPlayerTimeMills 播放总时长
     */
    public void setFinalPcmData(ArrayList<AudioPcmData> list, boolean reSampled, long timeLinesMillis, float mPlayerTimeMills) {
        this.totalDuration = timeLinesMillis;
        if (isThumbnail) {
            // timeLinesMillis is a long divided by an int bar count, so this is integer division.
            // For example, 60000 ms played on a 1080 px screen gives (int) 5555.5 = 5555 bars, and
            // 30000 / 5555 = 5 ms per bar, 200 bars per second and about 27.8 s shown. A bar count
            // of 0 throws ArithmeticException.
            MS_PER_BAR = timeLinesMillis / (int) (mPlayerTimeMills / Float.valueOf(XPopupUtils.getScreenWidth(getContext())) * 100.f);
            BARS_PER_SECOND = 1000.f / MS_PER_BAR;
            SECONDS_TO_SHOW = mPlayerTimeMills / (Float.valueOf(XPopupUtils.getScreenWidth(getContext())) / 100.f * BARS_PER_SECOND);
        }
        // Resets the base data, then puts the frame and, in edit mode, both thumbs back to the
        // full span; the undo list is left as it is.
        resetData();
        mIsSetPcmData = true;
        totalWaveWidth = width / 800.f * (totalDuration / 10.f);
        if (mIsDrawFrame) {
            mFrameLeftX = isThumbnail ? 0 : (width / 2.f);
            mFrameRightX = isThumbnail ? width : (totalWaveWidth + width / 2.f);
        }
        if (mIsEditing) {
            mLeftCanvasX = isThumbnail ? 0 : (width / 2.f - thumbWidth);
            mRightCanvasX = isThumbnail ? width : (totalWaveWidth + width / 2.f + thumbWidth);
            mLeftScreenX = mLeftCanvasX;
            mRightScreenX = mRightCanvasX;
            // With scroll at 0 the screen positions just copied from canvas positions are
            // consistent.
            scrollX = 0;
        }
        // post runs the base class's two-argument load later on the UI thread, after the geometry
        // above is set.
        post(() -> {
            setFinalPcmData(list, reSampled);
        });

    }

    /**
     * 根据音频文件信息设置波形视图
     *
     * @param audioMusicFileInfo 音频文件信息
     * @param mPlayerTimeMills   播放总时长
     */
    public void setPcmDataView(AudioMusicFileInfo audioMusicFileInfo, float mPlayerTimeMills) {
        // Same bar scale as the four-argument setFinalPcmData, but no PCM is handed over and no
        // thumb or frame geometry is reset.
        this.totalDuration = audioMusicFileInfo.getDuration();
        if (isThumbnail) {
            int barCount = (int) (mPlayerTimeMills / Float.valueOf(XPopupUtils.getScreenWidth(getContext())) * 100.f);
            MS_PER_BAR = totalDuration / barCount;
            BARS_PER_SECOND = 1000.f / MS_PER_BAR;
            SECONDS_TO_SHOW = mPlayerTimeMills / (Float.valueOf(XPopupUtils.getScreenWidth(getContext())) / 100.f * BARS_PER_SECOND);
        }
        resetData();
        mIsSetPcmData = true;
    }

    /**
     * 处理原始声音提取后返回的PCM数据
     *
     * @param list            pcm数据
     * @param reSampled       是否重新采样
     * @param timeLinesMillis 音频总时长
     */
    public void setFinalPcmData(ArrayList<AudioPcmData> list, boolean reSampled, long timeLinesMillis) {
        this.totalDuration = timeLinesMillis;
        if (isThumbnail) {
            // Thumbnail mode fits the whole duration into 100 bars, e.g. 30000 ms gives 300 ms per
            // bar, about 3.33 bars per second and 30 s shown.
            SECONDS_TO_SHOW = (float) timeLinesMillis / 1000.f;
            MS_PER_BAR = (float) timeLinesMillis / 100.f;
            BARS_PER_SECOND = 1000.f / MS_PER_BAR;
        }
        // PCM is handed over only while mIsSetPcmData is false; later calls only update duration
        // and scale.
        if (!mIsSetPcmData) {
            resetData();
            post(() -> {
                setFinalPcmData(list, reSampled);
            });
            mIsSetPcmData = true;
        }
    }


    /**
     * 根据音频文件信息设置波形视图
     *
     * @param audioMusicFileInfo 音频文件信息
     */
    public void setPcmDataView(AudioMusicFileInfo audioMusicFileInfo) {
        this.totalDuration = audioMusicFileInfo.getDuration();
        if (isThumbnail) {
            SECONDS_TO_SHOW = totalDuration / 1000.f;
            MS_PER_BAR = totalDuration / 100.f;
            BARS_PER_SECOND = 1000.f / MS_PER_BAR;
        }
        if (!mIsSetPcmData) {
            resetData();
            mIsSetPcmData = true;
        }
    }

    /**
     * 重置数据 刷新
     * @param list
     * @param reSampled
     * @param timeLinesMillis
     */
    public void resetFinalPcmData(ArrayList<AudioPcmData> list, boolean reSampled, long timeLinesMillis) {
        // Runs the normal load path, moves the center line and the shared offset to 0, then
        // reloads regardless of mIsSetPcmData and puts the thumbs and frame back to the full span
        // with scroll 0.
        setFinalPcmData(list, reSampled, timeLinesMillis);
        setCenterLineXRatio(0, false);
        AxisCoordinator.getInstance().updateOffset(0, this);
        startTime(System.currentTimeMillis()); //记录开始时间戳

        resetData();
        post(() -> {
            setFinalPcmData(list, reSampled);
        });
        mIsSetPcmData = true;
        this.totalDuration = timeLinesMillis;
        // Same 8000 ms per view width scale as initData.
        totalWaveWidth = width / 800.f * (totalDuration / 10.f);
        if (mIsDrawFrame) {
            mFrameLeftX = isThumbnail ? 0 : (width / 2.f);
            mFrameRightX = isThumbnail ? width : (totalWaveWidth + width / 2.f);
        }
        if (mIsEditing) {
            mLeftCanvasX = isThumbnail ? 0 : (width / 2.f - thumbWidth);
            mRightCanvasX = isThumbnail ? width : (totalWaveWidth + width / 2.f + thumbWidth);
            mLeftScreenX = mLeftCanvasX;
            mRightScreenX = mRightCanvasX;
            scrollX = 0;
            invalidate();
        }

    }

    /**
     * 重置数据 刷新
     * @param audioMusicFileInfo
     */
    public void resetPcmDataView(AudioMusicFileInfo audioMusicFileInfo) {
        // Reset path without PCM: duration, scale, center line, offset and full-span thumbs are
        // reset, and the undo list is untouched.
        setPcmDataView(audioMusicFileInfo);
        setCenterLineXRatio(0, false);
        AxisCoordinator.getInstance().updateOffset(0, this);
        startTime(System.currentTimeMillis()); //记录开始时间戳
        resetData();
        mIsSetPcmData = true;
        this.totalDuration = audioMusicFileInfo.getDuration();
        // This scale gives 10 s per view width, e.g. width 1080 and 10000 ms give 1080 / 1000 ×
        // 1000 = 1080 px.
        totalWaveWidth = width / 1000.f * (totalDuration / 10.f);
        if (mIsDrawFrame) {
            mFrameLeftX = isThumbnail ? 0 : (width / 2.f);
            mFrameRightX = isThumbnail ? width : (totalWaveWidth + width / 2.f);
        }
        if (mIsEditing) {
            mLeftCanvasX = isThumbnail ? 0 : (width / 2.f - thumbWidth);
            mRightCanvasX = isThumbnail ? width : (totalWaveWidth + width / 2.f + thumbWidth);
            mLeftScreenX = mLeftCanvasX;
            mRightScreenX = mRightCanvasX;
            scrollX = 0;
            invalidate();
        }

    }


    /**
     * 设置中央线偏移量比率
     *
     * @param ratio 范围在0.0到1.0之间, 值在0.0时，表示位于左侧（默认）
     *              0.5时，表示位于中央
     *              1.0时，表示位于右侧。
     */
    public void setCenterLineXRatio(float ratio, boolean isInit) {
        // centerLineX is set in both modes but drawn only in thumbnail mode. Scrolling mode also
        // converts the ratio to milliseconds, e.g. 0.5 of 8000 ms gives 4000.
        centerLineX = width * ratio;
        if (!isThumbnail) { //播放页面
            setWaveScrollX((long) (ratio * totalDuration), isInit);
        }
        invalidate();
    }

    /**
     * 获取中央线偏移量比率
     *
     * @return
     */
    public float getCenterLineXRatio() {
        if (!isThumbnail) {
            // Capped at 1 but not floored at 0, e.g. scrollX 540 over a 1080 px wave gives 0.5.
            float ratio = scrollX / totalWaveWidth;
            if (ratio > 1) {
                return 1;
            } else {
                return ratio;
            }
        } else {
            return centerLineX / width;
        }

    }

    /**
     * 根据比率设置左右滑动轴的偏移量
     *
     * @param leftRatio 左半部滑动轴的偏移量与view宽度的比率。
     * @param rightRatio 右半部滑动轴的偏移量与view宽度的比率。
     */
    public void setLeftRightScreenX(float leftRatio, float rightRatio, int position) {
        // Does nothing outside edit mode.
        if (!mIsEditing) {
            return;
        }
        if (isThumbnail) { //录制页面
            // Inverse of the thumbnail ratios in setLeftRightRatioChange, e.g. width 1000 and 20
            // px thumbs map left 0.5 to 480 and right 1 to 1000.
            this.mLeftCanvasX = leftRatio * (this.width - 2 * thumbWidth);
            this.mRightCanvasX = rightRatio * (this.width - 2 * thumbWidth) + 2 * thumbWidth;
        } else { //播放页面
            // position 1 or 2 scrolls so that thumb's inner edge sits at the view center; any
            // other value keeps the current scroll.
            if (position == 1) {
                scrollX = leftRatio * totalWaveWidth;
            } else if (position == 2) {
                scrollX = rightRatio * totalWaveWidth;
            }

            mLeftCanvasX = leftRatio * totalWaveWidth + width / 2.f - thumbWidth;
            mRightCanvasX = rightRatio * totalWaveWidth + width / 2.f + thumbWidth;
            // Durations are updated, but the listener is not called from here.
            setStartEndDurationByRatio(leftRatio, rightRatio);
        }
        setScreenXByScrollX();
        invalidate();
    }

    /**
     * 根据比率设置边框偏移量
     *
     * @param leftRatio 左半部滑动轴的偏移量与view宽度的比率。
     * @param rightRatio 右半部滑动轴的偏移量与view宽度的比率。
     */
    public void setLeftRightFrameX(float leftRatio, float rightRatio) {
        // The scroll cancels out on the left, so the frame's left edge lands at width / 2 and its
        // right edge (right − left) × totalWaveWidth further, e.g. 0.25 and 0.75 of 1080 px span
        // 540 px.
        scrollX = leftRatio * totalWaveWidth;
        mFrameLeftX = leftRatio * totalWaveWidth + width / 2.f - scrollX;
        mFrameRightX = rightRatio * totalWaveWidth + width / 2.f - scrollX;
        invalidate();
    }


    /**
     * 设置是否显示编辑框
     * @param isEditing
     */
    public void setIsEditing(boolean isEditing) {
        this.mIsEditing = isEditing;
        invalidate();
    }

    /**
     * 是否显示边框
     * @param isDrawFrame
     */
    public void setIsDrawFrame(boolean isDrawFrame) {
        // The center line is switched together with the frame.
        this.mIsDrawFrame = isDrawFrame;
        this.mIsDrawCenterLine = isDrawFrame;
        invalidate();
    }

    /**
     * 是否显示背景
     * @param isDrawBackground
     */
    public void setIsDrawBackground(boolean isDrawBackground) {
        this.mIsDrawBackground = isDrawBackground;
        invalidate();
    }


    /**
     * Despite its name it returns nothing and only logs the canvas positions.
     */
    public void getStartEndPosition() {
        Log.e(TAG, " mLeftCanvasX == " + mLeftCanvasX + " mRightCanvasX == " + mRightCanvasX);
    }

    public void addLastEditPosition() {

        // Removes entries from mCurrentStepIndex to the end, then appends, so the new pair lands
        // at mCurrentStepIndex. For example, size 3 at index 1 keeps entry 0 and then appends at
        // 1.
        int removeIndex = mEditPositionList.size() - mCurrentStepIndex;

        if (removeIndex > 0) {
            if (mEditPositionList.size() >= removeIndex) {
                mEditPositionList.subList(mEditPositionList.size() - removeIndex, mEditPositionList.size()).clear();
            }

        }
        mEditPositionList.add(new AudioEditPosition(mLeftCanvasX, mRightCanvasX));

    }

    public long getEditStartDuration() {
        return editStartDuration;
    }

    public long getEditEndDuration() {
        return editEndDuration;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Pairs with the unregister in onDetachedFromWindow, so the coordinator holds this view
        // only while it is attached.
        AxisCoordinator.getInstance().registerView(this);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        AxisCoordinator.getInstance().unregisterView(this);
    }
}
