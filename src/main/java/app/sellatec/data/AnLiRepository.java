/*
 * Reads entity records and their two-level category tree from the shared read-only database
 * through DatabaseHelper. Top categories come from AnLiCategory, sub-categories are picked by
 * their parent's c_id, and entity rows are picked by a sub-category's c_id and joined to their
 * author. Each list method runs its query, copies columns into fresh objects while skipping values
 * that are SQL NULL or the literal text "null", closes the cursor and returns the list. A null
 * cursor yields null rather than an empty list.
 */
package app.sellatec.data;

import android.database.Cursor;

import app.channel.AppHelper;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZAnLiAuthor;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZAnLiEntity;
import sellatec.timing.CodeTitle;
import sellatec.timing.CodeTitleParent;

import java.util.ArrayList;
import java.util.List;

public class AnLiRepository {

    /**
     * These table names are spliced into the SQL text rather than bound as parameters, so they
     * must stay fixed identifiers.
     */
    public static String getCategoryTableName() {
        return "AnLiCategory";
    }

    public static String getSubCategoryTableName() {
        return "AnLiSubCategory";
    }

    public static String getAuthorTableName() {
        return "Author";
    }

    public static String getTypeName() {
        return "AnLi";
    }

    /**
     * Rows come back in c_id order, and the caller owns the returned cursor and must close it.
     */
    public static Cursor queryAllCategoriesCursor() {
        String sql = "SELECT * FROM " + getCategoryTableName() + " ORDER BY c_id";
        return DatabaseHelper.getInstance().query(sql);
    }

    public static List<CodeTitle> queryCategories() {
        Cursor cursor = queryAllCategoriesCursor();
        if (cursor == null) {
            return null;
        }

        List<CodeTitle> list = new ArrayList<CodeTitle>();
        // An empty table gives an empty list, not null.
        while (cursor.moveToNext()) {
            CodeTitle category = new CodeTitle();
            // A value of SQL NULL or the text "null" leaves c_id unset, but the row is still
            // added. For example, a row with c_id "null" and title "A" becomes a CodeTitle with
            // only its title set.
            if (cursor.getString(cursor.getColumnIndex("c_id")) != null
                    && !"null".equals(cursor.getString(cursor.getColumnIndex("c_id")))) {
                category.setC_id(cursor.getString(cursor.getColumnIndex("c_id")));
            }
            if (cursor.getString(cursor.getColumnIndex("title")) != null
                    && !"null".equals(cursor.getString(cursor.getColumnIndex("title")))) {
                category.setTitle(cursor.getString(cursor.getColumnIndex("title")));
            }
            list.add(category);
        }
        cursor.close();
        return list;
    }

    public static Cursor querySubCategoryCursor(String cid) {
        // Only rows whose c_parent_id equals cid match. With no ORDER BY, row order is whatever
        // SQLite returns.
        String sql = "SELECT * FROM " + getSubCategoryTableName() + " WHERE c_parent_id = ?";
        return DatabaseHelper.getInstance().rawQuery(sql, new String[]{cid});
    }

    public static List<CodeTitleParent> listSubCategories(String cid) {
        Cursor cursor = querySubCategoryCursor(cid);
        if (cursor == null) {
            return null;
        }

        List<CodeTitleParent> list = new ArrayList<CodeTitleParent>();
        while (cursor.moveToNext()) {
            CodeTitleParent category = new CodeTitleParent();
            if (cursor.getString(cursor.getColumnIndex("c_id")) != null
                    && !"null".equals(cursor.getString(cursor.getColumnIndex("c_id")))) {
                category.setC_id(cursor.getString(cursor.getColumnIndex("c_id")));
            }
            if (cursor.getString(cursor.getColumnIndex("title")) != null
                    && !"null".equals(cursor.getString(cursor.getColumnIndex("title")))) {
                category.setTitle(cursor.getString(cursor.getColumnIndex("title")));
            }
            if (cursor.getString(cursor.getColumnIndex("c_parent_id")) != null
                    && !"null".equals(cursor.getString(cursor.getColumnIndex("c_parent_id")))) {
                category.setC_parent_id(cursor.getString(cursor.getColumnIndex("c_parent_id")));
            }
            list.add(category);
        }
        cursor.close();

        // Renaming runs after the cursor is closed, and only when the list is non-empty and
        // AppHelper.isAppStore reports true. It rewrites four specific titles in place and leaves
        // every other title unchanged. Any exception here is printed and swallowed, so the list is
        // still returned with whatever titles it had at that point.
        try{
            if(!list.isEmpty() && AppHelper.isAppStore(AppHelper.appContext)){
                // Only exact title matches are replaced. The else-if chain stops at the first
                // match, so each title is rewritten at most once per call.
                for(CodeTitleParent title : list){
                    if("生意财运".equals(title.getTitle())){
                        title.setTitle("生意资财");
                    }else if("阳宅风水".equals(title.getTitle())){
                        title.setTitle("阳宅住宅");
                    }else if("阴宅风水".equals(title.getTitle())){
                        title.setTitle("阴宅墓地");
                    }else if("企业预测".equals(title.getTitle())){
                        title.setTitle("企业");
                    }
                }
            }
        }catch(Exception e){
            e.printStackTrace();
        }

        return list;
    }

    public static Cursor queryEntitiesCursor(String categorySubId) {
        // The LEFT JOIN keeps entities whose author_id has no Author row. For those, author_name
        // and author_note come back as SQL NULL, so the author object built below has at most its
        // id set.
        String sql = "SELECT A.a_id, A.angan, A.title, A.author_id, A.category_sub_id, A.content, A.time, B.name AS author_name, B.note AS author_note"
                + " FROM " + getTypeName() + " A LEFT JOIN " + getAuthorTableName() + " B ON B.a_id = A.author_id"
                + " WHERE A.category_sub_id = ?";

        return DatabaseHelper.getInstance().rawQuery(sql, new String[]{categorySubId});
    }

    public static List<CZAnLiEntity> listEntities(String categorySubId) {
        Cursor cursor = queryEntitiesCursor(categorySubId);
        if (cursor == null) {
            return null;
        }

        List<CZAnLiEntity> list = new ArrayList<CZAnLiEntity>();
        while (cursor.moveToNext()) {
            // Columns map onto differently named setters: title goes to setNote, content to
            // setDuanYu and time to setJuTime.
            CZAnLiEntity entity = new CZAnLiEntity();
            if (cursor.getString(cursor.getColumnIndex("a_id")) != null
                    && !"null".equals(cursor.getString(cursor.getColumnIndex("a_id")))) {
                entity.setId(cursor.getString(cursor.getColumnIndex("a_id")));
            }
            if (cursor.getString(cursor.getColumnIndex("title")) != null
                    && !"null".equals(cursor.getString(cursor.getColumnIndex("title")))) {
                entity.setNote(cursor.getString(cursor.getColumnIndex("title")));
            }
            if (cursor.getString(cursor.getColumnIndex("content")) != null
                    && !"null".equals(cursor.getString(cursor.getColumnIndex("content")))) {
                entity.setDuanYu(cursor.getString(cursor.getColumnIndex("content")));
            }
            if (cursor.getString(cursor.getColumnIndex("time")) != null
                    && !"null".equals(cursor.getString(cursor.getColumnIndex("time")))) {
                entity.setJuTime(cursor.getString(cursor.getColumnIndex("time")));
            }

            // An author object is attached to each entity even when every author column is empty,
            // so its fields stay unset rather than the author being left out.
            CZAnLiAuthor author = new CZAnLiAuthor();

            if (cursor.getString(cursor.getColumnIndex("author_id")) != null
                    && !"null".equals(cursor.getString(cursor.getColumnIndex("author_id")))) {
                author.setA_id(cursor.getString(cursor.getColumnIndex("author_id")));
            }
            if (cursor.getString(cursor.getColumnIndex("author_name")) != null
                    && !"null".equals(cursor.getString(cursor.getColumnIndex("author_name")))) {
                author.setName(cursor.getString(cursor.getColumnIndex("author_name")));
            }
            if (cursor.getString(cursor.getColumnIndex("author_note")) != null
                    && !"null".equals(cursor.getString(cursor.getColumnIndex("author_note")))) {
                author.setNote(cursor.getString(cursor.getColumnIndex("author_note")));
            }
            // angan is checked as text but stored through getInt. When the column is NULL or
            // "null", setAnGanPaiFa is never called.
            if (cursor.getString(cursor.getColumnIndex("angan")) != null
                    && !"null".equals(cursor.getString(cursor.getColumnIndex("angan")))) {
                entity.setAnGanPaiFa(cursor.getInt(cursor.getColumnIndex("angan")));
            }

            entity.setAuthor(author);
            list.add(entity);
        }
        // The cursor is closed only after the loop finishes, and the returned list holds copied
        // values, not cursor-backed data.
        cursor.close();
        return list;
    }
}
