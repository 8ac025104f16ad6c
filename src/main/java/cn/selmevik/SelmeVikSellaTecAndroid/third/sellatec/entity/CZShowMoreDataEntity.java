/*
 * Serializable title and content pair with a selection flag, reached through getters and setters
 * or the public fields directly; the no-argument constructor leaves both strings null.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity;

import java.io.Serializable;

public class CZShowMoreDataEntity implements Serializable {
    public String title;
    public String content;
    /**
     * Defaults to false; neither constructor sets it, so only setSelect or a direct write changes
     * it.
     */
    public boolean isSelect;

    public CZShowMoreDataEntity() {
    }

    public CZShowMoreDataEntity(String title, String content) {
        this.title = title;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }
}
