/*
 * Serializable record of one saved case: category ids, gender, duanYu text, note, author, chart
 * settings such as panType, juType and anGanPaiFa, a formatted juTime, plus id and userId. The
 * static setAnLiWithJuDataAndConfig fills the chart-related fields from a CZJuShiConifgEntity and
 * a time, and creates the entity if none is given. localizeBuiltIn looks up display text by id
 * through StringResources. The two getBuiltInDisplay methods use it to prefer localized title and
 * content over the stored note and duanYu.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity;

import android.content.Context;

import app.sellatec.chart.SellaTecDateUtil;

import app.text2.StringResources;

import java.io.Serializable;
import java.util.Date;

public class CZAnLiEntity implements Serializable {

    /**
     * 一级目录id
     */
    public String categoryParentId;
    /**
     * 二级目录id
     */
    public String categorySubId;
    /**
     * 二级目录的名字
     */
    public String categorySubStr;
    /**
     * 性别
     */
    public Integer gender;
    /**
     * 断语
     */
    public String duanYu;
    /**
     * 备注
     */
    public String note;
    /**
     * 作者
     */
    public CZAnLiAuthor author;
    /**
     * 阴阳盘
     */
    public Integer panType;
    /**
     * 局时间
     */
    public String juTime;
    /**
     * 局数
     */
    public Integer juType;
    /**
     * 自选局数数字
     */
    public Integer ziXuanJuShuYYDun;
    /**
     * 暗干排法
     */
    public Integer anGanPaiFa;
    /**
     * 是否命运局
     */
    public Integer ifMingYunJu;
    /**
     * 年命
     */
    public Integer nianMing;
    /**
     * 年命对应的干支
     */
    public String nianMingGanZhi;
    
    /**
     * Also forms part of the resource key in localizeBuiltIn; a null or empty id makes every
     * built-in lookup return its fallback.
     */
    public String id;
    
    public Long userId;

    public String getId() {
        return id;
    }

    public Long getUserId() {
        return userId;
    }

    public void setId(String id) {
        this.id = id;
    }

    public void setUserId(Long userId) {
        this.userId = userId;
    }

    public Integer getZiXuanJuShuYYDun() {
        return ziXuanJuShuYYDun;
    }

    public void setZiXuanJuShuYYDun(Integer ziXuanJuShuYYDun) {
        this.ziXuanJuShuYYDun = ziXuanJuShuYYDun;
    }

    public Integer getPanType() {
        return panType;
    }

    public void setPanType(Integer panType) {
        this.panType = panType;
    }

    public String getJuTime() {
        return juTime;
    }

    public void setJuTime(String juTime) {
        this.juTime = juTime;
    }

    public Integer getJuType() {
        return juType;
    }

    public void setJuType(Integer juType) {
        this.juType = juType;
    }

    public Integer getAnGanPaiFa() {
        return anGanPaiFa;
    }

    public void setAnGanPaiFa(Integer anGanPaiFa) {
        this.anGanPaiFa = anGanPaiFa;
    }

    public Integer getIfMingYunJu() {
        return ifMingYunJu;
    }

    public void setIfMingYunJu(Integer ifMingYunJu) {
        this.ifMingYunJu = ifMingYunJu;
    }

    public String getCategorySubId() {
        return categorySubId;
    }

    public void setCategorySubId(String categorySubId) {
        this.categorySubId = categorySubId;
    }

    public String getCategorySubStr() {
        return categorySubStr;
    }

    public void setCategorySubStr(String categorySubStr) {
        this.categorySubStr = categorySubStr;
    }

    public Integer getGender() {
        return gender;
    }

    public String getDuanYu() {
        return duanYu;
    }

    public String getNote() {
        return note;
    }

    public CZAnLiAuthor getAuthor() {
        return author;
    }

    public String getCategoryParentId() {
        return categoryParentId;
    }

    public void setCategoryParentId(String categoryParentId) {
        this.categoryParentId = categoryParentId;
    }

    public void setGender(Integer gender) {
        this.gender = gender;
    }

    public void setDuanYu(String duanYu) {
        this.duanYu = duanYu;
    }

    public void setNote(String note) {
        this.note = note;
    }

    public void setAuthor(CZAnLiAuthor author) {
        this.author = author;
    }
    
    public Integer getNianMing() {
        return nianMing;
    }

    public void setNianMing(Integer nianMing) {
        this.nianMing = nianMing;
    }

    public String getNianMingGanZhi() {
        return nianMingGanZhi;
    }

    public void setNianMingGanZhi(String nianMingGanZhi) {
        this.nianMingGanZhi = nianMingGanZhi;
    }

    /**
     * Mutates and returns anLiEntity, or a new instance when it is null; fields not set here, such
     * as gender, note, author and id, are left as they were.
     */
    public static CZAnLiEntity setAnLiWithJuDataAndConfig(CZJuShiConifgEntity czJuShiConifgEntity,CZAnLiEntity anLiEntity, Date currentTime, Integer ifMingYunJu){
        if (anLiEntity == null) {
            anLiEntity = new CZAnLiEntity();
        }
        // Each field is set in its own try block, so an exception only skips that one field and
        // the rest are still set. A null config or a null anGanPaiFa, qiJuType or qiPanType would
        // throw here.
        try {
            anLiEntity.setAnGanPaiFa(czJuShiConifgEntity.anGanPaiFa.value);
        } catch (Exception e) {
        }
        try {
            // The parent category is always overwritten with the fixed id "14", whatever the
            // entity held before.
            anLiEntity.setCategoryParentId("14");
        } catch (Exception e) {
        }
        try {
            anLiEntity.setJuType(czJuShiConifgEntity.qiJuType.value);
        } catch (Exception e) {
        }
        try {
            anLiEntity.setPanType(czJuShiConifgEntity.qiPanType.value);
        } catch (Exception e) {
        }
        try {
            anLiEntity.setIfMingYunJu(ifMingYunJu);
        } catch (Exception e) {
        }
        try {
            // juTime is stored as text formatted by SellaTecDateUtil; if formatting throws, the
            // previous juTime is kept.
            anLiEntity.setJuTime(SellaTecDateUtil.formatDateTime(currentTime));
        } catch (Exception e) {
        }
        return anLiEntity;
    }

    /**
     * 内置案例按 id 查找本地化文本，找不到时返回 fallback
     */
    public final String localizeBuiltIn(Context context, String field, String fallback) {
        // Built-in texts are keyed by id, so an entity without one cannot match a resource and the
        // fallback is returned directly.
        if (id == null || id.isEmpty()) return fallback;
        // For id "7" and field "title" the looked-up key is "builtin_case_7_title".
        return StringResources.resolveString(context,
            "builtin_case_" + id + "_" + field, fallback);
    }

    public String getBuiltInDisplayNote(Context context) {
        // Shows the localized title for a built-in case, falling back to the stored note when no
        // resource matches.
        return localizeBuiltIn(context, "title", getNote());
    }

    public String getBuiltInDisplayDuanYu(Context context) {
        // Same lookup with field "content", falling back to the stored duanYu.
        return localizeBuiltIn(context, "content", getDuanYu());
    }
}
