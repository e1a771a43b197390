/*
 * onCreate builds one zxing reader limited to three formats. onResume opens the camera once the
 * preview surface exists and asks for a single preview frame. Each frame is posted to a background
 * thread, turned upright and decoded within the framing rect. A hit ends the activity with the
 * text; a miss asks for the next frame from the UI thread, so at most one frame is in flight.
 * onPause stops the thread, the preview and the camera, and onResume rebuilds them.
 */
package cn.lorvedex.capture;

import android.content.Intent;
import android.graphics.Point;
import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import cn.lorvedex.R;
import cn.lorvedex.capture.camera.CameraManager;
import cn.lorvedex.capture.view.PossibleResultCallback;
import cn.lorvedex.capture.view.ViewfinderView;
import cn.lorvedex.ui.BaseActivity;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

import java.io.IOException;
import java.util.EnumMap;
import java.util.EnumSet;
import java.util.Map;

/**
 * Scans a code from the camera preview. The text read goes back to the caller in the result
 * Intent: "result_type" 1 with "result_string", or "result_type" 2 when the camera can't be used.
 */
public class ScanActivity extends BaseActivity implements SurfaceHolder.Callback, Camera.PreviewCallback {

    /**
     * Extras keys the caller reads; both outcomes return RESULT_OK, so the caller tells them apart
     * only by result_type.
     */
    private static final String RESULT_TYPE = "result_type";
    private static final String RESULT_STRING = "result_string";
    private static final int RESULT_SUCCESS = 1;
    private static final int RESULT_FAILED = 2;

    private CameraManager cameraManager;
    private SurfaceView surfaceView;
    private ViewfinderView viewfinderView;
    /**
     * Remembers whether the preview surface still exists, so onResume can open the camera at once
     * instead of waiting for surfaceCreated.
     */
    private boolean hasSurface;
    private MultiFormatReader multiFormatReader;
    /**
     * Frames are decoded off the main thread, one at a time: the next frame is only asked for
     * once the last one has been tried.
     */
    private HandlerThread decodeThread;
    private Handler decodeHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        surfaceView = (SurfaceView) findViewById(R.id.preview_view);
        viewfinderView = (ViewfinderView) findViewById(R.id.viewfinder_view);
        hasSurface = false;

        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, EnumSet.of(BarcodeFormat.QR_CODE, BarcodeFormat.CODE_128, BarcodeFormat.EAN_13));
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.NEED_RESULT_POINT_CALLBACK, new PossibleResultCallback(viewfinderView));
        multiFormatReader = new MultiFormatReader();
        multiFormatReader.setHints(hints);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Built anew on every resume because onPause closed the previous driver.
        cameraManager = new CameraManager(getApplication());
        viewfinderView.setCameraManager(cameraManager);
        // A quit HandlerThread cannot be restarted, so each resume needs a fresh one.
        decodeThread = new HandlerThread("decode");
        decodeThread.start();
        decodeHandler = new Handler(decodeThread.getLooper());

        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        if (hasSurface) {
            initCamera(surfaceHolder);
        } else {
            surfaceHolder.addCallback(this);
        }
    }

    @Override
    protected void onPause() {
        // Quitting drops decode tasks still queued; a decode already running may still ask for a
        // frame, which does nothing once the preview is stopped.
        decodeThread.quit();
        cameraManager.stopPreview();
        cameraManager.closeDriver();
        // While the surface exists the callback stays attached, so surfaceDestroyed can still
        // clear hasSurface.
        if (!hasSurface) {
            surfaceView.getHolder().removeCallback(this);
        }
        super.onPause();
    }

    private void initCamera(SurfaceHolder surfaceHolder) {
        try {
            // Order matters: requestPreviewFrame does nothing until startPreview has set the
            // preview running.
            cameraManager.openDriver(surfaceHolder);
            cameraManager.startPreview();
            viewfinderView.invalidate();
            cameraManager.requestPreviewFrame(this);
        } catch (IOException | RuntimeException e) {
            // No camera, or no permission to use it.
            Intent resultIntent = new Intent();
            Bundle bundle = new Bundle();
            bundle.putInt(RESULT_TYPE, RESULT_FAILED);
            bundle.putString(RESULT_STRING, "");
            resultIntent.putExtras(bundle);
            setResult(RESULT_OK, resultIntent);
            finish();
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // surfaceCreated can come again after the surface is recreated; the flag keeps initCamera
        // to one call per surface.
        if (!hasSurface) {
            hasSurface = true;
            initCamera(holder);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        hasSurface = false;
    }

    @Override
    public void onPreviewFrame(final byte[] data, Camera camera) {
        // The preview size is fixed by openDriver, so it is read once here and handed to the
        // decode task along with the frame.
        final Point cameraResolution = cameraManager.getCameraResolution();
        decodeHandler.post(new Runnable() {
            @Override
            public void run() {
                decode(data, cameraResolution.x, cameraResolution.y);
            }
        });
    }

    /**
     * Turns the landscape frame upright (its luminance plane is all zxing reads), then tries the
     * framing rect. A miss asks the camera for the next frame.
     */
    private void decode(byte[] data, int width, int height) {
        // Rotates the luminance plane 90 degrees clockwise into a height-wide, width-high image:
        // source (x, y) lands in row x, column height-1-y. For 640x480, pixel (0, 0) goes to index
        // 479, the top-right corner of the 480-wide result.
        byte[] rotatedData = new byte[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                rotatedData[x * height + height - y - 1] = data[x + y * width];
            }
        }
        Result rawResult = null;
        PlanarYUVLuminanceSource source = cameraManager.buildLuminanceSource(rotatedData, height, width);
        // A null source means there is no framing rect, for example after the camera was closed;
        // that counts as a miss.
        if (source != null) {
            BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
            try {
                rawResult = multiFormatReader.decodeWithState(bitmap);
            } catch (ReaderException re) {
                // not found in this frame
            } finally {
                // The reader keeps state between decodeWithState calls, so it is reset whether or
                // not the frame decoded.
                multiFormatReader.reset();
            }
        }
        final String text = rawResult == null ? null : rawResult.getText();
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (text != null) {
                    handleDecode(text);
                } else {
                    // A miss asks for exactly one more frame, which keeps the loop going until a
                    // hit or onPause.
                    cameraManager.requestPreviewFrame(ScanActivity.this);
                }
            }
        });
    }

    private void handleDecode(String text) {
        Intent resultIntent = new Intent();
        Bundle bundle = new Bundle();
        bundle.putInt(RESULT_TYPE, RESULT_SUCCESS);
        bundle.putString(RESULT_STRING, text);
        resultIntent.putExtras(bundle);
        setResult(RESULT_OK, resultIntent);
        finish();
    }
}
