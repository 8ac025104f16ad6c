/*
 * Serializable subcategory record with a title, content, its own id and its parent's id.
 * getDisplayContent can swap the stored content for a string resource keyed by the id.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.duanfa;

import android.content.Context;

import java.io.Serializable;

import app.text2.StringResources;

public class CZDuanFaSubCategoryEntity implements Serializable
{
    public String title;
    public String content;
    public String c_id;
    public String c_parent_id;

    public String getC_id()
    {
        return c_id;
    }

    public String getC_parent_id()
    {
        return c_parent_id;
    }

    public String getContent()
    {
        return content;
    }

    /**
     * 获取显示内容，c_id为空时返回原内容
     */
    public String getDisplayContent(Context context)
    {
        if(null == c_id || c_id.isEmpty()) {
            return content;
        }

        // Example: for c_id "12" the resource key is "duanfa_content_12"; content is passed as the
        // third argument of resolveString.
        return StringResources.resolveString(context, "duanfa_content_" + c_id, content);
    }

    public String getTitle()
    {
        return title;
    }

    public void setC_id(String c_id)
    {
        this.c_id = c_id;
    }

    public void setC_parent_id(String c_parent_id)
    {
        this.c_parent_id = c_parent_id;
    }

    public void setContent(String content)
    {
        this.content = content;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }
}
