/*
 * Models a CZTaiJiDianEntity that is either a STEM entry or a symbol from the STAR, DOOR or GOD
 * category, and picks a default one for a chart. getArrTaiJis builds the fixed table of STEM
 * entries. forSymbol builds the other kind, copying wuXing and yinYang from static data, and
 * getWuXing/getYinYang read from whichever source the category selects. Choosing a default uses
 * shared preferences: cacheCategory stores a category and getDefaultCategory reads it back.
 * getDefaultTaiJiDianForJu then takes the matching symbol from the chart, or falls back to looking
 * up the ba zi stem and branch in the table.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity;

import android.content.SharedPreferences;

import app.channel.AppHelper;
import storage.PrefsUtils;

import java.util.ArrayList;
import java.util.List;

public class CZTaiJiDianEntity {

    /**
     * The title holds an escaped display label. name() is the string that cacheCategory stores and
     * getDefaultCategory compares against.
     */
    public enum CZTaiJiCategory {
        STEM("\u5929\u5e72"),
        STAR("\u661f"),
        DOOR("\u95e8"),
        GOD("\u795e");

        public final String title;

        CZTaiJiCategory(String title) {
            this.title = title;
        }
    }

    // Used by the classic STEM type; ganZhiName also holds the symbol name for other categories.
    public CZJuStaticDatas.CZTianGan tianGan;
    public CZJuStaticDatas.CZDiZhi diZhi;
    /**
     * dunYi is null for the nine single-stem entries in getArrTaiJis and is set only on the six
     * JIA entries, each to a different stem.
     */
    public CZJuStaticDatas.CZTianGan dunYi;
    /**
     * Set only by getArrTaiJis; forSymbol never fills it, so it stays null on non-STEM entities.
     */
    public String fullName;
    public String ganZhiName;

    /**
     * Because the default is STEM, every entity from getArrTaiJis is STEM without setting it; only
     * forSymbol changes it.
     */
    public CZTaiJiCategory category = CZTaiJiCategory.STEM;

    // Use this only for non-STEM categories
    public CZJuStaticDatas.CZWuXing symbolWuXing;
    public CZJuStaticDatas.CZYinYang symbolYinYang;

    public CZTaiJiCategory getCategory() {
        return category;
    }

    // For the classic STEM type only
    public CZJuStaticDatas.CZDiZhi getDiZhi() {
        return diZhi;
    }
    public CZJuStaticDatas.CZTianGan getDunYi() {
        return dunYi;
    }
    public String getFullName() {
        return fullName;
    }
    public String getGanZhiName() {
        return ganZhiName;
    }
    public CZJuStaticDatas.CZTianGan getTianGan() {
        return tianGan;
    }

    /**
     * A STEM entity must have tianGan set, since it is dereferenced here. Other categories return
     * the fields that forSymbol fills, which stay null on entities built any other way.
     */
    public CZJuStaticDatas.CZWuXing getWuXing() {
        if (this.category == CZTaiJiCategory.STEM) {
            return this.tianGan.wuXing;
        } else {
            return this.symbolWuXing;
        }
    }

    /**
     * Uses the same category split as getWuXing, so the element and polarity of one entity always
     * come from the same source.
     */
    public CZJuStaticDatas.CZYinYang getYinYang() {
        if (this.category == CZTaiJiCategory.STEM) {
            return this.tianGan.yinYang;
        } else {
            return this.symbolYinYang;
        }
    }

    // Static Methods
    public static void cacheCategory(CZTaiJiCategory category) {
        // GOD is never persisted, so choosing GOD leaves the previously stored category in place.
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        if (category != CZTaiJiCategory.GOD) {
            PrefsUtils.getPrefs(AppHelper.appContext).edit().putString("defaultTaiJiDianCategory", category.name()).apply();
        }
    }

    /**
     * Fills ganZhiName and copies wuXing and yinYang from the static record looked up by name for
     * the category; tianGan, diZhi, dunYi and fullName stay null. STEM reaches the default branch
     * and throws IllegalArgumentException, so STEM entries must come from getArrTaiJis.
     */
    public static CZTaiJiDianEntity forSymbol(CZTaiJiCategory category, String ganZhiName) {
        CZTaiJiDianEntity tj = new CZTaiJiDianEntity();
        tj.category = category;
        tj.ganZhiName = ganZhiName;
        switch (category) {
            case STAR:
                CZJuStaticDatas.CZJiuXing star = CZJuStaticDatas.CZJiuXing.fromName(ganZhiName);
                tj.symbolWuXing = star.wuXing;
                tj.symbolYinYang = star.yinYang;
                break;
            case DOOR:
                CZJuStaticDatas.CZBaMen door = CZJuStaticDatas.CZBaMen.fromName(ganZhiName);
                tj.symbolWuXing = door.wuXing;
                tj.symbolYinYang = door.yinYang;
                break;
            case GOD:
                CZJuStaticDatas.CZBaShen god = CZJuStaticDatas.CZBaShen.fromName(ganZhiName);
                tj.symbolWuXing = god.wuXing;
                tj.symbolYinYang = god.yinYang;
                break;
            default:
                throw new IllegalArgumentException("Expected a star, door or god");
        }
        return tj;
    }

    /**
     * Builds a fresh list on every call, so callers may change it without affecting later calls.
     * The order matters for the first-match search in getDefaultTaiJiDianEntityWithJushiConfig:
     * first nine entries for the stems other than JIA, each appearing once, then six JIA entries
     * that differ only by diZhi (ZI, XU, SHEN, WU, CHEN, YIN).
     */
    public static List<CZTaiJiDianEntity> getArrTaiJis() {
        List<CZTaiJiDianEntity> arrTaiJis = new ArrayList<CZTaiJiDianEntity>();
        {
            // The nine non-JIA blocks differ only in stem, branch and labels, and all leave dunYi
            // null.
            CZTaiJiDianEntity entity = new CZTaiJiDianEntity();
            entity.setTianGan(CZJuStaticDatas.CZTianGan.TIAN_GAN_YI);
            entity.setDiZhi(CZJuStaticDatas.CZDiZhi.DI_ZHI_MAO);
            entity.setDunYi(null);
            entity.setFullName("\u4E59\u9634\u6728(\u536F)");
            entity.setGanZhiName("\u4E59");

            arrTaiJis.add(entity);
        }

        {
            CZTaiJiDianEntity entity = new CZTaiJiDianEntity();
            entity.setTianGan(CZJuStaticDatas.CZTianGan.TIAN_GAN_BING);
            entity.setDiZhi(CZJuStaticDatas.CZDiZhi.DI_ZHI_WU);
            entity.setDunYi(null);
            entity.setFullName("\u4E19\u9633\u706B(\u5348)");
            entity.setGanZhiName("\u4E19");

            arrTaiJis.add(entity);
        }

        {
            CZTaiJiDianEntity entity = new CZTaiJiDianEntity();
            entity.setTianGan(CZJuStaticDatas.CZTianGan.TIAN_GAN_DING);
            entity.setDiZhi(CZJuStaticDatas.CZDiZhi.DI_ZHI_SI);
            entity.setDunYi(null);
            entity.setFullName("\u4E01\u9634\u706B(\u5DF3)");
            entity.setGanZhiName("\u4E01");

            arrTaiJis.add(entity);
        }

        {
            CZTaiJiDianEntity entity = new CZTaiJiDianEntity();
            entity.setTianGan(CZJuStaticDatas.CZTianGan.TIAN_GAN_WU);
            entity.setDiZhi(CZJuStaticDatas.CZDiZhi.DI_ZHI_CHEN);
            entity.setDunYi(null);
            entity.setFullName("\u620A\u9633\u571F(\u8FB0\u620C)");
            entity.setGanZhiName("\u620A");

            arrTaiJis.add(entity);
        }

        {
            CZTaiJiDianEntity entity = new CZTaiJiDianEntity();
            entity.setTianGan(CZJuStaticDatas.CZTianGan.TIAN_GAN_JI);
            entity.setDiZhi(CZJuStaticDatas.CZDiZhi.DI_ZHI_CHOU);
            entity.setDunYi(null);
            entity.setFullName("\u5DF1\u9634\u571F(\u4E11\u672A)");
            entity.setGanZhiName("\u5DF1");

            arrTaiJis.add(entity);
        }

        {
            CZTaiJiDianEntity entity = new CZTaiJiDianEntity();
            entity.setTianGan(CZJuStaticDatas.CZTianGan.TIAN_GAN_GENG);
            entity.setDiZhi(CZJuStaticDatas.CZDiZhi.DI_ZHI_SHEN);
            entity.setDunYi(null);
            entity.setFullName("\u5E9A\u9633\u91D1(\u7533)");
            entity.setGanZhiName("\u5E9A");

            arrTaiJis.add(entity);
        }

        {
            CZTaiJiDianEntity entity = new CZTaiJiDianEntity();
            entity.setTianGan(CZJuStaticDatas.CZTianGan.TIAN_GAN_XIN);
            entity.setDiZhi(CZJuStaticDatas.CZDiZhi.DI_ZHI_YOU);
            entity.setDunYi(null);
            entity.setFullName("\u8F9B\u9634\u91D1(\u9149)");
            entity.setGanZhiName("\u8F9B");

            arrTaiJis.add(entity);
        }

        {
            CZTaiJiDianEntity entity = new CZTaiJiDianEntity();
            entity.setTianGan(CZJuStaticDatas.CZTianGan.TIAN_GAN_REN);
            entity.setDiZhi(CZJuStaticDatas.CZDiZhi.DI_ZHI_ZI);
            entity.setDunYi(null);
            entity.setFullName("\u58EC\u9633\u6C34(\u5B50)");
            entity.setGanZhiName("\u58EC");

            arrTaiJis.add(entity);
        }

        {
            CZTaiJiDianEntity entity = new CZTaiJiDianEntity();
            entity.setTianGan(CZJuStaticDatas.CZTianGan.TIAN_GAN_GUI);
            entity.setDiZhi(CZJuStaticDatas.CZDiZhi.DI_ZHI_HAI);
            entity.setDunYi(null);
            entity.setFullName("\u7678\u9634\u6C34(\u4EA5)");
            entity.setGanZhiName("\u7678");

            arrTaiJis.add(entity);
        }

        {
            // From here on, each entry has stem JIA with its own diZhi and dunYi, so a JIA lookup
            // must match the branch as well as the stem.
            CZTaiJiDianEntity entity = new CZTaiJiDianEntity();
            entity.setTianGan(CZJuStaticDatas.CZTianGan.TIAN_GAN_JIA);
            entity.setDiZhi(CZJuStaticDatas.CZDiZhi.DI_ZHI_ZI);
            entity.setDunYi(CZJuStaticDatas.CZTianGan.TIAN_GAN_WU);
            entity.setFullName("\u7532\u5B50\u620A(\u5BC5\u9633\u6728)");
            entity.setGanZhiName("\u7532\u5B50\u620A");

            arrTaiJis.add(entity);
        }

        {
            CZTaiJiDianEntity entity = new CZTaiJiDianEntity();
            entity.setTianGan(CZJuStaticDatas.CZTianGan.TIAN_GAN_JIA);
            entity.setDiZhi(CZJuStaticDatas.CZDiZhi.DI_ZHI_XU);
            entity.setDunYi(CZJuStaticDatas.CZTianGan.TIAN_GAN_JI);
            entity.setFullName("\u7532\u620C\u5DF1(\u5BC5\u9633\u6728)");
            entity.setGanZhiName("\u7532\u620C\u5DF1");

            arrTaiJis.add(entity);
        }

        {
            CZTaiJiDianEntity entity = new CZTaiJiDianEntity();
            entity.setTianGan(CZJuStaticDatas.CZTianGan.TIAN_GAN_JIA);
            entity.setDiZhi(CZJuStaticDatas.CZDiZhi.DI_ZHI_SHEN);
            entity.setDunYi(CZJuStaticDatas.CZTianGan.TIAN_GAN_GENG);
            entity.setFullName("\u7532\u7533\u5E9A(\u5BC5\u9633\u6728)");
            entity.setGanZhiName("\u7532\u7533\u5E9A");

            arrTaiJis.add(entity);
        }

        {
            CZTaiJiDianEntity entity = new CZTaiJiDianEntity();
            entity.setTianGan(CZJuStaticDatas.CZTianGan.TIAN_GAN_JIA);
            entity.setDiZhi(CZJuStaticDatas.CZDiZhi.DI_ZHI_WU);
            entity.setDunYi(CZJuStaticDatas.CZTianGan.TIAN_GAN_XIN);
            entity.setFullName("\u7532\u5348\u8F9B(\u5BC5\u9633\u6728)");
            entity.setGanZhiName("\u7532\u5348\u8F9B");

            arrTaiJis.add(entity);
        }

        {
            CZTaiJiDianEntity entity = new CZTaiJiDianEntity();
            entity.setTianGan(CZJuStaticDatas.CZTianGan.TIAN_GAN_JIA);
            entity.setDiZhi(CZJuStaticDatas.CZDiZhi.DI_ZHI_CHEN);
            entity.setDunYi(CZJuStaticDatas.CZTianGan.TIAN_GAN_REN);
            entity.setFullName("\u7532\u8FB0\u58EC(\u5BC5\u9633\u6728)");
            entity.setGanZhiName("\u7532\u8FB0\u58EC");

            arrTaiJis.add(entity);
        }

        {
            CZTaiJiDianEntity entity = new CZTaiJiDianEntity();
            entity.setTianGan(CZJuStaticDatas.CZTianGan.TIAN_GAN_JIA);
            entity.setDiZhi(CZJuStaticDatas.CZDiZhi.DI_ZHI_YIN);
            entity.setDunYi(CZJuStaticDatas.CZTianGan.TIAN_GAN_GUI);
            entity.setFullName("\u7532\u5BC5\u7678(\u5BC5\u9633\u6728)");
            entity.setGanZhiName("\u7532\u5BC5\u7678");

            arrTaiJis.add(entity);
        }

        return arrTaiJis;
    }

    /**
     * Only STAR and DOOR are recognised from storage. A missing key (null), a stored STEM or any
     * other string yields STEM, and GOD is never returned.
     */
    public static CZTaiJiCategory getDefaultCategory() {
        SharedPreferences sp = PrefsUtils.getPrefs(AppHelper.appContext);
        String saved = sp.getString("defaultTaiJiDianCategory", null);
        if (CZTaiJiCategory.STAR.name().equals(saved)) {
            return CZTaiJiCategory.STAR;
        }

        if (CZTaiJiCategory.DOOR.name().equals(saved)) {
            return CZTaiJiCategory.DOOR;
        }

        return CZTaiJiCategory.STEM;
    }

    /**
     * Get default tai ji dian entity for current plates. If the saved category is star or door and the
     * plates have the corresponding symbol, that symbol is used; otherwise the default is taken from
     * the stems and branches of the ba zi.
     * @param qmConfig
     * @param qmPanEntity
     * @return TaiJiDianEntity
     */
    public static CZTaiJiDianEntity getDefaultTaiJiDianForJu(CZJuShiConifgEntity qmConfig, CZJuDataEntity qmPanEntity) {
        CZTaiJiCategory category = getDefaultCategory();
        // For STAR the chart's zhiFu is used; if zhiFu is null the code drops through to the DOOR
        // check, which fails, and then to the ba zi lookup.
        if (category == CZTaiJiCategory.STAR) {
            CZJuStaticDatas.CZJiuXing zhiFu = qmPanEntity.zhiFu;
            if (zhiFu != null) {
                return forSymbol(category, zhiFu.getName());
            }
        }

        // DOOR works the same way with zhiShi, so a saved category only applies when the chart
        // carries that symbol.
        if (category == CZTaiJiCategory.DOOR) {
            CZJuStaticDatas.CZBaMen zhiShi = qmPanEntity.zhiShi;
            if (zhiShi != null) {
                return forSymbol(category, zhiShi.getName());
            }
        }


        // STEM, and any symbol category whose chart field is null, ends here, and the result may
        // be null, as noted at the end of the next method.
        return getDefaultTaiJiDianEntityWithJushiConfig(qmConfig, qmPanEntity.baZi);
    }

    /**
     * Chooses a stem and branch pair from the ba zi with two flags, then matches it against
     * getArrTaiJis. A null qmConfig counts as not keJia.
     */
    public static  CZTaiJiDianEntity getDefaultTaiJiDianEntityWithJushiConfig(CZJuShiConifgEntity qmConfig, CZBaZiEntity baZiEntity) {
        CZJuStaticDatas.CZTianGan defaultTianGan;
        CZJuStaticDatas.CZDiZhi defaultDiZhi;
        SharedPreferences sp = PrefsUtils.getPrefs(AppHelper.appContext);
        // This preference is false when it has never been stored.
        boolean getLastSelectTaiJiDianIsShiGan = sp.getBoolean("getLastSelectTaiJiDianIsShiGan", false);

        if (getLastSelectTaiJiDianIsShiGan) //获取上次选择的太极点为时干支
        {
            // keJia moves the choice one step finer. With the flag set it reads getKeGan/getKeZhi
            // instead of getShiGan/getShiZhi; without the flag it reads getShiGan/getShiZhi
            // instead of getRiGan/getRiZhi.
            if (qmConfig != null && qmConfig.isKeJia()) {
                defaultTianGan = baZiEntity.getKeGan();
                defaultDiZhi = baZiEntity.getKeZhi();
            } else {
                defaultTianGan = baZiEntity.getShiGan();
                defaultDiZhi = baZiEntity.getShiZhi();
            }
        } else //默认以日干支取值
        {
            if (qmConfig != null && qmConfig.isKeJia()) {
                defaultTianGan = baZiEntity.getShiGan();
                defaultDiZhi = baZiEntity.getShiZhi();
            } else {
                defaultTianGan = baZiEntity.getRiGan();
                defaultDiZhi = baZiEntity.getRiZhi();
            }
        }

        // Both chosen getters must return non-null, because value is read from each. Matching
        // below compares these ints, not enum identity.
        int tGan = defaultTianGan.value;
        int tZhi = defaultDiZhi.value;

        // Non-JIA stems match on the stem alone and ignore the branch, while JIA must also match
        // diZhi. Example: stem JIA with branch XU returns the entry whose dunYi is JI. Stem BING
        // returns the single BING entry whatever the branch.
        for (CZTaiJiDianEntity taiJiDianEntity : getArrTaiJis()) {
            if (tGan == CZJuStaticDatas.CZTianGan.TIAN_GAN_JIA.value) //甲日或甲时，按地支取对应的甲旬
            {
                if (taiJiDianEntity.getTianGan() == CZJuStaticDatas.CZTianGan.TIAN_GAN_JIA &&
                        tZhi == taiJiDianEntity.getDiZhi().value) //天干地支一样
                {
                    return taiJiDianEntity;
                }
            } else {
                if (tGan == taiJiDianEntity.getTianGan().value) //天干一样
                {
                    return taiJiDianEntity;
                }
            }
        }

        // Reached only when the stem is JIA and the branch is not one of the six listed, e.g. JIA
        // with CHOU; getDefaultTaiJiDianForJu then returns null too.
        return null;
    }

    /**
     * Plain setters used by getArrTaiJis. They validate nothing, so keeping tianGan, diZhi and the
     * name strings consistent is up to the caller.
     */
    public void setDiZhi(CZJuStaticDatas.CZDiZhi diZhi) {
        this.diZhi = diZhi;
    }

    public void setDunYi(CZJuStaticDatas.CZTianGan dunYi) {
        this.dunYi = dunYi;
    }

    public void setFullName(String fullName) {
        this.fullName = fullName;
    }

    public void setGanZhiName(String ganZhiName) {
        this.ganZhiName = ganZhiName;
    }

    public void setTianGan(CZJuStaticDatas.CZTianGan tianGan) {
        this.tianGan = tianGan;
    }
}
