/*
 * Two jobs share the view. The SurfaceHolder callback, registered on the view itself in the
 * constructor, opens the first front-facing camera when the surface appears and releases it when
 * the surface goes. onTouchEvent moves the view with the finger. The camera field is the only link
 * between the callbacks, and releaseCamera sets it back to null so a new surface can open the
 * camera again.
 */
package xyz.dalvidex.android.view;

import android.content.Context;
import android.hardware.Camera;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;

import java.io.IOException;

/**
 * Shows the front camera's preview while its surface exists and can be dragged about inside its
 * parent. Without a usable front camera the surface stays empty.
 */
public class DragSurfaceView extends SurfaceView implements SurfaceHolder.Callback {
    private Camera camera;
    private float lastX;
    private float lastY;

    public DragSurfaceView(Context context) {
        this(context, null);
    }

    public DragSurfaceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        getHolder().addCallback(this);
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        Camera.CameraInfo info = new Camera.CameraInfo();
        // The loop ends at the first front camera that opens. A failure releases and returns
        // without trying any other front camera.
        for (int i = 0; i < Camera.getNumberOfCameras() && camera == null; i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing != Camera.CameraInfo.CAMERA_FACING_FRONT) {
                continue;
            }
            try {
                camera = Camera.open(i);
                // The front preview is mirrored, so its orientation is turned the other way.
                camera.setDisplayOrientation((360 - info.orientation % 360) % 360);
                camera.setPreviewDisplay(holder);
                camera.startPreview();
            } catch (IOException | RuntimeException e) {
                e.printStackTrace();
                releaseCamera();
                return;
            }
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        releaseCamera();
    }

    /**
     * Does nothing when no camera is open, so both the failure path and surfaceDestroyed can call
     * it.
     */
    private void releaseCamera() {
        if (camera != null) {
            camera.stopPreview();
            camera.release();
            camera = null;
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used because the view itself moves; coordinates
                // relative to the view would shift under the finger.
                lastX = event.getRawX();
                lastY = event.getRawY();
                // Consuming DOWN is what makes the later MOVE events arrive here.
                return true;
            case MotionEvent.ACTION_MOVE:
                float x = getX() + event.getRawX() - lastX;
                float y = getY() + event.getRawY() - lastY;
                View parent = (View) getParent();
                if (parent != null) {
                    // Keeps the view inside its parent. For example, a parent 1080 wide and a view
                    // 300 wide limit x to 0..780; a view wider than its parent is pinned at 0.
                    x = Math.max(0, Math.min(x, parent.getWidth() - getWidth()));
                    y = Math.max(0, Math.min(y, parent.getHeight() - getHeight()));
                }
                setX(x);
                setY(y);
                // Each move is measured from the previous event, not from the DOWN.
                lastX = event.getRawX();
                lastY = event.getRawY();
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }
}
