/*
 * One selectable filter tag: its display name and a selected flag, both read and written through
 * plain accessors.
 */
package com.braberia.store.model;

/**
 * 筛选页的一个标签：名称和是否选中。
 */
public class ResourceFilterTag {

    private String name;
    private boolean status;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public boolean getStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
