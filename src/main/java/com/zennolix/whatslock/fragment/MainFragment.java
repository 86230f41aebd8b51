/*
 * Hosts the home, intruder and settings pages in a ViewPager driven by MainAdapter, with a
 * TabLayout whose tabs get custom icon-and-text views. Selecting a page changes the activity's
 * title text. Selecting the intruder page also asks for camera and storage permissions if either
 * is missing. After setup, it shows a banner ad in the ad layout and reports a screen view and an
 * event through the host activity.
 */
package com.zennolix.whatslock.fragment;

import android.Manifest;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennolix.whatslock.R;
import com.zennolix.whatslock.adapter.viewholder.MainAdapter;
import com.zennolix.whatslock.util.AdUtil;

public class MainFragment extends BaseFragment {

    /**
     * Both must be granted for hasPermissions to return true, and they are requested together when
     * the intruder page is selected.
     */
    private static final String[] requiredPermissions = {
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE
    };

    private static final int REQUEST_APP_SETTINGS = 168;

    private MainAdapter mMainAdapter;

    @BindView(R.id.layoutAdmob)
    LinearLayout mLayoutAdmob;

    @BindView(R.id.tab_indicator)
    TabLayout mIndicatorTab;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    public static final String[] TABS = {"HOME", "INTRUDER", "SETTINGS"};

    public MainFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        // Stores the inflater in the inherited mInflater field before inflating this fragment's
        // layout.
        mInflater = inflater;
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.fragment_main, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mMainAdapter = new MainAdapter(getChildFragmentManager());
        mViewPager.setAdapter(mMainAdapter);
        mIndicatorTab.setupWithViewPager(mViewPager);
        // Custom views are set after setupWithViewPager, because that call creates the tabs from
        // the adapter; before it there are no tabs to attach them to.
        for (int i = 0; i < mIndicatorTab.getTabCount(); i++) {
            mIndicatorTab.getTabAt(i).setCustomView(getTabViewAt(i));
        }

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Page 0 gets the home title, 1 the intruder title, and any other index the
                // settings title, matching getTabViewAt.
                mActivity.getTitleText().setText(position == 0 ? getString(R.string.home_title) :
                        position == 1 ? getString(R.string.intruder_title) : getString(R.string.settings_title));

                // Requests permissions only when at least one is missing, and then passes both;
                // for example, with camera granted and storage denied, the request still lists
                // both.
                if (position == 1 && !hasPermissions(requiredPermissions)) {
                    requestPermissions(requiredPermissions, REQUEST_APP_SETTINGS);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

        AdUtil.showBanner(mActivity, mLayoutAdmob, true);
        mActivity.trackEvent(getResources().getString(R.string.app_name), getResources().getString(R.string.home_screen), "");
        mActivity.trackView(getResources().getString(R.string.home_screen));

    }

    private boolean hasPermissions(@NonNull String... permissions) {
        // Below Android 6.0, permissions are granted at install, so the check is skipped and true
        // is returned.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            for (String permission : permissions)
                if (mActivity.checkSelfPermission(permission) != PackageManager.PERMISSION_GRANTED)
                    return false;
        }
        return true;
    }

    /**
     * Inflates a new tab view on each call: position 0 is home, 1 is intruder, and any other
     * position is settings.
     */
    public View getTabViewAt(int position) {
        TextView tabView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.item_tab_home, null);
        // The negative Y scale flips the view vertically.
        tabView.setScaleY(-1);
        if (position == 0) {
            // The icon is set as the top compound drawable, so it sits above the text.
            tabView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_home_menu, 0, 0);
            tabView.setText(R.string.home_title);
        } else if (position == 1) {
            tabView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_intruder_menu, 0, 0);
            tabView.setText(R.string.intruder_title);
        } else {
            tabView.setCompoundDrawablesWithIntrinsicBounds(0, R.drawable.ic_settings_menu, 0, 0);
            tabView.setText(R.string.settings_title);
        }
        return tabView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onPause() {
        super.onPause();
    }
}
