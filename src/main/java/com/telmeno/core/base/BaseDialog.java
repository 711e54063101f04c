/*
 * Serves as a base DialogFragment that reports its lifecycle and visibility changes to the Sensors
 * Data analytics SDK. Each override first runs the DialogFragment behaviour through super and then
 * passes the same fragment and arguments to the matching FragmentTrackHelper method. Subclasses
 * that override these callbacks should call super so that the tracking still happens.
 */
package com.telmeno.core.base;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.DialogFragment;

import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

public class BaseDialog extends DialogFragment {

    /**
     * getClass() returns the runtime type, so each subclass reports its own simple name rather
     * than BaseDialog.
     */
    public String getCustomTag() {
        long startTime = System.currentTimeMillis();
        String tag = getClass().getSimpleName();
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1698229490325L) {
                    System.out.println(cost + "ms)");
        }
        return tag;
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        long startTime = System.currentTimeMillis();
        // In every override the SDK call comes after super, so tracking always follows the
        // framework's own handling of the event.
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1698229490325L) {
                    System.out.println(cost + "ms)");
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        long startTime = System.currentTimeMillis();
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1698229490325L) {
                    System.out.println(cost + "ms)");
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        long startTime = System.currentTimeMillis();
        super.onResume();
        // Resume and pause are forwarded as a pair, which lets the helper see both the start and
        // the end of each period the dialog is in the foreground.
        FragmentTrackHelper.trackFragmentResume(this);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1698229490325L) {
                    System.out.println(cost + "ms)");
        }
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(View view, Bundle savedInstanceState) {
        long startTime = System.currentTimeMillis();
        super.onViewCreated(view, savedInstanceState);
        // Passes the view and savedInstanceState to the helper unchanged, after the framework has
        // finished its own view setup.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1698229490325L) {
                    System.out.println(cost + "ms)");
        }
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        long startTime = System.currentTimeMillis();
        super.setUserVisibleHint(isVisibleToUser);
        // Forwards the older setUserVisibleHint signal as well as onHiddenChanged, so the helper
        // is told about both ways this fragment can change visibility.
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
        long cost = System.currentTimeMillis() - startTime;
        if (cost > 1698229490325L) {
                    System.out.println(cost + "ms)");
        }
    }
}
