/*
 * Gson model of one named group of downloadable files; neither class has setters, so every name
 * and URL comes only from deserialization.
 */
package com.braberia.store.model;

import java.util.List;

/**
 * 资料文件分组（Gson，FILE_LIST 的 list 项）：分组名和组内文件。
 */
public class FileList {

    private String name;
    private List<FileItem> list;

    public String getName() {
        return name;
    }

    public List<FileItem> getList() {
        return list;
    }

    /**
     * 一个文件：显示名和下载地址。
     */
    public static class FileItem {
        private String name;
        private String url;

        public String getName() {
            return name;
        }

        public String getUrl() {
            return url;
        }
    }
}
