package com.elrebex.commonutils;

import android.content.Intent;
import android.os.Bundle;
import android.util.SparseArray;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;

/**
 * Starts an activity for a result and hands the result to a callback instead of the caller's
 * onActivityResult. A fragment without a view, added to the activity once, starts the activity
 * and receives its result.
 */
public class Act4Result {

    private static final String TAG = "Act4Result.ResultFragment";

    public interface Callback {
        void onActivityResult(int resultCode, @Nullable Intent data);
    }

    private Act4Result() {
    }

    /** requestCode must fit in 16 bits; a second start with the same code replaces the callback. */
    public static void r(FragmentActivity activity, Intent intent, int requestCode, Callback callback) {
        FragmentManager fm = activity.getSupportFragmentManager();
        ResultFragment fragment = (ResultFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new ResultFragment();
            fm.beginTransaction().add(fragment, TAG).commitNowAllowingStateLoss();
        }
        fragment.start(intent, requestCode, callback);
    }

    public static class ResultFragment extends Fragment {

        private final SparseArray<Callback> callbacks = new SparseArray<>();

        public ResultFragment() {
        }

        @Override
        public void onCreate(@Nullable Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            // the callbacks live only in this instance, so it must outlive configuration changes
            setRetainInstance(true);
        }

        @SuppressWarnings("deprecation")
        void start(Intent intent, int requestCode, Callback callback) {
            callbacks.put(requestCode, callback);
            startActivityForResult(intent, requestCode);
        }

        @SuppressWarnings("deprecation")
        @Override
        public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
            super.onActivityResult(requestCode, resultCode, data);
            Callback callback = callbacks.get(requestCode);
            callbacks.remove(requestCode);
            if (callback != null) {
                callback.onActivityResult(resultCode, data);
            }
        }
    }
}
