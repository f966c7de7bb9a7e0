/*
 * ButterKnife view binding for IconFrag: the constructor finds the save Button and the save
 * RelativeLayout in the given root view and stores them in the fragment's fields, and unbind sets
 * both fields back to null so the fragment stops holding the views.
 */
package com.dalrotra.huawei.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotra.huawei.R;

public class IconFrag_ViewBinding implements Unbinder {
  private IconFrag target;

  @UiThread
  public IconFrag_ViewBinding(IconFrag target, View source) {
    this.target = target;

    target.btSave = Utils.findRequiredViewAsType(source, R.id.bt_save, "field 'btSave'", Button.class);
    target.rlSave = Utils.findRequiredViewAsType(source, R.id.rl_save, "field 'rlSave'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    IconFrag target = this.target;
    // A second unbind call finds target already null and throws instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.btSave = null;
    target.rlSave = null;
  }
}
