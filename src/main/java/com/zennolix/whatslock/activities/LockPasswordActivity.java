/*
 * Shows a numeric PIN pad over the icon of the app being locked, together with a camera preview
 * and a banner ad. Digit buttons append to txtPassword, Cancel trims or clears it, and OK compares
 * the text with the password stored in SharedPrefManager. A match hands control to
 * correctPinOrPattern. A miss starts TakePictureTask, whose camera shot reaches jpegCallback,
 * which writes a rotated JPEG into an external-storage folder named after this app's package and
 * marks that folder with a .nomedia file. The package to display comes from the "package" intent
 * extra read in onCreate.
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
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnLongClick;

import com.zennolix.whatslock.R;
import com.zennolix.whatslock.common.SharedPrefManager;
import com.zennolix.whatslock.model.AppModel;
import com.zennolix.whatslock.util.AdUtil;
import com.zennolix.whatslock.util.AppUtil;
import com.zennolix.whatslock.util.IntentUtil;
import com.zennolix.whatslock.util.StringUtil;
import com.zennolix.whatslock.widget.CameraPreview;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

public class LockPasswordActivity extends BaseActivity {
    @BindView(R.id.txtPassword)
    EditText txtPassword;
    @BindView(R.id.layoutAdmob)
    LinearLayout mLayoutAdmob;
    @BindView(R.id.app_icon)
    ImageView mAppIcon;
    @BindView(R.id.preview)
    FrameLayout layoutPreview;
    private Camera camera;
    /**
     * Empty until onCreate reads the "package" extra. If that extra is absent,
     * getApplicationLocked's lookup fails inside its catch and the icon is not filled in.
     */
    private String mPackageName = "";
    private SharedPrefManager mSharedPrefManager;
    /**
     * Owns the camera that TakePictureTask shoots with and restarts. It is created in onCreate and
     * placed inside layoutPreview.
     */
    private CameraPreview preview;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lock_password);
        // Must follow setContentView so the views exist when ButterKnife fills the @BindView
        // fields and attaches the click methods through LockPasswordActivity_ViewBinding.
        ButterKnife.bind(this);
        mSharedPrefManager = SharedPrefManager.getInstance(this);
        // Read the start flag and the locked package from the intent
        Bundle bundles = getIntent().getExtras();
        if (bundles != null) {
            // flag is an inherited field. Both extras stay at their previous values when the
            // intent carries no extras.
            flag = bundles.getString("start");
            mPackageName = bundles.getString("package");
        }
        preview = new CameraPreview(this);
        layoutPreview.addView(preview);
        AppModel appsModel = getApplicationLocked(mPackageName);
        if (appsModel != null) {
            mAppIcon.setImageBitmap(appsModel.getIcon());
        }
        AdUtil.showBanner(this, mLayoutAdmob, false);

        trackEvent(getResources().getString(R.string.app_name), getResources().getString(R.string.lock_password_screen), "");
    }


    @Override
    public void onResume() {
        trackView(getResources().getString(R.string.lock_password_screen));
        super.onResume();
    }

    @Override
    protected void onPause() {
        try {
            // Stops and releases the camera while the screen is hidden. Any exception, including
            // one from a null camera, is caught and printed so that super.onPause still runs.
            this.camera.stopPreview();
            this.camera.setPreviewCallback(null);
            this.camera.release();
            this.camera = null;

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
     * Fills an AppModel from the PackageManager label and from an icon bitmap built by AppUtil. On
     * any failure, such as an unknown, empty or null package, the error is printed and the partly
     * filled model is still returned, so the result is never null.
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

    /**
     * Every digit button appends its digit through setTextNumber. For example, pressing 4 and then
     * 7 leaves "47".
     */
    @OnClick(R.id.btn0)
    public void clickBtn0(View view) {
        setTextNumber(0);
    }

    @OnClick(R.id.btn1)
    public void clickBtn1(View view) {
        setTextNumber(1);
    }

    @OnClick(R.id.btn2)
    public void clickBtn2(View view) {
        setTextNumber(2);
    }

    @OnClick(R.id.btn3)
    public void clickBtn3(View view) {
        setTextNumber(3);
    }

    @OnClick(R.id.btn4)
    public void clickBtn4(View view) {
        setTextNumber(4);
    }

    @OnClick(R.id.btn5)
    public void clickBtn5(View view) {
        setTextNumber(5);
    }

    @OnClick(R.id.btn6)
    public void clickBtn6(View view){
        setTextNumber(6);
    }

    @OnClick(R.id.btn7)
    public void clickBtn7(View view){
        setTextNumber(7);
    }

    @OnClick(R.id.btn8)
    public void clickBtn8(View view){
        setTextNumber(8);
    }

    @OnClick(R.id.btn9)
    public void clickBtn9(View view){
        setTextNumber(9);
    }

    @OnClick(R.id.btnCancel)
    public void clickBtnCancel(View view) {
        // Removes the last character, so "472" becomes "47". The empty check keeps substring(0,
        // -1) from throwing.
        String text = txtPassword.getText().toString();
        if(!StringUtil.isEmpty(text)){
            txtPassword.setText(text.substring(0,text.length() -1));
        }
    }

    @OnLongClick(R.id.btnCancel)
    public boolean longClickBtnCancel(View view){
        // A long press clears the whole entry at once.
        txtPassword.setText("");
        // Returning false leaves the long press unconsumed, so a click may still arrive on
        // release. clickBtnCancel then sees empty text and does nothing.
        return false;
    }

    @OnClick(R.id.btnOk)
    public void clickBtnOk(View view) {
        // Exact string comparison of the typed digits against the stored password.
        if (txtPassword.getText().toString().equals(mSharedPrefManager.getPassword())) {
            correctPinOrPattern();
        } else {
            // On a wrong entry, the photo is taken on a background thread while the toast appears
            // at once.
            new TakePictureTask().execute();
            Toast.makeText(getApplicationContext(),context.getResources().getString(R.string.enter_password_wrong), Toast.LENGTH_SHORT).show();
        }
    }

    private void setTextNumber(int number) {
        // Appends with no length limit, so entries longer than the stored password simply never
        // match.
        txtPassword.setText(txtPassword.getText().toString() + number);
    }

    /**
     * Receives the JPEG bytes from takePicture and saves them as a file. Because the callback has
     * no return path, a failed save is only logged.
     */
    Camera.PictureCallback jpegCallback = new Camera.PictureCallback() {
        @Override
        public void onPictureTaken(byte[] data, Camera camera) {
            File pictureFileDir = getDir();
            // Continues only if the folder exists or can be created. Otherwise the photo is
            // dropped silently.
            if (pictureFileDir.exists() || pictureFileDir.mkdirs()) {
                createNoMedia(pictureFileDir);
                // The timestamp has one-second resolution, so two photos taken within the same
                // second get the same name, and the later one overwrites the earlier.
                SimpleDateFormat dateFormat = new SimpleDateFormat("yyyy_MM_dd_HH_mm_ss");
                String date = dateFormat.format(new Date());
                String photoFile = "Intruder_" + date + ".jpg";
                String filename = pictureFileDir.getPath() + File.separator + photoFile;
                File picturefile = new File(filename);
                try {
                    FileOutputStream fos = new FileOutputStream(picturefile);
                    try {
                        // Decodes the JPEG, transforms it with rotate and re-encodes it at quality
                        // 100. The finally block closes the stream even if compression throws.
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
        // Sends the user to the home screen before finishing, so backing out does not reveal the
        // locked app.
        IntentUtil.startHome(LockPasswordActivity.this);
        super.onBackPressed();
    }

    private File getDir() {
        // Resolves to <external storage>/data/<this app's package name>.
        File sdDir = new File(Environment.getExternalStorageDirectory() + "/data");
        return new File(sdDir, getPackageName());
    }

    /**
     * Calls takePicture off the UI thread. The Android camera stops its preview after a capture,
     * so onPostExecute restarts it on the UI thread once the one-second sleep has elapsed.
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
     * Builds a 90-degree rotation first. On API levels above 13, that matrix is replaced by one
     * that negates x (a horizontal mirror) with a 270-degree pre-rotation, so each point is
     * rotated 270 degrees and then mirrored. createBitmap applies the result with filtering.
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
        // When append is false the file is truncated. The writer uses the platform default charset
        // and is closed before the stream so that its buffered characters are flushed first.
        FileOutputStream out = new FileOutputStream(file, append);
        OutputStreamWriter writer = new OutputStreamWriter(out);
        writer.append(string);
        writer.close();
        out.close();
    }

    /**
     * A .nomedia file tells Android's media scanner to skip the folder, keeping the photos out of
     * gallery listings. It is rewritten before every save, and any failure is ignored so the photo
     * is still written.
     */
    public static void createNoMedia(File directory) {
        try {
            File fileNoMedia = new File(directory, ".nomedia");
            writeStringToFile(fileNoMedia, "WL", false);
        } catch (Exception ignored) {
        }
    }
}
