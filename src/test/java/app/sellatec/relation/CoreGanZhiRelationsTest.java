package app.sellatec.relation;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZGongDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas;

import org.junit.Test;

import java.util.Arrays;

public class CoreGanZhiRelationsTest {
    @Test
    public void stemsOfAPalaceClashCombineAndMeetItsBranches() {
        CZGongDataEntity g = new CZGongDataEntity();
        g.gongType = CZJuStaticDatas.CZJiuGong.JIU_GONG_LI;
        g.tianPanGan = CZJuStaticDatas.CZTianGan.TIAN_GAN_BING;
        g.diPanGan = CZJuStaticDatas.CZTianGan.TIAN_GAN_REN;
        // 丙壬 clash; the 离 palace (午) holds nothing against them
        assertEquals(Arrays.asList("壬与丙相冲"), GanZhiRelations.getRelations(g));
        // 庚 (申) in 艮 (丑寅): 申 clashes and punishes 寅, the third leg of 寅巳申
        g.gongType = CZJuStaticDatas.CZJiuGong.JIU_GONG_GEN;
        g.tianPanGan = CZJuStaticDatas.CZTianGan.TIAN_GAN_GENG;
        g.diPanGan = CZJuStaticDatas.CZTianGan.TIAN_GAN_WU;
        assertTrue(GanZhiRelations.getRelations(g).toString(), GanZhiRelations.getRelations(g).contains("申庚刑宫寅"));
        g.gongType = CZJuStaticDatas.CZJiuGong.JIU_GONG_ZHONG;
        assertEquals(0, GanZhiRelations.getRelations(g).size());
    }
}
