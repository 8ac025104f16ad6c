package sellatec.pairs;

/**
 * Posted by the hour gan-zhi picker: the chart panel with the matching tag rebuilds its chart for
 * that hour stem and branch.
 */
public class JuGanZhiEvent {
    public final String tag;
    public final String gan;
    public final String zhi;

    public JuGanZhiEvent(String tag, String gan, String zhi) {
        this.tag = tag;
        this.gan = gan;
        this.zhi = zhi;
    }

    public String getTag() {
        return tag;
    }

    public String getGan() {
        return gan;
    }

    public String getZhi() {
        return zhi;
    }
}
