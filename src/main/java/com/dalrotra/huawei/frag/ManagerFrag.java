/*
 * Shows the video and audio files of one target folder in a list, and lets the user delete, play,
 * rename or share each one. The folder name is read from SPUtils under Constants.TARGET_DIR_NAME,
 * falling back to Constants.DEFAULT_DIR_NAME. notifyDatas reloads the list: on a pool thread it
 * builds the folder path, creates the folder if needed, and collects matching files newest first.
 * Then, on the UI thread, it refills mFiles and refreshes the adapter. mFiles is the one list
 * shared by the fragment and the adapter. Resuming, swiping to refresh and renaming all call
 * notifyDatas, while rename and delete also update the media store off the UI thread.
 */
package com.dalrotra.huawei.frag;

import android.content.ContentResolver;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.geek.thread.GeekThreadPools;
import com.luck.picture.lib.PictureSelector;
import com.dalrotra.huawei.Constants;
import com.dalrotra.huawei.R;
import com.dalrotra.huawei.act.PictureVideoPlayActivity;
import com.dalrotra.huawei.act.SetDirNameActivity;
import com.dalrotra.huawei.adapter.ManagerAdapter;
import com.dalrotra.huawei.base.BaseFragment;
import com.dalrotra.huawei.utils.FileUtils;
import com.dalrotra.huawei.utils.IntentUtil;
import com.dalrotra.huawei.utils.KeyboardUtils;
import com.dalrotra.huawei.utils.SPUtils;
import com.dalrotra.huawei.utils.SuperDialog;
import com.dalrotra.huawei.utils.ToastUtils;
import com.orhanobut.logger.Logger;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class ManagerFrag extends BaseFragment {
    @BindView(R.id.rv_files)
    RecyclerView rvFiles;
    @BindView(R.id.tv_target_dir)
    TextView tvTargetDir;
    @BindView(R.id.iv_edit_dir)
    AppCompatImageView ivEditDir;
    @BindView(R.id.sfl_refresh)
    SwipeRefreshLayout mSrlRefresh;

    /**
     * Built around mFiles itself, so the code edits that list in place and then calls
     * notifyDataSetChanged instead of handing the adapter a new list.
     */
    ManagerAdapter mAdapter;
    private List<File> mFiles;
    /**
     * Set on the worker thread in notifyDatas to root + folder name + separator, and only logged
     * after that.
     */
    String dirPath = "";

    @Override
    protected int getLayoutId() {
        return R.layout.frag_manager;
    }

    @Override
    protected void initDatasAfterViews() {
        super.initDatasAfterViews();
        //1.初始化显示文件夹名称
        notifyDirName();
        // The same list instance is kept for the fragment's life; reloads clear and refill it
        // rather than replacing it, since the adapter was built on this reference.
        mFiles = new ArrayList<>();
        //2.初始化列表
        mAdapter = new ManagerAdapter(R.layout.item_file, mFiles);
        rvFiles.setLayoutManager(new LinearLayoutManager(mActivity));
        rvFiles.addItemDecoration(new DividerItemDecoration(mActivity, DividerItemDecoration.VERTICAL));
        rvFiles.setAdapter(mAdapter);
        // Inflated with no parent; the adapter shows it in place of rows while mFiles is empty.
        View emptyView = LayoutInflater.from(mActivity).inflate(
                R.layout.child_empty_view, null);
        mAdapter.setEmptyView(emptyView);
        // Each row's child views share one listener, and the clicked view's id picks the action.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                // The index comes from the adapter, which is told of each change to mFiles on the
                // UI thread, so it matches mFiles here.
                final File file = mFiles.get(i);
                if (file != null) {
                    if (view.getId() == R.id.tv_delete) {
                        deleteVideo(i, file.getAbsolutePath());
                    } else if (view.getId() == R.id.tv_see) {
                        // A ".mp3" suffix in any case opens the audio player; every other file goes
                        // to the video player.
                        if (file.getPath().toLowerCase().endsWith(".mp3")) {
                            PictureSelector.create(mActivity).externalPictureAudio(file.getPath());
                        } else {
                            PictureVideoPlayActivity.startActivity(mActivity, file.getPath());
                        }
                    } else if (view.getId() == R.id.tv_rename) {
                        rename(file);
                    } else if (view.getId() == R.id.tv_share) {
                        // The first argument is true for anything whose name has no ".mp3" in it,
                        // in any case, so such files are shared as video.
                        IntentUtil.getInstance().shareVideoOrAudio(mActivity, !file.getName().toLowerCase().contains(".mp3"), file.getPath());
                    }
                }
            }
        });
        // The pencil icon opens the folder-name screen; nothing reloads here, because onResume
        // calls notifyDatas once the user comes back.
        ivEditDir.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SetDirNameActivity.startActivity(mActivity);
            }
        });

        // The refresh spinner is turned off in the UI-thread step at the end of notifyDatas.
        mSrlRefresh.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                notifyDatas();
            }
        });
    }

    @Override
    public boolean needDoubleExit() {
        return true;
    }

    /**
     * Pre-fills the name without its extension and puts the cursor at the end. On confirm, the
     * typed text gets the old extension put back, so "clip.mp4" edited to "trip" becomes
     * "trip.mp4". Empty text shows a toast and leaves the dialog open, since cancel is reached
     * only on the non-empty path.
     */
    private void rename(final File file) {
        View view = LayoutInflater.from(mActivity).inflate(
                R.layout.child_file_name, null);
        final EditText etRename = view.findViewById(R.id.et_rename);
        etRename.setText(FileUtils.getFileNameNoEx(file.getName()));
        etRename.setSelection(etRename.getText().length());
        new SuperDialog(mActivity)
                .title("重命名").contentView(view)
                .posListener(new SuperDialog.OnDialogPositiveListener() {
                    @Override
                    public void onPositiveClick(final AlertDialog dialog) {
                        final String newName = etRename.getText().toString() + "." + FileUtils.getExtensionName(file.getName());
                        if (etRename.getText().length() > 0) {
                            boolean isSucc = FileUtils.rename(file, newName);
                            // After a rename the new path is announced to the media scanner and
                            // the old path's row is dropped from the video store, so the gallery
                            // does not show a stale entry.
                            if (isSucc) GeekThreadPools.executeWithGeekThreadPool(new Runnable() {
                                @Override
                                public void run() {
                                    Intent intent = new Intent(
                                            Intent.ACTION_MEDIA_SCANNER_SCAN_FILE);
                                    // The scanned path is rebuilt from the old file's parent
                                    // folder plus newName, because the File object passed in still
                                    // names the old path.
                                    intent.setData(Uri.fromFile(new File(file.getParent() + File.separator + newName)));
                                    mActivity.sendBroadcast(intent);

                                    ContentResolver resolver = mActivity.getContentResolver();
                                    resolver.delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                            "_data=?", new String[]{file.getAbsolutePath()});
                                }
                            });
                            // The toast and the reload run whatever the result; the reload reads
                            // the folder again, so the list shows the name that is really on disk.
                            ToastUtils.toastCenter(isSucc ? "重命名成功" : "重命名失败");
                            dialog.cancel();
                            notifyDatas();
                        } else {
                            ToastUtils.toastCenter("文件名不能为空");
                        }
                    }
                })
                .create();
    }

    /**
     * Returns the stored folder name, or the default when it is null or empty, and posts the label
     * update to the UI thread. That lets notifyDatas call it from its worker thread. The null
     * checks skip the label when there is no activity or the views are unbound.
     */
    private String notifyDirName() {
        final String dirName = SPUtils.getString(Constants.TARGET_DIR_NAME);
        String finalDirName = "";
        if (dirName == null || dirName.length() <= 0) {
            finalDirName = Constants.DEFAULT_DIR_NAME;
            if (mActivity != null)
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (tvTargetDir != null)
                            tvTargetDir.setText("视频位置：" + Constants.TARGET_ROOT_DIR + Constants.DEFAULT_DIR_NAME + File.separator);
                    }
                });

        } else {
            finalDirName = dirName;
            // A second variable is needed because finalDirName is reassigned, so the anonymous
            // Runnable cannot capture it.
            String name = finalDirName;
            if (mActivity != null)
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (tvTargetDir != null)
                            tvTargetDir.setText("视频位置：" + Constants.TARGET_ROOT_DIR + name + File.separator);
                    }
                });
        }
        return finalDirName;
    }

    /**
     * pos is the adapter index at click time, and the dialog title reads the name from mFiles at
     * that moment. On confirm, the file is deleted on the UI thread and its video-store row is
     * removed on a pool thread. Then the row is dropped from mFiles and the whole list is redrawn.
     */
    private void deleteVideo(final int pos, final String outPath) {
        new SuperDialog(mActivity)
                .title("是否删除 " + mFiles.get(pos).getName() + "？")
                .posListener(new SuperDialog.OnDialogPositiveListener() {
                    @Override
                    public void onPositiveClick(AlertDialog dialog) {

                        boolean delete = new File(outPath).delete();
                        GeekThreadPools.executeWithGeekThreadPool(new Runnable() {
                            @Override
                            public void run() {
                                ContentResolver resolver = mActivity.getContentResolver();
                                resolver.delete(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                                        "_data=?", new String[]{outPath});
                            }
                        });
                        ToastUtils.toastCenter(mActivity.getString(
                                delete ? R.string.successfully_deleted : R.string.failed_to_delete
                        ));
                        mFiles.remove(pos);
                        mAdapter.notifyDataSetChanged();
                        dialog.cancel();
                    }
                })
                .create();
    }

    /**
     * Hides the soft keyboard first, then moves the disk work to a GeekThreadPools thread. mFiles
     * itself is touched only in the final runOnUiThread step.
     */
    public void notifyDatas() {
        KeyboardUtils.hideSoftInput(mActivity);
        GeekThreadPools.executeWithGeekThreadPool(new Runnable() {
            @Override
            public void run() {
                // This call only refreshes the label; the name used for the path comes from the
                // second call below, which also posts the label again.
                notifyDirName();
                // The files are gathered here and the list the adapter holds is changed only on
                // the UI thread, right before notifyDataSetChanged.
                final List<File> loaded = new ArrayList<>();
                //3.初始化数据
                dirPath = Constants.TARGET_ROOT_DIR + notifyDirName() + File.separator;
                Logger.e("dirPath:" + dirPath);
                File file = new File(dirPath);
                // mkdirs creates the root and the named folder when missing, so a fresh folder
                // lists as empty.
                if (!file.exists()) {
                    file.mkdirs();
                }

                // list() is null when the path is not a readable folder. Both that case and an
                // empty folder leave loaded empty, so the UI step clears the list.
                if (file.list() != null && file.list().length > 0) {
                    List<File> fileSort = getFileSort(dirPath);//获取排序后的文件
                    loaded.addAll(fileSort);
                    Logger.e("dirPath:" + fileSort.size());
                } else {
                    Logger.e("dirPath:null");
                }
                mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mFiles.clear();
                        mFiles.addAll(loaded);
                        if (mSrlRefresh != null)
                            mSrlRefresh.setRefreshing(false);
                        if (mAdapter != null)
                            mAdapter.notifyDataSetChanged();
                    }
                });
            }
        });
    }

    /**
     * Sorts by lastModified, newest first. For example, a file stamped 2000 ms comes before one
     * stamped 1000 ms. Equal stamps return 0, and Collections.sort is stable, so such files keep
     * their listing order. getFiles returns the list it was given, so the null check never fires
     * here, and an empty list skips sorting.
     */
    public List<File> getFileSort(String path) {
        List<File> list = getFiles(path, new ArrayList<File>());
        if (list != null && list.size() > 0) {
            Collections.sort(list, new Comparator<File>() {
                public int compare(File file, File newFile) {
                    if (file.lastModified() < newFile.lastModified()) {
                        return 1;
                    } else if (file.lastModified() == newFile.lastModified()) {
                        return 0;
                    } else {
                        return -1;
                    }
                }
            });

        }
        return list;
    }

    /**
     * Looks only at the folder's direct children, with no recursion, and adds matches to the
     * caller's list before returning that same list. A path that is not a folder returns the list
     * unchanged.
     */
    public List<File> getFiles(String realpath, List<File> files) {
        File realFile = new File(realpath);
        if (realFile.isDirectory()) {
            File[] subfiles = realFile.listFiles();
            for (File file : subfiles) {
                if (isVideoOrAudio(FileUtils.getExtensionName(file.getName()))) {
                    files.add(file);
                }
            }
        }
        return files;
    }

    /**
     * Only exact all-lowercase or all-uppercase extensions match, so "Mp4" falls to default and is
     * left out. The mp3 cases fall through into the video cases, so audio and video both reach the
     * true branch.
     */
    private boolean isVideoOrAudio(String extensionName) {
        boolean isVideoOrAudio = false;
        switch (extensionName) {
            //音频
            case "mp3":
            case "MP3":
                //视频
            case "mp4":
            case "MP4":
            case "avi":
            case "AVI":
            case "mov":
            case "MOV":
            case "3gp":
            case "3GP":
            case "mpg":
            case "MPG":
            case "wmv":
            case "WMV":
            case "flv":
            case "FLV":
            case "mkv":
            case "MKV":
            case "rmvb":
            case "RMVB":
            case "ts":
            case "TS":
                isVideoOrAudio = true;
                break;
            default:
                isVideoOrAudio = false;
                break;
        }
        return isVideoOrAudio;
    }

    /**
     * Each resume reloads the list and re-reads the stored folder name, including when the user
     * returns from the screen opened by ivEditDir.
     */
    @Override
    public void onResume() {
        super.onResume();
        Logger.e(getClass().getName() + "-onResume:notifyDatas");
        //切换fragment时，刷新列表
        notifyDatas();
    }
}
