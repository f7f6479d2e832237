/*
 * Carries one meeting order or matchmaking demand as the server sends it, with paired fields for
 * the inviting user and for the invitee or the requested partner. Gson fills every field by name.
 * Setters exist only for the two status fields, several timestamps, the cancellation reason and
 * the two hometown fields, so these are the only values the app can change locally. Implementing
 * Serializable lets a whole Order be put into an Intent or Bundle as an extra.
 */
package com.braberia.store.model;

import java.io.Serializable;

/**
 * 帮约订单（Gson）。ORDER_LIST、MY_HELP_LIST 返回约见，STORE_HELP_LIST 返回用户的相亲需求；
 * 字段名即服务端返回的 JSON 字段名。to 开头的字段是被邀约人（需求里是相亲要求），时间均为毫秒。
 */
public class Order implements Serializable {

    /**
     * A fixed serialVersionUID keeps earlier serialized instances readable after recompiling, as
     * long as the field layout stays compatible.
     */
    private static final long serialVersionUID = 1L;

    private String id;
    // 邀约人
    private String account;
    private String nickname;
    private String phone;
    /**
     * gender, age and toAge arrive as numbers, while height, education, income and emotion stay as
     * the server's strings and are not parsed here.
     */
    private int gender;
    private int age;
    private String height;
    private String education;
    private String income;
    private String emotion;
    private String city;
    private String hometown;
    // 被邀约人 / 相亲要求
    private String toAccount;
    private String toNickname;
    private String toPhone;
    /**
     * The invitee side has no gender field, so this model does not carry the invitee's gender.
     */
    private int toAge;
    private String toHeight;
    private String toEducation;
    private String toIncome;
    private String toEmotion;
    private String toCity;
    private String toHometown;
    /**
     * ageString and heightString are kept as separate text fields next to toAge and toHeight;
     * nothing in this class derives one from the other.
     */
    private String ageString;
    private String heightString;
    // 需求状态：1 待处理，2 已处理
    private int status;
    // 门店状态：0 待接单 … 6 已取消
    private int storeStatus;
    /**
     * createTime and completionTimeLong have no setters and keep the server values; the other
     * timestamps can be overwritten. A timestamp missing from the JSON stays 0.
     */
    private long createTime;
    private long orderTime;
    private long appointmentTimeLong;
    private long arrivalTimeLong;
    private long pendingTimeLong;
    private long completionTimeLong;
    private long cancellationTimeLong;
    /**
     * Stays null when the JSON carries no cancellation reason.
     */
    private String cancellationReason;

    public String getId() {
        return id;
    }

    public String getAccount() {
        return account;
    }

    public String getNickname() {
        return nickname;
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

    public void setHometown(String hometown) {
        this.hometown = hometown;
    }

    public String getToAccount() {
        return toAccount;
    }

    public String getToNickname() {
        return toNickname;
    }

    public String getToPhone() {
        return toPhone;
    }

    public int getToAge() {
        return toAge;
    }

    public String getToHeight() {
        return toHeight;
    }

    public String getToEducation() {
        return toEducation;
    }

    public String getToIncome() {
        return toIncome;
    }

    public String getToEmotion() {
        return toEmotion;
    }

    public String getToCity() {
        return toCity;
    }

    public String getToHometown() {
        return toHometown;
    }

    public void setToHometown(String toHometown) {
        this.toHometown = toHometown;
    }

    public String getAgeString() {
        return ageString;
    }

    public String getHeightString() {
        return heightString;
    }

    public int getStatus() {
        return status;
    }

    /**
     * Setters change only this object; nothing here sends the new value back to the server.
     */
    public void setStatus(int status) {
        this.status = status;
    }

    public int getStoreStatus() {
        return storeStatus;
    }

    public void setStoreStatus(int storeStatus) {
        this.storeStatus = storeStatus;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(long orderTime) {
        this.orderTime = orderTime;
    }

    public long getAppointmentTimeLong() {
        return appointmentTimeLong;
    }

    public void setAppointmentTimeLong(long appointmentTimeLong) {
        this.appointmentTimeLong = appointmentTimeLong;
    }

    public long getArrivalTimeLong() {
        return arrivalTimeLong;
    }

    public void setArrivalTimeLong(long arrivalTimeLong) {
        this.arrivalTimeLong = arrivalTimeLong;
    }

    public long getPendingTimeLong() {
        return pendingTimeLong;
    }

    public void setPendingTimeLong(long pendingTimeLong) {
        this.pendingTimeLong = pendingTimeLong;
    }

    public long getCompletionTimeLong() {
        return completionTimeLong;
    }

    public long getCancellationTimeLong() {
        return cancellationTimeLong;
    }

    public void setCancellationTimeLong(long cancellationTimeLong) {
        this.cancellationTimeLong = cancellationTimeLong;
    }

    public String getCancellationReason() {
        return cancellationReason;
    }

    public void setCancellationReason(String cancellationReason) {
        this.cancellationReason = cancellationReason;
    }
}
