package com.melleno.android.lib.colorview;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int backgroundColorChecked = 2130968627;

        public static final int backgroundColorNormal = 2130968628;

        public static final int backgroundColorPressed = 2130968629;

        public static final int backgroundColorSelected = 2130968630;

        public static final int backgroundColorUnable = 2130968631;

        public static final int backgroundDrawableChecked = 2130968632;

        public static final int backgroundDrawableNormal = 2130968633;

        public static final int backgroundDrawablePressed = 2130968634;

        public static final int backgroundDrawableSelected = 2130968635;

        public static final int backgroundDrawableUnable = 2130968636;

        public static final int borderColorChecked = 2130968647;

        public static final int borderColorNormal = 2130968648;

        public static final int borderColorPressed = 2130968649;

        public static final int borderColorSelected = 2130968650;

        public static final int borderColorUnable = 2130968651;

        public static final int borderDashGap = 2130968652;

        public static final int borderDashWidth = 2130968653;

        public static final int borderWidth = 2130968654;

        public static final int cornerRadius = 2130968715;

        public static final int cornerRadiusBottomLeft = 2130968716;

        public static final int cornerRadiusBottomRight = 2130968717;

        public static final int cornerRadiusTopLeft = 2130968718;

        public static final int cornerRadiusTopRight = 2130968719;

        public static final int srcDrawableChecked = 2130968935;

        public static final int srcDrawableNormal = 2130968936;

        public static final int srcDrawablePressed = 2130968937;

        public static final int srcDrawableSelected = 2130968938;

        public static final int srcDrawableUnable = 2130968939;

        public static final int textColorChecked = 2130968983;

        public static final int textColorNormal = 2130968985;

        public static final int textColorPressed = 2130968986;

        public static final int textColorSelected = 2130968988;

        public static final int textColorUnable = 2130968989;

        private attr() {
        }
    }

    public static final class styleable {
        public static final int[] ColorButton = new int[]{R.attr.backgroundColorChecked, R.attr
                .backgroundColorNormal, R.attr.backgroundColorPressed, R.attr.backgroundColorSelected, R.attr
                .backgroundColorUnable, R.attr.backgroundDrawableChecked, R.attr.backgroundDrawableNormal, R.attr
                .backgroundDrawablePressed, R.attr.backgroundDrawableSelected, R.attr.backgroundDrawableUnable, R.attr
                .borderColorChecked, R.attr.borderColorNormal, R.attr.borderColorPressed, R.attr.borderColorSelected,
                R.attr.borderColorUnable, R.attr.borderDashGap, R.attr.borderDashWidth, R.attr.borderWidth, R.attr
                .cornerRadius, R.attr.cornerRadiusBottomLeft, R.attr.cornerRadiusBottomRight, R.attr.cornerRadiusTopLeft,
                R.attr.cornerRadiusTopRight, R.attr.textColorChecked, R.attr.textColorNormal, R.attr.textColorPressed,
                R.attr.textColorSelected, R.attr.textColorUnable};

        public static final int ColorButton_backgroundColorChecked = 0;

        public static final int ColorButton_backgroundColorNormal = 1;

        public static final int ColorButton_backgroundColorPressed = 2;

        public static final int ColorButton_backgroundColorSelected = 3;

        public static final int ColorButton_backgroundColorUnable = 4;

        public static final int ColorButton_backgroundDrawableChecked = 5;

        public static final int ColorButton_backgroundDrawableNormal = 6;

        public static final int ColorButton_backgroundDrawablePressed = 7;

        public static final int ColorButton_backgroundDrawableSelected = 8;

        public static final int ColorButton_backgroundDrawableUnable = 9;

        public static final int ColorButton_borderColorChecked = 10;

        public static final int ColorButton_borderColorNormal = 11;

        public static final int ColorButton_borderColorPressed = 12;

        public static final int ColorButton_borderColorSelected = 13;

        public static final int ColorButton_borderColorUnable = 14;

        public static final int ColorButton_borderDashGap = 15;

        public static final int ColorButton_borderDashWidth = 16;

        public static final int ColorButton_borderWidth = 17;

        public static final int ColorButton_cornerRadius = 18;

        public static final int ColorButton_cornerRadiusBottomLeft = 19;

        public static final int ColorButton_cornerRadiusBottomRight = 20;

        public static final int ColorButton_cornerRadiusTopLeft = 21;

        public static final int ColorButton_cornerRadiusTopRight = 22;

        public static final int ColorButton_textColorChecked = 23;

        public static final int ColorButton_textColorNormal = 24;

        public static final int ColorButton_textColorPressed = 25;

        public static final int ColorButton_textColorSelected = 26;

        public static final int ColorButton_textColorUnable = 27;

        public static final int[] ColorEditText = new int[]{R.attr.backgroundColorChecked, R.attr
                .backgroundColorNormal, R.attr.backgroundColorPressed, R.attr.backgroundColorSelected, R.attr
                .backgroundColorUnable, R.attr.backgroundDrawableChecked, R.attr.backgroundDrawableNormal, R.attr
                .backgroundDrawablePressed, R.attr.backgroundDrawableSelected, R.attr.backgroundDrawableUnable, R.attr
                .borderColorChecked, R.attr.borderColorNormal, R.attr.borderColorPressed, R.attr.borderColorSelected,
                R.attr.borderColorUnable, R.attr.borderDashGap, R.attr.borderDashWidth, R.attr.borderWidth, R.attr
                .cornerRadius, R.attr.cornerRadiusBottomLeft, R.attr.cornerRadiusBottomRight, R.attr.cornerRadiusTopLeft,
                R.attr.cornerRadiusTopRight, R.attr.textColorChecked, R.attr.textColorNormal, R.attr.textColorPressed,
                R.attr.textColorSelected, R.attr.textColorUnable};

        public static final int ColorEditText_backgroundColorChecked = 0;

        public static final int ColorEditText_backgroundColorNormal = 1;

        public static final int ColorEditText_backgroundColorPressed = 2;

        public static final int ColorEditText_backgroundColorSelected = 3;

        public static final int ColorEditText_backgroundColorUnable = 4;

        public static final int ColorEditText_backgroundDrawableChecked = 5;

        public static final int ColorEditText_backgroundDrawableNormal = 6;

        public static final int ColorEditText_backgroundDrawablePressed = 7;

        public static final int ColorEditText_backgroundDrawableSelected = 8;

        public static final int ColorEditText_backgroundDrawableUnable = 9;

        public static final int ColorEditText_borderColorChecked = 10;

        public static final int ColorEditText_borderColorNormal = 11;

        public static final int ColorEditText_borderColorPressed = 12;

        public static final int ColorEditText_borderColorSelected = 13;

        public static final int ColorEditText_borderColorUnable = 14;

        public static final int ColorEditText_borderDashGap = 15;

        public static final int ColorEditText_borderDashWidth = 16;

        public static final int ColorEditText_borderWidth = 17;

        public static final int ColorEditText_cornerRadius = 18;

        public static final int ColorEditText_cornerRadiusBottomLeft = 19;

        public static final int ColorEditText_cornerRadiusBottomRight = 20;

        public static final int ColorEditText_cornerRadiusTopLeft = 21;

        public static final int ColorEditText_cornerRadiusTopRight = 22;

        public static final int ColorEditText_textColorChecked = 23;

        public static final int ColorEditText_textColorNormal = 24;

        public static final int ColorEditText_textColorPressed = 25;

        public static final int ColorEditText_textColorSelected = 26;

        public static final int ColorEditText_textColorUnable = 27;

        public static final int[] ColorImageView = new int[]{R.attr.backgroundColorChecked, R.attr
                .backgroundColorNormal, R.attr.backgroundColorPressed, R.attr.backgroundColorSelected, R.attr
                .backgroundColorUnable, R.attr.backgroundDrawableChecked, R.attr.backgroundDrawableNormal, R.attr
                .backgroundDrawablePressed, R.attr.backgroundDrawableSelected, R.attr.backgroundDrawableUnable, R.attr
                .borderColorChecked, R.attr.borderColorNormal, R.attr.borderColorPressed, R.attr.borderColorSelected,
                R.attr.borderColorUnable, R.attr.borderDashGap, R.attr.borderDashWidth, R.attr.borderWidth, R.attr
                .cornerRadius, R.attr.cornerRadiusBottomLeft, R.attr.cornerRadiusBottomRight, R.attr.cornerRadiusTopLeft,
                R.attr.cornerRadiusTopRight, R.attr.srcDrawableChecked, R.attr.srcDrawableNormal, R.attr
                .srcDrawablePressed, R.attr.srcDrawableSelected, R.attr.srcDrawableUnable};

        public static final int ColorImageView_backgroundColorChecked = 0;

        public static final int ColorImageView_backgroundColorNormal = 1;

        public static final int ColorImageView_backgroundColorPressed = 2;

        public static final int ColorImageView_backgroundColorSelected = 3;

        public static final int ColorImageView_backgroundColorUnable = 4;

        public static final int ColorImageView_backgroundDrawableChecked = 5;

        public static final int ColorImageView_backgroundDrawableNormal = 6;

        public static final int ColorImageView_backgroundDrawablePressed = 7;

        public static final int ColorImageView_backgroundDrawableSelected = 8;

        public static final int ColorImageView_backgroundDrawableUnable = 9;

        public static final int ColorImageView_borderColorChecked = 10;

        public static final int ColorImageView_borderColorNormal = 11;

        public static final int ColorImageView_borderColorPressed = 12;

        public static final int ColorImageView_borderColorSelected = 13;

        public static final int ColorImageView_borderColorUnable = 14;

        public static final int ColorImageView_borderDashGap = 15;

        public static final int ColorImageView_borderDashWidth = 16;

        public static final int ColorImageView_borderWidth = 17;

        public static final int ColorImageView_cornerRadius = 18;

        public static final int ColorImageView_cornerRadiusBottomLeft = 19;

        public static final int ColorImageView_cornerRadiusBottomRight = 20;

        public static final int ColorImageView_cornerRadiusTopLeft = 21;

        public static final int ColorImageView_cornerRadiusTopRight = 22;

        public static final int ColorImageView_srcDrawableChecked = 23;

        public static final int ColorImageView_srcDrawableNormal = 24;

        public static final int ColorImageView_srcDrawablePressed = 25;

        public static final int ColorImageView_srcDrawableSelected = 26;

        public static final int ColorImageView_srcDrawableUnable = 27;

        public static final int[] ColorLinearLayout = new int[]{R.attr.backgroundColorChecked, R.attr
                .backgroundColorNormal, R.attr.backgroundColorPressed, R.attr.backgroundColorSelected, R.attr
                .backgroundColorUnable, R.attr.backgroundDrawableChecked, R.attr.backgroundDrawableNormal, R.attr
                .backgroundDrawablePressed, R.attr.backgroundDrawableSelected, R.attr.backgroundDrawableUnable, R.attr
                .borderColorChecked, R.attr.borderColorNormal, R.attr.borderColorPressed, R.attr.borderColorSelected,
                R.attr.borderColorUnable, R.attr.borderDashGap, R.attr.borderDashWidth, R.attr.borderWidth, R.attr
                .cornerRadius, R.attr.cornerRadiusBottomLeft, R.attr.cornerRadiusBottomRight, R.attr.cornerRadiusTopLeft,
                R.attr.cornerRadiusTopRight};

        public static final int ColorLinearLayout_backgroundColorChecked = 0;

        public static final int ColorLinearLayout_backgroundColorNormal = 1;

        public static final int ColorLinearLayout_backgroundColorPressed = 2;

        public static final int ColorLinearLayout_backgroundColorSelected = 3;

        public static final int ColorLinearLayout_backgroundColorUnable = 4;

        public static final int ColorLinearLayout_backgroundDrawableChecked = 5;

        public static final int ColorLinearLayout_backgroundDrawableNormal = 6;

        public static final int ColorLinearLayout_backgroundDrawablePressed = 7;

        public static final int ColorLinearLayout_backgroundDrawableSelected = 8;

        public static final int ColorLinearLayout_backgroundDrawableUnable = 9;

        public static final int ColorLinearLayout_borderColorChecked = 10;

        public static final int ColorLinearLayout_borderColorNormal = 11;

        public static final int ColorLinearLayout_borderColorPressed = 12;

        public static final int ColorLinearLayout_borderColorSelected = 13;

        public static final int ColorLinearLayout_borderColorUnable = 14;

        public static final int ColorLinearLayout_borderDashGap = 15;

        public static final int ColorLinearLayout_borderDashWidth = 16;

        public static final int ColorLinearLayout_borderWidth = 17;

        public static final int ColorLinearLayout_cornerRadius = 18;

        public static final int ColorLinearLayout_cornerRadiusBottomLeft = 19;

        public static final int ColorLinearLayout_cornerRadiusBottomRight = 20;

        public static final int ColorLinearLayout_cornerRadiusTopLeft = 21;

        public static final int ColorLinearLayout_cornerRadiusTopRight = 22;

        public static final int[] ColorRelativeLayout = new int[]{R.attr.backgroundColorChecked, R.attr
                .backgroundColorNormal, R.attr.backgroundColorPressed, R.attr.backgroundColorSelected, R.attr
                .backgroundColorUnable, R.attr.backgroundDrawableChecked, R.attr.backgroundDrawableNormal, R.attr
                .backgroundDrawablePressed, R.attr.backgroundDrawableSelected, R.attr.backgroundDrawableUnable, R.attr
                .borderColorChecked, R.attr.borderColorNormal, R.attr.borderColorPressed, R.attr.borderColorSelected,
                R.attr.borderColorUnable, R.attr.borderDashGap, R.attr.borderDashWidth, R.attr.borderWidth, R.attr
                .cornerRadius, R.attr.cornerRadiusBottomLeft, R.attr.cornerRadiusBottomRight, R.attr.cornerRadiusTopLeft,
                R.attr.cornerRadiusTopRight};

        public static final int ColorRelativeLayout_backgroundColorChecked = 0;

        public static final int ColorRelativeLayout_backgroundColorNormal = 1;

        public static final int ColorRelativeLayout_backgroundColorPressed = 2;

        public static final int ColorRelativeLayout_backgroundColorSelected = 3;

        public static final int ColorRelativeLayout_backgroundColorUnable = 4;

        public static final int ColorRelativeLayout_backgroundDrawableChecked = 5;

        public static final int ColorRelativeLayout_backgroundDrawableNormal = 6;

        public static final int ColorRelativeLayout_backgroundDrawablePressed = 7;

        public static final int ColorRelativeLayout_backgroundDrawableSelected = 8;

        public static final int ColorRelativeLayout_backgroundDrawableUnable = 9;

        public static final int ColorRelativeLayout_borderColorChecked = 10;

        public static final int ColorRelativeLayout_borderColorNormal = 11;

        public static final int ColorRelativeLayout_borderColorPressed = 12;

        public static final int ColorRelativeLayout_borderColorSelected = 13;

        public static final int ColorRelativeLayout_borderColorUnable = 14;

        public static final int ColorRelativeLayout_borderDashGap = 15;

        public static final int ColorRelativeLayout_borderDashWidth = 16;

        public static final int ColorRelativeLayout_borderWidth = 17;

        public static final int ColorRelativeLayout_cornerRadius = 18;

        public static final int ColorRelativeLayout_cornerRadiusBottomLeft = 19;

        public static final int ColorRelativeLayout_cornerRadiusBottomRight = 20;

        public static final int ColorRelativeLayout_cornerRadiusTopLeft = 21;

        public static final int ColorRelativeLayout_cornerRadiusTopRight = 22;

        public static final int[] ColorTextView = new int[]{R.attr.backgroundColorChecked, R.attr
                .backgroundColorNormal, R.attr.backgroundColorPressed, R.attr.backgroundColorSelected, R.attr
                .backgroundColorUnable, R.attr.backgroundDrawableChecked, R.attr.backgroundDrawableNormal, R.attr
                .backgroundDrawablePressed, R.attr.backgroundDrawableSelected, R.attr.backgroundDrawableUnable, R.attr
                .borderColorChecked, R.attr.borderColorNormal, R.attr.borderColorPressed, R.attr.borderColorSelected,
                R.attr.borderColorUnable, R.attr.borderDashGap, R.attr.borderDashWidth, R.attr.borderWidth, R.attr
                .cornerRadius, R.attr.cornerRadiusBottomLeft, R.attr.cornerRadiusBottomRight, R.attr.cornerRadiusTopLeft,
                R.attr.cornerRadiusTopRight, R.attr.textColorChecked, R.attr.textColorNormal, R.attr.textColorPressed,
                R.attr.textColorSelected, R.attr.textColorUnable};

        public static final int ColorTextView_backgroundColorChecked = 0;

        public static final int ColorTextView_backgroundColorNormal = 1;

        public static final int ColorTextView_backgroundColorPressed = 2;

        public static final int ColorTextView_backgroundColorSelected = 3;

        public static final int ColorTextView_backgroundColorUnable = 4;

        public static final int ColorTextView_backgroundDrawableChecked = 5;

        public static final int ColorTextView_backgroundDrawableNormal = 6;

        public static final int ColorTextView_backgroundDrawablePressed = 7;

        public static final int ColorTextView_backgroundDrawableSelected = 8;

        public static final int ColorTextView_backgroundDrawableUnable = 9;

        public static final int ColorTextView_borderColorChecked = 10;

        public static final int ColorTextView_borderColorNormal = 11;

        public static final int ColorTextView_borderColorPressed = 12;

        public static final int ColorTextView_borderColorSelected = 13;

        public static final int ColorTextView_borderColorUnable = 14;

        public static final int ColorTextView_borderDashGap = 15;

        public static final int ColorTextView_borderDashWidth = 16;

        public static final int ColorTextView_borderWidth = 17;

        public static final int ColorTextView_cornerRadius = 18;

        public static final int ColorTextView_cornerRadiusBottomLeft = 19;

        public static final int ColorTextView_cornerRadiusBottomRight = 20;

        public static final int ColorTextView_cornerRadiusTopLeft = 21;

        public static final int ColorTextView_cornerRadiusTopRight = 22;

        public static final int ColorTextView_textColorChecked = 23;

        public static final int ColorTextView_textColorNormal = 24;

        public static final int ColorTextView_textColorPressed = 25;

        public static final int ColorTextView_textColorSelected = 26;

        public static final int ColorTextView_textColorUnable = 27;

        public static final int[] ColorView = new int[]{R.attr.backgroundColorChecked, R.attr
                .backgroundColorNormal, R.attr.backgroundColorPressed, R.attr.backgroundColorSelected, R.attr
                .backgroundColorUnable, R.attr.backgroundDrawableChecked, R.attr.backgroundDrawableNormal, R.attr
                .backgroundDrawablePressed, R.attr.backgroundDrawableSelected, R.attr.backgroundDrawableUnable, R.attr
                .borderColorChecked, R.attr.borderColorNormal, R.attr.borderColorPressed, R.attr.borderColorSelected,
                R.attr.borderColorUnable, R.attr.borderDashGap, R.attr.borderDashWidth, R.attr.borderWidth, R.attr
                .cornerRadius, R.attr.cornerRadiusBottomLeft, R.attr.cornerRadiusBottomRight, R.attr.cornerRadiusTopLeft,
                R.attr.cornerRadiusTopRight};

        public static final int ColorView_backgroundColorChecked = 0;

        public static final int ColorView_backgroundColorNormal = 1;

        public static final int ColorView_backgroundColorPressed = 2;

        public static final int ColorView_backgroundColorSelected = 3;

        public static final int ColorView_backgroundColorUnable = 4;

        public static final int ColorView_backgroundDrawableChecked = 5;

        public static final int ColorView_backgroundDrawableNormal = 6;

        public static final int ColorView_backgroundDrawablePressed = 7;

        public static final int ColorView_backgroundDrawableSelected = 8;

        public static final int ColorView_backgroundDrawableUnable = 9;

        public static final int ColorView_borderColorChecked = 10;

        public static final int ColorView_borderColorNormal = 11;

        public static final int ColorView_borderColorPressed = 12;

        public static final int ColorView_borderColorSelected = 13;

        public static final int ColorView_borderColorUnable = 14;

        public static final int ColorView_borderDashGap = 15;

        public static final int ColorView_borderDashWidth = 16;

        public static final int ColorView_borderWidth = 17;

        public static final int ColorView_cornerRadius = 18;

        public static final int ColorView_cornerRadiusBottomLeft = 19;

        public static final int ColorView_cornerRadiusBottomRight = 20;

        public static final int ColorView_cornerRadiusTopLeft = 21;

        public static final int ColorView_cornerRadiusTopRight = 22;

        private styleable() {
        }
    }
}
