/*
 * Saves an image of a layout as a PNG on external storage when a button is pressed. onCreate finds
 * the button and the RelativeLayout to capture. A click calls save(), which captures a copy of the
 * layout on the UI thread, does the file write and media scan on a GeekThreadPools worker and sends
 * only the toast back to the UI thread.
 */
package com.dalrotra.huawei.act;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.geek.thread.GeekThreadPools;
import com.dalrotra.huawei.R;
import com.dalrotra.huawei.utils.OtherUtils;
import com.dalrotra.huawei.utils.ToastUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class TestActivity extends AppCompatActivity {

    Button btSave;
    RelativeLayout rlSave;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.frag_icon);
        btSave = findViewById(R.id.bt_save);
        rlSave = findViewById(R.id.rl_save);
        btSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                save();
            }
        });
    }

    /**
     * 保存方法
     */
    private void save() {
        //开启DrawingCache
        rlSave.setDrawingCacheEnabled(true);
        rlSave.buildDrawingCache();
        final Bitmap bmp = Bitmap.createBitmap(rlSave.getDrawingCache());
        GeekThreadPools.executeWithGeekThreadPool(new Runnable() {
            @Override
            public void run() {
                // Files go in an "msk" folder at the root of external storage. mkdir creates just
                // that one folder level when it is missing.
                File appDir = new File(Environment.getExternalStorageDirectory(), "msk");
                if (!appDir.exists()) {
                    appDir.mkdir();
                }
                // The name is the current time in milliseconds, so repeated saves give separate
                // files unless two land in the same millisecond. It is final so the toast Runnable
                // can capture it.
                final String fileName = System.currentTimeMillis() + ".png";

                File file = new File(appDir, fileName);
                FileOutputStream fos;
                boolean saved = false;

                try {
                    // PNG is lossless, so the quality argument of 100 has no effect. Exceptions
                    // are printed, and only a fully written file is scanned and reported saved.
                    fos = new FileOutputStream(file);
                    try {
                        //通过io流的方式来压缩保存图片
                        saved = bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
                        fos.flush();
                    } finally {
                        fos.close();
                    }
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    saved = false;
                    e.printStackTrace();
                }
                if (saved) {
                    //扫描保存的文件
                    OtherUtils.scanFile(file.getAbsolutePath());
                }
                final boolean ok = saved;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        ToastUtils.toastCenter(ok ? "保存成功，位置：" + Environment.getExternalStorageDirectory() + "/msk/" + fileName : "保存失败");
                    }
                });
            }
        });
    }
}
