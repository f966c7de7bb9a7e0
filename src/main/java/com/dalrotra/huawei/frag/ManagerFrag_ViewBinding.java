/*
 * Butter Knife binding for ManagerFrag. The constructor looks up four views by id in the inflated
 * layout and stores them in the fragment's fields. findRequiredViewAsType throws if a view is
 * missing or has the wrong type. unbind clears those fields.
 */
package com.dalrotra.huawei.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotra.huawei.R;

public class ManagerFrag_ViewBinding implements Unbinder {
  private ManagerFrag target;

  @UiThread
  public ManagerFrag_ViewBinding(ManagerFrag target, View source) {
    this.target = target;

    target.rvFiles = Utils.findRequiredViewAsType(source, R.id.rv_files, "field 'rvFiles'", RecyclerView.class);
    target.tvTargetDir = Utils.findRequiredViewAsType(source, R.id.tv_target_dir, "field 'tvTargetDir'", TextView.class);
    target.ivEditDir = Utils.findRequiredViewAsType(source, R.id.iv_edit_dir, "field 'ivEditDir'", AppCompatImageView.class);
    target.mSrlRefresh = Utils.findRequiredViewAsType(source, R.id.sfl_refresh, "field 'mSrlRefresh'", SwipeRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ManagerFrag target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields is why ManagerFrag null-checks mSrlRefresh and tvTargetDir in its
    // posted UI work.
    target.rvFiles = null;
    target.tvTargetDir = null;
    target.ivEditDir = null;
    target.mSrlRefresh = null;
  }
}
