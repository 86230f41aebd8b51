/*
 * Shows a list of AppModel rows in a RecyclerView, drawing each row's lock icon from the locked
 * set in SharedPrefManager. A tap on the lock flips that app's stored state, redraws the icon and
 * posts LockAppEvent, plus RemoveAppEvent when the row sits on the locked tab, so other pages can
 * update. The list is the caller's own object, held without a copy, so any change the caller makes
 * to it must be followed by a notify call.
 */
package com.zennolix.whatslock.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.zennolix.whatslock.R;
import com.zennolix.whatslock.common.SharedPrefManager;
import com.zennolix.whatslock.listener.event.LockAppEvent;
import com.zennolix.whatslock.listener.event.RemoveAppEvent;
import com.zennolix.whatslock.model.AppModel;

import java.util.ArrayList;

/**
 * App rows with a lock toggle; a row with no package name is a section title.
 */
public class AppsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_TITLE = 0;
    private static final int TYPE_APP = 1;
    /**
     * Tab index whose rows are removed when unlocked; it is compared with the tabPosition given to
     * the constructor.
     */
    private static final int TAB_LOCKED = 1;

    private final ArrayList<AppModel> mApps;
    private final int mTabPosition;
    private final SharedPrefManager mPreferences;

    public AppsAdapter(Context context, ArrayList<AppModel> apps, int tabPosition) {
        mApps = apps;
        mTabPosition = tabPosition;
        mPreferences = SharedPrefManager.getInstance(context);
    }

    @Override
    public int getItemViewType(int position) {
        // Only a null package name marks a title row; every other row is an app.
        return mApps.get(position).getPackageName() == null ? TYPE_TITLE : TYPE_APP;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        if (viewType == TYPE_TITLE) {
            return new TitleHolder(inflater.inflate(R.layout.item_app_title, parent, false));
        }
        return new AppHolder(inflater.inflate(R.layout.item_app, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AppModel app = mApps.get(position);
        if (holder instanceof TitleHolder) {
            ((TitleHolder) holder).name.setText(app.getName());
            return;
        }
        AppHolder appHolder = (AppHolder) holder;
        appHolder.icon.setImageBitmap(app.getIcon());
        appHolder.name.setText(app.getName());
        // Lock state is read from storage on each bind rather than kept in AppModel, so a rebind
        // shows a change made from another tab.
        appHolder.showLock(mPreferences.isAppLocked(app.getPackageName()));
    }

    @Override
    public int getItemCount() {
        return mApps.size();
    }

    static class TitleHolder extends RecyclerView.ViewHolder {
        final TextView name;

        TitleHolder(View itemView) {
            super(itemView);
            name = (TextView) itemView.findViewById(R.id.app_name);
        }
    }

    class AppHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        final ImageView icon;
        final TextView name;
        final ImageView lock;

        AppHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.app_icon);
            name = (TextView) itemView.findViewById(R.id.app_name);
            lock = (ImageView) itemView.findViewById(R.id.app_lock);
            lock.setOnClickListener(this);
        }

        void showLock(boolean locked) {
            lock.setImageResource(locked ? R.drawable.icon_lock_on : R.drawable.icon_lock_off);
        }

        /**
         * Flips the lock of the row's app; the other tabs hear of it, and an unlock on the locked
         * tab removes the row.
         */
        @Override
        public void onClick(View view) {
            int position = getAdapterPosition();
            // NO_POSITION comes back while the row is being removed or the adapter has pending
            // changes; the tap is dropped then.
            if (position == RecyclerView.NO_POSITION) return;
            String packageName = mApps.get(position).getPackageName();
            // The new state is the opposite of the stored one, e.g. an app not in the locked set
            // becomes locked and is added to it.
            boolean locked = !mPreferences.isAppLocked(packageName);
            mPreferences.setAppLocked(packageName, locked);
            showLock(locked);
            // The tab position travels with the event so listeners can tell which tab made the
            // change.
            LockAppEvent.post(packageName, locked, mTabPosition);
            // Only unlocking on tab 1 asks for the row to go; locking there, or any change on
            // other tabs, keeps the row.
            if (mTabPosition == TAB_LOCKED && !locked) {
                RemoveAppEvent.post(packageName);
            }
        }
    }
}
