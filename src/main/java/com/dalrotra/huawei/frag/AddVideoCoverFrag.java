/*
 * Lets the user pick a cover image and a video, crop the image to the video's aspect ratio, and
 * then build a new video in which a short clip overlaid with that image plays before the full
 * original. The work is a chain of commands passed to videoEditor.execCmd and mergeByLc, started
 * by handler(). Each success callback starts the next step: the cover clip, then a full re-encode
 * of the source, then an optional muting pass, then the merge, then a final re-encode. The steps
 * share their file paths, hasAudio and cacheList through fields. A step number and a step total
 * travel along the chain so every progress callback can report overall progress.
 */
package com.dalrotra.huawei.frag;

import VideoHandle.EpVideo;
import VideoHandle.e;
import VideoHandle.o;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.SwitchCompat;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.geek.thread.GeekThreadPools;
import com.isseiaoki.simplecropview.CropImageView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.dalrotra.huawei.App;
import com.dalrotra.huawei.Constants;
import com.dalrotra.huawei.R;
import com.dalrotra.huawei.act.MainActivity;
import com.dalrotra.huawei.act.PictureVideoPlayActivity;
import com.dalrotra.huawei.base.BaseFragment;
import com.dalrotra.huawei.utils.CacheUtils;
import com.dalrotra.huawei.utils.FileUtils;
import com.dalrotra.huawei.utils.ImageUtils;
import com.dalrotra.huawei.utils.NetworkUtils;
import com.dalrotra.huawei.utils.OtherUtils;
import com.dalrotra.huawei.utils.PathUtils;
import com.dalrotra.huawei.utils.PermissionUtil;
import com.dalrotra.huawei.utils.SpannableStringUtils;
import com.dalrotra.huawei.utils.SuperDialog;
import com.dalrotra.huawei.utils.ToastUtils;
import com.dalrotra.huawei.utils.VideoHelper;
import com.orhanobut.logger.Logger;
import com.melleno.android.lib.colorview.view.ColorButton;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import static com.dalrotra.huawei.utils.FileUtils.deleteFiles;
import static com.dalrotra.huawei.utils.ToastUtils.toastBottom;
import static com.dalrotra.huawei.utils.ToastUtils.toastCenter;
import static com.dalrotra.huawei.utils.ToastUtils.toastLongErrorCenter;
import static com.dalrotra.huawei.utils.ToastUtils.toastLongSuccessCenter;

public class AddVideoCoverFrag extends BaseFragment {
    /**
     * Request codes passed to chooseVideo and chooseImage and matched again in onActivityResult to
     * tell which picker returned.
     */
    private final int VIDEO_REQUEST_FLAG = 1;
    private final int IMAGE_REQUEST_FLAG = 2;
    @BindView(R.id.civ_cover)
    CropImageView mCivCover;
    Unbinder unbinder;
    @BindView(R.id.rb_one_second_in)
    RadioButton mRbOneSecondIn;
    @BindView(R.id.rb_one_second)
    RadioButton mRbOneSecond;
    @BindView(R.id.rb_two_second)
    RadioButton mRbTwoSecond;
    @BindView(R.id.rb_three_second)
    RadioButton mRbThreeSecond;
    @BindView(R.id.rb_four_second)
    RadioButton mRbFourSecond;
    @BindView(R.id.rb_five_second)
    RadioButton mRbFiveSecond;
    @BindView(R.id.rg_time)
    RadioGroup mRgTime;
    @BindView(R.id.st_compress)
    SwitchCompat mStCompress;
    @BindView(R.id.cb_choose_pic)
    ColorButton mCbChoosePic;
    @BindView(R.id.cb_choose_video)
    ColorButton mCbChooseVideo;
    @BindView(R.id.cb_handler_video)
    ColorButton mCbHandlerVideo;
    @BindView(R.id.cb_see_result)
    ColorButton mCbSeeResult;
    @BindView(R.id.tv_step_hint)
    TextView mTvStepHint;
    @BindView(R.id.tv_video_path)
    TextView mTvVideoPath;
    @BindView(R.id.iv_video_frame)
    ImageView mIvVideoFrame;


    /**
     * The chosen cover image; handler() refuses to run while it is null.
     */
    private LocalMedia mPic;
    private String videoPath;
    /**
     * Filled on a pool thread by initCrop; they set the crop ratio and the size the cropped bitmap
     * is scaled to, and stay 0 when no video has been read yet.
     */
    private int videoHeight, videoWidth;
    PermissionUtil mPermissionUtil;
    ManagerFrag mManagerFrag;
    /**
     * A fresh instance is created on each handler() call and reused by every later step of that
     * run.
     */
    e videoEditor;
    /**
     * timeCmd and subsTime always change together in the radio listener: timeCmd picks the part of
     * the source used for the cover clip, and subsTime is the whole number of seconds checked
     * against the video length.
     */
    String timeCmd = "-ss 00:00:00.100 -t 00:00:00.200";
    int subsTime = 1;
    /**
     * Collects every intermediate file path of a run so deleteFiles can remove them after the last
     * step or when the view is destroyed.
     */
    List<String> cacheList = new ArrayList<>();
    /**
     * Set at the start of each run and never added to cacheList, so the finished video survives
     * the cache cleanup.
     */
    private String finalVideoAddCoverPath;
    String mergeVideo1, tempVideoPath, coverVideoPath, soundZeroCoverVideo;

    /**
     * Limit message shown by showLimitDialog when the choose-video or start button fails the pass
     * check.
     */
    String content = "体验次数已用完，3.00元开通VIP可无限次使用";

    @Override
    public boolean needDoubleExit() {
        return false;
    }

    /**
     * One listener for all four buttons. The first three run only if PermissionUtil.pass succeeds
     * for Constants.t_video_cover, and otherwise open the limit dialog.
     */
    private View.OnClickListener mOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // Guards against a click arriving before initDatasAfterViews has created the helper.
            if (null == mPermissionUtil) {
                mPermissionUtil = new PermissionUtil();
            }

            switch (v.getId()) {
                case R.id.cb_choose_pic:
                    // The image button shows Constants.content1 on refusal, while the other two
                    // gated buttons show the content field.
                    if (mPermissionUtil.pass(Constants.t_video_cover)) {
                        chooseImage(IMAGE_REQUEST_FLAG);
                    } else {
                        showLimitDialog(Constants.content1);
                    }
                    break;
                case R.id.cb_choose_video:
                    if (mPermissionUtil.pass(Constants.t_video_cover)) {
                        chooseVideo(VIDEO_REQUEST_FLAG);
                    } else {
                        showLimitDialog(content);
                    }
                    break;
                case R.id.cb_handler_video:
                    if (mPermissionUtil.pass(Constants.t_video_cover)) {
                        handler();
                    } else {
                        showLimitDialog(content);
                    }
                    break;
                case R.id.cb_see_result:
                    // Checks that the last output file still exists before trying to play it; the
                    // path is assigned by handler() on its pool thread.
                    File file = new File(finalVideoAddCoverPath);
                    if (!file.exists()) {
                        toastCenter("合成的视频不在，请尝试重新合成");
                        return;
                    }


                    if (null != mActivity) {
                        // Moves the host MainActivity's pager to page 1 before the player opens.
                        if (null != ((MainActivity) mActivity).mVpMain) {
                            ((MainActivity) mActivity).mVpMain.setCurrentItem(1);
                        }

                    }


                    // The player is started 200 ms later through a view's message queue, so it
                    // runs on the UI thread after the page change has been requested.
                    mCbChoosePic.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            PictureVideoPlayActivity.startActivity(mActivity, finalVideoAddCoverPath);

                        }
                    }, 200);

                    break;
            }
        }
    };

    /**
     * Shows the limit dialog with a single positive button. That button calls gotoPay on the host,
     * which is cast to MainActivity, only when NetworkUtils reports a connection.
     */
    private void showLimitDialog(String content) {
        new SuperDialog(mActivity)
                .message(content)
                .posBtInfo("前往")
                .posListener(new SuperDialog.OnDialogPositiveListener() {
                    @Override
                    public void onPositiveClick(AlertDialog dialog) {
                        toastBottom("跳转中...");
                        // A toast is shown before the check, so the user sees feedback even when
                        // the network is down.
                        boolean b = NetworkUtils.isConnected(mActivity);
                        if (b) {
                            dialog.cancel();
                            // Cancels the dialog first, so it is gone before the payment flow
                            // starts.
                            Toast.makeText(App.getInstance(), "启动中...", Toast.LENGTH_LONG).show();
                            ((MainActivity) mActivity).gotoPay(mActivity, Constants.p1, Constants.type);
                        } else {
                            // With no connection the dialog stays open and a toast appears at the
                            // top of the screen.
                            Toast toast = Toast.makeText(App.getInstance(), "网络似乎断了，请检查网络连接是否正常", Toast.LENGTH_SHORT);
                            toast.setGravity(Gravity.TOP | Gravity.CENTER_HORIZONTAL, 0,
                                    0);
                            toast.show();
                        }


                    }
                })
                .create();
    }


    @Override
    public int getLayoutId() {
        return R.layout.act_add_video_cover;
    }

    @Override
    public void initDatasAfterViews() {
        super.initDatasAfterViews();

        // Recreated here, so the lazy creation in the click listener only matters if a click comes
        // first.
        mPermissionUtil = new PermissionUtil();

        SpannableStringBuilder spannableStringBuilder = new SpannableStringUtils.Builder()
                .appendLine("步骤：").setFontSize(20, true).setBold()
                .appendLine("1.选择封面图片").setFontSize(20, true).setBold()
                .appendLine("2.选择视频").setFontSize(20, true).setBold()
                .appendLine("3.手动调整裁剪封面的大小和位置").setFontSize(20, true).setBold()
                .appendLine("4.点击开始合成").setFontSize(20, true).setBold()
                .appendLine("提示:").setFontSize(16, true)
                .appendLine("封面裁剪比例等于视频比例").setFontSize(16, true)
                .appendLine("以防止视频封面拉伸变形").setFontSize(16, true)
                .create();

        mTvStepHint.setText(spannableStringBuilder);// 设置内容

        // Runs once at start-up while videoPath is still null. The sizes then come back as 0 or
        // less unless VideoHelper reports otherwise, which leaves the crop view in FIT_IMAGE mode.
        initCrop();


        mCbChoosePic.setOnClickListener(mOnClickListener);
        mCbChooseVideo.setOnClickListener(mOnClickListener);
        mCbHandlerVideo.setOnClickListener(mOnClickListener);
        mCbSeeResult.setOnClickListener(mOnClickListener);

        // The switch only shows a hint toast when turned on; none of the pipeline steps here read
        // its state.
        mStCompress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    ToastUtils.toastCenter("打开后，最后阶段处理时间较长");
                }

            }
        });


        // Maps each radio button to a pair of cut arguments and a second count. For example,
        // rb_three_second gives "-ss 0 -to 3" with subsTime 3, and the length check in handler()
        // then rejects any video shorter than 3 whole seconds.
        mRgTime.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                switch (checkedId) {
                    // This option starts at 0.1 s and lasts 0.2 s, yet it is still checked as 1
                    // second of video.
                    case R.id.rb_one_second_in:
                        subsTime = 1;
                        timeCmd = "-ss 00:00:00.100 -t 00:00:00.200";
                        break;
                    case R.id.rb_one_second:
                        subsTime = 1;
                        timeCmd = "-ss 0 -to 1";
                        break;
                    case R.id.rb_two_second:
                        subsTime = 2;
                        timeCmd = "-ss 0 -to 2";
                        break;
                    case R.id.rb_three_second:
                        subsTime = 3;
                        timeCmd = "-ss 0 -to 3";
                        break;
                    case R.id.rb_four_second:
                        subsTime = 4;
                        timeCmd = "-ss 0 -to 4";
                        break;
                    case R.id.rb_five_second:
                        subsTime = 5;
                        timeCmd = "-ss 0 -to 5";
                        break;
                }
            }
        });

    }


    private void handler() {


        // Both inputs are required. These checks run on the UI thread, before any file is written
        // or the progress dialog is shown.
        if (null == mPic) {
            toastCenter("图片为空，请先选择图片");
            return;
        }

        if (TextUtils.isEmpty(videoPath)) {
            toastCenter("视频为空，请选择视频");
            return;
        }

        videoEditor = new e(mActivity);

        // The crop frame already has the video's width-to-height ratio from initCrop, so the crop
        // only has to be resized, not reshaped.
        final Bitmap croppedBitmap = mCivCover.getCroppedBitmap();

        Logger.e("croppedBitmap-width:" + croppedBitmap.getWidth());
        Logger.e("croppedBitmap-height:" + croppedBitmap.getHeight());


        String path = mActivity.getCacheDir().getAbsolutePath() + File.separator + "crop_pic.jpeg";
        cacheList.add(path);
        File file = new File(path);
        if (file.exists()) {
            file.delete();
        }

        // For a 1280x720 video the crop frame is 16:9, so scaling to 1280x720 keeps its
        // proportions. The result is saved as crop_pic.jpeg in the cache directory after any older
        // copy is deleted.
        Bitmap scale = ImageUtils.scale(croppedBitmap, videoWidth, videoHeight);
        boolean saveBitmap = ImageUtils.save(scale, path, Bitmap.CompressFormat.JPEG, true);
        Logger.e("croppedBitmap-width:" + scale.getWidth());
        Logger.e("croppedBitmap-height:" + scale.getHeight());


        // The dialog is shown only when the image was saved; a failed save just shows a toast.
        if (saveBitmap) {

            mActivity.showDialog();

            // Every later step starts from this pool thread or from callbacks, so UI work such as
            // hiding the dialog is routed through runOnMainThread or the helper methods.
            GeekThreadPools.executeWithGeekThreadPool(new Runnable() {
                @Override
                public void run() {

                    // Uses OtherUtils.getVideoDuring, not the bitrate reader in this class. With
                    // 3500, integer division gives 3, so subsTime 4 is refused and 3 passes. A
                    // result of 0 or less skips the check.
                    long videoDuring = OtherUtils.getVideoDuring(videoPath);
                    if (videoDuring > 0 && videoDuring / 1000 < subsTime) {

                        runOnMainThread(new Runnable() {
                            @Override
                            public void run() {
                                hideDialog();
                                ToastUtils.toastLongCenter("封面时长不能大于原视频时长，可试试把封面时长调小一点");
                            }
                        });
                        return;
                    }

                    String hasAudioResultStr = VideoHelper.hasContainAudio(videoPath);
                    int allSum;
                    // A null, empty or "no" answer counts as no audio. allSum is the step total
                    // shown in progress: 5 with audio, 4 without, because the audio path adds the
                    // muting pass.
                    if (!OtherUtils.isEmpty(hasAudioResultStr) && !hasAudioResultStr.equals("no")) {
                        hasAudio = true;
                        allSum = 5;
                    } else {
                        hasAudio = false;
                        allSum = 4;
                    }
                    Logger.e("hasAudio:" + VideoHelper.hasContainAudio(videoPath));


                    // Assigned here on the pool thread; the see-result button reads it later.
                    finalVideoAddCoverPath = PathUtils.getFinalVideoAddCoverPath();

                    coverVideoPath = mActivity.getCacheDir().getAbsolutePath() + File.separator + "cover.mp4";
                    cacheList.add(coverVideoPath);


                    // Step 1 of allSum. The video and the saved JPEG are inputs, timeCmd limits
                    // the output to the chosen span, and the overlay filter writes the result to
                    // cover.mp4.
                    String text = "-i " + videoPath + " -i " + path + " -threads " + OtherUtils.getNumCores() + " -preset ultrafast" + " -crf 18 " + timeCmd + " -filter_complex" + " overlay -y " + coverVideoPath;

                    videoEditor.execCmd(text, videoDuring, new o() {

                        @Override
                        public void onSuccess() {

                            // The cover clip is step 1, so the full re-encode continues as step 2.
                            getTemp(2, allSum);

                        }

                        @Override
                        public void onFailure() {
                            // A failure here stops the chain and leaves the files already listed
                            // for onDestroyView to delete.
                            hideDialog();
                            Logger.e("onFailure-cover");
                            toastLongErrorCenter("合成失败-cover");

                        }

                        @Override
                        public void onProgress(float v) {

                            handlerProgress(1, allSum, v);
                        }
                    });
                }
            });
        } else {

            ToastUtils.toastCenter("图片保存失败");
        }

    }


    /**
     * Step 3 of 5, run only when the source has audio. It produces videoCoverNoAudio.mp4, which
     * replaces cover.mp4 in the merge.
     */
    private void mufflingVideo(int start, int allSum) {

        soundZeroCoverVideo = mActivity.getCacheDir().getAbsolutePath() + File.separator + "videoCoverNoAudio.mp4";

        cacheList.add(soundZeroCoverVideo);

        long duration = OtherUtils.getVideoDuring(coverVideoPath);
        // volume=0 silences the audio while keeping the audio stream, unlike an option that drops
        // it.
        String text = "-i " + coverVideoPath + " -threads " + OtherUtils.getNumCores() + " -preset ultrafast" + " -af volume=0 -crf 18 -y " + soundZeroCoverVideo;
        videoEditor.execCmd(text, duration, new o() {

            @Override
            public void onSuccess() {

                // Hands the next step number to the merge, so it reports as step 4 of 5.
                mergeVideos(start + 1, allSum);
            }

            @Override
            public void onFailure() {
                Logger.e("onFailure-muffling");
                toastLongErrorCenter("合成失败-muff");
                hideDialog();

            }

            @Override
            public void onProgress(float v) {
                Logger.e("no-audio-progress:" + start + " " + v);
                handlerProgress(start, allSum, v);
            }
        });
    }


    /**
     * Joins the cover clip and the re-encoded full video, in that order, into mergeVideo1.mp4. It
     * is step 3 of 4 without audio or step 4 of 5 with it.
     */
    private void mergeVideos(int start, int allSum) {

        ArrayList<EpVideo> epVideos = new ArrayList<>();

        // Picks the silenced clip when the muting pass ran; otherwise cover.mp4 goes in unchanged.
        if (hasAudio) {
            epVideos.add(new EpVideo(soundZeroCoverVideo));
        } else {

            epVideos.add(new EpVideo(coverVideoPath));
        }

        // tempVideoPath was written by getTemp, which always finishes before this method can be
        // reached.
        epVideos.add(new EpVideo(tempVideoPath));

        mergeVideo1 = mActivity.getCacheDir().getAbsolutePath() + File.separator + "mergeVideo1.mp4";

        cacheList.add(mergeVideo1);

        videoEditor.mergeByLc(epVideos, new e.OutputOption(mergeVideo1), new o() {
            @Override
            public void onSuccess() {

                addKeyToVideo(start + 1, allSum);

            }

            @Override
            public void onFailure() {

                Logger.e("onFailure-mergeByLc");
                toastLongErrorCenter("合成失败-merge");
                hideDialog();
            }

            @Override
            public void onProgress(float v) {

                handlerProgress(start, allSum, v);

            }
        });
    }


    /**
     * Step 2. It re-encodes the whole source to videoTemp.mp4 with the same preset and crf as the
     * cover clip, and the result is the second clip in the merge.
     */
    private void getTemp(int start, int allSum) {

        long videoDuring = OtherUtils.getVideoDuring(videoPath);
        tempVideoPath = mActivity.getCacheDir().getAbsolutePath() + File.separator + "videoTemp.mp4";
        cacheList.add(tempVideoPath);
        String text = "-i " + videoPath + " -threads " + OtherUtils.getNumCores() + " -preset ultrafast" + " -crf 18 -y " + tempVideoPath;
        videoEditor.execCmd(text, videoDuring, new o() {
            @Override
            public void onSuccess() {
                // hasAudio was set in handler() before step 1, so the branch here matches the
                // allSum chosen there.
                if (hasAudio) {
                    mufflingVideo(start + 1, allSum);
                } else {
                    mergeVideos(start + 1, allSum);
                }

            }

            @Override
            public void onFailure() {
                hideDialog();
                Logger.e("onFailure-2");
                toastLongErrorCenter("合成失败-temp");
            }

            @Override
            public void onProgress(float v) {
                handlerProgress(start, allSum, v);
            }
        });
    }


    /**
     * The last step, numbered 4 or 5 to match allSum. It re-encodes the merged file to the final
     * path, and only its callbacks clean up the cache list, on success and on failure alike.
     */
    private void addKeyToVideo(int start, int allSum) {

        long duration = OtherUtils.getVideoDuring(mergeVideo1);
        // keyint=1 is the x264 option that makes every frame a keyframe; crf 21 is a slightly
        // lower quality setting than the 18 used in the earlier steps.
        String text = "-i " + mergeVideo1 + " -preset ultrafast -crf 21 -x264opts keyint=1 -f mp4 -y " + finalVideoAddCoverPath;
        videoEditor.execCmd(text, duration, new o() {

            @Override
            public void onSuccess() {
                // Runs only after a full success, for the same key that pass checks, so failed
                // runs never reach it.
                PermissionUtil.addOne(Constants.t_video_cover);

                // Deletes the intermediates; the final file is not in the list and is then handed
                // to scanFile.
                deleteFiles(cacheList);
                OtherUtils.scanFile(finalVideoAddCoverPath);
                hideDialog();

                // Present only if a ManagerFrag was set through setManagerFrag.
                if (null != mManagerFrag) {
                    mManagerFrag.notifyDatas();
                }

                toastLongSuccessCenter("合成成功");

                // Null when ButterKnife has unbound the views because the view was destroyed
                // before the chain ended.
                if (null != mCbSeeResult) {
                    mCbSeeResult.setVisibility(View.VISIBLE);
                }

            }

            @Override
            public void onFailure() {
                hideDialog();

                deleteFiles(cacheList);
                toastLongErrorCenter("合成失败");
                Logger.e("onFailure");
            }

            @Override
            public void onProgress(float v) {

                handlerProgress(start, allSum, v);


            }
        });
    }


    // 读取的是码率（METADATA_KEY_BITRATE），不是时长
    public static long getVideoDuring(String mUri) {
        // Returns 0 when the metadata is missing, not a whole number, or when any exception is
        // thrown.
        long duration = 0;
        try {
            MediaMetadataRetriever mmr = new MediaMetadataRetriever();

            mmr.setDataSource(mUri);
            String time = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_BITRATE);
            mmr.release();
            Logger.e("time：" + time);

            if (time == null || !OtherUtils.isLong(time)) {
                duration = 0;
                return duration;
            }

            // The value is returned in the unit of the metadata key, with no scaling.
            duration = Long.parseLong(time);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
        return duration;
    }

    /**
     * Styles the crop view, then reads the video size on a pool thread and applies it on the UI
     * thread. It also hides the dialog that onActivityResult shows before calling it.
     */
    private void initCrop() {
        mCivCover.setHandleSizeInDp(8);
        mCivCover.setInitialFrameScale(0.8f);
        mCivCover.setTouchPaddingInDp(8);

        GeekThreadPools.executeWithGeekThreadPool(new Runnable() {
            @Override
            public void run() {


                // Reads from the current videoPath, so a call made before a video is chosen sees
                // no file.
                videoHeight = (int) VideoHelper.getVideoHeight(videoPath);
                videoWidth = (int) VideoHelper.getVideoWidth(videoPath);

                // The crop view may only be changed on the UI thread, so the ratio is applied in
                // this posted block.
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        hideDialog();

                        if (videoHeight > 0 && videoWidth > 0) {  // 等待视频尺寸初始化后设置

                            mCivCover.setCustomRatio(videoWidth, videoHeight);

                        } else {
                            // Without valid sizes the frame follows the image's own bounds instead
                            // of a fixed ratio.
                            mCivCover.setCropMode(CropImageView.CropMode.FIT_IMAGE);
                        }

                    }
                });
            }
        });


    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.e("状态-requestCode-2:" + requestCode + " resultCode:" + resultCode);

        // Cancelled pickers fall through without changing state.
        if (resultCode == Activity.RESULT_OK) {
            // Both pickers return their choice in the same list form; only the first entry is
            // used.
            List<LocalMedia> selectList = PictureSelector.obtainMultipleResult(data);
            switch (requestCode) {
                case VIDEO_REQUEST_FLAG:

                    if (null != selectList && selectList.size() > 0) {
                        // Spaces are handled by CacheUtils before the path is stored, shown, and
                        // later built into command strings split on spaces.
                        videoPath = CacheUtils.getNoSpacePath(selectList.get(0).getPath());

                        mTvVideoPath.setVisibility(View.VISIBLE);
                        mTvVideoPath.setText("视频路径：" + videoPath);

                        // Uses this class's bitrate reader, and the value is only logged.
                        long videoDuring = getVideoDuring(videoPath);

                        long l = videoDuring / 1000;
                        Logger.e("比特率-2：" + l);

                        // Pairs with the hideDialog call in initCrop's UI block, which runs once
                        // the new video's size has been read.
                        showDialog();

                        initCrop();

                        // Sets an already chosen image again after the new video is picked, with
                        // its path passed through CacheUtils as well.
                        if (null != mPic) {
                            if (null != mPic.getPath()) {
                                mCivCover.setVisibility(View.VISIBLE);
                                mPic.setPath(CacheUtils.getNoSpacePath(mPic.getPath()));
                                mCivCover.setImageURI(Uri.fromFile(new File(mPic.getPath())));
                            }

                        }
                    }

                    break;
                case IMAGE_REQUEST_FLAG:

                    if (null != selectList && selectList.size() > 0) {
                        showDialog();

                        initCrop();

                        // Replaces any earlier image; initCrop above re-reads the size of the
                        // current video, if one is set.
                        mPic = selectList.get(0);

                        if (null != mPic) {
                            if (null != mPic.getPath()) {
                                mCivCover.setVisibility(View.VISIBLE);
                                mPic.setPath(CacheUtils.getNoSpacePath(mPic.getPath()));
                                mCivCover.setImageURI(Uri.fromFile(new File(mPic.getPath())));
                            }

                        }

                        // The step hint is hidden once an image is chosen and is not shown again
                        // anywhere in this code.
                        mTvStepHint.setVisibility(View.GONE);
                    }
                    break;
            }


        }


    }

    /**
     * Written on the pool thread in handler() before step 1, and read by getTemp and mergeVideos
     * to choose their branch.
     */
    boolean hasAudio = true;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the inflated view; unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Deletes the intermediate files from a chain that failed midway or never reached its
        // final step, before the views are unbound.
        deleteFiles(cacheList);
        unbinder.unbind();
    }


    /**
     * Lets a manager fragment be refreshed after a successful run.
     */
    public void setManagerFrag(ManagerFrag managerFrag) {
        mManagerFrag = managerFrag;
    }

    Bitmap bitmap = null;
}
