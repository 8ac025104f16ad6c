/*
 * Serializable product record with an id, goods name, price and an effective period given both as
 * a number and a display name, exposed through plain getters and setters.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.entity;

import java.io.Serializable;

public class CZWxProductEntity implements Serializable {
    /**
     * This field and price are boxed and may be null, so unboxing either one without a null check
     * throws NullPointerException.
     */
    public Integer effectiveDate;
    public String effectiveDateName;
    public String goodsName;
    public String id;
    public Integer price;

    public Integer getEffectiveDate() {
        return this.effectiveDate;
    }

    public String getEffectiveDateName() {
        return this.effectiveDateName;
    }

    public String getGoodsName() {
        return this.goodsName;
    }

    public String getId() {
        return this.id;
    }

    public Integer getPrice() {
        return this.price;
    }

    public void setEffectiveDate(Integer effectiveDate) {
        this.effectiveDate = effectiveDate;
    }

    public void setEffectiveDateName(String effectiveDateName) {
        this.effectiveDateName = effectiveDateName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setPrice(Integer price) {
        this.price = price;
    }
}
