package app.sellatec.chart;

import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZGongDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas.CZBaMen;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas.CZJiuXing;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZTaiJiDianEntity;

import java.util.ArrayList;

/** Converts a chart's gates and stars by the heavenly stem of a tai-ji point. */
public final class PanTransform {

    /* Gate order per stem value; row 0 is the order in which a gate is looked up. */
    public static final String[] gateRotations = {
            "开休生伤杜景死惊", "景杜伤生休开惊死", "死惊开休生伤杜景",
            "惊死景杜伤生休开", "死惊开休生伤杜景", "惊死景杜伤生休开",
            "杜景死惊开休生伤", "休开惊死景杜伤生", "生伤杜景死惊开休",
            "伤生休开惊死景杜"
    };
    /* Star order per stem value; row 0 is the order in which a star is looked up. */
    public static final String[] starRotations = {
            "心蓬任冲辅英芮柱", "英辅冲任蓬心柱芮", "芮柱心蓬任冲辅英",
            "柱芮英辅冲任蓬心", "芮柱心蓬任冲辅英", "柱芮英辅冲任蓬心",
            "辅英芮柱心蓬任冲", "蓬心柱芮英辅冲任", "任冲辅英芮柱心蓬",
            "冲任蓬心柱芮英辅"
    };

    /** A copy of {@code source} with its gates and stars converted by {@code target}'s stem. */
    public static CZJuDataEntity rotateChart(CZJuDataEntity source, CZJuShiConifgEntity config, CZTaiJiDianEntity target) {
        // t indexes both rotation tables, so it must be 0..9 or an ArrayIndexOutOfBoundsException
        // is thrown.
        int t = target.getTianGan().value;
        CZJuDataEntity c = source.copy();
        c.zhiShi = rotateGate(source.zhiShi, t);
        c.zhiFu = rotateStar(source.zhiFu, t);
        // Palaces are rebuilt from copies, so the source chart's palace list is left as it was.
        c.gongDatas = new ArrayList<CZGongDataEntity>(source.gongDatas.size());
        for (CZGongDataEntity g : source.gongDatas) {
            CZGongDataEntity n = g.copy();
            n.baMen = rotateGate(g.baMen, t);
            n.baMenDiPan = rotateGate(g.baMenDiPan, t);
            n.baMenKuoNang = rotateGate(g.baMenKuoNang, t);
            // This keeps a reference to the source palace object itself.
            n.gongBeforeMenXingConversion = g;   /* the palace as it was before the conversion */
            n.jiuXing = rotateStar(g.jiuXing, t);
            n.jiuXingDiPan = rotateStar(g.jiuXingDiPan, t);
            n.zhiFuXing = rotateStar(g.zhiFuXing, t);
            c.gongDatas.add(n);
        }
        // Derived values are recomputed for the target point after gates and stars change.
        SellaTecChartBuilder.computeLiuQinShiShen(c, config, target);
        return c;
    }

    public static CZBaMen rotateGate(CZBaMen gate, int t) {
        // Example: with t = 1, 开 sits at position 0 in row 0, so the result is 景门; t = 0 returns
        // the same gate. A null gate, or a gate not found in row 0, is returned unchanged.
        int i = gate == null ? -1 : gateRotations[0].indexOf(gate.simpleName);
        return i < 0 ? gate : CZBaMen.fromName(gateRotations[t].charAt(i) + "门");
    }

    public static CZJiuXing rotateStar(CZJiuXing star, int t) {
        int i = star == null ? -1 : starRotations[0].indexOf(star.simpleName);
        // Same scheme as gates: with t = 1, 心 becomes 天英. A null star, or a star not found in row
        // 0, is returned unchanged.
        return i < 0 ? star : CZJiuXing.fromName("天" + starRotations[t].charAt(i));
    }
}
