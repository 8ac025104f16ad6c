/*
 * Drives a fixed 29-cell RecyclerView grid for one chart held in juData. Position 0 is a header
 * bound to juData. Positions 1–9 show each palace's name, direction, element and its two pattern
 * lists. Positions 10–18 show the nine DetailItem rows from getItemsByKey. Positions 19–27 show
 * per-palace flag text, and position 28 is an empty cell. setJuData must run with data before
 * binding, because it fills the pattern lists and the row subtitles that onBindViewHolder later
 * reads; getItemCount stays 0 while juData is null.
 */
package app.sellatec.chart2;

import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.sellatec.SellaTecPatterns;
import app.sellatec.chart.GongDiZhiLayout;
import app.text.ChineseTextTranslator;
import colorres.ColorResolver;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZGongDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZGongDiZhiEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuDataEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuStaticDatas;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZShowMoreDataEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * State is shared between setJuData, which precomputes lists and subtitles, and onBindViewHolder,
 * which only reads them plus juData.
 */
public class SellaTecAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;

    /**
     * While null, getItemCount reports no cells, so none of the binding code that dereferences
     * juData runs.
     */
    public CZJuDataEntity juData;

    /**
     * Holds one list per entry of juData.gongDatas, in the same order, rebuilt by setJuData.
     * Binding reads it by gongDatas index and treats an out-of-range index as an empty list.
     */
    public List<List<CZShowMoreDataEntity>> gongShowMoreFirst =new ArrayList<>();
    /**
     * Parallel to gongShowMoreFirst. Its titles are appended to a palace cell only when that
     * palace's first list is non-empty.
     */
    public List<List<CZShowMoreDataEntity>> gongShowMoreSecond =new ArrayList<>();

    /**
     * Created lazily by getItemsByKey. The same DetailItem instances are kept afterwards, so
     * subtitles written in setJuData persist until the next call.
     */
    public Map<Integer, DetailItem> itemsByKey;
    /**
     * Keys 1–9 line up with adapter positions 10–18: an info row at position p reads key p - 9.
     */
    public static final Integer tianSanMenKey = 1;
    public static final Integer diSiHuKey = 2;
    public static final Integer diSellaTecKey = 3;
    public static final Integer tianMaFangKey = 4;
    public static final Integer baiHuKey = 5;
    public static final Integer tianWangFangKey = 6;
    public static final Integer kongWangKey = 7;
    public static final Integer maInfoKey = 8;
    public static final Integer tianMaDingKey = 9;



    public SellaTecAdapter(Context context) {
        this.context = context;
    }



    /**
     * Receives the DetailItem of a tapped info row, but only rows whose description is non-null
     * (see onItemClicked).
     */
    public interface ItemClickListener {
        void onItemClick(DetailItem item);
    }

    public ItemClickListener clickListener;

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof JuInfoViewHolder) {
            ((JuInfoViewHolder) holder).bind(juData);
        } else if (holder instanceof GongLinesHolder) {
            // Positions 1–9 become 0–8. That value picks an entry of jiuGongIndexUIList, whose
            // value is the index into gongDatas. For example, position 5 gives index 4 and reads
            // gongDatas at jiuGongIndexUIList.get(4).value.
            int index = position - 1;
            GongLinesHolder routeHolder = (GongLinesHolder) holder;
            List<CZGongDataEntity> gongDataEntities =(juData.getGongDatas());
            // When gongDatas is null the branch is skipped, and a recycled holder keeps whatever
            // text it last showed.
            if (gongDataEntities != null && gongDataEntities.size() >= index) {
                int jiuGongIndex=CZJuStaticDatas.CZJiuGong.jiuGongIndexUIList.get(index).value;
                CZGongDataEntity item = gongDataEntities.get(jiuGongIndex);
                // Only the cell with index 4 (position 5) shows gongNumberView. Setting GONE in
                // the else branch matters because recycled holders may arrive visible.
                if (index==4){
                    routeHolder.gongNumberView.setVisibility(View.VISIBLE);
                }else {
                    routeHolder.gongNumberView.setVisibility(View.GONE);
                }
                // 设置宫名后天方位、五行
                routeHolder.gongNameView.setText(String.format("%s %s%s",
                        ChineseTextTranslator.translate(context,item.getGongHouTianNameStr()).replace("宫","").replace("宮",""),
                        ChineseTextTranslator.translate(context,
                        item.getFangWeiStr()),item.getWuXingStr()));
                // 设置宫天干地支组合和格局

                List<CZShowMoreDataEntity> gongShowMoreFirstList=jiuGongIndex<gongShowMoreFirst.size()?
                        gongShowMoreFirst.get(jiuGongIndex):null;
                // Pattern lists come from setJuData. A palace with no computed list counts as size
                // 0 below.
                List<CZShowMoreDataEntity> gongShowMoreSecondList=jiuGongIndex<gongShowMoreSecond.size()?
                        gongShowMoreSecond.get(jiuGongIndex):null;
                int gongShowMoreFirstSize=gongShowMoreFirstList!=null?gongShowMoreFirstList.size():0;
                int gongShowMoreSecondSize=gongShowMoreSecondList!=null?gongShowMoreSecondList.size():0;

                // Only a non-empty first list produces text. A palace with only second-list
                // entries shows nothing.
                if (gongShowMoreFirstSize >0){

                    SpannableStringBuilder ssb = new SpannableStringBuilder();
                    // Each entry becomes a bold "title:" followed by its coloured content. A
                    // newline follows every content except the last, so three entries give two
                    // line breaks.
                    for (int z = 0; z < gongShowMoreFirstSize; z++) {
                        CZShowMoreDataEntity showMoreItem = gongShowMoreFirstList.get(z);
                        ssb.append(String.format("%s:",ChineseTextTranslator.translate(context,showMoreItem.getTitle())), new StyleSpan(Typeface.BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

                        String content=ChineseTextTranslator.translate(context,showMoreItem.getContent());

                        if (z!=gongShowMoreFirstSize-1){
                            content=String.format("%s\n",content);
                        }
                        // 为内容部分设置前景色
                        ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(
                                ColorResolver.getColor(context, R.color.theme_color_1080_3840_4));
                        ssb.append(content, foregroundColorSpan, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }

                    // Second-list titles are bold and each is followed by "；". Only the first one
                    // is prefixed by a newline, so titles A and B append "\nA；B；" after the first
                    // block.
                    if (gongShowMoreSecondSize>0){
                        for (int z = 0; z < gongShowMoreSecondSize; z++) {
                            CZShowMoreDataEntity showMoreItem = gongShowMoreSecondList.get(z);
                            String content=ChineseTextTranslator.translate(context,showMoreItem.getTitle());
                            if (z==0){
                                content=String.format("\n%s；",content);
                            }else {
                                content=String.format("%s；",content);
                            }
                            ssb.append(content, new StyleSpan(Typeface.BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                    // The SPANNABLE buffer type lets the bold and colour spans built above survive
                    // in the TextView.
                    routeHolder.gongSymbolView.setText(ssb, TextView.BufferType.SPANNABLE);
                }else {
                    // Clearing the text prevents a recycled holder from showing another palace's
                    // patterns.
                    routeHolder.gongSymbolView.setText(null);
                }

                // 绑定其他信息
                routeHolder.bindGong(item.getGongType());
            }

        } else if (holder instanceof InfoViewHolder) {
            // position - 1 - 9 + 1 equals position - 9, so positions 10–18 read keys 1–9.
            // getItemsByKey builds the map if setJuData has not already done so.
            final DetailItem item = getItemsByKey().get(position - 1 - 9 + 1);
            ((InfoViewHolder) holder).bind(item);
            // The listener is replaced on every bind, so a recycled row always reports its current
            // item.
            holder.itemView.setOnClickListener(view -> onItemClicked(item,view));
        } else if (holder instanceof JiuGongViewHolder) {
            JiuGongViewHolder jiuGongHolder = (JiuGongViewHolder) holder;
            // Positions 19–27 become 0–8 and go through the same jiuGongIndexUIList mapping as the
            // palace cells at positions 1–9.
            int index = position - 1 - 9 - 9;
            List<CZGongDataEntity> gongDataEntities =(juData.getGongDatas());
            if (gongDataEntities != null && gongDataEntities.size() >= index) {
                int jiuGongIndex=CZJuStaticDatas.CZJiuGong.jiuGongIndexUIList.get(index).value;
                CZGongDataEntity item = gongDataEntities.get(jiuGongIndex);
                jiuGongHolder.numberText.setText(ChineseTextTranslator.translate(context,item.getGongHouTianNameStr()).replace("宫","").replace("宮",""));
                // Each unset flag still appends a bare newline, so the first three lines keep
                // fixed slots whichever flags are set. Only the fourth label is passed through
                // ChineseTextTranslator; the first three are appended as written.
                StringBuilder topText=new StringBuilder();
                if (item.isKongWangNian){
                    topText.append("年空\n");
                }else {
                    topText.append("\n");
                }
                if (item.isKongWangYue){
                    topText.append("月空\n");
                }else {
                    topText.append("\n");
                }
                if (item.isKongWangRi){
                    topText.append("日空\n");
                }else {
                    topText.append("\n");
                }
                if (item.isKongWangShi){
                    topText.append(ChineseTextTranslator.translate(context,"时空"));
                }
                jiuGongHolder.topText.setText(topText.toString());

                // Uses the same fixed-slot layout as topText, with four possible lines, and here
                // every label is translated.
                StringBuilder midText=new StringBuilder();
                if (item.isMaXingNian){
                    midText.append(ChineseTextTranslator.translate(context,"年马"));
                    midText.append('\n');
                }else {
                    midText.append("\n");
                }
                if (item.isMaXingYue){
                    midText.append(ChineseTextTranslator.translate(context,"月马"));
                    midText.append('\n');
                }else {
                    midText.append("\n");
                }
                if (item.isMaXingRi){
                    midText.append(ChineseTextTranslator.translate(context,"日马"));
                    midText.append('\n');
                }else {
                    midText.append("\n");
                }
                if (item.isMaXingShi){
                    midText.append(ChineseTextTranslator.translate(context,"时马"));
                }

                jiuGongHolder.midText.setText(midText.toString());

                // Has two slots: the first always ends in a newline and the second is present only
                // when isDingMa is set.
                StringBuilder bottomText=new StringBuilder();
                if (item.isTianMa){
                    bottomText.append(ChineseTextTranslator.translate(context,"天马"));
                    bottomText.append('\n');
                }else {
                    bottomText.append("\n");
                }
                if (item.isDingMa){
                    bottomText.append(ChineseTextTranslator.translate(context,"丁马"));
                }
                jiuGongHolder.bottomText.setText(bottomText.toString());

                // 绑定其他信息
                jiuGongHolder.bindGong(item.getGongType());
            }
        }
    }

    /**
     * Forwards a click only when a listener is set and the item has a description. Keys 7–9 never
     * get a description, so clicks on positions 16–18 are dropped.
     */
    private void onItemClicked(DetailItem item, View view) {
        if (clickListener != null && item != null && item.description != null) {
            clickListener.onItemClick(item);
        }
    }

    /**
     * The five view types returned by getItemViewType; the span lookup and onCreateViewHolder
     * switch on them.
     */
    private final static int ITEM_TYPE_JU_INFO = 1;
    private final static int ITEM_TYPE_GONG = 2;
    private final static int ITEM_TYPE_XIANG_OTHER = 3;
    private final static int ITEM_TYPE_JIU_GONG = 4;
    private final static int ITEM_TYPE_EMPTY = 5;
    @Override
    public int getItemViewType(int position) {
        if (position < 1) {
            // First position is the ju info
            return ITEM_TYPE_JU_INFO;
        } else if (position < 10) {
            // Then nine items
            return ITEM_TYPE_GONG;
        } else if (position<19) {
            // Then nine items
            return ITEM_TYPE_XIANG_OTHER;
        } else if (position<28) {
            // Then nine items
            return ITEM_TYPE_JIU_GONG;
        } else {
            // Last item
            return ITEM_TYPE_EMPTY;
        }
    }

    @Override
    public int getItemCount() {
        // 29 is 1 header + 9 + 9 + 9 + 1 empty cell, matching the ranges in getItemViewType.
        if (juData == null) {
            return 0;
        } else {
            return 29;
        }
    }

    /**
     * Set the GridLayoutManager's span size based on individual items.
     *
     * @param layoutManager GridLayoutManager.
     */
    public void setupSpanSize(GridLayoutManager layoutManager) {
        // Header and info rows return 3 and every other cell returns 1. When the grid has three
        // spans, each group of nine single-span cells fills three rows of three.
        layoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                switch (getItemViewType(position)) {
                    case ITEM_TYPE_JU_INFO:
                    case ITEM_TYPE_XIANG_OTHER:
                        // These items span across all columns.
                        return 3;
                    case ITEM_TYPE_GONG:
                    case ITEM_TYPE_EMPTY:
                    case ITEM_TYPE_JIU_GONG:
                        return 1;
                    default:
                        return 1;
                }
            }
        });
    }

    /**
     * 创建视图
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating with parent but without attaching gives the item view the parent's layout
        // params while leaving attachment to RecyclerView.
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (viewType) {
            case ITEM_TYPE_JU_INFO:
                return new JuInfoViewHolder(inflater.inflate(R.layout.view_holder_sellatec_ju_info, parent, false));
            case ITEM_TYPE_GONG:
                return new GongLinesHolder(inflater.inflate(R.layout.view_holder_sellatec_xiang_gong, parent, false));
            case ITEM_TYPE_XIANG_OTHER:
                return new InfoViewHolder(inflater.inflate(R.layout.view_holder_sellatec_info, parent, false));
            case ITEM_TYPE_JIU_GONG:
                return new JiuGongViewHolder(inflater.inflate(R.layout.view_hodler_qi_men_jiu_gong, parent, false));
            case ITEM_TYPE_EMPTY:
                return new EmptyViewHolder(inflater.inflate(R.layout.view_hodler_qi_men_empty, parent, false));
        }

        // getItemViewType only yields the five handled types, so this return is never reached for
        // positions within getItemCount.
        return null;
    }

    /**
     * This method does not notify the adapter, so the caller refreshes the list after setting
     * data. Passing null returns early and leaves the previous pattern lists and subtitles in
     * place.
     */
    public void setJuData(CZJuDataEntity juData) {
        this.juData = juData;
        if (juData==null){
            return;
        }

        // Both lists are cleared and refilled one entry per gongDatas element, so index i here
        // matches gongDatas index i used in binding.
        gongShowMoreFirst.clear();
        gongShowMoreSecond.clear();


        for (CZGongDataEntity gongDatum : juData.gongDatas) {
            gongShowMoreFirst.add(SellaTecPatterns.getGanCombinations(gongDatum,juData.baZi,juData));
            gongShowMoreSecond.add(SellaTecPatterns.getAllPatterns(gongDatum,juData.baZi,juData));
        }
        List<CZGongDiZhiEntity> gongDiZhiDatas = juData.gongDiZhiDatas;
        // The three builders collect every matching entry. The three Strings keep only the last
        // match, or stay null when nothing matches.
        StringBuilder tianSanMenText = new StringBuilder();
        StringBuilder diSiHuText = new StringBuilder();

        StringBuilder diSellaTecText = new StringBuilder();

        String tianMaFangText=null;

        String baiHuText=null;

        String tianWangFangText=null;

        // All subtitle updates sit inside this check. With null or empty gongDiZhiDatas, every row
        // keeps the subtitle from an earlier chart.
        if (gongDiZhiDatas!=null && !gongDiZhiDatas.isEmpty()) {
            // Each entry is tested against several independent conditions, so one entry can
            // contribute to several rows at once; an entry whose renPanDiZhi is "卯", for example,
            // feeds both tianSanMenText and tianMaFangText.
            for (CZGongDiZhiEntity gongDiZhiData :gongDiZhiDatas) {
                CZJuStaticDatas.CZYueJiang yueJiang = gongDiZhiData.yueJiang;
                CZJuStaticDatas.CZDiZhi renDiZhi = gongDiZhiData.renPanDiZhi;
                String znyueJiangStr=yueJiang.getName();
                String znRenPanDiZhiText=renDiZhi.name;
                String znDiPanDiZhiText=gongDiZhiData.diPanDiZhi.name;
                String zhiJiangNameStr=gongDiZhiData.jianChu.getName();
                // 寻天三门
                if ("卯".equals(znRenPanDiZhiText) ||
                        "未".equals(znRenPanDiZhiText) ||
                        "酉".equals(znRenPanDiZhiText)) {
                    tianSanMenText.append(formatGongCell(ChineseTextTranslator.translate(context,znyueJiangStr)+znRenPanDiZhiText,znDiPanDiZhiText));
                }
                // 寻地四户
                if ("除".equals(zhiJiangNameStr) ||
                        "定".equals(zhiJiangNameStr) ||
                        "危".equals(zhiJiangNameStr) ||
                        "开".equals(zhiJiangNameStr)) {
                    diSiHuText.append(formatGongCell(ChineseTextTranslator.translate(context,zhiJiangNameStr),znDiPanDiZhiText));
                }



                // 天马方
                if ("卯".equals(znRenPanDiZhiText)) {
                    tianMaFangText=formatGongCell(ChineseTextTranslator.translate(context,znyueJiangStr)+ChineseTextTranslator.translate(context,"天马方")+znRenPanDiZhiText,znDiPanDiZhiText);
                }

                // 亭亭白奸
                if ("子".equals(znRenPanDiZhiText)) {
                    baiHuText=formatGongCell(ChineseTextTranslator.translate(context,znyueJiangStr)+znRenPanDiZhiText,znDiPanDiZhiText);
                }

                // 天罡方
                if ("辰".equals(znRenPanDiZhiText)) {
                    tianWangFangText=formatGongCell(ChineseTextTranslator.translate(context,znyueJiangStr)+znRenPanDiZhiText,znDiPanDiZhiText);
                }
            }


            // 寻地私门
            boolean isDiSellaTecShunXing=false;
            // -1 means not found yet; the search below replaces it with the match or falls back to
            // 0.
            int guiren=-1;
            int gongniuIndex=-1;
            // 获取贵人
            CZJuStaticDatas.CZDiZhi CZDiZhi;
            // An hour branch whose value lies between DI_ZHI_CHEN and DI_ZHI_YOU inclusive picks
            // ZHOU_GUIREN_MAP, and any other hour picks YE_GUIREN_MAP. Both maps are keyed by the
            // day stem.
            if(juData.baZi.getShiZhi().value>= CZJuStaticDatas.CZDiZhi.DI_ZHI_CHEN.value &&
                    juData.baZi.getShiZhi().value<= CZJuStaticDatas.CZDiZhi.DI_ZHI_YOU.value){
                CZDiZhi= CZJuStaticDatas.ZHOU_GUIREN_MAP.get(juData.baZi.getRiGan());
            }else {
                CZDiZhi=CZJuStaticDatas.YE_GUIREN_MAP.get(juData.baZi.getRiGan());
            }

            // 查找贵人位置
            for (int i=0;i<12;i++){
                if (CZDiZhi==(gongDiZhiDatas.get(i).renPanDiZhi)){
                    guiren=i;
                    break;
                }
            }

            // When no entry matches, placement starts from index 0.
            if(guiren<0){
                guiren=0;
            }
            // 是否顺行
            isDiSellaTecShunXing=guiren==CZJuStaticDatas.CZDiZhi.DI_ZHI_HAI.value||
                    (guiren>=CZJuStaticDatas.CZDiZhi.DI_ZHI_ZI.value &&
                            guiren<=CZJuStaticDatas.CZDiZhi.DI_ZHI_CHEN.value);
            int tGui=guiren;
            gongniuIndex= tGui;
            int shenJiangIndex=0;
            // Runs twelve times, assigning CZChuanRen12ShenJiang values in enum order starting at
            // the found index. Each step moves the index by +1 or -1 and passes it through
            // GongDiZhiLayout.wrapDiZhi. For a start of 3 stepping forward, entries 3, 4, 5 and
            // onward receive values 0, 1, 2 and onward.
            for (int i=guiren;i<guiren+12;i++){
                int guirenIndex=GongDiZhiLayout.wrapDiZhi(gongniuIndex);

                CZGongDiZhiEntity guirendiZhiData=gongDiZhiDatas.get(guirenIndex);
                // 依次安放十二天将
                guirendiZhiData.shenJiang= CZJuStaticDatas.CZChuanRen12ShenJiang.values()[shenJiangIndex];
                String shenJiangStr=guirendiZhiData.shenJiang.getName();
                // Entries whose assigned name is one of these three add a cell, labelled by that
                // name and located by the entry's diPanDiZhi.
                if ("六合".equals(shenJiangStr) || "太阴".equals(shenJiangStr) || "太常".equals(shenJiangStr)) {
                    String diPanDiZhi=guirendiZhiData.diPanDiZhi.name;
                    diSellaTecText.append(formatGongCell(ChineseTextTranslator.translate(context,shenJiangStr),diPanDiZhi));
                }
                shenJiangIndex++;

                if (isDiSellaTecShunXing){
                    guirenIndex++;
                }else{
                    guirenIndex--;
                }
                gongniuIndex=GongDiZhiLayout.wrapDiZhi(guirenIndex);
            }



            // The rows for keys 4–6 receive a null subtitle when no entry matched their branch.
            getItemsByKey().get(tianSanMenKey).setSubtitle(tianSanMenText.toString());
            getItemsByKey().get(diSiHuKey).setSubtitle(diSiHuText.toString());

            getItemsByKey().get(diSellaTecKey).setSubtitle(diSellaTecText.toString());

            getItemsByKey().get(tianMaFangKey).setSubtitle(tianMaFangText);

            getItemsByKey().get(baiHuKey).setSubtitle(baiHuText);

            getItemsByKey().get(tianWangFangKey).setSubtitle(tianWangFangText);

            // Fills the pan_qi_sellatec_info format with the translated row title and the four ma
            // branch names. The kongWang row below passes its title untranslated and joins two
            // branch names per slot.
            getItemsByKey().get(maInfoKey).setSubtitle(context.getString(R.string.pan_qi_sellatec_info,ChineseTextTranslator.translate(context,getItemsByKey().get(maInfoKey).title),juData.getNianMa().getDiZhi().name,juData.getYueMa().getDiZhi().name,juData.getRiMa().getDiZhi().name,juData.getShiMa().getDiZhi().name));

            getItemsByKey().get(kongWangKey).setSubtitle(context.getString(R.string.pan_qi_sellatec_info,getItemsByKey().get(kongWangKey).title,juData.getKongNian1().name+juData.getKongNian2().name,juData.getKongYue1().name+juData.getKongYue2().name,juData.getKongRi1().name+juData.getKongRi2().name,juData.getKongShi1().name+juData.getKongShi2().name));

            // Reads tianMa and dingMa directly, so both must be non-null on a chart that has
            // gongDiZhiDatas.
            getItemsByKey().get(tianMaDingKey).setSubtitle(context.getString(R.string.pan_qi_sellatec_tianma,juData.tianMa.getDiZhi().name,juData.dingMa.getDiZhi().name));
        }




    }


    /**
     * Looks diZhi up in the static diZhiGongWei and diZhiFangWei maps and translates both results.
     * The arguments are, in order, the label, the palace, the raw branch and the direction.
     */
    public final String formatGongCell(String malmen, String diZhi) {
        return context.getString(R.string.pan_qi_jiu_gong_cell,malmen,ChineseTextTranslator.translate(context,CZJuStaticDatas.CZDiZhi.diZhiGongWei.get(diZhi)),diZhi,ChineseTextTranslator.translate(context,CZJuStaticDatas.CZDiZhi.diZhiFangWei.get(diZhi)));
    }



    /**
     * The map is rebuilt when null or empty. Otherwise the same instances are returned, which is
     * why setSubtitle calls in setJuData are visible to later binds.
     */
    public Map<Integer, DetailItem> getItemsByKey() {
        if (itemsByKey == null || itemsByKey.isEmpty()) {
            itemsByKey = new HashMap<>();
            DetailItem tianSanMenItem = new DetailItem();
            tianSanMenItem.title = "天三门";
            tianSanMenItem.subtitle = "";
            tianSanMenItem.description = "出外避难出天门，天月将加时顺转轮，卯、未、酉宫为泊地，太冲之向此中分。太冲卯、小吉未、从魁酉为天三门，宜于出行、征伐、避难，百事吉利。若被围困，消息不通，或打探细事，就以月将加用时，寻天盘上三神所临的方位，不被冲克这就是天门私路，任人出入，无人发现。" +
                    "卯（太冲）：一般用于急事。" +
                    "未（小吉）：一般用于求医、生产、生活等。" +
                    "酉（丛魁）：一般用于求利、求财等。" +
                    "方法是以月将加用时之上顺寻去，卯、未、酉上即为天三门。（如2007年12月15日现在为巳时。月将为“寅将”，在奇门九宫格中就把“寅”写在巽宫地支“巳”的位置，顺时针排布寅卯辰巳...则“卯”落在离宫的午位、“辰”落在坤宫的未位、“巳”落在坤宫的申位...可知“卯”落在午、“未”落在戌、“酉”落在子位。则原来地盘宫中的“午”“戌”“子”为“天三门”。" +
                    "则现在这个时辰，这三个位置是非常吉利的。如我兵战败，就可以从这三个方向逃跑。天三门所在的宫位不要被冲破，如现在是子月，则午离宫这个就不能用，而其他两个哪个为你所去为吉。如果你的年命加临此方为最吉。如果有个属鸡的，就可以加到“从魁酉”（地盘子）的方位，大吉。\n" +
                    "十二月将顺序：登明亥、河魁戌、从魁酉、传送申、小吉未、胜光午、太乙已、天罡辰、太冲卯、功曹寅、大吉丑、神后子。";

            DetailItem diSiHuItem = new DetailItem();
            diSiHuItem.title = "地四户";
            diSiHuItem.subtitle = "";
            diSiHuItem.description = "地四户地中四户法玄微，以建加时顺转移，除、定、危、开随所泊，任君此地好驱驰。" +
                    "除、定、危、开即是地四户。凡青龙黄道出行，有鬼神默默保佑。" +
                    "如己亥时，在亥位起建，顺排，建、除、满、平、定、执、破、危、成、收、开、闭。除定危开的落宫方位就是地四户的方位。" +
                    "地四户也叫（库）。是查地下通道用的，除、定、危、开，搬家、打扫卫生、搬东西用（除）；处理官司用（危）；定婚用（定）开业用（开）。";

            DetailItem diSellaTecItem = new DetailItem();
            diSellaTecItem.title = "地私门";
            diSellaTecItem.subtitle = "";
            diSellaTecItem.description = "地私门，有隐藏潜伏的意义，取用出入举事为吉。但起贵神顺逆与六壬稍有不同，方法是先看占时哪一地支，如得辰、巳、午、未、申、酉时，用昼贵神；如得戌、亥、子、丑、寅、卯、时，用夜贵神。再以月将加在用时上，看贵人临于地盘哪一支上，如值亥、子、丑、寅、卯、辰宫，为阳贵神，顺行；在巳、午、未、申、酉、戌宫为阴贵神，逆行。求六合、太阴、太常所落地盘之宫，就是地私门。这在飞盘奇门上有用。取贵神之法，仍以甲戊庚牛羊，阳贵神起丑，阴贵神起未。此方法与六壬中贵神登天门、螣蛇堕水、朱雀投江、六合得地、勾陈入狱、等等不谋而合。六神藏而四煞没，用事光耀，无往不利。";

            DetailItem tianMaFangItem = new DetailItem();
            tianMaFangItem.title = "天马方";
            tianMaFangItem.subtitle = "";
            tianMaFangItem.description = "天马方就是太冲的方位，法以天月将加占时，寻太冲在哪一方，即是太冲天马方。天马之下，有难可避，刀兵不能为害。太冲就是“太冲卯”所落宫的位置。" +
                    "（如2007年12月15日现在为巳时。天月将为“寅将”，在奇门九宫格中就把“寅”写在巽宫地支“巳”的位置，顺时针排布寅卯辰巳...则“卯”落在离宫的午位、“辰”落在坤宫的未位、“巳”落在坤宫的申位。可知“卯”落在午。则“午”为太冲天马方）。";

            DetailItem baiHuItem = new DetailItem();
            baiHuItem.title = "亭亭白奸";
            baiHuItem.subtitle = "";
            baiHuItem.description = "亭亭，是天上的贵神，背对它而击其对冲为胜。用法是以天月将加时，神后（子）下为亭亭所居，背亭亭向白奸，百战百胜。白奸就是天狗孛星，简捷之法来查，神后（子）之下为亭亭，对冲之宫即是白奸。让敌人坐白奸方，一个时辰一个变化。要不断的寻找自己有利的方向来行事，才能万无一失。";

            DetailItem tianWangFangItem = new DetailItem();
            tianWangFangItem.title = "天罡方";
            tianWangFangItem.subtitle = "";
            tianWangFangItem.description = "天罡方如果在前，则天马、天门、地户不能出入。以天月将加占时，寻辰上所指之处冲出，自有出路。冲围突阵朝这一方不必惧怕。方法是天月将加时，看天罡临孟为左，临仲为中，临季为右。孟虚，仲退，季实。就是将天月将加时，寻天盘辰土所落之宫，该处则为“天罡方”。" +
                    "辰为龙，在战场上，你被四处包围了，从哪里能突围杀出血路，就是找敌兵最薄弱的环境，这就是辰所落之处。往这个方向就能冲出去。如果临四孟（寅申巳亥）主左侧；临四仲（子午卯酉）主中间。临四季（辰戌丑未）主右侧。如果你走迷路了，越走越危险或不容易辨别方向时，不管什么方向，临四孟你就往左边走，临四仲就往中间走，临四季就往右边走，就能找到出路。";

            // Keys 7–9 get only a title. Their subtitle is set in setJuData, and their description
            // stays null, which makes onItemClicked ignore them.
            DetailItem kongWangItem = new DetailItem();
            kongWangItem.title = "空亡";

            DetailItem maInfoItem = new DetailItem();
            maInfoItem.title = "驿马星";

            DetailItem tianMaInfoItem = new DetailItem();
            tianMaInfoItem.title = "天马";

            itemsByKey.put(tianSanMenKey, tianSanMenItem);
            itemsByKey.put(diSiHuKey, diSiHuItem);

            itemsByKey.put(diSellaTecKey, diSellaTecItem);

            itemsByKey.put(tianMaFangKey, tianMaFangItem);

            itemsByKey.put(baiHuKey, baiHuItem);

            itemsByKey.put(tianWangFangKey, tianWangFangItem);

            itemsByKey.put(kongWangKey, kongWangItem);

            itemsByKey.put(maInfoKey, maInfoItem);

            itemsByKey.put(tianMaDingKey, tianMaInfoItem);


        }
        return itemsByKey;
    }

    /**
     * Backs one info row. title and description are fixed text from getItemsByKey, while subtitle
     * is rewritten for each chart by setJuData.
     */
    public static class DetailItem{
        public String title;
        public String subtitle;
        public String description;

        public void setSubtitle(String subtitle) {
            this.subtitle = subtitle;
        }
    }


}
