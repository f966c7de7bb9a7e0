/*
 * Screen that only inflates the act_info layout and keeps BaseActivity's default after-view setup,
 * adding no behaviour of its own.
 */
package com.dalrotra.huawei.act;

import com.dalrotra.huawei.R;
import com.dalrotra.huawei.base.BaseActivity;

public class InFoActivity extends BaseActivity {
    @Override
    public int getLayoutId() {
        return R.layout.act_info;
    }

    @Override
    public void initDatasAfterViews() {
        super.initDatasAfterViews();
    }
}
