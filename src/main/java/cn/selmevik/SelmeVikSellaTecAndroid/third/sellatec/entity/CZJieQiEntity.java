/*
 * Serializable record pairing a name and int index with a Date and a separate date string.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity;

import java.io.Serializable;
import java.util.Date;

public class CZJieQiEntity implements Serializable {
    public String jieQiName;
    public Date date;
    public String dateStr;
    public int jieQiIndex;
}
