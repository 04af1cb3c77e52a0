package com.huantansheng.easyphotos.utils.bitmap;

import java.io.File;
import java.io.IOException;

/**
 * Stand-in for EasyPhotos' callback of EasyPhotos.saveBitmapToDir.
 */
public interface SaveBitmapCallBack {

    void onSuccess(File file);

    void onIOFailed(IOException exception);

    void onCreateDirFailed();
}
