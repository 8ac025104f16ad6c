/*
 * Plain data holder for one flow year: its year, age, stem and branch, a selection flag, an end
 * year and an optional nested list of further entries.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity;

import java.util.List;

public class LiuNianEntity {

    /**
     * 公历年
     */
    public int year;
    /**
     * 年龄
     */
    public int age;
    /**
     * 是否运前流年
     */
    public boolean isYunQian;
    /**
     * 是否选中
     */
    public boolean isSelect;
    /**
     * 流年组
     */
    public List<LiuNianEntity> arrLiuNians;
    /**
     * 流年天干
     */
    public CZJuStaticDatas.CZTianGan gan;
    /**
     * 流年地支
     */
    public CZJuStaticDatas.CZDiZhi zhi;
    public int yearEnd;
}
