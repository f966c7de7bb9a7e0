/*
 * A lazily created singleton that runs fragment transactions on an activity's support
 * FragmentManager, tagging each fragment with its class simple name. initFrag adds and shows a
 * fragment without the back stack. Each switch method adds the target if neither it nor a fragment
 * with that tag is present, and otherwise shows the tagged fragment. It then puts the transaction
 * on the back stack and, in the four-argument forms, hides the source. The plain variants slide
 * and the V2 variants fade. A separate helper routes the back-key release on a fragment's view to
 * a listener.
 */
package com.dalrotra.huawei.utils;

import android.support.annotation.NonNull;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.view.KeyEvent;
import android.view.View;

import com.dalrotra.huawei.R;
import com.orhanobut.logger.Logger;

public class FragHelper {
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed instance
     * to other threads.
     */
    private static volatile FragHelper instance;

    public static FragHelper getInstance(){
        if(instance==null){
            synchronized (FragHelper.class){
                if (instance==null){
                    instance=new FragHelper();
                }
            }
        }
        return instance;
    }

    public void initFrag(FragmentActivity context,int containerId, Fragment frag){
        FragmentTransaction fts=context.getSupportFragmentManager().beginTransaction();
        // The simple class name is the tag, so two fragments of the same class cannot be told
        // apart by tag.
        String className = frag.getClass().getSimpleName();

        fts.add(containerId,frag,className);
        fts.show(frag);
        fts.commit();
    }

    public void switchFragHasBack(FragmentActivity context, int contentViewId, Fragment fromFrag, Fragment toFrag) {
        // The same instance means there is nothing to switch. Returning early avoids hiding the
        // fragment that would be shown.
        if (fromFrag == toFrag) {
            return;
        }

        FragmentTransaction fts = getFragmentTransaction(context, contentViewId, toFrag,true);
        // A back press pops the whole transaction, undoing the add or show and the hide together.
        fts.addToBackStack(null);
        if (fromFrag != null) {
            fts.hide(fromFrag);
        }
        fts.commit();
    }

    public void switchFragHasBackV2(FragmentActivity context, int contentViewId, Fragment fromFrag, Fragment toFrag) {
        if (fromFrag == toFrag) {
            return;
        }

        FragmentTransaction fts = getFragmentTransactionV2(context, contentViewId, toFrag,true);
        fts.addToBackStack(null);
        if (fromFrag != null) {
            fts.hide(fromFrag);
        }
        fts.commit();
    }


    // 切换fragment
    public void switchFragHasBack(FragmentActivity context, int contentViewId, Fragment toFrag) {
        // Unlike the four-argument form, this only adds or shows the target and hides nothing.
        if (toFrag != null && context != null ) {
           FragmentTransaction fts = getFragmentTransaction(context, contentViewId, toFrag,true);
           fts.addToBackStack(null);
           fts.commit();
        }
    }

    // 切换fragment
    public void switchFragHasBackV2(FragmentActivity context, int contentViewId, Fragment toFrag) {
        if (toFrag != null && context != null) {
            FragmentTransaction fts = getFragmentTransactionV2(context, contentViewId, toFrag,true);
            fts.addToBackStack(null);
            fts.commit();
        }
    }

    @NonNull
    private FragmentTransaction getFragmentTransaction(FragmentActivity context, int contentViewId, Fragment toFrag,boolean fromLeftIn) {
        FragmentTransaction fts = context.getSupportFragmentManager().beginTransaction();
        FragmentManager fm = context.getSupportFragmentManager();
        String className = toFrag.getClass().getSimpleName();
        // Custom animations apply only to operations added after them, so they are set before add
        // or show.
        fragAnim(fts,fromLeftIn);
        // Adds only when the instance is not attached and no fragment holds its tag. Otherwise the
        // fragment found by tag is shown, which can be a different instance of the same class than
        // toFrag.
        if (!toFrag.isAdded() && fm.findFragmentByTag(className) == null) {
            fts.add(contentViewId, toFrag, toFrag.getClass().getSimpleName());
        } else {
            fts.show(fm.findFragmentByTag(className));
        }
        return fts;
    }

    @NonNull
    private FragmentTransaction getFragmentTransactionV2(FragmentActivity context, int contentViewId, Fragment toFrag,boolean fromLeftIn) {
        FragmentTransaction fts = context.getSupportFragmentManager().beginTransaction();
        FragmentManager fm = context.getSupportFragmentManager();
        String className = toFrag.getClass().getSimpleName();
        fragAnimV2(fts,fromLeftIn);
        if (!toFrag.isAdded() && fm.findFragmentByTag(className) == null) {
            fts.add(contentViewId, toFrag, toFrag.getClass().getSimpleName());
        } else {
            fts.show(fm.findFragmentByTag(className));
        }
        return fts;
    }

    public void fragAnim(FragmentTransaction fts,boolean left){
        if (left){
            // Enter and exit slide one way and popEnter and popExit the other way, so going back
            // mirrors the forward motion.
            fts.setCustomAnimations(R.anim.fragment_slide_left_in, R.anim.fragment_slide_left_out,R.anim.fragment_slide_right_in, R.anim.fragment_slide_right_out);
        }else {
            fts.setCustomAnimations(R.anim.fragment_slide_right_in, R.anim.fragment_slide_right_out,R.anim.fragment_slide_left_in, R.anim.fragment_slide_left_out);
        }
    }

    public void fragAnimV2(FragmentTransaction fts,boolean left){
        if (left){
            // Both branches use the same fade set, so left changes nothing in this variant.
            fts.setCustomAnimations(R.anim.fragment_fade_in, R.anim.fragment_fade_out,R.anim.fragment_fade_in, R.anim.fragment_fade_out);
        }else {
            fts.setCustomAnimations(R.anim.fragment_fade_in, R.anim.fragment_fade_out,R.anim.fragment_fade_in, R.anim.fragment_fade_out);
        }
    }


    public void handerBackPressed(Fragment fragment,OnBackPressedListener onBackPressedListener){
        // The view must be focusable and focused to receive key events. getView is null until the
        // fragment's view exists, so this must be called after the view is created.
        fragment.getView().setFocusableInTouchMode(true);
        fragment.getView().requestFocus();
        fragment.getView().setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                Logger.e("keyCode:"+keyCode);

                // Only the release of the back key fires the listener, so one press triggers it
                // once. The down event and other keys return false and pass on.
                if( event.getAction() == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK ) {

                    if (onBackPressedListener != null) onBackPressedListener.onBackPressed();
                    return true;
                }else {
                    return false;
                }
            }
        });
    }


    public interface OnBackPressedListener{
        void onBackPressed();
    }

}
