/*
 * Keeps the user's chosen 断法 sub-categories as one JSON array string in shared preferences under a
 * single key. Every read parses that string afresh, and every change reads the list, edits it and
 * writes the whole list back. Neither the singleton nor anything else keeps the list in memory.
 * Two entries count as the same when their c_id values are equal.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.util;

import cn.selmevik.SelmeVikSellaTecAndroid.App;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.duanfa.CZDuanFaSubCategoryEntity;

import com.alibaba.fastjson.JSON;

import java.util.ArrayList;
import java.util.List;

import storage.PrefsUtils;

/**
 * The user's own 断法 list: sub-categories picked from the library, kept in prefs so they stay
 * across restarts. Entries are matched by c_id.
 */
public class CZUserDuanFaManagerUtil {
    private static final String KEY = "UserDuanFaSubCategories";
    private static CZUserDuanFaManagerUtil instance;

    /**
     * Lazy singleton; synchronized so concurrent first calls create one instance.
     */
    public static synchronized CZUserDuanFaManagerUtil getInstance() {
        if (instance == null) {
            instance = new CZUserDuanFaManagerUtil();
        }
        return instance;
    }

    public List<CZDuanFaSubCategoryEntity> getSubCategories() {
        String json = PrefsUtils.getPrefs(App.getInstance()).getString(KEY, null);
        // A missing key, or a parse that yields null, gives a new empty ArrayList, so callers can
        // always add to the result.
        List<CZDuanFaSubCategoryEntity> list = json == null ? null : JSON.parseArray(json, CZDuanFaSubCategoryEntity.class);
        return list == null ? new ArrayList<>() : list;
    }

    public boolean containsEntity(CZDuanFaSubCategoryEntity entity) {
        return indexOf(getSubCategories(), entity) >= 0;
    }

    /**
     * An entry whose c_id is already stored is ignored, and nothing is written.
     */
    public void addEntity(CZDuanFaSubCategoryEntity entity) {
        List<CZDuanFaSubCategoryEntity> list = getSubCategories();
        if (indexOf(list, entity) < 0) {
            list.add(entity);
            save(list);
        }
    }

    public void removeEntity(CZDuanFaSubCategoryEntity entity) {
        List<CZDuanFaSubCategoryEntity> list = getSubCategories();
        int index = indexOf(list, entity);
        if (index >= 0) {
            list.remove(index);
            save(list);
        }
    }

    /**
     * A stored entry with a null c_id never matches. A null c_id on the argument matches nothing
     * either, since equals(null) is false.
     */
    private static int indexOf(List<CZDuanFaSubCategoryEntity> list, CZDuanFaSubCategoryEntity entity) {
        for (int i = 0; i < list.size(); i++) {
            String id = list.get(i).getC_id();
            if (id != null && id.equals(entity.getC_id())) {
                return i;
            }
        }
        return -1;
    }

    private void save(List<CZDuanFaSubCategoryEntity> list) {
        // apply() writes in the background; the next read still sees the new value through the
        // same SharedPreferences instance.
        PrefsUtils.getPrefs(App.getInstance()).edit().putString(KEY, JSON.toJSONString(list)).apply();
    }
}
