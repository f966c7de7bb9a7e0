package com.dalrotra.huawei.utils;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.dalrotra.huawei.App;

import java.io.File;

public class IntentUtil {
    /**
     * The QQ number users reach from "contact us".
     */
    private static final String QQ_NUMBER = "YOUR_QQ_NUMBER";

    private static volatile IntentUtil instance;

    public static IntentUtil getInstance() {
        if (instance == null) {
            synchronized (IntentUtil.class) {
                if (instance == null) {
                    instance = new IntentUtil();
                }
            }
        }
        return instance;
    }

    /**
     * Opens a QQ chat with QQ_NUMBER, or toasts when no app can open it.
     */
    public static void startQQ() {
        Intent intent = new Intent(Intent.ACTION_VIEW,
                Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + QQ_NUMBER));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (intent.resolveActivity(App.getInstance().getPackageManager()) == null) {
            ToastUtils.toastCenter("请先安装QQ");
            return;
        }
        App.getInstance().startActivity(intent);
    }

    /**
     * Offers the file to the apps that take a shared video or audio file.
     */
    public void shareVideoOrAudio(Activity activity, boolean isVideo, String path) {
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType(isVideo ? "video/*" : "audio/*");
        intent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(path)));
        activity.startActivity(Intent.createChooser(intent, "分享到"));
    }
}
