package app.sellatec.chart;

import java.util.Arrays;
import java.util.List;

/**
 * 宫位环形移位：沿 坎(0) → 乾(5) → 兑(6) → 坤(1) → 离(8) → 巽(3) → 震(2) → 艮(7)
 * 的环前移 delta 步；中宫(4)及不在环上的值原样返回。
 */
public class PalaceRingShift {

    /**
     * The ring order defines "forward". For example, shifting 0 by 2 lands on 6 (兑).
     */
    public static final List<Integer> ringOrder = Arrays.asList(new Integer[]{0, 5, 6, 1, 8, 3, 2, 7});

    /** Shift the ring by delta; center is a fixed point. */
    public static int shiftPalace(int palace, int delta) {
        if (palace == 4) {
            return palace;            // centre is a fixed point
        }
        int idx = ringOrder.indexOf(palace);
        if (idx == -1) {
            return palace;            // anything off-ring stays put
        }
        // The modulo closes the ring: shifting 7 (idx 7) by 1 gives idx 0, i.e. 坎.
        return ringOrder.get(Math.floorMod(idx + delta, 8));
    }
}
