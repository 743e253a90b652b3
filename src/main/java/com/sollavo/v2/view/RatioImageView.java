/*
 * Draws an ImageView whose height can follow its measured width divided by a ratio, 16:9 by
 * default; each setter requests a new layout so that the change takes effect.
 */
package com.sollavo.v2.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ImageView;

public class RatioImageView extends ImageView {

    private float mImageRatio = 16f / 9f;
    private boolean mCalculateHeight = true;

    public RatioImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setImageRatio(float ratio) {
        mImageRatio = ratio;
        requestLayout();
    }

    public void shouldCalculateHeight(boolean calculate) {
        mCalculateHeight = calculate;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        if (mCalculateHeight) {
            int width = getMeasuredWidth();
            // For example, width 320 at 16:9 gives 180, and at ratio 2.0 gives 160, as
            // HeroViewTest expects; the cast truncates. With calculation off, the measurement made
            // by super stands unchanged.
            setMeasuredDimension(width, (int) (width / mImageRatio));
        }
    }
}
