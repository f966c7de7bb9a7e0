/*
 * An edit text that turns its right-hand compound drawable into a clear button. The drawable shows
 * only while the field has text, and a tap released over it empties the field.
 */
package com.dalrotra.huawei.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatEditText;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.MotionEvent;

/**
 * An edit text whose right-hand drawable (android:drawableRight in the layout) is a clear-all
 * control: it shows while there is text, and a tap on it empties the field.
 */
public class CanCleanAllEditText extends AppCompatEditText {
    private Drawable mClearDrawable;

    public CanCleanAllEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 2 is the right drawable; it is kept here because hiding it removes it from the
        // compound drawables.
        mClearDrawable = getCompoundDrawables()[2];
        setClearIconVisible(false);
        addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Runs on every edit, including setText("") from a tap, which hides the icon
                // again.
                setClearIconVisible(s.length() > 0);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    private void setClearIconVisible(boolean visible) {
        Drawable[] drawables = getCompoundDrawables();
        setCompoundDrawables(drawables[0], drawables[1], visible ? mClearDrawable : null, drawables[3]);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // While the icon is hidden this is null, so touches go to the normal handling.
        Drawable clear = getCompoundDrawables()[2];
        if (clear != null && event.getAction() == MotionEvent.ACTION_UP) {
            Rect bounds = clear.getBounds();
            // The hit area spans the drawable's width inside the right padding: width 300, padding
            // 10 and icon 40 give x from 250 to 290.
            int left = getWidth() - getPaddingRight() - bounds.width();
            if (event.getX() >= left && event.getX() <= getWidth() - getPaddingRight()) {
                setText("");
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
