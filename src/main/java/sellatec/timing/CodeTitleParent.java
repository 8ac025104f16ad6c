/*
 * The same shape as CodeTitle, plus a parent code id, all in public fields that the getters and
 * setters read and write directly.
 */
package sellatec.timing;

/**
 * 代号 标题 父代号
 */
public class CodeTitleParent {

    public String c_id;
    /**
     * Holds another record's c_id as plain text, and nothing here checks that such a record
     * exists.
     */
    public String c_parent_id;
    public String title;

    public String getC_id() {
        return c_id;
    }

    public String getC_parent_id() {
        return c_parent_id;
    }

    public String getTitle() {
        return title;
    }

    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    public void setC_parent_id(String c_parent_id) {
        this.c_parent_id = c_parent_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
