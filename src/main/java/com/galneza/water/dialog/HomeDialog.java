/*
 * Wraps a view that the caller has already built in a DialogFragment, so the fragment manager
 * shows and dismisses it. Each time the dialog is shown, onCreateView returns that same view and
 * first detaches it from any earlier parent. onStart then makes the window background transparent,
 * or closes a copy that has no view.
 */
package com.galneza.water.dialog;

import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Home pop-up: a dialog fragment around a view the caller has already inflated and filled. The
 * caller shows it with show(FragmentManager, tag) and closes it with dismiss().
 */
public class HomeDialog extends DialogFragment {

    /**
     * Null only when the system recreates the fragment after a restart; such a copy closes itself
     * in onStart, since the caller's view is gone.
     */
    public View contentView;

    public HomeDialog() {
    }

    public HomeDialog(View contentView) {
        this.contentView = contentView;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // A view still attached from an earlier show is taken off its old parent first.
        if (contentView != null && contentView.getParent() instanceof ViewGroup) {
            ((ViewGroup) contentView.getParent()).removeView(contentView);
        }
        // Returning null here leaves the dialog with no content, and onStart then closes it.
        return contentView;
    }

    @Override
    public void onStart() {
        super.onStart();
        // dismissAllowingStateLoss is used so the close does not throw if the fragment's state has
        // already been saved.
        if (contentView == null) {
            dismissAllowingStateLoss();
            return;
        }
        // getDialog can be null, so the window is read only through a dialog that exists.
        Window window = getDialog() == null ? null : getDialog().getWindow();
        if (window != null) {
            // The caller's layout draws its own card, so the window frame is made transparent.
            window.setBackgroundDrawable(new ColorDrawable(0));
        }
    }
}
