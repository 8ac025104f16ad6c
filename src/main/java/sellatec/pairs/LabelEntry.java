/*
 * Holds a CityItem with a title and subtitle for display, each exposed through a getter.
 */
package sellatec.pairs;

import lunar.CityItem;

public class LabelEntry {
    public CityItem entry;
    public String subtitle;
    public String title;

    /**
     * The arguments run entry, subtitle, title, so subtitle comes before title.
     */
    public LabelEntry(CityItem entry, String subtitle, String title) {
        this.entry = entry;
        this.subtitle = subtitle;
        this.title = title;
    }

    public String getSubtitle() {
        return subtitle;
    }

    public CityItem getEntry() {
        return entry;
    }

    public String getTitle() {
        return title;
    }
}
