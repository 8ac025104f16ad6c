/*
 * Serializable holder of five public enum fields with no accessors or logic; callers read and
 * assign them directly, and each starts null.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity;

import java.io.Serializable;

//地支附加信息
public class CZGongDiZhiEntity implements Serializable {

    public CZJuStaticDatas.CZYueJiang yueJiang;  // 月将
    public CZJuStaticDatas.CZDiZhi diPanDiZhi; //地盘地支
    public CZJuStaticDatas.CZDiZhi renPanDiZhi; //人盘地支
    public CZJuStaticDatas.CZChuanRen12ShenJiang shenJiang; // 12神将
    public CZJuStaticDatas.CZJianChu jianChu; //建除
}
