/*
 * Shows one image file in an ImageView. newInstance stores the path in the arguments, onCreate
 * reads it, and onCreateView turns it into a file URI for ImageUtility to load.
 */
package com.zennolix.whatslock.fragment;

import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.zennolix.whatslock.R;
import com.zennolix.whatslock.common.ImageUtility;

import java.io.File;

public class ImageFragment extends BaseFragment {

    private ImageView intruder;
    private String mImagePath;

    /**
     * The key "file_path" must match the one read in initModels.
     */
    public static ImageFragment newInstance(String pathImage) {
        ImageFragment fragment = new ImageFragment();
        Bundle bundle = new Bundle();
        bundle.putString("file_path", pathImage);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // onCreate runs before onCreateView, so mImagePath is set by the time initViews needs it.
        initModels();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        ViewGroup root = (ViewGroup) inflater.inflate(R.layout.fragment_image, null);
        initViews(root);
        return root;
    }

    private void initModels() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            mImagePath = bundle.getString("file_path");
        }
    }

    /**
     * Needs mImagePath to be non-null, which holds when the fragment was made through newInstance
     * with a path.
     */
    private void initViews(View view) {
        intruder = (ImageView) view.findViewById(R.id.intruder);

        //set image
        Uri uri = Uri.fromFile(new File(mImagePath));
        ImageUtility.loadBitmapFromUri(mActivity, uri.toString(), intruder);
    }
}
