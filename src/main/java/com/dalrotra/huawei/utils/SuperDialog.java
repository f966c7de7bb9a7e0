/*
 * Builds and shows an AlertDialog through chained setters that only store values; nothing appears
 * until create() runs. create() uses either a custom view or a message, adds two buttons with
 * fallback labels and shows the dialog, and only then attaches click handlers and colours, because
 * getButton returns the buttons only after the dialog is shown. Listeners receive the dialog and
 * decide whether to close it; without a listener a button just cancels it. hide() and show() act
 * on the dialog made by the most recent create().
 */
package com.dalrotra.huawei.utils;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.dalrotra.huawei.R;

public class SuperDialog {
    private Context mContext;
    private String mTitle;
    private String mMessage;
    private View mContentView;
    /**
     * The colour fields hold color resource ids, not colour values, and 0 means keep the default
     * styling set in create().
     */
    private int mPosBtTextColor;
    private int mNegBtTextColor;
    private int mPosBtBg;
    private int mNegBtBg;
    private String mNegBtInfo;
    private String mPosBtInfo;
    private AlertDialog mDialog;
    private AlertDialog.Builder mDialogBuilder;
    private OnDialogNegativeListener mNegativeListener;
    private OnDialogPositiveListener mPositiveListener;
    /**
     * Read only inside create(), so it has to be set before create() is called.
     */
    private boolean cancel = true;

    public SuperDialog(Context context) {
        mContext = context;
    }

    public SuperDialog title(String title) {
        this.mTitle = title;
        return this;
    }

    public SuperDialog message(String message) {
        this.mMessage = message;
        return this;
    }

    public SuperDialog contentView(View contentView) {
        this.mContentView = contentView;
        return this;
    }

    public SuperDialog negBtInfo(String msg) {
        this.mNegBtInfo = msg;
        return this;
    }

    public SuperDialog negListener(OnDialogNegativeListener listener) {
        this.mNegativeListener = listener;
        return this;
    }

    public SuperDialog posBtInfo(String msg) {
        this.mPosBtInfo = msg;
        return this;
    }

    public SuperDialog posBtTextColor(int color) {
        this.mPosBtTextColor = color;
        return this;
    }

    public SuperDialog posBtBg(int color) {
        this.mPosBtBg = color;
        return this;
    }

    public SuperDialog negBtTextColor(int color) {
        this.mNegBtTextColor = color;
        return this;
    }

    public SuperDialog negBtBg(int color) {
        this.mNegBtBg = color;
        return this;
    }

    public SuperDialog posListener(OnDialogPositiveListener listener) {
        this.mPositiveListener = listener;
        return this;
    }

    public SuperDialog create() {
        mDialogBuilder = new AlertDialog.Builder(mContext);
        if (mTitle != null) {
            mDialogBuilder.setTitle(mTitle);
        }
        // A content view takes precedence, and when one is set the message is ignored.
        if (mContentView != null) {
            mDialogBuilder.setView(mContentView);
        } else {
            mDialogBuilder.setMessage(mMessage);
        }
        // The null listeners here are replaced below by OnClickListeners set on the buttons
        // themselves, so a click no longer closes the dialog on its own.
        mDialogBuilder.setNegativeButton(mNegBtInfo == null ? "取消" : mNegBtInfo, null);
        mDialogBuilder.setPositiveButton(mPosBtInfo == null ? "确定" : mPosBtInfo, null);

        mDialog = mDialogBuilder.create();
        mDialog.setCanceledOnTouchOutside(cancel);
        mDialog.show();

        // A negative listener must cancel or dismiss the dialog itself if it should close;
        // cancel() is called here only when no listener is set.
        mDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mNegativeListener != null) {
                    mNegativeListener.onNegativeClick(mDialog);
                } else {
                    mDialog.cancel();
                }
            }
        });
        mDialog.getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPositiveListener != null) {
                    mPositiveListener.onPositiveClick(mDialog);
                } else {
                    mDialog.cancel();
                }
            }
        });

        // Defaults are applied first so that the optional overrides below, used when their field
        // is non-zero, win; for example, posBtTextColor with a color id replaces colorPrimary on
        // the positive button.
        mDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(mContext, R.color.colorPrimary));
        mDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(Color.GRAY);

        if (mPosBtTextColor != 0) {
            mDialog.getButton(DialogInterface.BUTTON_POSITIVE).setTextColor(ContextCompat.getColor(mContext, mPosBtTextColor));
        }
        if (mPosBtBg != 0) {
            mDialog.getButton(DialogInterface.BUTTON_POSITIVE).setBackgroundColor(ContextCompat.getColor(mContext, mPosBtBg));
        }
        if (mNegBtTextColor != 0) {
            mDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setTextColor(ContextCompat.getColor(mContext, mNegBtTextColor));
        }
        if (mNegBtBg != 0) {
            mDialog.getButton(DialogInterface.BUTTON_NEGATIVE).setBackgroundColor(ContextCompat.getColor(mContext, mNegBtBg));
        }

        // Calling create() again builds and shows a new dialog, and hide() and show() then refer
        // only to that new one.
        return this;
    }

    public SuperDialog setCanceledOnTouchOutside(boolean cancel) {
        this.cancel = cancel;
        return this;
    }

    /**
     * Does nothing if create() has not been called yet.
     */
    public void hide() {
        if (this.mDialog != null) {
            this.mDialog.cancel();
        }
    }

    public void show() {
        if (this.mDialog != null) {
            this.mDialog.show();
        }
    }

    /**
     * The callback receives the dialog so that it can dismiss it after handling the click.
     */
    public interface OnDialogNegativeListener {
        void onNegativeClick(AlertDialog dialog);
    }

    public interface OnDialogPositiveListener {
        void onPositiveClick(AlertDialog dialog);
    }

}
