// Stand-in for ConsecutiveScroller (no registry here has it): a vertical LinearLayout whose
// children take their full heights and scroll as one; the listener hears each scrollY change.
package com.donkingliang.consecutivescroller;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.LinearLayout;

public class ConsecutiveScrollerLayout extends LinearLayout {
    public static final int SCROLL_STATE_IDLE = 0, SCROLL_STATE_DRAGGING = 1;

    public interface OnScrollChangeListener {
        void onScrollChange(View v, int scrollY, int oldScrollY, int scrollState);
    }

    private OnScrollChangeListener listener;
    private int contentHeight, state;
    private float lastY;

    public ConsecutiveScrollerLayout(Context context) { this(context, null); }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public void setOnVerticalScrollChangeListener(OnScrollChangeListener l) { listener = l; }

    public void checkLayoutChange() { requestLayout(); }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        super.onMeasure(widthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        contentHeight = getMeasuredHeight();
        setMeasuredDimension(getMeasuredWidth(), resolveSize(contentHeight, heightSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        scrollTo(0, getScrollY()); // clamps to the new content height
    }

    @Override
    public void scrollTo(int x, int y) {
        super.scrollTo(0, Math.max(0, Math.min(y, contentHeight - getHeight())));
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (listener != null) listener.onScrollChange(this, t, oldt, state);
    }

    // child: a descendant, brought to the top
    public void scrollToChild(View child) {
        int y = 0;
        for (View v = child; v != this; v = (View) v.getParent()) y += v.getTop();
        scrollTo(0, y);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent e) {
        if (e.getActionMasked() == MotionEvent.ACTION_DOWN) lastY = e.getY();
        int slop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
        return e.getActionMasked() == MotionEvent.ACTION_MOVE && Math.abs(e.getY() - lastY) > slop;
    }

    @Override
    public boolean onTouchEvent(MotionEvent e) {
        state = e.getActionMasked() == MotionEvent.ACTION_MOVE ? SCROLL_STATE_DRAGGING : SCROLL_STATE_IDLE;
        if (state == SCROLL_STATE_DRAGGING) scrollBy(0, (int) (lastY - e.getY()));
        lastY = e.getY();
        return true;
    }
}
