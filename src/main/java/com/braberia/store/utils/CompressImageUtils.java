/*
 * Static bitmap helpers: one builds subsampling decode options, the other writes a bitmap to a
 * JPEG in the app cache.
 */
package com.braberia.store.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.braberia.store.main.MyApplication;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 图片压缩、保存
 */
public class CompressImageUtils {

    /**
     * 按 inSampleSize 缩小解码的参数
     */
    public static BitmapFactory.Options getBitmapOption(int inSampleSize) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // BitmapFactory keeps one pixel in every inSampleSize per side, so 2 gives half the width
        // and height and a quarter of the pixels.
        options.inSampleSize = inSampleSize;
        return options;
    }

    /**
     * 把图片以 JPEG 保存到应用的缓存目录，返回保存的文件
     */
    public static File saveBitmapFile(Bitmap bitmap) {
        File file = new File(MyApplication.mApplication.getCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 90 on JPEG's scale of 0 to 100.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.flush();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return file;
    }
}
