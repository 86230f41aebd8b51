/*
 * Supplies the three main pages to a pager, taking their count and titles from MainFragment.TABS.
 */
package com.zennolix.whatslock.adapter.viewholder;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.zennolix.whatslock.fragment.HomeFragment;
import com.zennolix.whatslock.fragment.IntruderFragment;
import com.zennolix.whatslock.fragment.MainFragment;
import com.zennolix.whatslock.fragment.SettingsFragment;

/**
 * The pages of the main screen, in the order of MainFragment.TABS.
 */
public class MainAdapter extends FragmentPagerAdapter {

    public MainAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        if (position == 0) return new HomeFragment();
        if (position == 1) return new IntruderFragment();
        // Every position from 2 upward gives a settings page, so a TABS array with more than three
        // entries would repeat it.
        return new SettingsFragment();
    }

    @Override
    public int getCount() {
        // FragmentPagerAdapter calls getItem only for pages it has not yet created and keeps them
        // afterwards, so each position is built once per fragment manager.
        return MainFragment.TABS.length;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return MainFragment.TABS[position];
    }
}
