/*
 * Base for activities that fixes the setup order in onCreate. It runs the pre-view data hook, sets
 * the layout from getLayoutId and binds views with ButterKnife. It then creates the disposable
 * list and the DialogHelper, and finally runs the post-view and listener hooks. Dialog and
 * progress calls forward to the DialogHelper and do nothing while it is null. On destroy it clears
 * the cache directory and releases the view bindings.
 */
package com.dalrotra.huawei.base;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDelegate;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.dalrotra.huawei.utils.DialogHelper;
import com.dalrotra.huawei.utils.FileUtils;
import com.orhanobut.logger.Logger;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseActivity extends RxAppCompatActivity {

    private Unbinder unbinder;

    public DialogHelper dialogHelper;

    public List<Disposable> mDisposables;

    static {
        // Runs once when the class loads, enabling AppCompat's loading of vector drawables from
        // resources for every activity.
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }

    /**
     * 初始化数据
     */
    public void initDatasBeforeViews() {
    }


    /**
     * 获取布局文件id
     */
    public int getLayoutId() {
        // Subclasses are expected to override this, because the value goes straight to
        // setContentView in onCreate.
        return 0;
    }

    /**
     * 初始化view及数据
     */
    public void initDatasAfterViews() {
    }

    /**
     * 初始化监听者
     */
    public void initListeners() {
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        initDatasBeforeViews();
        int layoutId = getLayoutId();
        setContentView(layoutId);
        // Binding must follow setContentView, since ButterKnife looks the annotated views up in
        // the content already set.
        unbinder = ButterKnife.bind(this);
        mDisposables = new ArrayList<>();
        // Created before initDatasAfterViews and initListeners, so those hooks may already show
        // dialogs or report progress.
        dialogHelper = new DialogHelper(this);
        initDatasAfterViews();
        initListeners();
    }

    public void showDialog() {
        Logger.e("showDialog-1");
        if (dialogHelper != null) {
            dialogHelper.showDialog();
        }
    }

    /**
     * Only updates the helper's text and does not call showDialog, so the dialog must already be
     * showing for the text to be seen.
     */
    public void showDialog(String info) {
        Logger.e("showDialog-1");
        if (dialogHelper != null) {
            dialogHelper.setInfo(info);
        }
    }

    public void hideDialog() {
        if (dialogHelper != null) {
            dialogHelper.hide();
        }
    }

    public void handlerProgress(int current, int sum, double progress) {
        if (dialogHelper != null) {
            dialogHelper.handlerProgress(current, sum, progress);
        }
    }

    public void handlerProgress(double progress) {
        if (dialogHelper != null) {
            dialogHelper.handlerProgress(progress);
        }
    }

    @Override
    protected void onStart() {
        super.onStart();

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Every activity destroy passes the app cache directory to FileUtils.deleteAllInDir, which
        // also affects files another live screen put there.
        FileUtils.deleteAllInDir(getCacheDir().getAbsolutePath());
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    public void back() {
        // Calls the parent's onBackPressed directly, skipping any onBackPressed override in this
        // class's subclasses.
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }
}
