/*
 * Shows a list of CZShowMoreDataEntity items, each as one styled TextView whose text is built from
 * the item's title and multi-line content. Every view holder is a ShowMoreViewHolder inflated from
 * one layout. The adapter's titleMode flag, read on each bind, chooses between two layouts: the
 * title on its own bold line, or the title running into the first content line. Within content,
 * short "label：" prefixes are set bold black and the rest in the shared text colour, and a
 * transparent leading character indents lines. Titles of the form "stem+stem" switch off label
 * detection, so their content lines are plain and indented.
 */
package app.sellatec.chart2;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.CharacterStyle;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UpdateAppearance;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.text.ChineseTextTranslator;
import app.ui.base.BaseRecyclerAdapter;
import app.ui.base.BaseViewHolder;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZShowMoreDataEntity;

import com.blankj.utilcode.util.StringUtils;

import java.util.List;

/**
 * “显示更多”内容适配器
 */
public class ShowMoreContentAdapter extends BaseRecyclerAdapter<RecyclerView.ViewHolder, CZShowMoreDataEntity> {
    
    // 显示模式标志：false为普通模式，true为标题模式
    public boolean titleMode = false;
    // 统一的文本颜色
    public static final int textColor = Color.rgb(34, 34, 34);
    
    /**
     * titleMode keeps its default of false, so items bind with the title inline.
     */
    public ShowMoreContentAdapter(Context mContext, List<CZShowMoreDataEntity> items) {
        super(mContext, items);
    }
    
    /**
     * 带标题模式参数的构造函数
     * @param mContext 上下文
     * @param items 数据项列表
     * @param titleMode 是否使用标题模式
     */
    public ShowMoreContentAdapter(Context mContext, List<CZShowMoreDataEntity> items, boolean titleMode) {
        super(mContext, items);
        this.titleMode = titleMode;
    }
    
    /**
     * 获取统一的文本颜色
     * @return 统一的文本颜色
     */
    public static int getTextColor() {
        return textColor;
    }
    
    /**
     * 设置数据
     */
    public void setData(List<CZShowMoreDataEntity> items) {
        // Only the list reference is replaced and no change notification is sent here; a null list
        // makes getItemCount report 0.
        this.items = items;
    }
    
    /**
     * 设置是否使用标题模式
     * @param titleMode true为标题模式，false为普通模式
     */
    public void setTitleMode(boolean titleMode) {
        // Takes effect at the next bind of each row, because onBindViewHolder reads the field at
        // that point.
        this.titleMode = titleMode;
    }
    
    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }
    
    /**
     * Holders of any other type are left untouched; items.get(position) assumes the list is
     * non-null whenever a position exists.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // 在适配器内部进行类型检查和转换
        if (holder instanceof ShowMoreViewHolder) {
            ((ShowMoreViewHolder) holder).bind(items.get(position), titleMode);
        }
    }
    
    /**
     * viewType is ignored, so every holder made here is a ShowMoreViewHolder from
     * item_dialog_show_more and passes the instanceof check in onBindViewHolder.
     */
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // 使用LayoutInflater直接加载布局
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToRoot is false so that RecyclerView adds the view itself while the parent's
        // layout params still apply.
        View view = inflater.inflate(R.layout.item_dialog_show_more, parent, false);
        return new ShowMoreViewHolder(view);
    }
    
    /**
     * Holds the single content TextView; bind builds the item's whole styled text into it.
     */
    public static class ShowMoreViewHolder extends BaseViewHolder<CZShowMoreDataEntity> {
        public TextView contentView;
        
        public ShowMoreViewHolder(@NonNull View itemView) {
            super(itemView);
            contentView = itemView.findViewById(R.id.contentText);
        }
        
        /**
         * 判断标题是否为两个天干相加的形式（如：天盘甲+地盘乙、暗丙+丁）
         */
        public static boolean isGanZhiTitle(String title) {
            // A null or empty title is never a stem pair.
            if (StringUtils.isEmpty(title)) {
                return false;
            }
            // 去除空格和冒号、统一加号后判断
            String newTitle = title.replace(" ", "").replace("＋", "+").replace("：", "").replace(":", "");
            int plusIndex = newTitle.indexOf("+");
            // Requires exactly one plus, not as the first character. Example: "天盘甲 + 地盘乙："
            // normalises to "天盘甲+地盘乙" and splits into "天盘甲" and "地盘乙", both of which pass. "甲+乙+丙"
            // fails the lastIndexOf test, and "甲+" fails because its right side is empty.
            if (plusIndex > 0 && plusIndex == newTitle.lastIndexOf("+")) {
                String tian = newTitle.substring(0, plusIndex);
                String di = newTitle.substring(plusIndex + 1);
                return isHeavenlyStem(tian) && isHeavenlyStem(di);
            }
            return false;
        }
        
        /**
         * 检查是否为单个天干，可带“天盘”“地盘”或“暗”前缀（如：甲、天盘甲、暗甲）
         */
        public static boolean isHeavenlyStem(String tian) {
            // Only one prefix is removed, and "暗" is checked only when neither 天盘 nor 地盘 matched,
            // so "天盘暗甲" leaves "暗甲" of length 2 and fails. Expects a non-null argument;
            // isGanZhiTitle only passes substrings.
            if (tian.startsWith("天盘") || tian.startsWith("地盘")) {
                tian = tian.substring(2);
            } else if (tian.startsWith("暗")) {
                tian = tian.substring(1);
            }
            return tian.length() == 1 && isHeavenlyStemChar(tian.charAt(0));
        }
        
        /**
         * 检查字符是否为天干之一
         */
        public static boolean isHeavenlyStemChar(char c) {
            String stems = "甲乙丙丁戊己庚辛壬癸";
            // Tests membership among the ten heavenly stems.
            return stems.indexOf(c) >= 0;
        }
        
        /**
         * 添加一个透明的占位字符
         */
        public final void appendPlaceholder(SpannableStringBuilder spannable) {
            // The character takes the width of one full-width glyph but is drawn transparent, so
            // it acts as an indent that scales with the text size.
            spannable.append("一");
            spannable.setSpan(
                new ForegroundColorSpan(android.graphics.Color.TRANSPARENT),
                spannable.length() - 1, 
                spannable.length(), 
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
        
        /**
         * 追加统一颜色的文本
         */
        public final void appendColored(SpannableStringBuilder spannable, String text) {
            spannable.append(text);
            // The span covers the last text.length() characters, which is correct only because
            // text was appended just before; an empty string gives a zero-length span.
            spannable.setSpan(
                new ForegroundColorSpan(ShowMoreContentAdapter.getTextColor()),
                spannable.length() - text.length(), 
                spannable.length(), 
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
        
        /**
         * 追加黑色加粗的文本
         */
        public final void appendBoldLabel(SpannableStringBuilder spannable, String text) {
            spannable.append(text);
            // Same range rule as appendColored, but with ColorBoldSpan, so colour and bold come
            // from one span.
            spannable.setSpan(
                new ColorBoldSpan(android.graphics.Color.BLACK),
                spannable.length() - text.length(), 
                spannable.length(), 
                Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
            );
        }
        
        /**
         * 绑定数据
         * @param item 数据项
         * @param titleMode 是否使用标题模式
         */
        public void bind(CZShowMoreDataEntity item, boolean titleMode) {
            // Empty content clears the row even when a title is present, so a title never appears
            // alone.
            if (StringUtils.isEmpty(item.content)) {
                contentView.setText(null);
                return;
            }
            if (titleMode) {
                // 标题模式：标题单独占一行
                SpannableStringBuilder spannable = new SpannableStringBuilder();
                
                // 只有当标题不为空时才添加标题
                if (!StringUtils.isEmpty(item.getTitle())) {
                    // 第一行显示标题（黑色加粗）
                    String translatedTitle = ChineseTextTranslator.translate(contentView.getContext(), item.getTitle()) + "\n";
                    // The newline falls inside the bold range, so content always starts on the
                    // next line.
                    spannable.append(translatedTitle, new StyleSpan(android.graphics.Typeface.BOLD), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    spannable.setSpan(new ForegroundColorSpan(android.graphics.Color.BLACK), 0, translatedTitle.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                
                // Computed even without a title; isGanZhiTitle returns false for empty titles.
                boolean isGanZhiTitle = isGanZhiTitle(item.getTitle());
                
                // 按换行符分割内容
                String content = ChineseTextTranslator.translate(contentView.getContext(), item.getContent());
                // split drops trailing empty strings and the loop skips inner empty ones, so blank
                // lines produce no output.
                String[] lines = content.split("\n");
                
                // 遍历每一行并按格式处理
                for (String line : lines) {
                    if (line.isEmpty()) continue;
                    // Stem-pair titles bypass label detection, so every line is indented and set
                    // in the shared colour.
                    if (isGanZhiTitle) {
                        // 添加透明占位字符
                        appendPlaceholder(spannable);
                        // 为每行添加常规大小灰色文本，并在末尾添加换行符
                        appendColored(spannable, line + "\n");
                    } else {
                        // 检查是否包含"："号
                        int colonIndex = line.indexOf('：');
                        if (colonIndex != -1) {
                            // 提取"："及前面的文本
                            String label = line.substring(0, colonIndex + 1);
                            // Example: "说明：好" gives the label "说明：" of length 3 and is styled as a
                            // label. A label of six characters including the colon falls into this
                            // branch, and the whole line keeps the normal colour with no indent.
                            if (label.length() > 5) {
                                // 如果标签超过5个字符，视为普通内容使用灰色字体
                                spannable.append(line + "\n", new StyleSpan(android.graphics.Typeface.NORMAL), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                // The start is length minus line length minus one, so the span
                                // covers both the line and its appended newline.
                                spannable.setSpan(new ForegroundColorSpan(ShowMoreContentAdapter.getTextColor()), spannable.length() - line.length() - 1, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            } else {
                                // The same transparent indent as appendPlaceholder, written
                                // inline.
                                spannable.append("一");
                                spannable.setSpan(new ForegroundColorSpan(android.graphics.Color.TRANSPARENT), spannable.length() - 1, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                // 设置"："及前面文本为黑色加粗
                                spannable.append(label);
                                spannable.setSpan(new ColorBoldSpan(android.graphics.Color.BLACK), spannable.length() - label.length(), spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                
                                // 如果冒号后还有内容，以灰色字体添加
                                if (line.length() - 1 > colonIndex) {
                                    String restContent = line.substring(colonIndex + 1) + "\n";
                                    spannable.append(restContent, new StyleSpan(android.graphics.Typeface.NORMAL), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                    spannable.setSpan(new ForegroundColorSpan(ShowMoreContentAdapter.getTextColor()), spannable.length() - restContent.length(), spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                } else {
                                    // A line that ends at the colon still gets its newline, so in
                                    // this mode every processed line ends with one, including the
                                    // last.
                                    spannable.append("\n");
                                }
                            }
                        } else {
                            // 行无"："号，将整行设置为灰色字体
                            spannable.append("一");
                            spannable.setSpan(new ForegroundColorSpan(android.graphics.Color.TRANSPARENT), spannable.length() - 1, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannable.append(line + "\n", new StyleSpan(android.graphics.Typeface.NORMAL), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            spannable.setSpan(new ForegroundColorSpan(ShowMoreContentAdapter.getTextColor()), spannable.length() - line.length() - 1, spannable.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        }
                    }
                }
                contentView.setText(spannable, TextView.BufferType.SPANNABLE);
            } else {
                // 普通模式：标题与内容首行同行
                contentView.setText(buildSpannable(item), TextView.BufferType.SPANNABLE);
            }
        }
        
        /**
         * Builds the inline-title text: the title and the first content line share a line, each
         * later line is preceded by a newline, and the result has no trailing newline. Example
         * with title "天盘甲+地盘乙" and content "吉\n凶", if translation leaves them unchanged:
         * transparent 一, bold "天盘甲+地盘乙：", "吉", newline, transparent 一, "凶".
         */
        public final SpannableStringBuilder buildSpannable(CZShowMoreDataEntity item) {
            SpannableStringBuilder span = new SpannableStringBuilder();

            boolean hasTitle = !StringUtils.isEmpty(item.title);
            boolean isGanZhiTitle = isGanZhiTitle(item.getTitle());
            // The title gets a trailing full-width colon, so the first content line reads as its
            // value.
            if (hasTitle) {
                appendPlaceholder(span);
                appendBoldLabel(span, ChineseTextTranslator.translate(contentView.getContext(), item.getTitle()) + "：");
            }
            
            // 按换行符分割内容
            String content = ChineseTextTranslator.translate(contentView.getContext(), item.getContent());
            String[] contentLines = content.split("\n");
            
            // 遍历每一行，同时记录行索引
            for (int i = 0; i < contentLines.length; i++) {
                String line = contentLines[i];
                if (StringUtils.isEmpty(line)) continue;
                
                // 有标题时首行紧接在标题后面
                // 非首行或没有标题时，若已有内容则先换行
                if ((i > 0 || !hasTitle)) {
                    if (span.length() > 0) { // 确保已有内容
                        span.append("\n");
                    }
                }
                
                // Stem-pair lines skip label detection and fall through to the default
                // appendColored below; the line right after the title gets no indent.
                if (isGanZhiTitle) {
                    // 对于干支标题只给当前行加透明第一字符
                    if (i > 0 || !hasTitle) {
                        appendPlaceholder(span);
                    }
                } else {
                    // 对于一般标题，检查是否包含"："号
                    int colonIndex = line.indexOf('：');
                    if (colonIndex != -1) {
                        // 提取"："及前面的文本并加粗
                        String label = line.substring(0, colonIndex + 1);
                        // A label longer than five characters including the colon, or a line with
                        // no full-width colon, falls through to the default: the whole line in the
                        // shared colour, with no indent.
                        if (label.length() <= 5) { // 只有长度在一定范围内的才当作标签
                            // 透明字符占位
                            if (i > 0 || !hasTitle) {
                                appendPlaceholder(span);
                            }
                            // 设置加粗
                            appendBoldLabel(span, label);
                            
                            // 用灰色字体展示冒号后的部分
                            if (line.length() - 1 > colonIndex) {
                                String restContent = line.substring(colonIndex + 1);
                                appendColored(span, restContent);
                            }
                            continue; // 已处理此行，跳过后面的处理
                        }
                    }
                }
                
                // 默认情况：整行使用灰色字体
                appendColored(span, line);
            }
            
            return span;
        }
    }
    
    /**
     * 自定义颜色加粗Span
     */
    public static class ColorBoldSpan extends CharacterStyle implements UpdateAppearance {
        public final int color;
        public ColorBoldSpan(int color) {
            this.color = color;
        }
        @Override
        public void updateDrawState(TextPaint tp) {
            // Sets the paint colour and synthetic bold in one step, so a label needs no separate
            // StyleSpan.
            tp.setColor(color);
            tp.setFakeBoldText(true);
        }
    }
}
