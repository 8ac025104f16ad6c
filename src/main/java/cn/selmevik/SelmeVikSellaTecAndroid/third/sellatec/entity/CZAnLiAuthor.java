/*
 * Serializable value object holding an author's a_id, name and note with plain accessors;
 * CZAnLiEntity keeps one in its author field, so it is serialized together with that case.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity;

import java.io.Serializable;

public class CZAnLiAuthor implements Serializable {
    
    public String a_id;
    
    public String name;
    
    public String note;

    public String getA_id() {
        return a_id;
    }

    public String getName() {
        return name;
    }

    public String getNote() {
        return note;
    }

    public void setA_id(String a_id) {
        this.a_id = a_id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setNote(String note) {
        this.note = note;
    }
}
