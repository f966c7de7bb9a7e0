package com.dalrotra.huawei;

import android.content.Context;
import android.content.res.Resources;
import android.os.Build;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Makes Robolectric's toasts behave as Android's do for apps that target SDK 29 or lower, like this
 * one: a text toast has the framework's view, which ToastUtils styles. Also records the text of
 * each toast as it is shown, since ToastUtils shows one Toast object with changing text.
 */
@Implements(Toast.class)
public class LegacyTextToastShadow extends ShadowToast {
    static final List<String> SHOWN = new ArrayList<>();

    @Implementation
    protected static Toast makeText(Context context, CharSequence text, int duration) {
        Toast toast = ShadowToast.makeText(context, text, duration);
        if (context.getApplicationInfo().targetSdkVersion < Build.VERSION_CODES.R) {
            Resources system = Resources.getSystem();
            View view = LayoutInflater.from(context).inflate(
                    system.getIdentifier("transient_notification", "layout", "android"), null);
            ((TextView) view.findViewById(android.R.id.message)).setText(text);
            toast.setView(view);
        }
        return toast;
    }

    @Implementation
    @Override
    protected void show() {
        super.show();
        SHOWN.add(getTextOfLatestToast());
    }
}
