// Stand-in for XXPermissions (com.hjq.permissions, helper): a view-less fragment that asks the system for permissions and hands the answer to the callback.
package com.hjq.permissions;

import android.app.Activity;
import android.content.pm.PackageManager;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentTransaction;

import java.util.ArrayList;
import java.util.List;

public final class PermissionFragment extends Fragment {
    private static final int REQUEST_CODE = 1025;

    private ArrayList<String> permissions;
    private OnPermissionCallback callback;

    public PermissionFragment() {
    }

    static void request(FragmentActivity activity, ArrayList<String> permissions, OnPermissionCallback callback) {
        PermissionFragment fragment = new PermissionFragment();
        fragment.permissions = permissions;
        fragment.callback = callback;
        FragmentTransaction transaction = activity.getSupportFragmentManager().beginTransaction().add(fragment, null);
        try {
            transaction.commitNowAllowingStateLoss();
        } catch (IllegalStateException busy) {
            // The fragment manager is running other transactions: add it after them.
            activity.getSupportFragmentManager().beginTransaction().add(fragment, null).commitAllowingStateLoss();
        }
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (callback == null) {
            // Re-created by the system without a request to answer.
            remove();
            return;
        }
        // Every name goes to the runtime dialog, MANAGE_EXTERNAL_STORAGE too, which that dialog
        // cannot grant; XXPermissions instead opens the system settings page for such special
        // permissions.
        requestPermissions(permissions.toArray(new String[0]), REQUEST_CODE);
    }

    @Override
    @SuppressWarnings("deprecation")
    public void onRequestPermissionsResult(int requestCode, String[] asked, int[] results) {
        if (requestCode != REQUEST_CODE || callback == null) return;
        Activity activity = requireActivity();
        List<String> granted = new ArrayList<>();
        List<String> denied = new ArrayList<>();
        boolean never = false;
        List<String> grantedNow = new ArrayList<>();
        for (int i = 0; i < asked.length && i < results.length; i++) {
            if (results[i] == PackageManager.PERMISSION_GRANTED) grantedNow.add(asked[i]);
        }
        for (String permission : permissions) {
            if (grantedNow.contains(permission) || XXPermissions.isGranted(activity, permission)) {
                granted.add(permission);
            } else {
                denied.add(permission);
                never |= !ActivityCompat.shouldShowRequestPermissionRationale(activity, permission);
            }
        }
        OnPermissionCallback answer = callback;
        callback = null;
        remove();
        if (denied.isEmpty()) {
            answer.onGranted(granted, true);
            return;
        }
        if (!granted.isEmpty()) answer.onGranted(granted, false);
        answer.onDenied(denied, never);
    }

    private void remove() {
        getParentFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }
}
