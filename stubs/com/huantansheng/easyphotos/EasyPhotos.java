package com.huantansheng.easyphotos;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaScannerConnection;

import androidx.fragment.app.Fragment;

import com.huantansheng.easyphotos.Builder.AlbumBuilder;
import com.huantansheng.easyphotos.engine.ImageEngine;
import com.huantansheng.easyphotos.utils.bitmap.SaveBitmapCallBack;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * Stand-in for the EasyPhotos library (album picker and bitmap saving), written from this app's calls.
 * The album is a plain list of the image files on the device; it has no camera.
 */
public class EasyPhotos {
    public static final String RESULT_PHOTOS = "keyOfEasyPhotosResult";

    public static AlbumBuilder createAlbum(Activity activity, boolean isShowCamera, boolean useWidth,
                                           ImageEngine imageEngine) {
        return new AlbumBuilder(activity, null, imageEngine);
    }

    public static AlbumBuilder createAlbum(Fragment fragment, boolean isShowCamera, boolean useWidth,
                                           ImageEngine imageEngine) {
        return new AlbumBuilder(fragment.getActivity(), fragment, imageEngine);
    }

    /**
     * Writes the bitmap as PNG to a new file named prefix + random number in dirPath; the
     * callback runs on the UI thread.
     */
    public static void saveBitmapToDir(Activity act, String dirPath, String namePrefix, Bitmap bitmap,
                                       boolean notifyMedia, SaveBitmapCallBack callBack) {
        File dir = new File(dirPath);
        if (!dir.exists() && !dir.mkdirs()) {
            act.runOnUiThread(callBack::onCreateDirFailed);
            return;
        }
        try {
            File file = File.createTempFile(namePrefix, ".png", dir);
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            if (notifyMedia) {
                MediaScannerConnection.scanFile(act, new String[]{file.getPath()}, null, null);
            }
            act.runOnUiThread(() -> callBack.onSuccess(file));
        } catch (IOException e) {
            act.runOnUiThread(() -> callBack.onIOFailed(e));
        }
    }
}
