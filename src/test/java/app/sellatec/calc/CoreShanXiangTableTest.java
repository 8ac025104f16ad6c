/*
 * Checks ShanXiangTable.buildShanXiangList for mountains 0, 11 and 23 and for the out-of-range
 * index 24. Valid mountains give five-degree slices, each with its own ju; 24 gives an empty list.
 */
package app.sellatec.calc;

import static org.junit.Assert.assertEquals;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZShanXiangSellaTecEntity;

import org.junit.Test;

import java.util.List;

public class CoreShanXiangTableTest {
    @Test
    public void renShanGivesThreeFiveDegreeSlices() {
        List<CZShanXiangSellaTecEntity> list = ShanXiangTable.buildShanXiangList(0);
        // Three slices of 5° each; the first two start 5.0° apart, at 150.0 and 155.0.
        assertEquals(3, list.size());
        assertEquals("壬山丙向 150.0°~154.9° 阳遁一局", list.get(0).show);
        assertEquals("壬山丙向 155.0°~159.9° 阳遁七局", list.get(1).show);
        // 巳 is the last of the yang mountains, 亥 the last of the yin ones
        assertEquals("巳山亥向 315.0°~319.9° 阳遁六局", ShanXiangTable.buildShanXiangList(11).get(0).show);
        assertEquals("亥山巳向 135.0°~139.9° 阴遁四局", ShanXiangTable.buildShanXiangList(23).get(0).show);
        assertEquals(0, ShanXiangTable.buildShanXiangList(24).size());
    }
}
