/*
 * Lets the user type a target folder name or pick one from a history of earlier names, which is
 * kept in shared preferences. At startup the comma-joined string under the key "DIR_HISTORY_FLAG "
 * (trailing space included) is split into mHistories, and that list backs a swipe-to-delete list
 * view. Confirming a typed name or tapping a history row stores the chosen name under
 * "TARGET_DIR_NAME" and calls back(). Adding, deleting and clearing each change mHistories and the
 * stored string together so the two stay in step. A switch saves "HIDE_HINT_2_FLAG" and shows or
 * hides the hint text.
 */
package com.dalrotra.huawei.act;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.SwitchCompat;
import android.text.Editable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.Unbinder;

import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.dalrotra.huawei.Constants;
import com.dalrotra.huawei.R;
import com.dalrotra.huawei.adapter.SearchViewAdapter;
import com.dalrotra.huawei.base.BaseActivity;
import com.dalrotra.huawei.utils.KeyboardUtils;
import com.dalrotra.huawei.utils.RxSchedulers;
import com.dalrotra.huawei.utils.SPUtils;
import com.dalrotra.huawei.utils.SpannableStringUtils;
import com.dalrotra.huawei.utils.ToastUtils;
import com.dalrotra.huawei.widget.CanCleanAllEditText;
import com.orhanobut.logger.Logger;
import com.melleno.android.lib.colorview.view.ColorLinearLayout;

import io.reactivex.Observable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

/**
 * Implements View.OnClickListener itself, so the clean-history, confirm and search-bar views share
 * one onClick that switches on the view id.
 */
public class SetDirNameActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.et_search)
    CanCleanAllEditText mEtSearch;
    @BindView(R.id.tv_clean_history)
    TextView mTvCleanHistory;
    @BindView(R.id.ll_search)
    ColorLinearLayout mLlSearch;
    @BindView(R.id.ll_search_in)
    LinearLayout mLlSearchIn;
    @BindView(R.id.list_view)
    SwipeMenuListView mListView;
    @BindView(R.id.tv_ok)
    TextView mTvOk;

    Unbinder unbinder;

    @BindView(R.id.iv_back)
    AppCompatImageView mIvBack;
    @BindView(R.id.st_hide_hint)
    SwitchCompat mStHideHint;
    @BindView(R.id.tv_dir_hint_1)
    TextView mTvDirHint1;


    /**
     * 历史记录
     */
    private ArrayList<String> mHistories;


    public static void startActivity(Activity activity) {
        Intent intent = new Intent(activity, SetDirNameActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Holds the last comma-joined history string read or written. search() reads it again from
     * preferences before appending, so this copy is not what search() builds on.
     */
    private String histories = "";
    private SearchViewAdapter mAdapter;

    @Override
    public void onResume() {
        super.onResume();
        // Clears any typed name each time the screen comes back to the foreground, so each visit
        // starts with an empty box.
        if (mEtSearch != null) {
            mEtSearch.setText("");
        }
    }

    @Override
    public void initDatasBeforeViews() {
        //取出历史记录
        if (SPUtils.getString(Constants.DIR_HISTORY_FLAG) == null || "".equals(SPUtils.getString(Constants.DIR_HISTORY_FLAG))) {
            mHistories = new ArrayList<>();
        } else {
            // The stored form is each name followed by a comma, e.g. "a,b,". split drops trailing
            // empty strings, so this gives [a, b].
            histories = SPUtils.getString(Constants.DIR_HISTORY_FLAG);
            String[] split = histories.split(",");
            mHistories = new ArrayList<>(Arrays.asList(split));
        }

    }

    @Override
    public int getLayoutId() {
        return R.layout.frag_search_products;
    }

    @Override
    public void initDatasAfterViews() {

        super.initDatasAfterViews();

        initListView();
        //弹出软键盘
        KeyboardUtils.showSoftInput(mEtSearch);


        // The saved flag sets both the switch position and whether the hint shows, matching what
        // the switch listener in initListeners does. Reopening the screen therefore looks the same
        // as when it was left.
        boolean hide2Flag = SPUtils.getBoolean(Constants.HIDE_HINT_2_FLAG);

        mStHideHint.setChecked(hide2Flag);
        mTvDirHint1.setVisibility(hide2Flag ? View.GONE : View.VISIBLE);


        SpannableStringBuilder builder = new SpannableStringUtils.Builder()
                .append("创建后，之前文件夹里的文件依然存在").append("\n")
                .append("通过历史记录点击切换即可回到之前的文件夹").append("\n")
                .append("默认文件夹：video_frame_cover")
                .create();
        mTvDirHint1.setText(builder);


        // Cursor and focus are set in a delayed callback rather than inline, after showSoftInput
        // has already been called. The chain goes through RxSchedulers.compose(this) before
        // subscribing.
        Observable.timer(300, TimeUnit.MILLISECONDS)
                .compose(RxSchedulers.compose(this))
                .subscribe(new Consumer<Long>() {
                    @Override
                    public void accept(Long aLong) throws Exception {
                        mEtSearch.setCursorVisible(true);
                        // 输入框设置焦点
                        mEtSearch.setFocusable(true);
                        mEtSearch.setFocusableInTouchMode(true);
                        mEtSearch.requestFocus();
                    }
                });


    }

    private void initListView() {
        //加载适配器
        mAdapter = new SearchViewAdapter(mHistories);
        mListView.setAdapter(mAdapter);
        //条目点击事件
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Rows map in reverse: position i reads index size - i - 1. With three names,
                // position 0 reads index 2, the name added last.
                Log.d("ContentValues", "onItemClick: "+mHistories.size()+",position:"+i);
                String info = mHistories.get(mHistories.size() - i - 1);
                mEtSearch.setText(info);
                mEtSearch.setSelection(info.length());
                KeyboardUtils.hideSoftInput(SetDirNameActivity.this);
                // Picking a history row sets the target folder directly and does not add the name
                // to the history again.
                SPUtils.putString(Constants.TARGET_DIR_NAME, info);
                back();
            }
        });
        //创建滑动菜单
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        SetDirNameActivity.this);
                deleteItem.setBackground(new ColorDrawable(Color.rgb(0xED, 0x56,
                        0x50)));
                // The width is 60dp converted to pixels by dip2px. This delete item is the only
                // one in the menu, which is why the menu listener acts only on index 0.
                deleteItem.setWidth(dip2px(SetDirNameActivity.this, 60));
                deleteItem.setTitle("删除");
                deleteItem.setTitleSize(14);
                deleteItem.setTitleColor(Color.WHITE);
                menu.addMenuItem(deleteItem);
            }
        };
        //关联到listView
        mListView.setMenuCreator(creator);

        //  每个条目滑动删除的监听
        mListView.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                if (index == 0) {
                    // Uses the same reverse mapping as item clicks. With four names, swiped
                    // position 1 removes index 2.
                    int i = mHistories.size() - position - 1;

                    Log.d("ContentValues", "onMenuItemClick: " + i);
                    mHistories.remove(i);//删除对应条目数据

                    histories = TextUtils.join(",", mHistories);

                    // The trailing comma keeps the stored format the same as what search()
                    // appends, so [a, b] is stored as "a,b,". An emptied list is stored as "".
                    SPUtils.putString(Constants.DIR_HISTORY_FLAG, mHistories.isEmpty() ? "" : histories + ",");

                    //修改完成更新ListView
                    mAdapter.notifyDataSetChanged();
                }
                return true;
            }
        });

    }


    //dp转px
    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. At density 2.625, 60dp gives
        // 157.5 + 0.5 = 158.
        return (int) (dpValue * scale + 0.5f);
    }


    @Override
    public void initListeners() {
        mLlSearch.setOnClickListener(this);
        mTvOk.setOnClickListener(this);
        mTvCleanHistory.setOnClickListener(this);
        //输入框变化监听
        mEtSearch.addTextChangedListener(new MyTextWatcher());
        //输入框编辑监听
        mEtSearch.setOnEditorActionListener(new MyOnEditorActionListener());

        // Writes the switch state to the same key that initDatasAfterViews reads, and changes the
        // hint visibility at once.
        mStHideHint.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                SPUtils.putBoolean(Constants.HIDE_HINT_2_FLAG, isChecked);
                mTvDirHint1.setVisibility(isChecked ? View.GONE : View.VISIBLE);
            }
        });


        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(SetDirNameActivity.this);
                back();
            }
        });

    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mEtSearch != null) {
            mEtSearch.setText("");
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Removing the key makes the next initDatasBeforeViews find nothing and start an empty
            // list. Clearing mHistories in place lets the shared adapter refresh without being
            // rebuilt.
            case R.id.tv_clean_history: //清空历史记录
                //移除数据
                SPUtils.remove(Constants.DIR_HISTORY_FLAG);
                //清空历史集合
                mHistories.clear();
                //更新数据
                mAdapter.notifyDataSetChanged();
                break;
            case R.id.tv_ok:    //点击确定
                search();
                break;
            case R.id.ll_search://点击搜索框
                mLlSearch.setVisibility(View.GONE);
                mEtSearch.setVisibility(View.VISIBLE);
                break;


        }
    }

    private void hintKbTwo() {

        InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
        // Hides the keyboard only when the input method is active and some view has focus, because
        // the window token comes from that focused view.
        if (imm.isActive() && getCurrentFocus() != null) {
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }


    // 输入法编辑监听
    private class MyOnEditorActionListener implements TextView.OnEditorActionListener {
        @Override
        public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
            switch (actionId) {
                // Both the Done and Search keyboard actions confirm the name. Returning false
                // leaves the event unconsumed, so the framework's default handling of the action
                // still runs.
                case EditorInfo.IME_ACTION_DONE:
                case EditorInfo.IME_ACTION_SEARCH:
                    search();
                    break;
            }
            return false;
        }
    }

    //输入监听
    private class MyTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

        }

        /**
         * Shows mLlSearchIn only while the box is empty and hides it as soon as any character is
         * typed.
         */
        @Override
        public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            //输入内容为空时显示
            mLlSearchIn.setVisibility(charSequence.length() == 0 ? View.VISIBLE : View.GONE);
        }

        @Override
        public void afterTextChanged(Editable editable) {

        }
    }

    /**
     * Trims the typed text, and a blank or whitespace-only name only shows a toast. Otherwise the
     * name is appended to mHistories, where duplicates are kept. It is also appended to the string
     * read from preferences, so "a," plus "b" becomes "a,b,". The name is then saved as
     * TARGET_DIR_NAME before back() is called.
     */
    private void search() {
        String info = mEtSearch.getText().toString().trim();

        Logger.e("info:" + info);

        if (!TextUtils.isEmpty(info)) {
            //添加到集合
            mHistories.add(info);
            //更新数据适配器
            mAdapter.notifyDataSetChanged();
            //保存集合
            histories = SPUtils.getString(Constants.DIR_HISTORY_FLAG);
            histories += info + ",";
            SPUtils.putString(Constants.DIR_HISTORY_FLAG, histories);
            SPUtils.putString(Constants.TARGET_DIR_NAME, info);

            back();

            KeyboardUtils.hideSoftInput(this);

        } else {
            ToastUtils.toastCenter("文件夹名称不能为空");
        }

    }
}
