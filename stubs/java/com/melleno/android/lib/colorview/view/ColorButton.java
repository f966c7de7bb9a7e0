/*
 * Stand-in for the colour view library's button (com.melleno.android.lib.colorview), which no
 * registry serves. Its state colours come from the library's attrs, whose ids in the committed R
 * aapt can't give, so the layouts set a plain state drawable as the background instead.
 */
package com.melleno.android.lib.colorview.view;

import android.content.Context;
import android.support.v7.widget.AppCompatButton;
import android.util.AttributeSet;

public class ColorButton extends AppCompatButton {
    public ColorButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
