/*
 * Wires AddVideoCoverFrag's view fields from a root view and clears them again. The constructor
 * looks up each id under source and casts it to the field's type. Utils.findRequiredViewAsType
 * throws when an id is missing or has another type, naming the field in the message. unbind nulls
 * every field and may run only once per binding.
 */
package com.dalrotra.huawei.frag;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.SwitchCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.isseiaoki.simplecropview.CropImageView;
import com.dalrotra.huawei.R;
import com.melleno.android.lib.colorview.view.ColorButton;

public class AddVideoCoverFrag_ViewBinding implements Unbinder {
  /**
   * Holds the fragment until unbind; null marks the binding as already cleared.
   */
  private AddVideoCoverFrag target;

  @UiThread
  public AddVideoCoverFrag_ViewBinding(AddVideoCoverFrag target, View source) {
    this.target = target;

    target.mTvVideoPath = Utils.findRequiredViewAsType(source, R.id.tv_video_path, "field 'mTvVideoPath'", TextView.class);
    target.mCivCover = Utils.findRequiredViewAsType(source, R.id.civ_cover, "field 'mCivCover'", CropImageView.class);
    target.mCbChooseVideo = Utils.findRequiredViewAsType(source, R.id.cb_choose_video, "field 'mCbChooseVideo'", ColorButton.class);
    target.mCbChoosePic = Utils.findRequiredViewAsType(source, R.id.cb_choose_pic, "field 'mCbChoosePic'", ColorButton.class);
    target.mCbHandlerVideo = Utils.findRequiredViewAsType(source, R.id.cb_handler_video, "field 'mCbHandlerVideo'", ColorButton.class);
    target.mCbSeeResult = Utils.findRequiredViewAsType(source, R.id.cb_see_result, "field 'mCbSeeResult'", ColorButton.class);
    target.mRbOneSecondIn = Utils.findRequiredViewAsType(source, R.id.rb_one_second_in, "field 'mRbOneSecondIn'", RadioButton.class);
    target.mRbOneSecond = Utils.findRequiredViewAsType(source, R.id.rb_one_second, "field 'mRbOneSecond'", RadioButton.class);
    target.mRbTwoSecond = Utils.findRequiredViewAsType(source, R.id.rb_two_second, "field 'mRbTwoSecond'", RadioButton.class);
    target.mRbThreeSecond = Utils.findRequiredViewAsType(source, R.id.rb_three_second, "field 'mRbThreeSecond'", RadioButton.class);
    target.mRbFourSecond = Utils.findRequiredViewAsType(source, R.id.rb_four_second, "field 'mRbFourSecond'", RadioButton.class);
    target.mRbFiveSecond = Utils.findRequiredViewAsType(source, R.id.rb_five_second, "field 'mRbFiveSecond'", RadioButton.class);
    target.mRgTime = Utils.findRequiredViewAsType(source, R.id.rg_time, "field 'mRgTime'", RadioGroup.class);
    target.mIvVideoFrame = Utils.findRequiredViewAsType(source, R.id.iv_video_frame, "field 'mIvVideoFrame'", ImageView.class);
    target.mTvStepHint = Utils.findRequiredViewAsType(source, R.id.tv_step_hint, "field 'mTvStepHint'", TextView.class);
    target.mStCompress = Utils.findRequiredViewAsType(source, R.id.st_compress, "field 'mStCompress'", SwitchCompat.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    AddVideoCoverFrag target = this.target;
    // A second unbind throws instead of silently doing nothing, so callers must unbind exactly
    // once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled, so the binding no longer references the fragment once
    // unbind returns.
    this.target = null;

    // Nulling the view fields lets the destroyed view hierarchy be collected even while the
    // fragment instance lives on.
    target.mTvVideoPath = null;
    target.mCivCover = null;
    target.mCbChooseVideo = null;
    target.mCbChoosePic = null;
    target.mCbHandlerVideo = null;
    target.mCbSeeResult = null;
    target.mRbOneSecondIn = null;
    target.mRbOneSecond = null;
    target.mRbTwoSecond = null;
    target.mRbThreeSecond = null;
    target.mRbFourSecond = null;
    target.mRbFiveSecond = null;
    target.mRgTime = null;
    target.mIvVideoFrame = null;
    target.mTvStepHint = null;
    target.mStCompress = null;
  }
}
