/*
 * ButterKnife binding that fills MainFragment's banner layout, tab strip and pager fields from a
 * view and clears them again on unbind.
 */
package com.zennolix.whatslock.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.zennolix.whatslock.R;

/**
 * Fills and clears the banner container, tab strip and pager fields of MainFragment.
 */
public class MainFragment_ViewBinding<T extends MainFragment> implements Unbinder {
    protected T target;

    @UiThread
    public MainFragment_ViewBinding(T target, View source) {
        this.target = target;

        // Each lookup throws if the id is missing from source or the view has another type, naming
        // the field in the message.
        target.mLayoutAdmob = Utils.findRequiredViewAsType(source, R.id.layoutAdmob, "field 'mLayoutAdmob'", LinearLayout.class);
        target.mIndicatorTab = Utils.findRequiredViewAsType(source, R.id.tab_indicator, "field 'mIndicatorTab'", TabLayout.class);
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        T target = this.target;
        // A second unbind throws instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.mLayoutAdmob = null;
        target.mIndicatorTab = null;
        target.mViewPager = null;

        // Dropping the target lets the fragment be freed and marks the binding as cleared.
        this.target = null;
    }
}
