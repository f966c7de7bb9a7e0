/*
 * Base for fragments that mirrors BaseActivity's hook order. Pre-view data runs in onAttach,
 * inflation and ButterKnife binding in onCreateView, and post-view data and listeners in
 * onViewCreated. It keeps App.needDoubleExit in step with whichever fragment most recently became
 * visible. Dialog and progress calls forward to the host BaseActivity. It also offers single-pick
 * video and image selection through PictureSelector and background removal of video media entries.
 */
package com.dalrotra.huawei.base;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDelegate;
import android.telecom.Call;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.geek.thread.GeekThreadPools;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.dalrotra.huawei.App;
import com.dalrotra.huawei.utils.FileUtils;
import com.orhanobut.logger.Logger;
import com.trello.rxlifecycle2.components.support.RxFragment;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseFragment extends RxFragment implements
        View.OnTouchListener {
    public BaseActivity mActivity;

    public List<Call> mCalls;

    public Unbinder unbinder;

    public View contentView;

    /**
     * Set in onAttach from the external storage directory path.
     */
    public String rootPath;

    static {
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * 是否要双击退出
     */
    public abstract boolean needDoubleExit();

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Also set again on resume, unhide and user-visible hint, so the flag follows the last
        // fragment shown rather than the last one attached.
        App.needDoubleExit = needDoubleExit();
        // The cast requires the host to be a BaseActivity; any other host throws
        // ClassCastException here.
        mActivity = (BaseActivity) getActivity();
        mCalls = new ArrayList<>();
        // This hook runs before rootPath is assigned, so an override cannot use rootPath yet.
        initDatasBeforeViews();
        rootPath = Environment.getExternalStorageDirectory().getPath();
    }

    /**
     * 初始化数据
     */
    protected void initDatasBeforeViews() {
    }


    /**
     * 获取布局文件id
     */
    protected int getLayoutId() {
        return 0;
    }

    /**
     * 初始化view及数据
     */
    protected void initDatasAfterViews() {
    }

    /**
     * 初始化监听者
     */
    protected void initListeners() {
    }

    public void runOnMainThread(Runnable runnable) {
        if (mActivity != null) {
            // Does nothing before onAttach has stored mActivity.
            mActivity.runOnUiThread(runnable);
        }
    }

    @Override
    @Nullable
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        contentView = inflater.inflate(getLayoutId(), container, false);
        unbinder = ButterKnife.bind(this, contentView);
        return contentView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // onTouch always returns true, so touches on this fragment's root are consumed and never
        // reach views layered beneath it.
        view.setOnTouchListener(this);
        initDatasAfterViews();
        initListeners();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        super.onResume();
        App.needDoubleExit = needDoubleExit();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Only the fragment being shown updates the flag; hiding leaves it for the newly shown
        // fragment to set.
        if (!hidden) {
            App.needDoubleExit = needDoubleExit();
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Covers hosts that switch fragments through user-visible hints instead of hide/show.
        if (isVisibleToUser) {
            App.needDoubleExit = needDoubleExit();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (mActivity != null) {
            // Clears the activity's cache directory whenever this fragment's view is torn down,
            // not only when the activity ends.
            FileUtils.deleteAllInDir(mActivity.getCacheDir().getAbsolutePath());
        }
        // unbinder is assigned in onCreateView, which the framework always runs before
        // onDestroyView.
        unbinder.unbind();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        return true;
    }

    public void deleteMediaPaths(final List<String> paths) {
        if (paths != null && paths.size() > 0) {
            // The loop runs on a pool thread and reads the caller's list there, so the caller
            // should not change it afterwards.
            GeekThreadPools.executeWithGeekThreadPool(new Runnable() {
                @Override
                public void run() {
                    for (int i = 0; i < paths.size(); i++) {
                        // For each path it first broadcasts a scan request, then removes video
                        // media-store rows whose DATA column equals the path exactly; other media
                        // tables are left untouched.
                        Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                        intent.setData(Uri.fromFile(new File(paths.get(i))));
                        mActivity.sendBroadcast(intent);
                        ContentResolver resolver = mActivity.getContentResolver();
                        resolver.delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, MediaStore.Video.Media.DATA + "=?", new String[]{paths.get(i)});
                    }
                }
            });
        }
    }

    public void chooseVideo(int requestCode) {
        // Opens the gallery for exactly one video without preview or camera; the pick returns
        // through onActivityResult with requestCode.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofVideo())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewVideo(false)// 是否可预览视频
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .forResult(requestCode);//结果回调onActivityResult code
    }

    public void chooseImage(int requestCode) {

        // Same single-pick flow as chooseVideo, but for images.
        PictureSelector.create(this)
                .openGallery(PictureMimeType.ofImage())// 全部.PictureMimeType.ofAll()、图片.ofImage()、视频.ofVideo()、音频.ofAudio()
                .maxSelectNum(1)// 最大图片选择数量
                .imageSpanCount(3)// 每行显示个数
                .selectionMode(PictureConfig.SINGLE)// 多选 or 单选PictureConfig.MULTIPLE : PictureConfig.SINGLE
                .previewImage(false)// 是否可预览图片
                .isCamera(false)// 是否显示拍照按钮
                .isZoomAnim(true)// 图片列表点击 缩放效果
                .forResult(requestCode);//结果回调onActivityResult code
    }


    /**
     * Forwards to the activity's showDialog; nothing happens before onAttach.
     */
    public void showDialog() {
        Logger.e("showDialog-2");
        if (mActivity != null) {
            mActivity.showDialog();
        }
    }

    public void hideDialog() {
        if (mActivity != null) {
            mActivity.hideDialog();
        }
    }

    public void handlerProgress(int current, int sum, double progress) {
        if (mActivity != null) {
            mActivity.handlerProgress(current, sum, progress);
        }
    }

    public void handlerProgress(double progress) {
        if (mActivity != null) {
            mActivity.handlerProgress(progress);
        }
    }
}
