/*
 * Empties the app's cache by deleting the internal cache directory and, when external storage is
 * mounted, the external cache directory. Each is removed by a depth-first delete that clears
 * children before their parent.
 */
package com.elnorio.weishangqushuiyin.helper;

import android.content.Context;
import android.os.Environment;

import java.io.File;

public class CacheUtils {

    /**
     * 清理所有缓存（内部缓存 + 外部缓存）
     *
     * @param context 上下文
     * @return 外部缓存是否清理成功，外部存储未挂载时返回 false
     */
    public static boolean clearAppCache(Context context) {
        // 清理内部缓存
        deleteRecursively(context.getCacheDir());

        // 清理外部（SD卡）缓存
        return Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)
                ? deleteRecursively(context.getExternalCacheDir()) : false;
    }

    /**
     * 递归删除文件/文件夹
     */
    private static boolean deleteRecursively(File fileOrDir) {
        // A null or missing path reports false, which is what clearAppCache returns when
        // getExternalCacheDir gives null.
        if (fileOrDir == null || !fileOrDir.exists()) {
            return false;
        }

        //(fileOrDir.isDirectory())：这是 File 类的一个方法，用于判断该抽象路径名所表示的文件是否为一个目录，如果是，则返回 true.
        if (fileOrDir.isDirectory()) {
            //fileOrDir.list()：同样是 File 类的方法，返回一个字符串数组，包含该目录下所有文件名或子目录名。
            String[] children = fileOrDir.list();
            //遍历数组，对于每个子文件或目录递归调用 deleteRecursively 方法进行删除操作。如果某个子文件或目录删除失败（即 deleteRecursively 返回 false），则循环终止，方法返回 false。
            for (int i = 0; i < children.length; i++) {
                if (!deleteRecursively(new File(fileOrDir, children[i]))) {
                    return false;
                }
            }
        }

        // This runs after all children are gone, because File.delete removes a directory only when
        // it is empty. The cache directory itself is deleted as well, not just emptied.
        return fileOrDir.delete();
    }
}
