/*
 * Binds the splash screen's logo image and its login view into the activity's fields and clears
 * them again in unbind(). Both views are looked up under the window's decor view, so construction
 * must come after the layout is set, since each lookup is required.
 */
package com.dalrotra.huawei;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

/**
 * Generated-style binder for SplashActivity: the logo and the login view.
 */
public class SplashActivity_ViewBinding implements Unbinder {
  private SplashActivity target;

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SplashActivity_ViewBinding(SplashActivity target, View source) {
    this.target = target;

    target.mAppLogo = Utils.findRequiredViewAsType(source, R.id.app_logo, "field 'mAppLogo'", ImageView.class);
    target.mLlHwLogin = Utils.findRequiredView(source, R.id.ll_hw_logn, "field 'mLlHwLogin'");
  }

  @Override
  @CallSuper
  public void unbind() {
    SplashActivity target = this.target;
    // A second unbind() throws here, because the first call nulls the target just below.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mAppLogo = null;
    target.mLlHwLogin = null;
  }
}
