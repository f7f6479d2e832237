/*
 * Read-only model of one store resource user as parsed by Gson, with identity and contact strings,
 * profile attributes and three meeting counters. No setters exist, so every value comes from the
 * JSON. A field absent from the JSON stays null for strings and 0 for numbers.
 */
package com.braberia.store.model;

/**
 * 门店资源用户（Gson，STORE_RESOURCE_LIST 的 list 项）。gender：1 男，2 女；height 为 "-1" 表示未填。
 */
public class ResourceUser {

    private String id;
    private String account;
    private String nickname;
    private String image;
    private String phone;
    /**
     * gender is an int code, and it is 0 when the JSON has no gender.
     */
    private int gender;
    private int age;
    /**
     * height is kept as the server's string, including the unfilled marker, and is not converted
     * here.
     */
    private String height;
    private String education;
    private String income;
    private String emotion;
    private String city;
    private String hometown;
    // 发起帮约、被邀约、到店次数
    private int meetFindAccount;
    private int meetToAccount;
    private int meetArrivalAccount;

    public String getId() {
        return id;
    }

    public String getAccount() {
        return account;
    }

    public String getNickname() {
        return nickname;
    }

    public String getImage() {
        return image;
    }

    public String getPhone() {
        return phone;
    }

    public int getGender() {
        return gender;
    }

    public int getAge() {
        return age;
    }

    public String getHeight() {
        return height;
    }

    public String getEducation() {
        return education;
    }

    public String getIncome() {
        return income;
    }

    public String getEmotion() {
        return emotion;
    }

    public String getCity() {
        return city;
    }

    public String getHometown() {
        return hometown;
    }

    public int getMeetFindAccount() {
        return meetFindAccount;
    }

    public int getMeetToAccount() {
        return meetToAccount;
    }

    public int getMeetArrivalAccount() {
        return meetArrivalAccount;
    }
}
