/*
 * Maps each custom view's attribute array to the positions of its entries, so code reading a
 * TypedArray obtained with one of these arrays can index it by name. Each index constant equals
 * the position of its attribute in the array with the same prefix; for example
 * SegmentedView_svTexts is 6, so it reads the seventh entry of SegmentedView.
 */
package cn.selmevik.SelmeVikSellaTecAndroid;

public final class R$styleable {
    public static final int JuShiSheZhiItem_android_textSize = 0;
    public static final int JuShiSheZhiItem_isSelect = 1;
    public static final int JuShiSheZhiItem_isSelectType = 2;
    public static final int JuShiSheZhiItem_showVipTag = 3;
    public static final int JuShiSheZhiItem_title = 4;
    public static final int RoundBtn_android_src = 0;
    public static final int RoundBtn_android_text = 1;
    public static final int SegmentedView_android_textSize = 0;
    public static final int SegmentedView_svCornerRadius = 1;
    public static final int SegmentedView_svHPadding = 2;
    public static final int SegmentedView_svMainColor = 3;
    public static final int SegmentedView_svStrokeWidth = 4;
    public static final int SegmentedView_svSubColor = 5;
    public static final int SegmentedView_svTexts = 6;
    public static final int SegmentedView_svVPadding = 7;
    public static final int TitleBar_tb_left_image_src = 0;
    public static final int TitleBar_tb_left_text = 1;
    public static final int TitleBar_tb_right_image_src = 2;
    public static final int TitleBar_tb_right_text = 3;
    public static final int TitleBar_tb_show_left = 4;
    public static final int TitleBar_tb_show_right = 5;
    public static final int TitleBar_tb_title = 6;
    /**
     * An index constant is valid only against the array with its own prefix, and reordering an
     * array's entries without changing the matching constants would make a lookup read a different
     * attribute.
     */
    public static final int[] TitleBar = {2130969980, 2130969981, 2130969982, 2130969983, 2130969984, 2130969985, 2130969986};
    /**
     * Holds only platform attributes, at position 0 for src and 1 for text.
     */
    public static final int[] RoundBtn = {android.R.attr.src, android.R.attr.text};
    public static final int[] SegmentedView = {android.R.attr.textSize, 2130969940, 2130969941, 2130969942, 2130969943, 2130969944, 2130969945, 2130969946};
    public static final int[] JuShiSheZhiItem = {android.R.attr.textSize, 2130969084, 2130969085, 2130969829, 2130970055};
}
