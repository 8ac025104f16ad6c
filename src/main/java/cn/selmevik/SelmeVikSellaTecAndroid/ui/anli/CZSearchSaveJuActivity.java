/*
 * Sets a search title and fills the fl_bg container with CZAnLiSearchMySavedFragment.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.anli;

import android.content.Context;
import android.content.Intent;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.base.BaseActivity;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.anli.fragment.CZAnLiSearchMySavedFragment;

public class CZSearchSaveJuActivity extends BaseActivity {
    public CZAnLiSearchMySavedFragment savedFragment;

    public static void start(Context context) {
        Intent intent = new Intent(context, CZSearchSaveJuActivity.class);
        context.startActivity(intent);
    }

    @Override
    public int getLayoutResId() {
        // Reuses the preview layout only for its fl_bg container, which hosts the fragment.
        return R.layout.activity_cz_preview_ju_shi;
    }

    @Override
    public void initData() {
        titleBar.setTitleText(getString(R.string.search_save_ju_title));
    }

    @Override
    public void onViewsReady() {
        super.onViewsReady();

        savedFragment = CZAnLiSearchMySavedFragment.newInstance();
        // replace puts a fresh fragment into fl_bg each time onViewsReady runs.
        getSupportFragmentManager().beginTransaction().replace(R.id.fl_bg,savedFragment).commit();
    }
}
