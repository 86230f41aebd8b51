/*
 * Robolectric tests of the intruder-photo tab. setUp writes three empty photo files, one with an
 * upper-case extension, plus a .nomedia file into the app's folder on external storage. It then
 * starts MainActivity and turns the main pager to page 1, where photos is the tab's own pager. The
 * tests check the camera permission request, paging and sharing of the current photo through a
 * chooser, and confirmed deletion down to the empty view.
 */
package com.zennolix.whatslock;

import static com.zennolix.whatslock.Robo.app;
import static com.zennolix.whatslock.Robo.click;
import static com.zennolix.whatslock.Robo.prefs;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.app.AlertDialog;
import android.view.View;

import com.zennolix.whatslock.activities.MainActivity;
import com.zennolix.whatslock.fragment.IntruderFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class IntruderTest {
    private File dir;
    private MainActivity main;
    private ViewPager photos;

    @Before
    public void setUp() throws Exception {
        dir = new File(Environment.getExternalStorageDirectory(), "data/" + app().getPackageName());
        dir.mkdirs();
        // The .nomedia file must not count as a photo, and Intruder_2.JPG checks that the
        // extension match ignores case, so three photos are expected.
        for (String name : Arrays.asList("Intruder_1.jpg", "Intruder_2.JPG", "Intruder_3.jpg", ".nomedia")) {
            new FileOutputStream(new File(dir, name)).close();
        }
        prefs().setPassword("1234");
        main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.view_pager)).setCurrentItem(1);
        Robo.idle();
        // Looked up only after idling, because the tab's views exist only once its page has been
        // created.
        photos = (ViewPager) main.findViewById(R.id.imagePager);
    }

    @Test
    public void tabPagesThePhotosAndSharesTheCurrentOne() {
        // Opening the tab must have requested the camera permission.
        assertTrue(Arrays.asList(shadowOf(main).getLastRequestedPermission().requestedPermissions)
                .contains(Manifest.permission.CAMERA));
        // Three photos: the two .jpg files and the .JPG file, with .nomedia left out.
        assertEquals(3, photos.getAdapter().getCount());
        assertEquals(View.GONE, main.findViewById(R.id.viewIntruderEmpty).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.image_indicator).getVisibility());

        // Moves to the second photo. Only the Intruder_ prefix of the shared file is asserted, not
        // which photo it is.
        photos.setCurrentItem(1);
        click(main, R.id.btn_share);
        Intent chooser = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        // The chooser carries the real ACTION_SEND intent in EXTRA_INTENT.
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        Uri photo = share.getParcelableExtra(Intent.EXTRA_STREAM);
        assertTrue(new File(photo.getPath()).getName().startsWith("Intruder_"));
    }

    @Test
    public void deleteAsksThenRemovesThePhotoDownToTheEmptyView() {
        // Cancel leaves all three photos in place.
        delete(DialogInterface.BUTTON_NEGATIVE);
        assertEquals(3, photos.getAdapter().getCount());

        delete(DialogInterface.BUTTON_POSITIVE);
        delete(DialogInterface.BUTTON_POSITIVE);
        assertEquals(1, photos.getAdapter().getCount());
        // The filter lowercases names, so the .JPG file counts too. Three files minus two deletes
        // leaves one on disk, which shows that deletion removes the file as well as the page.
        assertEquals(1, dir.listFiles((d, name) -> name.toLowerCase().endsWith(".jpg")).length);
        assertEquals(View.VISIBLE, main.findViewById(R.id.layoutBottom).getVisibility());
        // Every photo page still attached must point at a file that exists, so no page is left
        // showing a deleted photo.
        for (Fragment page : main.getSupportFragmentManager().getFragments().get(0)
                .getChildFragmentManager().getFragments()) {
            if (!(page instanceof IntruderFragment)) continue;
            for (Fragment photo : page.getChildFragmentManager().getFragments()) {
                if (photo != null && photo.isAdded()) {
                    assertTrue(new File(photo.getArguments().getString("file_path")).exists());
                }
            }
        }

        // Deleting the last photo leaves the pager empty, shows the empty view, hides the bottom
        // bar and closes the confirmation.
        delete(DialogInterface.BUTTON_POSITIVE);
        assertEquals(0, photos.getAdapter().getCount());
        assertEquals(View.VISIBLE, main.findViewById(R.id.viewIntruderEmpty).getVisibility());
        assertEquals(View.GONE, main.findViewById(R.id.layoutBottom).getVisibility());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    /**
     * Opens the confirmation with the trash button, presses the given button and lets pending work
     * run.
     */
    private void delete(int button) {
        click(main, R.id.btn_trash);
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(button).performClick();
        Robo.idle();
    }
}
