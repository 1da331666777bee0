/*
 * Serializable holder for a dated tip record: an id, year, month-day number, holiday label, tip
 * text and creation value. It has no logic beyond accessors.
 */
package com.neusoft.ls.smart.city.net.entity;

import java.io.Serializable;

public class UserTipEntity implements Serializable {
    /**
     * _id : 5d7d2f03af8d2e1bc35ab5ff
     * year : 2020
     * monthDay : 1010
     * holiday : 10月10日
     * tips : output string
     * createDate : 0
     */

    private String _id;
    private int year;
    /**
     * Month and day packed into one int, as in the sample above, where 1010 pairs with the holiday
     * label for October 10.
     */
    private int monthDay;
    private String holiday;
    private String tips;
    /**
     * Kept as a long, unlike the int date fields. The sample above shows 0.
     */
    private long createDate;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonthDay() {
        return monthDay;
    }

    public void setMonthDay(int monthDay) {
        this.monthDay = monthDay;
    }

    public String getHoliday() {
        return holiday;
    }

    public void setHoliday(String holiday) {
        this.holiday = holiday;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public long getCreateDate() {
        return createDate;
    }

    public void setCreateDate(long createDate) {
        this.createDate = createDate;
    }
}
