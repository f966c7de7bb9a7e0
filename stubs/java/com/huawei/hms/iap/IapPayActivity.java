/*
 * Stand-in for the in-app purchase kit's pay screen (com.huawei.hms.iap), which no registry serves;
 * the store is not rebuilt and takes no payments. It shows the product and its price; paying
 * answers that the order failed, and cancelling (or back) answers that the user cancelled.
 */
package com.huawei.hms.iap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class IapPayActivity extends Activity {
    public static final String EXTRA_PRODUCT_ID = "productId";
    public static final String EXTRA_RETURN_CODE = "returnCode";
    public static final String EXTRA_PURCHASE_DATA = "inAppPurchaseData";
    public static final String EXTRA_SIGNATURE = "inAppDataSignature";
    public static final int ORDER_STATE_FAILED = -1;
    public static final int ORDER_STATE_CANCEL = 60000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String productId = getIntent().getStringExtra(EXTRA_PRODUCT_ID);
        String price = Iap.CATALOGUE.get(productId);

        LinearLayout layout = new LinearLayout(this);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView product = new TextView(this);
        product.setText(productId + (price == null ? "" : "  " + price));
        Button pay = new Button(this);
        pay.setText("支付");
        Button cancel = new Button(this);
        cancel.setText("取消");
        layout.addView(product);
        layout.addView(pay);
        layout.addView(cancel);
        setContentView(layout);

        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(ORDER_STATE_FAILED);
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                answer(ORDER_STATE_CANCEL);
            }
        });
    }

    @Override
    public void onBackPressed() {
        answer(ORDER_STATE_CANCEL);
    }

    private void answer(int returnCode) {
        setResult(returnCode == ORDER_STATE_CANCEL ? RESULT_CANCELED : RESULT_OK,
                new Intent().putExtra(EXTRA_RETURN_CODE, returnCode));
        finish();
    }
}
