/*
 * Binds each File in the list to one row. The row shows the file name and an image: a fixed mp3
 * icon for names containing ".mp3" in any case, otherwise a picture Glide loads from the file
 * itself with a one-second cross-fade. It also registers four action views as child-click
 * targets, so the hosting screen handles see, delete, rename and share through the adapter's
 * child-click callback.
 */
package com.dalrotra.huawei.adapter;

import android.support.annotation.Nullable;
import android.support.v7.widget.AppCompatImageView;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dalrotra.huawei.R;

import java.io.File;
import java.util.List;

public class ManagerAdapter extends BaseQuickAdapter<File, BaseViewHolder> {


    public ManagerAdapter(int layoutResId, @Nullable List<File> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, File item) {
        // Null files and empty names are skipped entirely, so a recycled row keeps whatever name,
        // image and listeners it showed before.
        if (item != null && item.getName().length() > 0) {
            helper.setText(R.id.tv_file_name, item.getName());
            RequestOptions options = new RequestOptions();
            // The test is a substring match in any case, so "song.MP3" and "a.mp3.bak" get the
            // mp3 icon. A Glide load left from the row's earlier file is cleared first.
            if (item.getName().toLowerCase().contains(".mp3")) {
                AppCompatImageView view = helper.getView(R.id.iv_video_frame);
                Glide.with(mContext).clear(view);
                view.setImageResource(R.drawable.ic_mp3);
            } else {
                Glide.with(mContext).load(item).apply(options).transition(new
                        DrawableTransitionOptions().crossFade(1000)).into((ImageView)
                        helper.getView(R.id.iv_video_frame));
            }
            helper.addOnClickListener(R.id.tv_see).addOnClickListener(R.id.tv_delete).addOnClickListener(R.id.tv_rename)
                    .addOnClickListener(R.id.tv_share);

        }

    }
}
