/*
 * Shows two stories drawn at random from the Tab1 passed in, and draws a new pair each time the
 * refresh image is tapped. onViewCreated must look up both text views before initData runs,
 * because initData writes straight into them. The other overrides only pass lifecycle events to
 * the Sensors Data fragment tracking.
 */
package com.branevan.audit.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.branevan.audit.bean.Tab1;
import com.branevan.page_wsyq.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataAutoTrackHelper;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import java.util.Random;

public class TabFragment1 extends Fragment {

    private Tab1 tab1;
    private Context context;

    private TextView story1;
    private TextView story2;

    public TabFragment1(Tab1 tab1, Context context) {
        this.tab1 = tab1;
    this.context=context;
            }

    /**
     * Text of the two stories on screen; initData overwrites both on every draw.
     */
    String s1 = "";
    String s2 = "";

    /**
     * Needs at least one story. With an empty list, nextInt(0) throws IllegalArgumentException.
     */
    private void initData(){
        int num = tab1.stories.size();
        int index1 =new Random().nextInt(num);
        s1 = tab1.stories.get(index1);

        // pick a second story different from the first, when there is more than one
        int index2 = new Random().nextInt(num);
        // The num > 1 test stops the loop from spinning forever when there is only one story; in
        // that case both views show the same text. With three stories and index1 = 2, draws of 2
        // repeat until 0 or 1 comes up.
        while (index2 == index1 && num > 1) {
            index2 = new Random().nextInt(num);
        }
        s2 = tab1.stories.get(index2);

        story1.setText(s1);
        story2.setText(s2);
    }


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tab1, container,false);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        ImageView refresh = view.findViewById(R.id.refresh);
        story1 = view.findViewById(R.id.tv_story1);
        story2 = view.findViewById(R.id.tv_story2);

        // Fills the views once at start, so they already hold text before the first refresh tap.
        initData();

        refresh.setOnClickListener(new View.OnClickListener() {
            @Override
            @SensorsDataInstrumented
            public void onClick(View v) {
                initData();
                // Reports the tap to the analytics SDK after the new stories are set.
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
            }
        });

        // Registers the created view and any saved state with the tracking helper.
        FragmentTrackHelper.onFragmentViewCreated(this, view, savedInstanceState);
    }

    @Override
    @SensorsDataInstrumented
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        FragmentTrackHelper.trackOnHiddenChanged(this, hidden);
    }

    @Override
    @SensorsDataInstrumented
    public void onPause() {
        super.onPause();
        FragmentTrackHelper.trackFragmentPause(this);
    }

    @Override
    @SensorsDataInstrumented
    public void onResume() {
        super.onResume();
        FragmentTrackHelper.trackFragmentResume(this);
    }

    @Override
    @SensorsDataInstrumented
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        FragmentTrackHelper.trackFragmentSetUserVisibleHint(this, isVisibleToUser);
    }
}
