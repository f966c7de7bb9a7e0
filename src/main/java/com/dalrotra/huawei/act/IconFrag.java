package com.dalrotra.huawei.act;

import android.widget.Button;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.dalrotra.huawei.R;
import com.dalrotra.huawei.base.BaseFragment;

/**
 * Fragment form of the layout-snapshot screen (layout frag_icon); its views are bound by
 * IconFrag_ViewBinding.
 */
public class IconFrag extends BaseFragment {
    @BindView(R.id.bt_save)
    Button btSave;
    @BindView(R.id.rl_save)
    RelativeLayout rlSave;

    @Override
    public boolean needDoubleExit() {
        return false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_icon;
    }
}
