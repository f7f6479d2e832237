/*
 * Wraps a path string in a File object without touching the file system.
 */
package com.braberia.store.utils;

import java.io.File;

/**
 * 文件工具
 */
public class FileUtils {

    public static File getFileFromPath(String path) {
        return new File(path);
    }
}
