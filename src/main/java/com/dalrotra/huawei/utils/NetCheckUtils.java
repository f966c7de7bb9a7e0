/*
 * Asks HMS IAP for owned purchases of the configured price type. For each returned entry whose
 * signature check passes and whose product id equals Constants.p1, it shows a success toast and
 * creates the unlock marker through PermissionUtil.createF. hasOpen only selects the toast text,
 * one for a new purchase and one for a purchase already owned. A failed query or purchase JSON
 * that does not parse shows no message.
 */
package com.dalrotra.huawei.utils;

import com.huawei.hmf.tasks.OnFailureListener;
import com.huawei.hmf.tasks.OnSuccessListener;
import com.huawei.hmf.tasks.Task;
import com.huawei.hms.iap.Iap;
import com.huawei.hms.iap.IapApiException;
import com.huawei.hms.iap.entity.InAppPurchaseData;
import com.huawei.hms.iap.entity.OwnedPurchasesReq;
import com.huawei.hms.iap.entity.OwnedPurchasesResult;
import com.dalrotra.huawei.App;
import com.dalrotra.huawei.Constants;
import com.dalrotra.huawei.act.MainActivity;
import com.orhanobut.logger.Logger;

import org.json.JSONException;

public class NetCheckUtils {

    public static void check(boolean hasOpen){
        OwnedPurchasesReq ownedPurchasesReq = new OwnedPurchasesReq();
        ownedPurchasesReq.setPriceType(Constants.type);
        Task<OwnedPurchasesResult> task = Iap.getIapClient(App.getInstance()).obtainOwnedPurchases(ownedPurchasesReq);
        task.addOnSuccessListener(new OnSuccessListener<OwnedPurchasesResult>() {
            @Override
            public void onSuccess(OwnedPurchasesResult result) {
                if(result != null && result.getInAppPurchaseDataList() != null) {
                    // Purchase data and signatures are read at the same index, pairing each data
                    // string with its signature.
                    for(int i = 0; i < result.getInAppPurchaseDataList().size(); i++) {
                        String InAppPuchaseData = result.getInAppPurchaseDataList().get(i);
                        String InAppSignature = result.getInAppSignature().get(i);
                        // 在此进行签名校验.
                        try {
                            // Entries that fail the check are skipped without any message.
                            boolean b = MainActivity.doCheck(InAppPuchaseData,InAppSignature,"");

                            if (b){
                                // The try sits inside the loop, so a JSONException drops only this
                                // entry and the loop goes on with the next.
                                InAppPurchaseData inAppPurchaseDataBean = new InAppPurchaseData(InAppPuchaseData);
                                //判断购买商品是的productId
                                if (inAppPurchaseDataBean.getProductId().equals(Constants.p1)){
                                    long price = inAppPurchaseDataBean.getPrice();
                                    Logger.e("price:"+price);

                                    inAppPurchaseDataBean.getPurchaseState();

                                    if (hasOpen){
                                        ToastUtils.toastLongSuccessCenter("开通成功");
                                    }else {
                                        ToastUtils.toastLongSuccessCenter("您已开通成功，无需再次开通");
                                    }
                                    // Creates SYS_FILE and deletes the counter file, which is
                                    // exactly the state hasF reports as true and which makes pass
                                    // succeed.
                                    PermissionUtil.createF();

                                }
                            }
                        } catch (JSONException e) {
                        }
                    }
                }
            }
        }).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception e) {
                if (e instanceof IapApiException) {
                    IapApiException apiException = (IapApiException)e;
                    apiException.getStatus();
                    apiException.getStatusCode();
                }
            }
        });
    }
}
