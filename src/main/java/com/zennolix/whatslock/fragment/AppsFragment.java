/*
 * Shows one tab's list of apps in a RecyclerView. The tab index given to newInstance picks which
 * AppUtil list fills it: chat apps for 0, locked apps for 1, installed apps for any other index.
 * The list object is created once and refilled in place, then handed to a new AppsAdapter together
 * with the tab index. A lock event from another tab triggers a full reload. A remove event on the
 * locked tab drops the matching row with a fade animation and shows the empty-state layout once
 * nothing is left.
 */
package com.zennolix.whatslock.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zennolix.whatslock.R;
import com.zennolix.whatslock.adapter.AppsAdapter;
import com.zennolix.whatslock.listener.event.LockAppEvent;
import com.zennolix.whatslock.listener.event.RemoveAppEvent;
import com.zennolix.whatslock.model.AppModel;
import com.zennolix.whatslock.util.AppUtil;

import java.util.ArrayList;

import jp.wasabeef.recyclerview.animators.FadeInRightAnimator;

public class AppsFragment extends BaseFragment {

    /**
     * Length of the row-removal animation in milliseconds, and also the delay before the empty
     * layout appears, so it shows only after the last row has faded out.
     */
    private static final long REMOVE_DURATION = 500;

    private AppsAdapter mAppsAdapter;
    private ArrayList<AppModel> mArrAppsModels;
    /**
     * Tab index read from the arguments; it stays 0 when no arguments were set, which selects the
     * chat list.
     */
    private int mTabPosition;

    @BindView(R.id.list_apps)
    RecyclerView mListApps;

    @BindView(R.id.layout_no_apps_locked)
    LinearLayout mLayoutEmpty;

    /**
     * Stores the tab index under the key "position", which onViewCreated reads back.
     */
    public static AppsFragment newInstance(int position) {
        AppsFragment fragment = new AppsFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("position", position);
        fragment.setArguments(bundle);
        return fragment;
    }

    public AppsFragment() {
        mArrAppsModels = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.fragment_apps, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            mTabPosition = bundle.getInt("position");
        }
        // Loading here, after ButterKnife has bound the views in onCreateView, ensures mListApps
        // and mLayoutEmpty exist before setData uses them.
        setData(mTabPosition);
    }

    private void setData(int position) {
        // Each branch clears the list before adding, so a reload replaces the rows instead of
        // appending duplicates.
        if (position == 0) {
            mArrAppsModels.clear();
            mArrAppsModels.addAll(AppUtil.getListAppsChat(mActivity));
        } else if (position == 1) {
            mArrAppsModels.clear();
            mArrAppsModels.addAll(AppUtil.getListAppsLocked(mActivity));
            // Only the locked tab has an empty-state layout to toggle.
            showLayoutEmpty();
        } else {
            mArrAppsModels.clear();
            mArrAppsModels.addAll(AppUtil.getListAppsInstalled(mActivity));
        }
        // A fresh adapter is built on every call, so a reload rebinds the whole list.
        mAppsAdapter = new AppsAdapter(mActivity, mArrAppsModels, mTabPosition);

        mListApps.setItemAnimator(new FadeInRightAnimator());
        mListApps.getItemAnimator().setRemoveDuration(REMOVE_DURATION);
        mListApps.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        mListApps.setAdapter(mAppsAdapter);
    }

    private void showLayoutEmpty() {
        mLayoutEmpty.setVisibility(mArrAppsModels.isEmpty() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onLockedApp(LockAppEvent event) {
        super.onLockedApp(event);
        int position = event.getTabPosition();
        // Reloads only when the event came from a different tab; for example, a lock raised on tab
        // 0 reloads an instance showing tab 1 or 2 but not the one showing tab 0.
        if (position != mTabPosition) {
            setData(mTabPosition);
        }
    }

    @Override
    public void onRemovedApp(final RemoveAppEvent event) {
        super.onRemovedApp(event);

        // Only the locked-apps tab removes rows; other tabs ignore the event.
        if (mTabPosition == 1) {
            int position = getPosition(event.getPackageName());
            if (position != -1) {
                mArrAppsModels.remove(position);
                mAppsAdapter.notifyItemRemoved(position);
            }
            // If the single row left has no package name, it is removed too. For example, with
            // rows [no package, A], removing A leaves one package-less row, which goes next, and
            // the empty layout appears 500 ms later when the fade ends.
            if (mArrAppsModels.size() == 1 && mArrAppsModels.get(0).getPackageName() == null) {
                mArrAppsModels.remove(0);
                mAppsAdapter.notifyItemRemoved(0);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        showLayoutEmpty();
                    }
                }, REMOVE_DURATION);
            }
        }
    }

    /**
     * Searches the list in order by package name and skips rows with no package name; it returns
     * -1 when nothing matches, including for a null argument.
     */
    private int getPosition(String packageName) {
        for (int i = 0; i < mArrAppsModels.size(); i++) {
            if (mArrAppsModels.get(i).getPackageName() != null && mArrAppsModels.get(i).getPackageName().equals(packageName)) {
                return i;
            }
        }
        return -1;
    }
}
