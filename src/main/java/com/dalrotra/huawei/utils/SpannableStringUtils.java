/*
 * Builds styled text by appending pieces and then styling the piece appended last, with every call
 * chained through one builder.
 */
package com.dalrotra.huawei.utils;

import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.StyleSpan;

public class SpannableStringUtils {

    /**
     * Builds styled text piece by piece: each setting applies to the text appended last.
     */
    public static class Builder {
        private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();
        private int mStart;

        public Builder append(CharSequence text) {
            // mStart marks where this piece begins: after append("ab") then append("cd"), it is 2,
            // so setBold() covers indexes 2 to 4, "cd" only.
            mStart = mBuilder.length();
            mBuilder.append(text);
            return this;
        }

        public Builder appendLine(CharSequence text) {
            return append(text + "\n");
        }

        public Builder setFontSize(int size, boolean isDp) {
            return setSpan(new AbsoluteSizeSpan(size, isDp));
        }

        public Builder setBold() {
            return setSpan(new StyleSpan(Typeface.BOLD));
        }

        private Builder setSpan(Object span) {
            // Exclusive on both ends, so text appended later does not take on this style.
            mBuilder.setSpan(span, mStart, mBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            return this;
        }

        public SpannableStringBuilder create() {
            return mBuilder;
        }
    }
}
