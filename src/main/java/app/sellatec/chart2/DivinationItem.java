/*
 * Turns a DivinationData record into a fixed list of title and detail pairs for display. loadItems
 * walks 24 indexes and pairs the Chinese heading at each index of the keys array with the matching
 * field of the record. It then maps both heading and text through the traditional-character JSON
 * from ChineseTextTranslator when that JSON is available. The plain getters and setters carry each
 * pair to list adapters such as LabelListAdapter.
 */
package app.sellatec.chart2;

import jujie.DivinationData;

import android.content.Context;

import app.text.ChineseTextTranslator;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class DivinationItem {
    public String title;
    public String detail;

    /**
     * 从 DivinationData 中加载数据
     */
    public static List<DivinationItem> loadItems(Context context, DivinationData data) {
        List<DivinationItem> result = new ArrayList<>();
        // A null record yields an empty list rather than 24 placeholder items.
        if (data == null) {
            return result;
        }

        // The position of each heading must match the case number in the switch below that reads
        // the corresponding field, or titles and details would be paired wrongly.
        String[] keys = new String[]{"断曰", "官禄", "求财", "婚姻", "疾病", "应试", "失物", "出行", "阳宅", "阴宅", "胜败", "天时", "地理", "人事", "田禾", "家宅", "远信", "捕获", "虚实","攻城","守城","兵事","鸦鸣","鹊噪"};
        JSONObject jsonObject = ChineseTextTranslator.getHantJson(context);
        // The bound 24 equals the number of headings and of switch cases, so adding a heading
        // means changing the array, this bound and the switch together.
        for (int i = 0; i < 24; i++) {
            String key = null;
            switch (i) {
                case 0:
                    key = data.duanyue;
                    break;
                case 1:
                    key = data.guanlu;
                    break;
                case 2:
                    key = data.qiucai;
                    break;
                case 3:
                    key = data.hunyin;
                    break;
                case 4:
                    key = data.jibing;
                    break;
                case 5:
                    key = data.yingshi;
                    break;
                case 6:
                    key = data.shiwu;
                    break;
                case 7:
                    key = data.chuxing;
                    break;
                case 8:
                    key = data.yangzhai;
                    break;
                case 9:
                    key = data.yinzhai;
                    break;
                case 10:
                    key = data.shengbai;
                    break;
                case 11:
                    key = data.tianshi;
                    break;
                case 12:
                    key = data.dili;
                    break;
                case 13:
                    key = data.renshi;
                    break;
                case 14:
                    key = data.tianhe;
                    break;
                case 15:
                    key = data.jiazhai;
                    break;
                case 16:
                    key = data.yuanxin;
                    break;
                case 17:
                    key = data.buhuo;
                    break;
                case 18:
                    key = data.xushi;
                    break;
                case 19:
                    key = data.gongcheng;
                    break;
                case 20:
                    key = data.shoucheng;
                    break;
                case 21:
                    key = data.bingshi;
                    break;
                case 22:
                    key = data.yaming;
                    break;
                case 23:
                    key = data.quezao;
                    break;
            }
            DivinationItem item = new DivinationItem();
            // With no JSON the simplified heading is used as is; otherwise optString falls back to
            // the heading itself when it has no entry.
            item.setTitle(jsonObject == null ? keys[i] : jsonObject.optString(keys[i], keys[i]));
            // The first three characters of each field are dropped, so a null field or one of
            // three characters or fewer shows 无; a six-character value keeps only its last three.
            String detail = key == null || key.length() <= 3 ? "无" : key.substring(3);
            if (jsonObject != null) {
                // The trimmed detail text is itself the lookup key, so only texts present verbatim
                // as keys in the JSON are converted.
                detail = jsonObject.optString(detail, detail);
            }
            item.setDetail(detail);
            result.add(item);
        }
        return result;
    }

    public String getDetail() {
        return detail;
    }

    public String getTitle() {
        return title;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
