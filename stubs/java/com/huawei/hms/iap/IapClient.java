/*
 * Stand-in for the in-app purchase kit's client (com.huawei.hms.iap), which no registry serves; the
 * store is not rebuilt and takes no payments: nothing is ever owned. It lists the products of
 * Iap.CATALOGUE, and a purchase opens the stand-in pay screen, whose answer comes back to the app.
 */
package com.huawei.hms.iap;

import android.content.Context;
import android.content.Intent;

import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseReq;
import com.huawei.hms.iap.entity.ConsumeOwnedPurchaseResult;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.huawei.hms.iap.entity.ProductInfo;
import com.huawei.hms.iap.entity.ProductInfoReq;
import com.huawei.hms.iap.entity.ProductInfoResult;
import com.huawei.hms.iap.entity.PurchaseIntentReq;
import com.huawei.hms.iap.entity.PurchaseIntentResult;
import com.huawei.hms.iap.entity.PurchaseResultInfo;
import com.huawei.hms.support.api.client.Status;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class IapClient {
    /**
     * consumeOwnedPurchase of a purchase the store doesn't hold.
     */
    public static final int ORDER_PRODUCT_NOT_OWNED = 60052;

    private final Context context;

    IapClient(Context context) {
        this.context = context;
    }

    public Task<ProductInfoResult> obtainProductInfo(ProductInfoReq req) {
        List<ProductInfo> products = new ArrayList<>();
        for (String id : req.getProductIds()) {
            if (Iap.CATALOGUE.containsKey(id)) {
                products.add(new ProductInfo(Iap.CATALOGUE.get(id)));
            }
        }
        return Task.forResult(new ProductInfoResult(products));
    }

    public Task<OwnedPurchasesResult> obtainOwnedPurchases(OwnedPurchasesReq req) {
        return Task.forResult(new OwnedPurchasesResult(Collections.<String>emptyList(), Collections.<String>emptyList()));
    }

    public Task<PurchaseIntentResult> createPurchaseIntent(PurchaseIntentReq req) {
        Intent payScreen = new Intent(context, IapPayActivity.class)
                .putExtra(IapPayActivity.EXTRA_PRODUCT_ID, req.getProductId());
        return Task.forResult(new PurchaseIntentResult(new Status(0, payScreen)));
    }

    /**
     * The pay screen's answer: return code, purchase data and its signature.
     */
    public PurchaseResultInfo parsePurchaseResultInfoFromIntent(Intent data) {
        return new PurchaseResultInfo(data.getIntExtra(IapPayActivity.EXTRA_RETURN_CODE, IapPayActivity.ORDER_STATE_FAILED),
                data.getStringExtra(IapPayActivity.EXTRA_PURCHASE_DATA),
                data.getStringExtra(IapPayActivity.EXTRA_SIGNATURE));
    }

    public Task<ConsumeOwnedPurchaseResult> consumeOwnedPurchase(ConsumeOwnedPurchaseReq req) {
        return Task.forException(new IapApiException(new Status(ORDER_PRODUCT_NOT_OWNED, null)));
    }
}
