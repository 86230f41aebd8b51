/*
 * Stand-in for the PatternLockView library, which no registry serves: a 3x3 grid of dots. Touching
 * dots in turn builds the pattern ("0" is the top-left dot, "8" the bottom-right); lifting the
 * finger hands it to the callback. The drawn pattern stays until reset() or the finish timeout.
 */
package com.reginald.patternlockview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class PatternLockView extends View {
    private final List<Integer> mDots = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private CallBack mCallBack;
    private long mFinishTimeout = 1000;

    private final Runnable mResetRunnable = new Runnable() {
        @Override
        public void run() {
            reset();
        }
    };

    public PatternLockView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStrokeWidth(8);
    }

    public void setCallBack(CallBack callBack) {
        mCallBack = callBack;
    }

    public void setFinishTimeout(long timeout) {
        mFinishTimeout = timeout;
    }

    public void reset() {
        removeCallbacks(mResetRunnable);
        mDots.clear();
        invalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                reset();
            case MotionEvent.ACTION_MOVE:
                int dot = dotAt(event.getX(), event.getY());
                if (dot != -1 && !mDots.contains(dot)) {
                    mDots.add(dot);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (!mDots.isEmpty() && mCallBack != null) {
                    mCallBack.onFinish(new Password(mDots));
                }
                postDelayed(mResetRunnable, mFinishTimeout);
                return true;
        }
        return super.onTouchEvent(event);
    }

    /** The dot whose cell holds the point and that lies within a third of a cell of its centre. */
    private int dotAt(float x, float y) {
        float cellW = getWidth() / 3f, cellH = getHeight() / 3f;
        int col = (int) (x / cellW), row = (int) (y / cellH);
        if (col < 0 || col > 2 || row < 0 || row > 2) return -1;
        float dx = x - cellW * (col + 0.5f), dy = y - cellH * (row + 0.5f);
        float reach = Math.min(cellW, cellH) / 3f;
        return dx * dx + dy * dy <= reach * reach ? row * 3 + col : -1;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellW = getWidth() / 3f, cellH = getHeight() / 3f;
        float radius = Math.min(cellW, cellH) / 8f;
        for (int i = 0; i < 9; i++) {
            mPaint.setColor(mDots.contains(i) ? Color.rgb(0x43, 0xA0, 0x47) : Color.GRAY);
            canvas.drawCircle(cellW * (i % 3 + 0.5f), cellH * (i / 3 + 0.5f), radius, mPaint);
        }
        mPaint.setColor(Color.rgb(0x43, 0xA0, 0x47));
        for (int i = 1; i < mDots.size(); i++) {
            int a = mDots.get(i - 1), b = mDots.get(i);
            canvas.drawLine(cellW * (a % 3 + 0.5f), cellH * (a / 3 + 0.5f),
                    cellW * (b % 3 + 0.5f), cellH * (b / 3 + 0.5f), mPaint);
        }
    }

    public interface CallBack {
        int onFinish(Password password);
    }

    public static class Password {
        public final String string;

        Password(List<Integer> dots) {
            StringBuilder builder = new StringBuilder();
            for (int dot : dots) builder.append(dot);
            string = builder.toString();
        }
    }
}
