/*
 * Fills the main screen's fields with its views, looked up by id under the given root: the drawer,
 * toolbar, tab bar, container, pager and the drawer's avatar, name and menu rows. The one-argument
 * constructor uses the window's decor view as that root, so it must run after the activity's
 * content is set. unbind() hands the views back by nulling every field the constructor set.
 */
package com.dalrotra.huawei.act;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dalrotra.huawei.R;

/**
 * Generated-style binder for MainActivity: the drawer, toolbar, tabs, pager and drawer rows.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The decor view holds the whole window, so ids anywhere in the activity's layout are found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // Each required lookup throws when the id is missing or, in the typed form, when the view has
    // another class, so a layout change fails at bind time rather than later.
    target.dl = Utils.findRequiredViewAsType(source, R.id.dl, "field 'dl'", DrawerLayout.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.mTby = Utils.findRequiredViewAsType(source, R.id.tby, "field 'mTby'", TabLayout.class);
    target.mFlMain = Utils.findRequiredViewAsType(source, R.id.fl_main_container, "field 'mFlMain'", FrameLayout.class);
    target.mVpMain = Utils.findRequiredViewAsType(source, R.id.vp_main, "field 'mVpMain'", ViewPager.class);
    target.mIvAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'mIvAvatar'", ImageView.class);
    target.mTvUsername = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'mTvUsername'", TextView.class);
    target.mLlInquire = Utils.findRequiredView(source, R.id.ll_inquire, "field 'mLlInquire'");
    target.mIvVip = Utils.findRequiredViewAsType(source, R.id.tv_inquire, "field 'mIvVip'", AppCompatImageView.class);
    target.mLlQuit = Utils.findRequiredView(source, R.id.ll_quit, "field 'mLlQuit'");
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any later unbind() fail at the check above instead of
    // clearing twice.
    this.target = null;

    target.dl = null;
    target.toolbar = null;
    target.mTby = null;
    target.mFlMain = null;
    target.mVpMain = null;
    target.mIvAvatar = null;
    target.mTvUsername = null;
    target.mLlInquire = null;
    target.mIvVip = null;
    target.mLlQuit = null;
  }
}
