/*
 * Serializable data holder with public fields and no logic: an index, each selection kept as both
 * an int and a String, a yin/yang flag, a min/max float pair and a display string.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity;

import java.io.Serializable;

public class CZShanXiangSellaTecEntity implements Serializable {
    public int juIndex;
    public String selectZuoShanStr;
    public String selectXiangShanStr;
    public String selectXiangShanShangShanDiZhiStr;
    public boolean isYang;//是否是阳盘
    public int selectZuoShan;
    public int selectXiangShan;
    public int selectXiangShanShangShanDiZhi;
    public float minDuShu;
    public float maxDuShu;
    public String show;
}
