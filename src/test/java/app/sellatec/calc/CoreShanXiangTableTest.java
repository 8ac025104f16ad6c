package app.sellatec.calc;

import static org.junit.Assert.assertEquals;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZShanXiangSellaTecEntity;

import org.junit.Test;

import java.util.List;

public class CoreShanXiangTableTest {
    @Test
    public void renShanGivesThreeFiveDegreeSlices() {
        List<CZShanXiangSellaTecEntity> list = ShanXiangTable.buildShanXiangList(0);
        assertEquals(3, list.size());
        assertEquals("壬山丙向 150.0°~154.9° 阳遁一局", list.get(0).show);
        assertEquals("壬山丙向 155.0°~159.9° 阳遁七局", list.get(1).show);
        assertEquals(0, ShanXiangTable.buildShanXiangList(24).size());
    }
}
