/*
 * A menu fragment over the fragment_more layout, with no arguments, no data loading and no view
 * setup of its own. Each handler is attached to a text view id with @OnClick and starts one
 * activity through an explicit Intent built from getContext(). Seven ids map to seven different
 * activities, among them CZNianJiaSellaTecActivity and CZSellaTecTaoXuanKongActivity.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.duoju;

import android.content.Intent;

import app.ui.base.BaseFragment;

import butterknife.OnClick;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.duoju.luopan.CZSellaTecLuoPanActivity;

public class CZMoreSellaTecFragment extends BaseFragment {

    public static CZMoreSellaTecFragment newInstance() {
        return new CZMoreSellaTecFragment();
    }

    @Override
    public boolean hasTitleBar() {
        return false;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_more;
    }

    @Override
    public void loadData() {

    }

    @Override
    public void initView() {

    }

    /**
     * CZMoreSellaTecFragment_ViewBinding calls these handlers directly by name, so each one must
     * stay public and keep its no-argument signature.
     */
    @OnClick(R.id.tv_yuejia)
    public void onClickYueJia() {
        startActivity(new Intent(getContext(), CZYueJiaSellaTecActivity.class));
    }

    @OnClick(R.id.tv_nianjia)
    public void onClickNianJia() {
        startActivity(new Intent(getContext(), CZNianJiaSellaTecActivity.class));
    }

    @OnClick(R.id.tv_rijia)
    public void onClickRiJia() {
        startActivity(new Intent(getContext(), CZRiJiaSellaTecActivity.class));
    }

    @OnClick(R.id.tv_taiyirijia)
    public void onClickTaiYiRiJia() {
        startActivity(new Intent(getContext(), CZTaiYiRiJiaSellaTecActivity.class));
    }

    @OnClick(R.id.tv_shanxiang)
    public void onClickShanXiang() {
        startActivity(new Intent(getContext(), CZShanXiangSellaTecActivity.class));
    }

    @OnClick(R.id.tv_luopan)
    public void onClickLuoPan() {
        startActivity(new Intent(getContext(), CZSellaTecLuoPanActivity.class));
    }

    @OnClick(R.id.tv_tao_xuankong)
    public void onClickTaoXuanKong() {
        startActivity(new Intent(getContext(), CZSellaTecTaoXuanKongActivity.class));
    }
}
