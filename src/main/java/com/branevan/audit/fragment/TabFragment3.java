/*
 * Lists Tab3 entries on the left and shows the title and content of one entry on the right,
 * starting with the first. The adapter gets the same list and passes an index back through
 * onItemClick. That index switches the right pane to the matching entry and scrolls it to the top.
 * The other overrides only pass lifecycle events to the Sensors Data fragment tracking.
 */
package com.branevan.audit.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.branevan.audit.adapter.MyRecycleAdapter31;
import com.branevan.audit.bean.Tab3;
import com.branevan.page_wsyq.R;
import com.sensorsdata.analytics.android.sdk.SensorsDataInstrumented;
import com.sensorsdata.analytics.android.sdk.autotrack.aop.FragmentTrackHelper;

import java.util.List;

public class TabFragment3 extends Fragment {

    private List<Tab3> tab3List;
    Context context;

    public TabFragment3(List<Tab3> tab3List, Context context) {
        this.tab3List = tab3List;
        this.context=context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tab3,container,false);
    }

    @Override
    @SensorsDataInstrumented
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        TextView content =view.findViewById(R.id.tab3_right_content);
        TextView title = view.findViewById(R.id.tab3_right_title);

        // The list must hold at least one entry, otherwise get(0) throws IndexOutOfBoundsException
        // before the list is even set up.
        title.setText(tab3List.get(0).title);
        content.setText(tab3List.get(0).content);

        ScrollView scroll = view.findViewById(R.id.scroll);

        RecyclerView recycle = view.findViewById(R.id.tab3_left_recycle);
        // Entries are laid out in a single vertical column, the LinearLayoutManager default.
        recycle.setLayoutManager(new LinearLayoutManager(context));
        MyRecycleAdapter31 adapter = new MyRecycleAdapter31(tab3List, context);
        recycle.setAdapter(adapter);

        adapter.setOnItemClickListener(new MyRecycleAdapter31.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
                // position indexes tab3List, the same list the adapter was built from, so it must
                // stay within its bounds.
                title.setText(tab3List.get(position).title);
                content.setText(tab3List.get(position).content);
                // Without this, the scroll view would keep the offset reached on the previous
                // entry, and the new text could open part way down.
                scroll.scrollTo(0,0);
            }
        });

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
