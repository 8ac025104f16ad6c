/*
 * Serializable top-level category record holding a string id, its numeric form used as the pid
 * when subcategories are fetched, and a display title; plain getters and setters.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.duanfa;

import java.io.Serializable;

public class CZDuanFaCategoryEntity implements Serializable
{
    public String c_id;
    /**
     * The DatasUtil classes set this to the same number as c_id, e.g. 1001 for "1001".
     */
    public int c_id_int;
    public String title;

    public String getC_id()
    {
        return c_id;
    }

    public int getC_id_int()
    {
        return c_id_int;
    }

    public String getTitle()
    {
        return title;
    }

    public void setC_id(String c_id)
    {
        this.c_id = c_id;
    }

    public void setC_id_int(int c_id_int)
    {
        this.c_id_int = c_id_int;
    }

    public void setTitle(String title)
    {
        this.title = title;
    }
}
