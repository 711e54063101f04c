/*
 * Parses three JSON assets into beans, builds the four tab fragments once per onCreate, and shows
 * them in a ViewPager whose page titles come from string resources. The tabs array is shared by
 * the fragment factory and the pager adapter, so both hand out the same instances. The factory
 * must be set before super.onCreate so that restored fragments are swapped for the fresh ones.
 */
package com.branevan.audit;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentFactory;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ResourceUtils;
import com.branevan.audit.bean.Tab1;
import com.branevan.audit.bean.Tab2;
import com.branevan.audit.bean.Tab3;
import com.branevan.audit.fragment.TabFragment1;
import com.branevan.audit.fragment.TabFragment2;
import com.branevan.audit.fragment.TabFragment3;
import com.branevan.audit.fragment.TabFragment4;
import com.branevan.page_wsyq.R;

import java.util.List;

/**
 * Reads the tab data from the assets and shows the four tabs in a pager.
 */
public class MainActivity extends FragmentActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // All three assets are read again on every onCreate, recreation included, so restored tabs
        // get the current data.
        Tab1 tab1 = GsonUtils.fromJson(ResourceUtils.readAssets2String("tab1.json"), Tab1.class);
        List<Tab2> tab2List = GsonUtils.fromJson(ResourceUtils.readAssets2String("tab2.json"), GsonUtils.getListType(Tab2.class));
        List<Tab3> tab3List = GsonUtils.fromJson(ResourceUtils.readAssets2String("tab3.json"), GsonUtils.getListType(Tab3.class));

        // Array order is page order and must match the titles array below; the fourth tab takes no
        // data.
        Fragment[] tabs = {new TabFragment1(tab1, this), new TabFragment2(tab2List, this),
                new TabFragment3(tab3List, this), new TabFragment4()};
        // The framework recreates saved tabs through this factory, which hands back the tabs built
        // here with their data.
        getSupportFragmentManager().setFragmentFactory(new FragmentFactory() {
            @NonNull
            @Override
            public Fragment instantiate(@NonNull ClassLoader classLoader, @NonNull String className) {
                // Matches on the exact class name. Each class occurs once, so at most one tab
                // fits, and any other class is built by the default reflection path.
                for (Fragment tab : tabs) {
                    if (tab.getClass().getName().equals(className)) {
                        return tab;
                    }
                }
                return super.instantiate(classLoader, className);
            }
        });
        // Saved fragments are restored during super.onCreate, so moving this above the factory
        // setup would bring back fragments without their data.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        int[] titles = {R.string.tab1_title, R.string.tab2_title, R.string.tab3_title, R.string.tab4_title};

        ViewPager pager = findViewById(R.id.pager);
        pager.setAdapter(new FragmentPagerAdapter(getSupportFragmentManager(), FragmentPagerAdapter.BEHAVIOR_SET_USER_VISIBLE_HINT) {
            @NonNull
            @Override
            public Fragment getItem(int position) {
                return tabs[position];
            }

            @Override
            public int getCount() {
                return tabs.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                // Example: position 2 gives tab3_title, the title of the TabFragment3 page.
                return getString(titles[position]);
            }
        });
    }
}
