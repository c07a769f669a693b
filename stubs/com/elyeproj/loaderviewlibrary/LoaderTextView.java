// Stand-in for LoaderTextView of the loader-view library (not served by any registry here): a plain
// TextView that shows the shimmer placeholder of app.shimmer until it has text, then its text.
package com.elyeproj.loaderviewlibrary;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

import app.shimmer.ShimmerAnimator;
import app.shimmer.ShimmerColors;
import app.shimmer.ShimmerView;

public class LoaderTextView extends AppCompatTextView implements ShimmerView {
    private ShimmerAnimator shimmer;
    private Paint rectPaint;

    public LoaderTextView(Context context) {
        this(context, null);
    }

    public LoaderTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        shimmer = new ShimmerAnimator(this);
        if (getText().length() == 0) {
            shimmer.animator.start();
        }
    }

    @Override
    public void setRectColor(Paint paint) {
        rectPaint = paint;
        paint.setColor(ShimmerColors.lightGray);
    }

    @Override
    public void setText(CharSequence text, BufferType type) {
        super.setText(text, type);
        if (shimmer != null && text != null && text.length() > 0) {
            shimmer.animator.cancel();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (getText().length() == 0 && rectPaint != null) {
            rectPaint.setAlpha((int) (shimmer.progress * 255));
            canvas.drawRect(0, 0, getWidth(), getHeight(), rectPaint);
        }
    }
}
