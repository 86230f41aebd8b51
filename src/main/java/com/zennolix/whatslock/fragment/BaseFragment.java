/*
 * Base for the main screen's pages: on attach it takes the host as MainActivity and opens
 * SharedPrefManager, and between onStart and onStop it is registered on the default EventBus.
 */
package com.zennolix.whatslock.fragment;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;

import com.zennolix.whatslock.activities.MainActivity;
import com.zennolix.whatslock.common.SharedPrefManager;
import com.zennolix.whatslock.listener.event.LockAppEvent;
import com.zennolix.whatslock.listener.event.RemoveAppEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 * A page of the main screen: it hears lock changes from the other pages while it is started.
 */
public class BaseFragment extends Fragment {
    protected MainActivity mActivity;
    protected LayoutInflater mInflater;
    protected SharedPrefManager mPreferenceManager;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // The cast fails with ClassCastException if the fragment is attached to any other
        // activity.
        mActivity = (MainActivity) context;
        mPreferenceManager = SharedPrefManager.getInstance(context);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Register and unregister are paired with start and stop, so a page hears events only
        // while started. The two @Subscribe methods here make registration valid even for
        // subclasses that add none.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        EventBus.getDefault().unregister(this);
        super.onStop();
    }

    @Subscribe
    public void onLockedApp(LockAppEvent event) {
    }

    @Subscribe
    public void onRemovedApp(RemoveAppEvent event) {
    }
}
