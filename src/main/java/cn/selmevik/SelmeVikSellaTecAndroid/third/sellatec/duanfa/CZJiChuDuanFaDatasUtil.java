/*
 * Supplies sixteen fixed basic parent categories with ids 1001 to 1016 and maps each id to the
 * provider class that builds its subcategories. getDuanFaParentCategories creates the list in enum
 * order, storing each id as a string literal and as the int from the nested enum.
 * getDuanFaSubCategoriesWithPid turns an int id back into an enum constant, creates that
 * constant's provider and returns the provider's list. Neither method keeps state, so they may be
 * called in any order and each call allocates anew.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.duanfa;

import java.util.ArrayList;
import java.util.List;

import provider.DuanFaDataManager;
import provider.DuanFaSubCategoryProvider;

import jichu.DuanFaSubCategoryData;
import jichu.SellatecSubCategoryProvider;
import jichu.DiZhiSubCategoryProvider;
import app.sellatec.subcategory.SellaTecStarSubCategories;
import app.sellatec.subcategory.BaMenSubCategoryProvider;
import jichu.BaShenSubCategoryProvider;
import jichu.ShiGanKeYingSubCategoryProvider;
import app.sellatec.subcategory.EightGatesSubCategories;
import app.sellatec.subcategory.ShenMenZuHeSubCategoryProvider;
import app.sellatec.subcategory.SellatecDuanFaDataSource;
import jichu.XiongGeSubCategoryProvider;
import jichu.YueJiangSubCategoryProvider;
import app.sellatec.subcategory.BuiltInDuanFaSubCategories;
import app.sellatec.subcategory.LiuQinSubCategoryProvider;
import app.sellatec.subcategory.DuanFaSubCategoryProviderImpl;
import jichu.BaGuaSubCategoryProvider;

/**
 * Stateless implementation of DuanFaDataManager; every result is built on demand.
 */
public class CZJiChuDuanFaDatasUtil implements DuanFaDataManager
{

    /**
     * Returns a new mutable list on each call, so a caller changing it does not affect later
     * calls.
     */
    @Override
    public List<CZDuanFaCategoryEntity> getDuanFaParentCategories()
    {
        //初始化断法父类data数据
        List<CZDuanFaCategoryEntity> mDuanFaParentCategoryDatas = new ArrayList<CZDuanFaCategoryEntity>();
        //父类id在查询子类的时候使用，参看 getDuanFaSubCategoriesWithPid 方法

        CZDuanFaCategoryEntity yinyangwuxingCartegory = new CZDuanFaCategoryEntity();
        // The string literal and the enum value set two lines below are written separately and
        // must stay equal; all sixteen pairs here match, from "1001" with 1001 to "1016" with
        // 1016.
        yinyangwuxingCartegory.setC_id("1001");
        yinyangwuxingCartegory.setTitle("阴阳五行");
        // This int is what the UI later passes back as pid to getDuanFaSubCategoriesWithPid.
        yinyangwuxingCartegory.setC_id_int(CZDuanFaJiChuParentIdType.CZDuanFaParentIdTypeyywx.getValue());
        mDuanFaParentCategoryDatas.add(yinyangwuxingCartegory);

        //奇门天干
        CZDuanFaCategoryEntity qimentiangan = new CZDuanFaCategoryEntity();
        qimentiangan.setC_id("1002");
        qimentiangan.setTitle("奇门天干");
        qimentiangan.setC_id_int(CZDuanFaJiChuParentIdType.CZDuanFaParentIdTypestg.getValue());
        mDuanFaParentCategoryDatas.add(qimentiangan);

        //奇门地支
        CZDuanFaCategoryEntity qimendizhi = new CZDuanFaCategoryEntity();
        qimendizhi.setC_id("1003");
        qimendizhi.setTitle("奇门地支");
        qimendizhi.setC_id_int(CZDuanFaJiChuParentIdType.CZDuanFaParentIdTypesedz.getValue());
        mDuanFaParentCategoryDatas.add(qimendizhi);

        //八卦
        CZDuanFaCategoryEntity bagua = new CZDuanFaCategoryEntity();
        bagua.setC_id("1004");
        bagua.setTitle("八卦");
        bagua.setC_id_int(CZDuanFaJiChuParentIdType.CZDuanFaParentIdTypeBg.getValue());
        mDuanFaParentCategoryDatas.add(bagua);

        //九星
        CZDuanFaCategoryEntity jiuxing = new CZDuanFaCategoryEntity();
        jiuxing.setC_id("1005");
        jiuxing.setTitle("九星");
        jiuxing.setC_id_int(CZDuanFaJiChuParentIdType.CZDuanFaParentIdTypeJx.getValue());
        mDuanFaParentCategoryDatas.add(jiuxing);

        //八门
        CZDuanFaCategoryEntity bamen = new CZDuanFaCategoryEntity();
        bamen.setC_id("1006");
        bamen.setTitle("八门");
        bamen.setC_id_int(CZDuanFaJiChuParentIdType.CZDuanFaParentIdTypeBm.getValue());
        mDuanFaParentCategoryDatas.add(bamen);

        //八神
        CZDuanFaCategoryEntity baShen = new CZDuanFaCategoryEntity();
        baShen.setC_id("1007");
        baShen.setTitle("八神");
        baShen.setC_id_int(CZDuanFaJiChuParentIdType.CZDuanFaParentIdTypeBs.getValue());
        mDuanFaParentCategoryDatas.add(baShen);

        //**十干克应**
        CZDuanFaCategoryEntity shiganKeying = new CZDuanFaCategoryEntity();
        shiganKeying.setC_id("1008");
        shiganKeying.setTitle("十干克应");
        shiganKeying.setC_id_int(CZDuanFaJiChuParentIdType.CZDuanFaParentIdTypeSgky.getValue());
        mDuanFaParentCategoryDatas.add(shiganKeying);

        //**八门克应**
        CZDuanFaCategoryEntity bamenKeying = new CZDuanFaCategoryEntity();
        bamenKeying.setC_id("1009");
        bamenKeying.setTitle("八门克应");
        bamenKeying.setC_id_int(CZDuanFaJiChuParentIdType.CZDuanFaParentIdTypeBmky.getValue());
        mDuanFaParentCategoryDatas.add(bamenKeying);


        //**神门组合**
        CZDuanFaCategoryEntity shenmenzuhe = new CZDuanFaCategoryEntity();
        shenmenzuhe.setC_id("1010");
        shenmenzuhe.setTitle("神门组合");
        shenmenzuhe.setC_id_int(CZDuanFaJiChuParentIdType.CZDuanFaParentIdTypeSmzh.getValue());
        mDuanFaParentCategoryDatas.add(shenmenzuhe);

        //**奇门吉格**
        CZDuanFaCategoryEntity qimenjige = new CZDuanFaCategoryEntity();
        qimenjige.setC_id("1011");
        qimenjige.setTitle("奇门吉格");
        qimenjige.setC_id_int(CZDuanFaJiChuParentIdType.CZDuanFaParentIdTypeQmjg.getValue());
        mDuanFaParentCategoryDatas.add(qimenjige);

        //**奇门凶格**
        CZDuanFaCategoryEntity qimenxiongge = new CZDuanFaCategoryEntity();
        qimenxiongge.setC_id("1012");
        qimenxiongge.setTitle("奇门凶格");
        qimenxiongge.setC_id_int(CZDuanFaJiChuParentIdType.CZDuanFaParentIdTypeQmxg.getValue());
        mDuanFaParentCategoryDatas.add(qimenxiongge);

        //**六壬月将**
        CZDuanFaCategoryEntity liurenyuejiang = new CZDuanFaCategoryEntity();
        liurenyuejiang.setC_id("1013");
        liurenyuejiang.setTitle("六壬月将");
        liurenyuejiang.setC_id_int(CZDuanFaJiChuParentIdType.CZDuanFaParentIdTypeLryj.getValue());
        mDuanFaParentCategoryDatas.add(liurenyuejiang);

        //**六壬神将**
        CZDuanFaCategoryEntity liurenshijiang = new CZDuanFaCategoryEntity();
        liurenshijiang.setC_id("1014");
        liurenshijiang.setTitle("六壬神将");
        liurenshijiang.setC_id_int(CZDuanFaJiChuParentIdType.CZDuanFaParentIdTypeLrsj.getValue());
        mDuanFaParentCategoryDatas.add(liurenshijiang);

        //**六亲财官**
        CZDuanFaCategoryEntity liuqinliuqin = new CZDuanFaCategoryEntity();
        liuqinliuqin.setC_id("1015");
        liuqinliuqin.setTitle("六亲财官");
        liuqinliuqin.setC_id_int(CZDuanFaJiChuParentIdType.CZDuanFaParentIdTypeLqlq.getValue());
        mDuanFaParentCategoryDatas.add(liuqinliuqin);

        //**六亲十神**
        CZDuanFaCategoryEntity liuqinshishen = new CZDuanFaCategoryEntity();
        liuqinshishen.setC_id("1016");
        liuqinshishen.setTitle("六亲十神");
        liuqinshishen.setC_id_int(CZDuanFaJiChuParentIdType.CZDuanFaParentIdTypeLqss.getValue());
        mDuanFaParentCategoryDatas.add(liuqinshishen);

        // Sixteen entries in the order added, which follows enum order 1001 upward.
        return mDuanFaParentCategoryDatas;
    }

    /**
     * Example: pid 1016 resolves to CZDuanFaParentIdTypeLqss, so a new
     * DuanFaSubCategoryProviderImpl builds the returned list.
     */
    @Override
    public List<CZDuanFaSubCategoryEntity> getDuanFaSubCategoriesWithPid(int pid)
    {
        // This is the int overload declared in the enum below, not Enum.valueOf(String); an id
        // outside 1001 to 1016 gives null.
        CZDuanFaJiChuParentIdType type = CZDuanFaJiChuParentIdType.valueOf(pid);
        // Unknown ids return null rather than an empty list, so callers must null-check the
        // result.
        if(type == null) {
            return null;
        }

        // A new provider is created per call; nothing is cached between calls.
        DuanFaSubCategoryProvider ds = null;
        // type is non-null here; switching on a null enum would throw NullPointerException, which
        // is why the check above must stay first.
        switch(type){
            case CZDuanFaParentIdTypeLqss:
                ds = new DuanFaSubCategoryProviderImpl();
                break;
            case CZDuanFaParentIdTypeyywx:
                ds = new DuanFaSubCategoryData();
                break;
            case CZDuanFaParentIdTypestg:
                ds = new SellatecSubCategoryProvider();
                break;
            case CZDuanFaParentIdTypesedz:
                ds = new DiZhiSubCategoryProvider();
                break;
            case CZDuanFaParentIdTypeBg:
                ds = new BaGuaSubCategoryProvider();
                break;
            case CZDuanFaParentIdTypeJx:
                ds = new SellaTecStarSubCategories();
                break;
            case CZDuanFaParentIdTypeBm:
                ds = new BaMenSubCategoryProvider();
                break;
            case CZDuanFaParentIdTypeBs:
                ds = new BaShenSubCategoryProvider();
                break;
            case CZDuanFaParentIdTypeSgky:
                ds = new ShiGanKeYingSubCategoryProvider();
                break;
            case CZDuanFaParentIdTypeBmky:
                ds = new EightGatesSubCategories();
                break;
            case CZDuanFaParentIdTypeSmzh:
                ds = new ShenMenZuHeSubCategoryProvider();
                break;
            case CZDuanFaParentIdTypeQmjg:
                ds = new SellatecDuanFaDataSource();
                break;
            case CZDuanFaParentIdTypeQmxg:
                ds = new XiongGeSubCategoryProvider();
                break;
            case CZDuanFaParentIdTypeLryj:
                ds = new YueJiangSubCategoryProvider();
                break;
            case CZDuanFaParentIdTypeLrsj:
                ds = new BuiltInDuanFaSubCategories();
                break;
            case CZDuanFaParentIdTypeLqlq:
                ds = new LiuQinSubCategoryProvider();
                break;
        }
        // All sixteen constants have a case, so ds is set for any pid that passed the lookup; this
        // check only matters if a constant is added without a case.
        if(ds != null) {
            return ds.getDuanFaSubCategories();
        }
        return null;
    }

    /**
     * Numeric ids of the basic parent categories; each value is what getDuanFaParentCategories
     * stores in c_id_int and what getDuanFaSubCategoriesWithPid receives as pid.
     */
    public enum CZDuanFaJiChuParentIdType {
        CZDuanFaParentIdTypeyywx(1001),   //阴阳五行
        CZDuanFaParentIdTypestg(1002),   //奇门天干
        CZDuanFaParentIdTypesedz(1003),  //奇门地支
        CZDuanFaParentIdTypeBg(1004),    //八卦
        CZDuanFaParentIdTypeJx(1005),    //九星
        CZDuanFaParentIdTypeBm(1006),    //八门
        CZDuanFaParentIdTypeBs(1007),    //八神

        CZDuanFaParentIdTypeSgky(1008),      // 十干克应
        CZDuanFaParentIdTypeBmky(1009),      //八门克应
        CZDuanFaParentIdTypeSmzh(1010),   // 神门组合

        CZDuanFaParentIdTypeQmjg(1011),        // 奇门吉格

        CZDuanFaParentIdTypeQmxg(1012),      // 奇门凶格

        CZDuanFaParentIdTypeLryj(1013),      // 六壬月将


        CZDuanFaParentIdTypeLrsj(1014),      // 六壬神将

        CZDuanFaParentIdTypeLqlq(1015),    // 六亲财官

        CZDuanFaParentIdTypeLqss(1016);        // 六亲十神

        /**
         * Also returned by getValue; the sixteen values are distinct, so one id identifies one
         * constant.
         */
        public final int value;

        CZDuanFaJiChuParentIdType(int value)
        {
            this.value = value;
        }

        /**
         * Linear scan over the sixteen constants, returning the match or null. It takes an int, so
         * it overloads rather than hides the compiler-generated valueOf(String) that maps constant
         * names.
         */
        public static CZDuanFaJiChuParentIdType valueOf(int source)
        {
            for(CZDuanFaJiChuParentIdType type : values())
            {
                if(type.getValue() == source)
                {
                    return type;
                }
            }
            // getDuanFaSubCategoriesWithPid passes this null on as its own result.
            return null;
        }

        public int getValue()
        {
            return value;
        }
    }

}
