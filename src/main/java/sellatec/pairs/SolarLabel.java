/*
 * Pairs a text label with a Solar date object, both kept in public fields with getters.
 */
package sellatec.pairs;

import com.nlf.calendar.Solar;

public class SolarLabel {
    public String label;
    public Solar solar;

    public SolarLabel(String label, Solar solar) {
        this.label = label;
        this.solar = solar;
    }

    public Solar getSolar() {
        return solar;
    }

    public String getLabel() {
        return label;
    }
}
