/*
 * Links SetDirNameActivity's annotated view fields to the views in its layout and later unlinks
 * them. The constructor looks up each id under a source view and assigns it to the matching field.
 * unbind undoes this by setting every field to null, so the activity's own null checks on
 * mEtSearch see null afterwards.
 */
package com.dalrotra.huawei.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.dalrotra.huawei.R;
import com.dalrotra.huawei.widget.CanCleanAllEditText;
import com.melleno.android.lib.colorview.view.ColorLinearLayout;

public class SetDirNameActivity_ViewBinding implements Unbinder {
  private SetDirNameActivity target;

  @UiThread
  public SetDirNameActivity_ViewBinding(SetDirNameActivity target) {
    // The one-argument form searches the activity window's decor view, so the activity's content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SetDirNameActivity_ViewBinding(SetDirNameActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view is not of the given class,
    // and the quoted field name goes into that error message.
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", CanCleanAllEditText.class);
    target.mTvCleanHistory = Utils.findRequiredViewAsType(source, R.id.tv_clean_history, "field 'mTvCleanHistory'", TextView.class);
    target.mLlSearch = Utils.findRequiredViewAsType(source, R.id.ll_search, "field 'mLlSearch'", ColorLinearLayout.class);
    target.mLlSearchIn = Utils.findRequiredViewAsType(source, R.id.ll_search_in, "field 'mLlSearchIn'", LinearLayout.class);
    target.mListView = Utils.findRequiredViewAsType(source, R.id.list_view, "field 'mListView'", SwipeMenuListView.class);
    target.mTvOk = Utils.findRequiredViewAsType(source, R.id.tv_ok, "field 'mTvOk'", TextView.class);
    target.mStHideHint = Utils.findRequiredViewAsType(source, R.id.st_hide_hint, "field 'mStHideHint'", SwitchCompat.class);
    target.mTvDirHint1 = Utils.findRequiredViewAsType(source, R.id.tv_dir_hint_1, "field 'mTvDirHint1'", TextView.class);
    target.mIvBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'mIvBack'", AppCompatImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SetDirNameActivity target = this.target;
    // A second unbind call throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtSearch = null;
    target.mTvCleanHistory = null;
    target.mLlSearch = null;
    target.mLlSearchIn = null;
    target.mListView = null;
    target.mTvOk = null;
    target.mStHideHint = null;
    target.mTvDirHint1 = null;
    target.mIvBack = null;
  }
}
