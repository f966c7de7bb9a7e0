/*
 * Stand-in for the colour view library's layout (com.melleno.android.lib.colorview), which no
 * registry serves. Its colours come from the library's attrs, whose ids in the committed R aapt
 * can't give, so the layouts set a plain drawable as the background instead.
 */
package com.melleno.android.lib.colorview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

public class ColorLinearLayout extends LinearLayout {
    public ColorLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
