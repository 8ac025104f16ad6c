/*
 * Serializable holder for order fields: app id, nonce, order id, package, partner id, prepay id,
 * signature and timestamp, all kept as strings with plain accessors. Each field stays null until
 * set.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.entity;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;

public class CZWxPreOrderEntity implements Serializable {
    public String appid;
    public String noncestr;
    public String orderId;
    /**
     * fastjson maps this field to the JSON key "package", a reserved word in Java that cannot be a
     * field name; without the annotation the key would be expected as packageStr.
     */
    @JSONField(name = "package")
    public String packageStr;
    public String partnerid;
    public String prepayid;
    public String sign;
    public String timestamp;

    public String getAppid() {
        return this.appid;
    }

    public String getNoncestr() {
        return this.noncestr;
    }

    public String getOrderId() {
        return this.orderId;
    }

    public String getPackageStr() {
        return this.packageStr;
    }

    public String getPartnerid() {
        return this.partnerid;
    }

    public String getPrepayid() {
        return this.prepayid;
    }

    public String getSign() {
        return this.sign;
    }

    public String getTimestamp() {
        return this.timestamp;
    }

    public void setAppid(String appid) {
        this.appid = appid;
    }

    public void setNoncestr(String noncestr) {
        this.noncestr = noncestr;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setPackageStr(String packageStr) {
        this.packageStr = packageStr;
    }

    public void setPartnerid(String partnerid) {
        this.partnerid = partnerid;
    }

    public void setPrepayid(String prepayid) {
        this.prepayid = prepayid;
    }

    public void setSign(String sign) {
        this.sign = sign;
    }

    public void setTimestamp(String timestamp) {
        this.timestamp = timestamp;
    }
}
