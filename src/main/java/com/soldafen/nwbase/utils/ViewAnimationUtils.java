/*
 * Animates views open and shut by driving their layout height with ValueAnimators, set up through
 * a fluent Builder. The Builder collects expand and collapse views, plus a duration, an
 * interpolator and a listener. start() then launches one animator per view, all at the same time.
 * Each animator writes its current value into the view's LayoutParams height on every frame, and a
 * shared counter calls the listener's onEnd once every animator has ended.
 */
package com.soldafen.nwbase.utils;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.TimeInterpolator;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

public class ViewAnimationUtils {

    /**
     * Default animation length in milliseconds, used unless duration() is called.
     */
    private static final long DEFAULT_DURATION = 300;

    /**
     * onStart runs synchronously before any animator starts, and onEnd runs after the last one
     * ends.
     */
    public interface AnimationListener {
        void onStart();

        void onEnd();
    }

    public static class Builder {
        private List<View> expandViews = new ArrayList<>();
        private List<View> collapseViews = new ArrayList<>();
        private long duration = DEFAULT_DURATION;
        private TimeInterpolator interpolator;
        private AnimationListener listener;

        public Builder addExpandView(View view) {
            // Null views are skipped; duplicates are kept and animated twice.
            if (view != null) {
                expandViews.add(view);
            }
            return this;
        }

        public Builder addExpandViews(View... views) {
            if (views != null) {
                expandViews.addAll(Arrays.asList(views));
            }
            return this;
        }

        public Builder addCollapseView(View view) {
            if (view != null) {
                collapseViews.add(view);
            }
            return this;
        }

        public Builder addCollapseViews(View... views) {
            if (views != null) {
                collapseViews.addAll(Arrays.asList(views));
            }
            return this;
        }

        public Builder duration(long duration) {
            this.duration = duration;
            return this;
        }

        public Builder interpolator(TimeInterpolator interpolator) {
            this.interpolator = interpolator;
            return this;
        }

        public Builder listener(AnimationListener listener) {
            this.listener = listener;
            return this;
        }

        public void start() {
            // 空列表时直接返回
            if (expandViews.isEmpty() && collapseViews.isEmpty()) return;

            // 通知开始
            if (listener != null) {
                listener.onStart();
            }

            // A single counter is shared by every animator's end callback. The lists are not
            // cleared, so calling start() again runs the same views again with a fresh counter.
            final AtomicInteger finishCount = new AtomicInteger(0);
            final int totalCount = expandViews.size() + collapseViews.size();

            // 展开动画（高度 0 -> 自适应）
            for (View view : expandViews) {
                // 设置初始状态（实际高度为 0）
                view.setVisibility(View.VISIBLE);
                // Height 0 is set first so the view appears collapsed on its first visible frame.
                // The final height stays a fixed pixel value after the animation, not
                // wrap_content.
                view.getLayoutParams().height = 0;
                view.requestLayout();

                // 获取目标高度（自适应高度）
                ValueAnimator animator = createHeightAnimator(view, true);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        checkAnimationFinish(finishCount, totalCount);
                    }
                });
                animator.start();
            }

            // 收起动画（当前高度 -> 0）
            for (View view : collapseViews) {
                ValueAnimator animator = createHeightAnimator(view, false);
                animator.addListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // The view is hidden only after the animation ends, so it stays visible
                        // while shrinking, and its height is left at 0.
                        view.setVisibility(View.GONE);
                        checkAnimationFinish(finishCount, totalCount);
                    }
                });
                animator.start();
            }
        }

        private void checkAnimationFinish(AtomicInteger finishCount, int totalCount) {
            // Only the callback that brings the count to totalCount fires onEnd; with 2 expand
            // views and 1 collapse view, that is the third end.
            if (finishCount.incrementAndGet() == totalCount && listener != null) {
                listener.onEnd();
            }
        }

        private ValueAnimator createHeightAnimator(View view, boolean isExpand) {
            final int startHeight;
            final int endHeight;

            if (isExpand) {
                // 展开：从当前高度（0）到自适应高度
                startHeight = 0;
                // The height is measured at call time; for a collapse, the start value is this
                // measured height, not the height currently laid out.
                endHeight = getViewHeight(view);
            } else {
                // 收起：从当前高度到 0
                startHeight = getViewHeight(view);
                endHeight = 0;
            }

            ValueAnimator animator = ValueAnimator.ofInt(startHeight, endHeight);
            animator.setDuration(duration);
            if (interpolator != null) {
                animator.setInterpolator(interpolator);
            }
            // setLayoutParams is given the same object back, which requests a new layout on every
            // frame.
            animator.addUpdateListener(animation -> {
                int h = (int) animation.getAnimatedValue();
                ViewGroup.LayoutParams params = view.getLayoutParams();
                params.height = h;
                view.setLayoutParams(params);
            });
            return animator;
        }

        /**
         * 正确获取 View 自适应高度的方法
         */
        private int getViewHeight(View view) {
            // The width is pinned to the current laid-out width, or 0 before layout, and the
            // height is unconstrained, so the measured height is the height the content wants at
            // that width.
            view.measure(
                    View.MeasureSpec.makeMeasureSpec(
                            view.getWidth() > 0 ? view.getWidth() : 0,
                            View.MeasureSpec.EXACTLY // 固定宽度
                    ),
                    View.MeasureSpec.makeMeasureSpec(
                            0,
                            View.MeasureSpec.UNSPECIFIED // 高度自适应
                    )
            );
            return view.getMeasuredHeight();
        }
    }

}
