/*
 * Ties the front camera's life to this view's surface. surfaceCreated opens the first front-facing
 * camera and starts the preview on the view's holder. surfaceDestroyed stops and releases it. The
 * public camera field holds the open camera and is null before the surface exists, after it is
 * gone, or when opening failed.
 */
package com.zennolix.whatslock.widget;

import android.content.Context;
import android.hardware.Camera;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

/**
 * A preview of the front camera, open while its surface lives, so that a photo can be taken.
 */
public class CameraPreview extends SurfaceView implements SurfaceHolder.Callback {
    private static final String TAG = "CameraPreview";

    public Camera camera;

    public CameraPreview(Context context) {
        super(context);
        getHolder().addCallback(this);
        // The push-buffers type is needed for camera previews on old platform versions; later
        // versions ignore it.
        getHolder().setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        try {
            camera = Camera.open(findFrontCamera());
            camera.setPreviewDisplay(holder);
            camera.startPreview();
        } catch (Exception e) {
            Log.e(TAG, "The front camera could not be opened", e);
            camera = null;
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            // Clearing the field makes a second destroy a no-op and shows other code that no
            // camera is open.
            camera = null;
        }
    }

    private static int findFrontCamera() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // Returns the lowest index whose facing is front, reusing one CameraInfo for each query.
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) return i;
        }
        throw new IllegalStateException("No front camera");
    }
}
