// Stand-in for the MagicIndicator library (net.lucode.hackware.magicindicator), which Maven
// Central does not serve. Written from the project's callers (app/text2/IndicatorBinder); only the
// members they use.
package net.lucode.hackware.magicindicator.buildins.commonnavigator.abs;

/**
 * A tab title (a View). The navigator tells it when it becomes selected or not, and how far it has
 * entered or left the selected state while the pager scrolls (percent 0..1).
 */
public interface IPagerTitleView {

    void onSelected(int index, int totalCount);

    void onDeselected(int index, int totalCount);

    void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight);

    void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight);
}
