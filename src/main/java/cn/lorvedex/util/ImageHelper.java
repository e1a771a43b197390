package cn.lorvedex.util;

import android.app.Activity;
import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import cn.lorvedex.storage.StoragePaths;

/**
 * Picking and photographing images, resolving the file path behind a picked image's URI, and
 * scaling, compressing and saving images as JPEG for upload.
 */
public final class ImageHelper {

    /** Longest side of the thumbnails shown in the picked-image grids. */
    private static final int THUMBNAIL_SIZE = 480;
    /** Bounds of an image sent to the server. */
    private static final int UPLOAD_WIDTH = 1080;
    private static final int UPLOAD_HEIGHT = 1920;
    private static final int JPEG_QUALITY = 80;

    /** Opens the gallery; the picked image's URI comes back as the result's data. */
    public static void pickImage(Fragment fragment, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, null);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        fragment.startActivityForResult(intent, requestCode);
    }

    /** Opens the camera, which writes the photo to the given path. */
    public static void openCamera(Activity activity, String path, int requestCode) {
        activity.startActivityForResult(cameraIntent(path), requestCode);
    }

    public static void openCameraFromFragment(Fragment fragment, String path, int requestCode) {
        fragment.startActivityForResult(cameraIntent(path), requestCode);
    }

    private static Intent cameraIntent(String path) {
        File file = new File(path);
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(file));
        return intent;
    }

    /** The file path behind a media content URI or a file URI. */
    public static String getRealPathFromUri(Context context, Uri uri) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        return queryDataColumn(context, uri, null, null);
    }

    /**
     * The file path behind a URI from the gallery or the document picker: media, downloads and
     * external storage documents, other content URIs and file URIs.
     */
    public static String getPathFromDocumentUri(Context context, Uri uri) {
        if (DocumentsContract.isDocumentUri(context, uri)) {
            String documentId = DocumentsContract.getDocumentId(uri);
            String authority = uri.getAuthority();
            if ("com.android.providers.media.documents".equals(authority)) {
                String id = documentId.substring(documentId.indexOf(':') + 1);
                return queryDataColumn(context, MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                        MediaStore.Images.Media._ID + "=?", new String[]{id});
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                if (documentId.startsWith("raw:")) {
                    return documentId.substring(4);
                }
                long downloadId;
                try {
                    downloadId = Long.parseLong(documentId);
                } catch (NumberFormatException e) {
                    return null;
                }
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"),
                        downloadId);
                return queryDataColumn(context, contentUri, null, null);
            } else if ("com.android.externalstorage.documents".equals(authority)) {
                String[] parts = documentId.split(":", 2);
                if ("primary".equalsIgnoreCase(parts[0]) && parts.length > 1) {
                    return Environment.getExternalStorageDirectory() + "/" + parts[1];
                }
            }
            return null;
        }
        return getRealPathFromUri(context, uri);
    }

    /** The file path of a picked or photographed image. */
    public static String getImagePath(Context context, Uri uri) {
        return getPathFromDocumentUri(context, uri);
    }

    private static String queryDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
        if (cursor == null) {
            return null;
        }
        try {
            return cursor.moveToFirst() ? cursor.getString(cursor.getColumnIndexOrThrow(projection[0])) : null;
        } finally {
            cursor.close();
        }
    }

    /** The image behind a URI, scaled down for a thumbnail. */
    public static Bitmap loadScaledBitmap(Context context, Uri uri) throws IOException {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            BitmapFactory.decodeStream(in, null, options);
        }
        options.inSampleSize = sampleSize(options, THUMBNAIL_SIZE, THUMBNAIL_SIZE);
        options.inJustDecodeBounds = false;
        try (InputStream in = context.getContentResolver().openInputStream(uri)) {
            return BitmapFactory.decodeStream(in, null, options);
        }
    }

    /**
     * Decodes an image file subsampled toward 1080x1920 and writes it as a JPEG under a new name
     * in the app's cache; returns that file.
     */
    public static File compressImage(Context context, String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        options.inSampleSize = sampleSize(options, UPLOAD_WIDTH, UPLOAD_HEIGHT);
        options.inJustDecodeBounds = false;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            throw new IllegalArgumentException("not an image: " + path);
        }
        try {
            File file = File.createTempFile("img", ".jpg", context.getCacheDir());
            writeJpeg(bitmap, file);
            return file;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } finally {
            bitmap.recycle();
        }
    }

    /**
     * Writes a bitmap as JPEG. A relative path (such as a bare file name) is taken inside the
     * app's storage folder.
     */
    public static File saveBitmap(Bitmap bitmap, String path) throws IOException {
        File file = new File(path);
        if (!file.isAbsolute()) {
            file = new File(StoragePaths.storagePath, path);
        }
        if (file.getParentFile() != null && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }
        writeJpeg(bitmap, file);
        return file;
    }

    private static void writeJpeg(Bitmap bitmap, File file) throws IOException {
        try (OutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.JPEG, JPEG_QUALITY, out);
        }
    }

    /** The largest power of two that keeps the decoded image at least as large as the bounds. */
    private static int sampleSize(BitmapFactory.Options options, int maxWidth, int maxHeight) {
        int sample = 1;
        while (options.outWidth / (sample * 2) >= maxWidth || options.outHeight / (sample * 2) >= maxHeight) {
            sample *= 2;
        }
        return sample;
    }
}
