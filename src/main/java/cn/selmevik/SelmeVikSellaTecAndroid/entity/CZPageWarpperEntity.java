/*
 * Serializable page of results. records holds the current page's items, and current, pages, size
 * and total describe its position and counts, with searchCount as a boxed flag. Every numeric
 * field is boxed, so any of them may be null, and unboxing one without a check throws
 * NullPointerException. T is bounded to Serializable so that the whole page can be serialized.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.entity;

import java.io.Serializable;
import java.util.List;

public class CZPageWarpperEntity<T extends Serializable> implements Serializable {
    public Integer current;
    public Integer pages;
    public List<T> records;
    public Boolean searchCount;
    public Integer size;
    public Integer total;

    public Integer getCurrent() {
        return this.current;
    }

    public Integer getPages() {
        return this.pages;
    }

    public List<T> getRecords() {
        return this.records;
    }

    public Boolean getSearchCount() {
        return this.searchCount;
    }

    public Integer getSize() {
        return this.size;
    }

    public Integer getTotal() {
        return this.total;
    }

    public void setCurrent(Integer current) {
        this.current = current;
    }

    public void setPages(Integer pages) {
        this.pages = pages;
    }

    public void setRecords(List<T> records) {
        this.records = records;
    }

    public void setSearchCount(Boolean searchCount) {
        this.searchCount = searchCount;
    }

    public void setSize(Integer size) {
        this.size = size;
    }

    public void setTotal(Integer total) {
        this.total = total;
    }
}
