/*
 * Wraps one non-cancelable progress dialog for an Activity, built from the dialog_progress layout
 * in the constructor and reused on each show. Callers show it with an optional cancel button and
 * text, and update the text through setInfo or the handlerProgress percentage formatter. hide
 * closes it. When a CancelListener is given, the cancel button needs two taps within two seconds:
 * the first only shows a toast, and the second cancels the dialog and notifies the listener.
 */
package com.dalrotra.huawei.utils;

import android.app.Activity;
import android.app.Dialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.dalrotra.huawei.R;
import com.orhanobut.logger.Logger;

public class DialogHelper {
    private Activity mActivity;
    private final long TWO_THOUSAND_MILLISECONDS = 2000;
    /**
     * Time of the last counted first tap. It starts at 0, so the first tap ever always counts as a
     * first tap and never cancels.
     */
    private long oneClickTime;

    public DialogHelper(Activity mActivity){
        this.mActivity = mActivity;
        // Built at once so that dialog is non-null afterwards, which sends showDialog down its
        // reuse branch.
        initDialog(mActivity,"",null);
    }

    Dialog dialog;
    View ivCancel;
    TextView tvProgress = null;

    private void initDialog(Activity activity,String defaultInfo,CancelListener cancelListener){
      dialog = new Dialog(activity, R.style.MyDialog);
      View contentView =  LayoutInflater.from(activity).inflate(R.layout.dialog_progress, null);
      dialog.setContentView(contentView);
      dialog.setCancelable(false);

      ivCancel = contentView.findViewById(R.id.iv_cancel);
      tvProgress = contentView.findViewById(R.id.tv_progress);

      if (tvProgress != null) tvProgress.setText(defaultInfo);
    }

    public void showDialog(){
        // Hides the cancel button and clears the text. With no listener, taps on the button would
        // do nothing anyway.
        showDialog(true,"",null);
    }

    public void showDialog(boolean hideCancel){
        showDialog(hideCancel,"",null);
    }

    public void showDialog(CancelListener cancelListener){
        // Shows the cancel button, which then needs the double tap to close the dialog.
        showDialog(false,"",cancelListener);
    }

    public void showDialog(boolean hideCancel, String defaultInfo,CancelListener cancelListener){

           if (dialog != null){
                // The click listener is replaced on each call, so only the latest cancelListener
                // is notified. With a null listener, taps are ignored.
                ivCancel.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (cancelListener != null){
                            if (System.currentTimeMillis() - oneClickTime > TWO_THOUSAND_MILLISECONDS) {
                                oneClickTime = System.currentTimeMillis();

                                ToastUtils.toastCenter("双击隐藏");
                            }else {
                                    dialog.cancel();
                                    cancelListener.doubleCancel();
                            }
                        }
                    }
                });

               ivCancel.setVisibility(hideCancel ? View.GONE : View.VISIBLE);
               if (tvProgress != null) tvProgress.setText(defaultInfo);

               dialog.show();
            }else {
               // This branch shows the rebuilt dialog with the given text but sets no click
               // listener or visibility on the cancel button.
               initDialog(mActivity,defaultInfo,cancelListener);
               dialog.show();
            }
       }

    public void hide(){
        if (dialog != null ) dialog.cancel();
    }

    /**
     * Calls show before setting the text, so calling it after hide reopens the dialog.
     */
    public void setInfo(String info){
        if (dialog != null && tvProgress != null){
            dialog.show();
            tvProgress.setText(info);
        }
    }

    public void handlerProgress(double progress) {
        handlerProgress(0,0,progress);
    }

    /**
     * progress is a fraction. With current and sum both 0 the text is just the percentage, e.g.
     * "46%". Otherwise it reads "3/10 46%".
     */
    public void handlerProgress(int current,int sum,double progress) {
        String percentText = "";
        Logger.e("handleProgress:" + progress);

        if (progress > 0.00) {
            // Rounds to two decimals, then scales to a whole percentage: 0.456 → round(45.6)=46 →
            // 0.46 → 46.0.
            float percent = Math.round(progress * 100) / 100.00F;
            percent = percent * 100;
            String percentString = Float.toString(percent);
            // Keeps only the integer digits of the float text: "5.0" → "5", "46.0" → "46", "100.0"
            // → "100". Zero or negative progress leaves percentText empty, so only "%" is shown.
            if (percent < 10.00F) {
                percentText = percentString.substring(0, 1);
            } else if (percent < 100.00F) {
                percentText = percentString.substring(0, 2);
            } else {
                percentText = percentString.substring(0, 3);
            }
        }

        if (tvProgress != null){
            if(current == 0 && sum == 0){
                tvProgress.setText(new StringBuilder().append(percentText).append("%").toString());
            }else {
                tvProgress.setText(new StringBuilder().append(current).append("/").append(sum).append(" ").append(percentText).append("%").toString());
            }
        }
    }

    public interface CancelListener{
        void doubleCancel();
    }
}
