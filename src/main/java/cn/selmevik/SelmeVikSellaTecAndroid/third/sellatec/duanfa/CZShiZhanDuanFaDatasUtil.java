/*
 * Supplies fourteen practical parent categories and maps each parent id to the provider class that
 * builds its subcategories. getDuanFaParentCategories creates entries with ids 1, 2, 3 and 5 to 15
 * (4 is skipped), then applyCategoryTitles sets titles by list position derived from the enum
 * values. getDuanFaSubCategoriesWithPid turns an int id back into an enum constant, creates that
 * constant's provider and returns its list. The title step depends on the list layout built just
 * before it.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.duanfa;

import java.util.ArrayList;
import java.util.List;

import provider.DuanFaDataManager;
import provider.DuanFaSubCategoryProvider;

import app.sellatec.duanfa.CareerSubCategoryProvider;
import shizhan.StudyExamSubCategoryProvider;
import app.sellatec.duanfa.MarriageSubCategoryProvider;
import shizhan.WealthSubCategoryProvider;
import app.sellatec.duanfa.LostItemSubCategories;
import shizhan.TravelSubCategoryProvider;
import shizhan.LawsuitSubCategoryProvider;
import app.sellatec.duanfa.DiseaseSubCategoryProvider;
import app.sellatec.duanfa.DwellingSubCategoryProvider;
import app.sellatec.duanfa.YinZhaiSubCategories;
import app.sellatec.duanfa.MiscSubCategoryProvider;
import app.sellatec.duanfa.MingYunJuEntryProvider;
import app.sellatec.duanfa.DuanFaDataSource;
import shizhan.TimingSubCategoryProvider;

/**
 * Stateless implementation of DuanFaDataManager; every result is built on demand.
 */
public class CZShiZhanDuanFaDatasUtil implements DuanFaDataManager
{
    @Override
    public List<CZDuanFaCategoryEntity> getDuanFaParentCategories()
    {
        //初始化断法父类data数据
        List<CZDuanFaCategoryEntity> mDuanFaParentCategoryDatas = new ArrayList<CZDuanFaCategoryEntity>();
        //父类id在查询子类的时候使用，参看 getDuanFaSubCategoriesWithPid 方法；id 4 不使用
        for(int i = 1; i <= 14; ++i)
        {
            CZDuanFaCategoryEntity category = new CZDuanFaCategoryEntity();
            // Example: i = 3 gives id 3, i = 4 gives id 5 and i = 14 gives id 15, so the entries
            // carry ids 1, 2, 3 and 5 to 15 at list indexes 0 to 13.
            category.setC_id_int(i > 3 ? i + 1 : i);
            // The string id is derived from the int, so c_id and c_id_int always agree here.
            category.setC_id(String.valueOf(category.getC_id_int()));
            mDuanFaParentCategoryDatas.add(category);
        }
        // Titles must be applied after the loop, since they are placed by index into the layout it
        // builds.
        applyCategoryTitles(mDuanFaParentCategoryDatas);
        return mDuanFaParentCategoryDatas;
    }

    /**
     * Finds each entry by index: value - 1 for ids 1 to 3 and value - 2 for ids 5 to 15, which
     * undoes the skipped id 4. Example: Sycy has value 5, so index 3, the entry built at i = 4.
     * The list needs the layout from getDuanFaParentCategories; a list shorter than 14 throws
     * IndexOutOfBoundsException, and one in another order gets titles on the wrong entries.
     */
    public final void applyCategoryTitles(List<CZDuanFaCategoryEntity> categories)
    {
        categories.get(CZDuanFaParentIdType.CZDuanFaParentIdTypeGzsy.getValue() - 1)
                .setTitle("工作事业");
        categories.get(CZDuanFaParentIdType.CZDuanFaParentIdTypeQxks.getValue() - 1)
                .setTitle("求学考试");
        categories.get(CZDuanFaParentIdType.CZDuanFaParentIdTypeLahy.getValue() - 1)
                .setTitle("恋爱婚姻");
        // From this entry on the offset is 2, because id 4 has no entry in the list.
        categories.get(CZDuanFaParentIdType.CZDuanFaParentIdTypeSycy.getValue() - 2)
                .setTitle("生意财运");
        categories.get(CZDuanFaParentIdType.CZDuanFaParentIdTypeSwsr.getValue() - 2)
                .setTitle("失物失人");
        categories.get(CZDuanFaParentIdType.CZDuanFaParentIdTypeCxcg.getValue() - 2)
                .setTitle("出行出国");
        categories.get(CZDuanFaParentIdType.CZDuanFaParentIdTypeGsss.getValue() - 2)
                .setTitle("官司诉讼");
        categories.get(CZDuanFaParentIdType.CZDuanFaParentIdTypeJbst.getValue() - 2)
                .setTitle("疾病身体");
        categories.get(CZDuanFaParentIdType.CZDuanFaParentIdTypeYangzfs.getValue() - 2)
                .setTitle("阳宅风水");
        categories.get(CZDuanFaParentIdType.CZDuanFaParentIdTypeYinzfs.getValue() - 2)
                .setTitle("阴宅风水");
        categories.get(CZDuanFaParentIdType.CZDuanFaParentIdTypeDyq.getValue() - 2)
                .setTitle("断应期");
        categories.get(CZDuanFaParentIdType.CZDuanFaParentIdTypeZxz.getValue() - 2)
                .setTitle("杂项占");
        categories.get(CZDuanFaParentIdType.CZDuanFaParentIdTypeGjmd.getValue() - 2)
                .setTitle("高级秘断");
        categories.get(CZDuanFaParentIdType.CZDuanFaParentIdTypeGj.getValue() - 2)
                .setTitle("古籍");
    }

    @Override
    public List<CZDuanFaSubCategoryEntity> getDuanFaSubCategoriesWithPid(int pid)
    {
        // Unknown pids, including the skipped 4, give null, which is returned as is.
        CZDuanFaParentIdType type = CZDuanFaParentIdType.fromValue(pid);
        if(type == null)
        {
            return null;
        }

        DuanFaSubCategoryProvider ds = null;
        // type is non-null here; switching on a null enum would throw NullPointerException.
        switch(type)
        {
            case CZDuanFaParentIdTypeGzsy:
                ds = new CareerSubCategoryProvider();
                break;
            case CZDuanFaParentIdTypeQxks:
                ds = new StudyExamSubCategoryProvider();
                break;
            case CZDuanFaParentIdTypeLahy:
                ds = new MarriageSubCategoryProvider();
                break;
            case CZDuanFaParentIdTypeSycy:
                ds = new WealthSubCategoryProvider();
                break;
            case CZDuanFaParentIdTypeSwsr:
                ds = new LostItemSubCategories();
                break;
            case CZDuanFaParentIdTypeCxcg:
                ds = new TravelSubCategoryProvider();
                break;
            case CZDuanFaParentIdTypeGsss:
                ds = new LawsuitSubCategoryProvider();
                break;
            case CZDuanFaParentIdTypeJbst:
                ds = new DiseaseSubCategoryProvider();
                break;
            case CZDuanFaParentIdTypeYangzfs:
                ds = new DwellingSubCategoryProvider();
                break;
            case CZDuanFaParentIdTypeYinzfs:
                ds = new YinZhaiSubCategories();
                break;
            case CZDuanFaParentIdTypeDyq:
                ds = new TimingSubCategoryProvider();
                break;
            case CZDuanFaParentIdTypeZxz:
                ds = new MiscSubCategoryProvider();
                break;
            case CZDuanFaParentIdTypeGjmd:
                ds = new MingYunJuEntryProvider();
                break;
            case CZDuanFaParentIdTypeGj:
                ds = new DuanFaDataSource();
                break;
            // Every constant has its own case above, so no current constant reaches default and ds
            // is set for any pid that passed the lookup.
            default:
                break;
        }
        if(ds != null)
        {
            return ds.getDuanFaSubCategories();
        }

        return null;
    }

    /**
     * Numeric ids of the practical parent categories, with no constant for 4; each value is what
     * getDuanFaParentCategories stores in c_id_int and what getDuanFaSubCategoriesWithPid receives
     * as pid.
     */
    public enum CZDuanFaParentIdType
    {
        CZDuanFaParentIdTypeGzsy(1),   //工作事业
        CZDuanFaParentIdTypeQxks(2),   // 求学考试
        CZDuanFaParentIdTypeLahy(3),   //恋爱婚姻
        CZDuanFaParentIdTypeSycy(5),   //生意财运
        CZDuanFaParentIdTypeSwsr(6),   //失物失人
        CZDuanFaParentIdTypeCxcg(7),   //出行出国
        CZDuanFaParentIdTypeGsss(8),   //官司诉讼

        CZDuanFaParentIdTypeJbst(9),      // 疾病身体
        CZDuanFaParentIdTypeYangzfs(10),      // 阳宅风水
        CZDuanFaParentIdTypeYinzfs(11),   // 阴宅风水

        CZDuanFaParentIdTypeDyq(12),        //断应期

        CZDuanFaParentIdTypeZxz(13),      // 杂项占

        CZDuanFaParentIdTypeGjmd(14),      // 高级秘断
        CZDuanFaParentIdTypeGj(15);        // 古籍

        public final int value;

        CZDuanFaParentIdType(int value)
        {
            this.value = value;
        }

        /**
         * 根据值查找对应的类型，找不到时返回null
         */
        public static CZDuanFaParentIdType fromValue(int value)
        {
            // Linear scan over the fourteen constants; the values are distinct, so at most one
            // matches.
            for(CZDuanFaParentIdType type : CZDuanFaParentIdType.values())
            {
                if(type.getValue() == value)
                {
                    return type;
                }
            }
            return null;
        }

        public int getValue()
        {
            return value;
        }

    }
}
