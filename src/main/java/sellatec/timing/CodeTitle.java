/*
 * A mutable pair of a code id and a title, with plain getters and setters over public fields.
 */
package sellatec.timing;

public class CodeTitle {

    public String c_id;
    public String title;

    public String getC_id() {
        return c_id;
    }

    public String getTitle() {
        return title;
    }

    public void setC_id(String c_id) {
        this.c_id = c_id;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
