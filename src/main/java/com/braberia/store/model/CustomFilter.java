/*
 * Holds the resource filter choices as a plain bean: age and height bounds as floats, the gender
 * tag index and the chosen tag names for each category. It has no logic of its own; values go in
 * through the setters, come back through the getters, and the whole object is stored and restored
 * as JSON.
 */
package com.braberia.store.model;

import java.util.List;

/**
 * 资源筛选条件（Gson，经 SPUtils 保存）。gender 为性别标签下标：0 不限，1 男，2 女；
 * education、money、marry 保存所选标签名。
 */
public class CustomFilter {

    /**
     * Each min and max pair is stored as given, and nothing here checks that min does not exceed
     * max; all four bounds are 0 until set.
     */
    private float minAge;
    private float maxAge;
    private float minHeight;
    private float maxHeight;
    private int gender;
    private List<String> education;
    private List<String> money;
    private List<String> marry;

    public float getMinAge() {
        return minAge;
    }

    public void setMinAge(float minAge) {
        this.minAge = minAge;
    }

    public float getMaxAge() {
        return maxAge;
    }

    public void setMaxAge(float maxAge) {
        this.maxAge = maxAge;
    }

    public float getMinHeight() {
        return minHeight;
    }

    public void setMinHeight(float minHeight) {
        this.minHeight = minHeight;
    }

    public float getMaxHeight() {
        return maxHeight;
    }

    public void setMaxHeight(float maxHeight) {
        this.maxHeight = maxHeight;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public List<String> getEducation() {
        return education;
    }

    public void setEducation(List<String> education) {
        this.education = education;
    }

    public List<String> getMoney() {
        return money;
    }

    public void setMoney(List<String> money) {
        this.money = money;
    }

    public List<String> getMarry() {
        return marry;
    }

    public void setMarry(List<String> marry) {
        this.marry = marry;
    }
}
