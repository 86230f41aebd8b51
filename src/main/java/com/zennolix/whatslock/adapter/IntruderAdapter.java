package com.zennolix.whatslock.adapter;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.zennolix.whatslock.fragment.ImageFragment;

import java.io.File;
import java.util.ArrayList;

/**
 * A page per intruder photo, over a list that the fragment changes in place.
 */
public class IntruderAdapter extends FragmentStatePagerAdapter {
    /**
     * Shared with the fragment, not copied. Call notifyDataSetChanged after every change, or
     * ViewPager throws when the count no longer matches.
     */
    private final ArrayList<File> mFiles;

    public IntruderAdapter(FragmentManager fm, ArrayList<File> files) {
        super(fm);
        mFiles = files;
    }

    @Override
    public Fragment getItem(int position) {
        return ImageFragment.newInstance(mFiles.get(position).getAbsolutePath());
    }

    @Override
    public int getCount() {
        return mFiles.size();
    }

    /**
     * Every page is rebuilt after a change, so a deleted photo's page never stays.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }
}
