/*
 * Home page with a tab strip over a pager of three AppsFragment pages, each made with its position
 * as argument and titled from TITLES.
 */
package com.zennolix.whatslock.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.zennolix.whatslock.R;

/**
 * The HOME page: the chat apps, locked apps and all apps tabs, an AppsFragment each.
 */
public class HomeFragment extends BaseFragment {
    private static final int[] TITLES = {R.string.tab_chat_apps, R.string.tab_locked_apps, R.string.tab_all_apps};

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_home, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ViewPager pager = (ViewPager) view.findViewById(R.id.home_pager);
        // A limit of 2 keeps both other tabs alive around the visible one, so all three stay
        // started and registered for lock events.
        pager.setOffscreenPageLimit(TITLES.length - 1);
        // The child fragment manager owns the pages because they live inside this fragment.
        pager.setAdapter(new FragmentPagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return AppsFragment.newInstance(position);
            }

            @Override
            public int getCount() {
                return TITLES.length;
            }

            @Override
            public CharSequence getPageTitle(int position) {
                return getString(TITLES[position]);
            }
        });
        ((TabLayout) view.findViewById(R.id.home_tabs)).setupWithViewPager(pager);
    }
}
