/*
 * Builds intents to pick an image from the gallery, capture a photo into a given file and crop an
 * image to a fixed square, and maps result uris back to file paths. Every file uri handed to
 * another app first goes through toShareableUri, which turns it into a content uri of the app's
 * FileProvider. The intents carry read and write grants for those uris. A typical flow starts the
 * picker or the camera, crops the result into an output file, then reads its path with getPath.
 */
package com.lib.app.core.util.file;

import android.content.ClipData;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import androidx.core.content.FileProvider;

import com.lib.app.core.base.application.CoreApplication;

import java.io.File;

/**
 * Intents to pick a picture, take a photo and crop it, and the file path of a result. Files on
 * shared storage are handed to other apps through the app's FileProvider.
 */
public class CropUtils {

    /**
     * Authority of the FileProvider declared in the manifest.
     */
    private static final String AUTHORITY = "com.soldelio.homsomLive.fileprovider";

    /**
     * Width and height of the cropped square, in pixels.
     */
    private static final int CROP_SIZE = 300;

    private CropUtils() {
    }

    /**
     * Gallery picker for one image; the result intent's data is its uri.
     */
    public static Intent openPic() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        return intent;
    }

    /**
     * Camera that writes the photo into outputFile; the result intent carries no data.
     */
    public static Intent takeCamera(File outputFile) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // Since API 24, passing a file uri to another app throws FileUriExposedException; hence
        // the content uri, and the grant flags that let the camera write to it.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, toShareableUri(Uri.fromFile(outputFile)));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }

    /**
     * System crop of source into a square JPEG written to output (a file uri).
     */
    public static Intent cropImageUri(Uri source, Uri output) {
        // This action is not part of the public SDK; whether it resolves depends on the apps
        // installed.
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(toShareableUri(source), "image/*");
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        intent.putExtra("outputX", CROP_SIZE);
        intent.putExtra("outputY", CROP_SIZE);
        intent.putExtra("scale", true);
        // With return-data false, the cropped image reaches the caller only through the output
        // uri, not as a bitmap in the result.
        intent.putExtra("return-data", false);
        Uri shareableOutput = toShareableUri(output);
        // Grant flags apply to the intent's data and clip data but not to its extras, so the
        // output uri is also placed in the clip data to give the crop app write access.
        intent.setClipData(ClipData.newRawUri(null, shareableOutput));
        intent.putExtra(MediaStore.EXTRA_OUTPUT, shareableOutput);
        intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
        intent.putExtra("noFaceDetection", true);
        return intent;
    }

    /**
     * @return the file path of a file uri, or of a content uri as the media store reports it;
     * null when it cannot be found
     */
    public static String getPath(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        String scheme = uri.getScheme();
        // A uri without a scheme is read as a bare path.
        if (scheme == null || ContentResolver.SCHEME_FILE.equals(scheme)) {
            return uri.getPath();
        }
        if (ContentResolver.SCHEME_CONTENT.equals(scheme)) {
            String[] projection = {MediaStore.Images.Media.DATA};
            try (Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null)) {
                if (cursor != null && cursor.moveToFirst()) {
                    // getColumnIndexOrThrow throws when the provider has no such column; that is
                    // caught below and null is returned, and try-with-resources closes the cursor
                    // on every path.
                    return cursor.getString(cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * A file uri becomes a content uri of the FileProvider, which other apps may open; other uris
     * are returned as they are.
     */
    private static Uri toShareableUri(Uri uri) {
        if (uri != null && ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            // getUriForFile throws IllegalArgumentException for a file outside the paths
            // configured for this authority.
            return FileProvider.getUriForFile(CoreApplication.getApplication(), AUTHORITY, new File(uri.getPath()));
        }
        return uri;
    }
}
