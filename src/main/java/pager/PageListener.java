/*
 * Callbacks for page selection, scrolling and scroll-state changes, plus page refresh and reset
 * requests.
 */
package pager;

public interface PageListener {

  void onPageSelected(int position);

  void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

  void onPageScrollStateChanged(int state);

  void onPageRefresh();

  void onPageReset();
}
