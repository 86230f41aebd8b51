/*
 * Works like the PIN lock screen, except the user draws a pattern on a PatternLockView, and the
 * views are fetched with findViewById rather than bound by annotation. onCreate reads the "start"
 * and "package" extras, adds the camera preview, registers patternListener, and shows the locked
 * app's icon and a banner. When a drawing ends, the listener compares its string with the stored
 * pattern. A match calls correctPinOrPattern, while a miss starts TakePictureTask, whose
 * jpegCallback saves a timestamped, rotated JPEG into an external-storage folder carrying a
 * .nomedia marker.
 */
package com.zennolix.whatslock.activities;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.hardware.Camera;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import com.zennolix.whatslock.R;
import com.zennolix.whatslock.common.SharedPrefManager;
import com.zennolix.whatslock.model.AppModel;
import com.zennolix.whatslock.util.AdUtil;
import com.zennolix.whatslock.util.AppUtil;
import com.zennolix.whatslock.util.IntentUtil;
import com.zennolix.whatslock.widget.CameraPreview;
import com.reginald.patternlockview.PatternLockView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LockPatternActivity extends BaseActivity implements View.OnClickListener {
    private ImageView mAppIcon;

    private PatternLockView mPatternLockView;
    private LinearLayout mLayoutAdmob;
    private FrameLayout layoutPreview;
    /**
     * Starts empty and is replaced by the "package" extra. A missing or unknown package makes the
     * lookup in getApplicationLocked fail inside its catch.
     */
    private String mPackageName = "";
    private Camera camera;
    private SharedPrefManager mSharedPrefManager;
    /**
     * Its camera is the one TakePictureTask fires and then restarts.
     */
    private CameraPreview preview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_pattern);

        mSharedPrefManager = SharedPrefManager.getInstance(this);
        // Read the start flag and the locked package from the intent
        Bundle bundles = getIntent().getExtras();
        if (bundles != null) {
            flag = bundles.getString("start");
            mPackageName = bundles.getString("package");
        }

        // These lookups only work after setContentView has inflated activity_lock_pattern.
        layoutPreview = (FrameLayout) findViewById(R.id.preview);
        preview = new CameraPreview(this);
        layoutPreview.addView(preview);

        mPatternLockView = (PatternLockView) findViewById(R.id.view_lock_pattern);
        // From here on, every finished drawing is routed to patternListener.onFinish.
        mPatternLockView.setCallBack(patternListener);

        mLayoutAdmob = (LinearLayout) findViewById(R.id.layoutAdmob);

        mAppIcon = (ImageView) findViewById(R.id.app_icon);

        AppModel appsModel = getApplicationLocked(mPackageName);
        if (appsModel != null) {
            mAppIcon.setImageBitmap(appsModel.getIcon());
        }
        AdUtil.showBanner(this, mLayoutAdmob, false);

        trackEvent(getResources().getString(R.string.app_name), getResources().getString(R.string.lock_pattern_screen), "");
    }


    @Override
    public void onResume() {
        trackView(getResources().getString(R.string.lock_pattern_screen));
        super.onResume();


    }

    @Override
    protected void onPause() {
        try {
            // Releases the camera when the screen is hidden. A null camera or any other exception
            // is caught so that super.onPause still runs.
            camera.stopPreview();
            camera.setPreviewCallback(null);
            camera.release();
            camera = null;

        } catch (Exception e) {
            e.printStackTrace();

        }
        super.onPause();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    /**
     * Returns a non-null AppModel in every case. The label, icon and package are set only if the
     * PackageManager lookup succeeds; otherwise the exception is printed and the defaults remain.
     */
    private AppModel getApplicationLocked(String packageAppLocked) {
        AppModel info = new AppModel();
        try {
            PackageManager packageManager = getPackageManager();
            ApplicationInfo applicationInfo = packageManager.getApplicationInfo(packageAppLocked, 0);
            String appName = (String) packageManager.getApplicationLabel(applicationInfo);
            Bitmap appIcon = AppUtil.getAppIcon(
                    packageAppLocked,
                    packageManager.getApplicationIcon(applicationInfo));
            info.setIcon(appIcon);
            info.setName(appName);
            info.setPackageName(packageAppLocked);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return info;
    }

    private final PatternLockView.CallBack patternListener = new PatternLockView.CallBack() {
        @Override
        public int onFinish(PatternLockView.Password password) {
            // password.string is the drawn pattern as text, and it must equal the stored pattern
            // exactly.
            if (mSharedPrefManager.getPattern().equals(password.string)) {
                correctPinOrPattern();
            } else {
                // A wrong pattern starts the photo task in the background and shows the toast
                // immediately.
                new TakePictureTask().execute();
                Toast.makeText(getApplicationContext(), context.getResources().getString(R.string.enter_password_wrong), Toast.LENGTH_SHORT).show();
            }

            return 1;
        }
    };

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
        }
    }

    Camera.PictureCallback jpegCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            File pictureFileDir = getDir();
            // Saving proceeds only when the folder exists or mkdirs succeeds; otherwise nothing is
            // written.
            if (pictureFileDir.exists() || pictureFileDir.mkdirs()) {
                createNoMedia(pictureFileDir);
                // Names have one-second resolution, so two failures within the same second write
                // to the same file.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
                String date = dateFormat.format(new Date());
                String photoFile = "Intruder_" + date + ".jpg";
                String filename = pictureFileDir.getPath() + File.separator + photoFile;
                File picturefile = new File(filename);
                try {
                    FileOutputStream fos = new FileOutputStream(picturefile);
                    try {
                        // The stream is closed in finally even if decoding, rotating or
                        // compressing throws, and the outer catch logs the failure.
                        rotate(BitmapFactory.decodeByteArray(data, 0, data.length), 90).compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    } finally {
                        fos.close();
                    }
                } catch (Exception error) {
                    Log.d("FileSystem", "File" + filename + "not saved: "
                            + error.getMessage());
                }

            }
        }
    };

    @Override
    public void onBackPressed() {
        // Goes to the home screen before finishing, so leaving the lock screen never lands on the
        // locked app.
        IntentUtil.startHome(LockPatternActivity.this);
        super.onBackPressed();
    }

    private File getDir() {
        // The folder is <external storage>/data/<this app's package name>.
        File sdDir = new File(Environment.getExternalStorageDirectory() + "/data");
        return new File(sdDir, getPackageName());
    }

    /**
     * takePicture runs off the UI thread. Android stops the preview after a capture, so
     * onPostExecute restarts it after the one-second sleep.
     */
    private class TakePictureTask extends AsyncTask<Void, Void, Void> {
        @Override
        protected void onPostExecute(Void result) {
            try {
                preview.camera.startPreview();

            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        protected Void doInBackground(Void... params) {
            try {
                preview.camera.takePicture(null, null, jpegCallback);
                Thread.sleep(1000);
            } catch (Exception e) {
                e.printStackTrace();
            }
            return null;
        }
    }

    /**
     * On API levels above 13, the initial 90-degree matrix gives way to a 270-degree rotation
     * followed by a mirror that negates x. On older levels only the 90-degree rotation is applied.
     */
    private Bitmap rotate(Bitmap bitmap, int degrees) {
        Matrix matrix = new Matrix();
        matrix.preRotate(90);
        if (Build.VERSION.SDK_INT > 13) {
            matrix = new Matrix();
            Matrix mx = new Matrix();
            float[] mirrorY = {-1, 0, 0, 0, 1, 0, 0, 0, 1};
            mx.setValues(mirrorY);
            matrix.postConcat(mx);
            matrix.preRotate(270);
        }

        return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
    }

    public static void writeStringToFile(File file, String string, boolean append) throws IOException {
        // Passing false for append truncates any existing file. Closing the writer before the
        // stream flushes its buffered characters.
        FileOutputStream out = new FileOutputStream(file, append);
        OutputStreamWriter writer = new OutputStreamWriter(out);
        writer.append(string);
        writer.close();
        out.close();
    }

    /**
     * The .nomedia marker keeps Android's media scanner out of the photo folder. Errors are
     * swallowed so the picture is still saved.
     */
    public static void createNoMedia(File directory) {
        try {
            File fileNoMedia = new File(directory, ".nomedia");
            writeStringToFile(fileNoMedia, "WL", false);
        } catch (Exception ignored) {
        }
    }
}
