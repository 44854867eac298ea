// Stands in for an R8-merged Glide class: an animation target (start/stop) and a runtime permission request.
package com.bumptech.glide;

import android.app.Activity;
import android.app.Fragment;
import android.content.pm.PackageManager;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

import permission.PermissionCallback;

/**
 * Declares abstract start and stop hooks and a permission request that answers true at once when
 * every listed permission is granted, even for an empty list; otherwise a headless fragment asks,
 * removes itself and answers true only when results are non-empty and all granted.
 */
public abstract class oOoOoOo0oOo0o0oO_2 {

    /** start */
    public abstract void oOoO0o0o0o0o0oOo();

    /** stop */
    public abstract void oOoOoOoOo0Oo0o0o();

    /** Begins a runtime permission request from the activity. */
    public static PermissionRequest oOoOo0o0O0o0O0o0(Activity activity) {
        return new PermissionRequest(activity);
    }

    public static final class PermissionRequest {
        public final Activity activity;
        public final List<String> permissions = new ArrayList<>();

        public PermissionRequest(Activity activity) {
            this.activity = activity;
        }

        /** Adds a permission to ask for. */
        public PermissionRequest OoOoO0oOoO0O0OoO(String permission) {
            permissions.add(permission);
            return this;
        }

        /** Answers at once when all are granted; otherwise asks through a headless fragment. */
        public void oOoO0o0oOo0oO0Oo(PermissionCallback cb) {
            boolean granted = true;
            for (String p : permissions) granted &= activity.checkSelfPermission(p) == PackageManager.PERMISSION_GRANTED;
            if (granted) {
                cb.onPermissionResult(true);
                return;
            }
            AskFragment fragment = new AskFragment();
            fragment.permissions = permissions.toArray(new String[0]);
            fragment.callback = cb;
            activity.getFragmentManager().beginTransaction().add(fragment, "permission").commitNow();
        }
    }

    public static final class AskFragment extends Fragment {
        public String[] permissions;
        public PermissionCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            requestPermissions(permissions, 1);
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] perms, int[] results) {
            boolean granted = results.length > 0;
            for (int r : results) granted &= r == PackageManager.PERMISSION_GRANTED;
            getFragmentManager().beginTransaction().remove(this).commitNow();
            callback.onPermissionResult(granted);
        }
    }
}
