/*
 * Shows intruder photos, stored as .jpg files in a folder named after the app's package under
 * external storage, one per page in a ViewPager with a circle indicator. The file list is read
 * once when the view is created and given to an IntruderAdapter. The share and trash buttons both
 * act on the file at the pager's current index. Deleting removes the file from storage and from
 * the list, then refreshes the adapter and the empty state. While the list is empty, the empty
 * view is shown and the bottom bar holding the buttons is hidden.
 */
package com.zennolix.whatslock.fragment;

import android.content.DialogInterface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.support.annotation.Nullable;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zennolix.whatslock.R;
import com.zennolix.whatslock.adapter.IntruderAdapter;
import com.zennolix.whatslock.util.DialogUtil;
import com.zennolix.whatslock.util.IntentUtil;
import com.viewpagerindicator.CirclePageIndicator;

import java.io.File;
import java.io.FilenameFilter;
import java.util.ArrayList;
import java.util.Arrays;

public class IntruderFragment extends BaseFragment {
    private ArrayList<File> mListIntruders;
    private IntruderAdapter mAdapter;
    /**
     * Kept so onDestroyView can release the bound views.
     */
    private Unbinder mUnbinder;

    @BindView(R.id.imagePager)
    ViewPager mImagePager;

    @BindView(R.id.image_indicator)
    CirclePageIndicator mIndicator;

    @BindView(R.id.viewIntruderEmpty)
    LinearLayout mViewIntruderEmpty;

    @BindView(R.id.layoutBottom)
    LinearLayout mLayoutBottom;

    public IntruderFragment() {
        mListIntruders = new ArrayList<>();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        LinearLayout view = (LinearLayout) inflater.inflate(R.layout.fragment_view_intruder, container, false);
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The list is loaded before the adapter is created, so the adapter starts with the photos
        // already in place.
        mListIntruders = getPhotos();
        showLayoutEmpty();
        mAdapter = new IntruderAdapter(getChildFragmentManager(), mListIntruders);
        mImagePager.setAdapter(mAdapter);
        mImagePager.setCurrentItem(0);
        // The indicator is attached only after the pager has its adapter.
        mIndicator.setViewPager(mImagePager);
    }

    @Override
    public void onDestroyView() {
        // Unbinding before super clears the view fields, so the fragment holds no views once they
        // are destroyed.
        mUnbinder.unbind();
        super.onDestroyView();
    }

    private void showLayoutEmpty() {
        // With 3 photos, the empty view is gone and the bottom bar is visible; with 0 it is the
        // reverse, which also hides the share and trash buttons.
        mViewIntruderEmpty.setVisibility(mListIntruders.size() > 0 ? View.GONE : View.VISIBLE);
        mLayoutBottom.setVisibility(mListIntruders.size() > 0 ? View.VISIBLE : View.GONE);
    }

    private ArrayList<File> getPhotos() {
        try {
            // The path is the external storage root, then /data/, then the package name; if that
            // folder is missing, the list is empty.
            File folder = new File(Environment.getExternalStorageDirectory() + "/data/" + mActivity.getPackageName());
            if (folder.exists()) {
                File[] files = folder.listFiles(new FilenameFilter() {
                    @Override
                    public boolean accept(File file, String s) {
                        // The suffix test ignores case: "a.JPG" passes, "a.jpeg" does not.
                        return s.toLowerCase().endsWith(".jpg");
                    }
                });

                // listFiles returns null when the folder cannot be listed, and that case is
                // treated like an empty folder.
                if (files != null && files.length > 0)
                    return new ArrayList<>(Arrays.asList(files));
            }

            return new ArrayList<>();
        } catch (Exception e) {
            // Any failure here is printed and yields an empty list.
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    @OnClick(R.id.btn_share)
    public void clickBtnShare(View view) {
        try {
            // Shares the photo on the current page as a file URI; any exception is printed, and
            // the click then has no other effect.
            IntentUtil.shareImage(mActivity, Uri.fromFile(mListIntruders.get(mImagePager.getCurrentItem())), "Share this intruder:");

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @OnClick(R.id.btn_trash)
    public void clickBtnTrash(View view) {
        DialogUtil.showAlertDialog(mActivity, "Delete", getString(R.string.dialog_delete_intruder), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // Runs only after the user confirms in the alert.
                dialog.dismiss();
                try {
                    // The file is deleted first, then the list entry is removed at the same
                    // current index, so both steps refer to the same photo before
                    // notifyDataSetChanged lets the pager redraw.
                    mListIntruders.get(mImagePager.getCurrentItem()).delete();
                    mListIntruders.remove(mImagePager.getCurrentItem());
                    mAdapter.notifyDataSetChanged();
                    showLayoutEmpty();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
