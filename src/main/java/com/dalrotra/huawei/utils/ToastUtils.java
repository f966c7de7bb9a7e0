/*
 * Shows short text notices through two shared Toast objects built on the application context.
 * mToast2 serves the plain toasts at the centre, top or bottom, while mToast serves the coloured
 * error, success and warning toasts, whose background and text style are rebuilt on every call.
 * Because each object is shared, a later call restyles whichever toast of that pair is on screen,
 * not only its text.
 */
package com.dalrotra.huawei.utils;

import android.graphics.drawable.GradientDrawable;
import android.support.v4.content.ContextCompat;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;
import android.widget.Toast;

import com.dalrotra.huawei.App;
import com.dalrotra.huawei.R;

/**
 * The two shared Toast objects are created once and reused, so a new call replaces the text of a
 * toast that is showing instead of stacking. Each method sets the gravity and duration it shows
 * with.
 */
public class ToastUtils {

    /**
     * Holds the coloured notices; its gravity is set only once, when it is first created.
     */
    public static Toast mToast;

    /**
     * Holds the plain notices; each method resets its gravity and duration before showing it.
     */
    public  static  Toast mToast2;


    public static void toastCenter(String str) {
        if (mToast2 == null) {
            mToast2 = Toast.makeText(App.getInstance(), "", Toast.LENGTH_SHORT);
        }
        // CENTER OR CENTER is just CENTER, which places the toast mid-screen with no offset.
        mToast2.setGravity(Gravity.CENTER | Gravity.CENTER, 0, 0);
        mToast2.setDuration(Toast.LENGTH_SHORT);


        mToast2.setText(str);
        mToast2.show();
    }




    /**
     * It reuses mToast2 and puts it back where a new toast shows, at the bottom.
     */
    public static void toastBottom(String str) {
        if (mToast2 == null) {
            mToast2 = Toast.makeText(App.getInstance(), "", Toast.LENGTH_SHORT);

        }
        // This extra toast is made only to read the platform's default gravity and offsets, and it
        // is never shown.
        Toast bottom = Toast.makeText(App.getInstance(), "", Toast.LENGTH_SHORT);
        mToast2.setGravity(bottom.getGravity(), bottom.getXOffset(), bottom.getYOffset());
        mToast2.setDuration(Toast.LENGTH_SHORT);


        mToast2.setText(str);
        mToast2.show();
    }









    public static void toastTopCenter(String str){
        if (mToast2 == null) {
            // Unlike the other methods, the first creation already carries str, although setText
            // below sets it again.
            mToast2 = Toast.makeText(App.getInstance(), str, Toast.LENGTH_SHORT);
        }
        mToast2.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0, 0);
        mToast2.setDuration(Toast.LENGTH_SHORT);

        mToast2.setText(str);
        mToast2.show();
    }

    /**
     * (长吐司)中间显示
     *
     * @param str
     */
    public static void toastLongCenter(String str) {
        // The LENGTH_LONG passed at creation matters only on the first call, because setDuration
        // below sets it each time.
        if (mToast2 == null) {
            mToast2 = Toast.makeText(App.getInstance(), "", Toast.LENGTH_LONG);
        }
        mToast2.setGravity(Gravity.CENTER | Gravity.CENTER, 0, 0);
        mToast2.setDuration(Toast.LENGTH_LONG);


        mToast2.setText(str);
        mToast2.show();
    }


    /**
     *  错误提示
     * @param str
     */
    public static void toastLongErrorCenter(String str) {
        if (mToast == null) {
            mToast = Toast.makeText(App.getInstance(), "", Toast.LENGTH_LONG);
            mToast.setGravity(Gravity.CENTER | Gravity.CENTER, 0, 0);
        }
        mToast.setDuration(Toast.LENGTH_LONG);

        // The message TextView from the default toast layout is the view that receives the colour,
        // size and padding below.
        TextView message = mToast.getView().findViewById(android.R.id.message);

        // 颜色设置
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ContextCompat.getColor(App.getInstance(), R.color.red));
        // The corner radius of 40 is in pixels, as is the padding below, so the rounding looks
        // smaller on denser screens.
        drawable.setCornerRadius(40);

        // The background is replaced on each call, which overwrites the colour left by the
        // previous error, success or warning call on this shared toast.
        mToast.getView().getRootView().setBackground(drawable);
        message.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.while_1));
        // The text size is in dp; the error and success toasts use 16 and the warning toasts use
        // 18.
        message.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        message.setPadding(16, 8, 16, 8);

        mToast.setText(str);
        mToast.show();
    }


    /**
     *  成功提示
     * @param str
     */
    public static void toastLongSuccessCenter(String str) {
        if (mToast == null) {
            mToast = Toast.makeText(App.getInstance(), "", Toast.LENGTH_LONG);
            mToast.setGravity(Gravity.CENTER | Gravity.CENTER, 0, 0);
        }
        mToast.setDuration(Toast.LENGTH_LONG);

        TextView message = mToast.getView().findViewById(android.R.id.message);

        // 颜色设置
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ContextCompat.getColor(App.getInstance(), R.color.wx_green_color));
        drawable.setCornerRadius(40);

        mToast.getView().getRootView().setBackground(drawable);


        message.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.while_1));
        message.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 16);
        message.setPadding(16, 8, 16, 8);

        mToast.setText(str);
        mToast.show();
    }




    /**
     *   警告提示
     * @param str
     */
    public static void toastWarningCenter(String str) {
        // Same styling as toastWarningShortCenter, a yellow background with grey 18 dp text, but
        // with LENGTH_LONG.
        if (mToast == null) {
            mToast = Toast.makeText(App.getInstance(), "", Toast.LENGTH_LONG);
            mToast.setGravity(Gravity.CENTER | Gravity.CENTER, 0, 0);
        }
        mToast.setDuration(Toast.LENGTH_LONG);

        TextView message = mToast.getView().findViewById(android.R.id.message);

        // 颜色设置
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ContextCompat.getColor(App.getInstance(), R.color.yellow));
        drawable.setCornerRadius(40);

        mToast.getView().getRootView().setBackground(drawable);


        message.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.grey));
        message.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        message.setPadding(16, 8, 16, 8);

        mToast.setText(str);
        mToast.show();
    }






    /**
     *  警告提示  (短吐司)
     * @param str
     */
    public static void toastWarningShortCenter(String str) {
        if (mToast == null) {
            mToast = Toast.makeText(App.getInstance(), "", Toast.LENGTH_SHORT);
            mToast.setGravity(Gravity.CENTER | Gravity.CENTER, 0, 0);
        }
        // The short duration is set on every call, and a later long call sets LENGTH_LONG again on
        // the shared toast.
        mToast.setDuration(Toast.LENGTH_SHORT);

        TextView message = mToast.getView().findViewById(android.R.id.message);

        // 颜色设置
        GradientDrawable drawable = new GradientDrawable();
        drawable.setColor(ContextCompat.getColor(App.getInstance(), R.color.yellow));
        drawable.setCornerRadius(40);

        mToast.getView().getRootView().setBackground(drawable);


        message.setTextColor(ContextCompat.getColor(App.getInstance(), R.color.grey));
        message.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 18);
        message.setPadding(16, 8, 16, 8);

        mToast.setText(str);
        mToast.show();
    }


}
