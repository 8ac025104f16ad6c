/*
 * Serializable result item that holds a matched date and a text label; the no-argument constructor
 * leaves both fields null.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home;

import java.io.Serializable;
import java.util.Date;

/**
 * 找局结果项。
 */
public class CZZhaoJuResultEntity implements Serializable {

    /**
     * 命中日期
     */
    public Date date;

    public String label;

    public CZZhaoJuResultEntity() {
    }

    public CZZhaoJuResultEntity(Date date, String label) {
        this.date = date;
        this.label = label;
    }
}
