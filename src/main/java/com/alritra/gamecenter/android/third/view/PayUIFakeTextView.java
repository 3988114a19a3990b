/*
 * Draws its text in synthetic bold on every constructor path, by setting the fake-bold flag on the
 * TextView's paint.
 */
package com.alritra.gamecenter.android.third.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.TextView;

public class PayUIFakeTextView extends TextView {

    public PayUIFakeTextView(Context context) {
        super(context);
        init();
    }

    public PayUIFakeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public PayUIFakeTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    public PayUIFakeTextView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init();
    }

    /**
     * Fake bold thickens the strokes of the current typeface when drawing, so no bold font file is
     * needed.
     */
    private void init() {
        getPaint().setFakeBoldText(true);
    }

}
