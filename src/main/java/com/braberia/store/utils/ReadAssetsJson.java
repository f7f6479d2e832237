/*
 * Reads one asset file as UTF-8 text, and hands back an empty string when it cannot be read, so
 * the caller's JSON parse rejects it.
 */
package com.braberia.store.utils;

import android.content.Context;

import java.io.IOException;
import java.nio.charset.StandardCharsets;

/**
 * 读取 assets 下的 json 文件
 */
public class ReadAssetsJson {

    /**
     * 返回文件内容；读取失败时返回空字符串(解析时由调用方的 JSONException 处理)
     */
    public static String getJson(Context context, String fileName) {
        try {
            return new String(HttpUtils.readAll(context.getAssets().open(fileName)), StandardCharsets.UTF_8);
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
