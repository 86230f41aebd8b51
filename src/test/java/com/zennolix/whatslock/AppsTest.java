/*
 * Robolectric tests of the three home tabs: chat apps, locked apps and all apps. setUp stores a
 * password, installs three packages through Robo and starts MainActivity. The helpers find a tab
 * by its "position" argument, lay out its RecyclerView so that rows exist, and read the app names
 * from them. The tests check each list, and check that locking on one tab and unlocking on the
 * locked tab update the locked list, its empty view and the stored set, also after a fresh start.
 */
package com.zennolix.whatslock;

import static com.zennolix.whatslock.Robo.click;
import static com.zennolix.whatslock.Robo.install;
import static com.zennolix.whatslock.Robo.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.zennolix.whatslock.activities.MainActivity;
import com.zennolix.whatslock.fragment.HomeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppsTest {
    /**
     * Tab indexes matching the "position" argument that each tab fragment carries.
     */
    private static final int CHAT = 0, LOCKED = 1, ALL = 2;
    private MainActivity main;

    @Before
    public void setUp() {
        // Gives the password lock mode a secret before the activity starts.
        prefs().setPassword("1234");
        install("com.whatsapp", "WhatsApp");
        install("org.telegram.messenger", "Telegram");
        install("com.example.game", "Game");
        start();
    }

    private void start() {
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        Robo.idle();
    }

    @Test
    public void homeListsChatLockedAndAllApps() {
        // The chat tab keeps its fixed list order, so WhatsApp comes before Telegram, and the game
        // is absent because it is not a chat app. The all-apps tab is sorted by name.
        assertEquals(Arrays.asList("WhatsApp", "Telegram"), names(CHAT));
        assertEquals(Arrays.asList("Game", "Telegram", "WhatsApp"), names(ALL));
        // With nothing locked there is no title row, and the no-apps view is shown instead.
        assertEquals(Arrays.asList(), names(LOCKED));
        assertEquals(View.VISIBLE, tab(LOCKED).findViewById(R.id.layout_no_apps_locked).getVisibility());
    }

    @Test
    public void lockOnOneTabShowsOnTheOthersAndUnlockEmptiesTheLockedTab() {
        click(row(CHAT, "WhatsApp").findViewById(R.id.app_lock));
        click(row(ALL, "Game").findViewById(R.id.app_lock));
        // Locking one app on the chat tab and another on the all tab puts both on the locked tab,
        // under the title and sorted by name.
        assertEquals(Arrays.asList("Locked apps", "Game", "WhatsApp"), names(LOCKED));
        assertEquals(View.GONE, tab(LOCKED).findViewById(R.id.layout_no_apps_locked).getVisibility());

        // A new activity must read the locks back from storage, which checks that they were saved.
        start();
        assertEquals(Arrays.asList("Locked apps", "Game", "WhatsApp"), names(LOCKED));
        click(row(LOCKED, "Game").findViewById(R.id.app_lock));
        // Advances the main looper by a second so that work posted after the click has run before
        // the list is read.
        settle();
        assertEquals(Arrays.asList("Locked apps", "WhatsApp"), names(LOCKED));
        click(row(LOCKED, "WhatsApp").findViewById(R.id.app_lock));
        settle();
        // Unlocking the last app also removes the title row.
        assertEquals(Arrays.asList(), names(LOCKED));
        assertEquals(View.VISIBLE, tab(LOCKED).findViewById(R.id.layout_no_apps_locked).getVisibility());
        assertTrue(prefs().getLockedApps().isEmpty());
    }

    private static void settle() {
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
    }

    private View tab(int position) {
        // Walks from the activity's first fragment to its pages, then into the HomeFragment page's
        // child tabs.
        FragmentManager mainPages = main.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager();
        for (Fragment page : mainPages.getFragments()) {
            if (!(page instanceof HomeFragment)) continue;
            for (Fragment tab : page.getChildFragmentManager().getFragments()) {
                if (tab.getArguments().getInt("position") == position) return tab.getView();
            }
        }
        throw new AssertionError("no tab " + position);
    }

    private List<View> rows(int position) {
        RecyclerView list = (RecyclerView) tab(position).findViewById(R.id.list_apps);
        // A RecyclerView only creates row views once measured and laid out. 480 by 2000 pixels is
        // tall enough to hold every row of these short lists, so getChildCount sees them all.
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 2000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) rows.add(list.getChildAt(i));
        return rows;
    }

    private List<String> names(int position) {
        List<String> names = new ArrayList<>();
        for (View row : rows(position)) {
            names.add(((TextView) row.findViewById(R.id.app_name)).getText().toString());
        }
        return names;
    }

    private View row(int position, String name) {
        for (View row : rows(position)) {
            // Returns the first row whose name matches exactly and fails the test when none does.
            if (name.equals(((TextView) row.findViewById(R.id.app_name)).getText().toString())) return row;
        }
        throw new AssertionError("no row " + name);
    }
}
