/*
 * Wraps a path string in a File without touching the disk.
 */
package com.elnorio.weishangqushuiyin.helper;

import java.io.File;

public class FileUtils {

    public static File getFileFromPath(String path) {
        return new File(path);
    }
}
