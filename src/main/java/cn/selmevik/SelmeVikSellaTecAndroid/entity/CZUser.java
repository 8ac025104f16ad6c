/*
 * Serializable user record with id, phone, token, deletion and VIP flags, and VIP start and end
 * times stored as strings, plus two derived VIP checks.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.entity;

import java.io.Serializable;

import lunar.BaseEntity;

public class CZUser extends BaseEntity implements Serializable {
    public Long id;
    public int ifDelete;
    public int ifVip;
    public String phone;
    public String token;
    public String vipBeginTime;
    public String vipEndTime;

    public Long getId() {
        return this.id;
    }

    public int getIfDelete() {
        return this.ifDelete;
    }

    public int getIfVip() {
        return this.ifVip;
    }

    public String getPhone() {
        return this.phone;
    }

    public String getToken() {
        return this.token;
    }

    public String getVipBeginTime() {
        return this.vipBeginTime;
    }

    public String getVipEndTime() {
        return this.vipEndTime;
    }

    /**
     * True only when ifVip is exactly 1; any other value, such as 0 or 2, counts as not VIP.
     */
    public boolean isSelmeVik() {
        return this.ifVip == 1;
    }

    /**
     * Requires an ifVip of 1 and an end time string beginning with "21"; for example, a value
     * starting "21" passes, while one starting "20" or a null end time fails. The test is a text
     * prefix only, and no date is parsed.
     */
    public boolean isYongJiuVip() {
        String str;
        return this.ifVip == 1 && (str = this.vipEndTime) != null && str.startsWith("21");
    }

    public void setId(Long id) {
        this.id = id;
    }

    public void setIfDelete(int ifDelete) {
        this.ifDelete = ifDelete;
    }

    public void setIfVip(int ifVip) {
        this.ifVip = ifVip;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public void setVipBeginTime(String vipBeginTime) {
        this.vipBeginTime = vipBeginTime;
    }

    public void setVipEndTime(String vipEndTime) {
        this.vipEndTime = vipEndTime;
    }
}
