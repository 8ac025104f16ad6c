/*
 * Connects the clickable views of a settings screen to handler methods on a CZJuShiSetActivity,
 * following ButterKnife's Unbinder contract. The constructor searches a source view tree for each
 * required view by its R.id. It stores the view in a field and attaches a
 * DebouncingOnClickListener that forwards the click to one no-argument method on the activity.
 * unbind() reverses this by clearing the target, detaching each listener and dropping each view
 * reference. Each instance binds once in its constructor and may be unbound at most once; a second
 * unbind() throws.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import cn.selmevik.SelmeVikSellaTecAndroid.R;

public class CZJuShiSetActivity_ViewBinding implements Unbinder {
    /**
     * Activity that receives the forwarded clicks; set in the constructor and non-null until
     * unbind(), which uses null here as its "already cleared" marker. The listeners call the
     * constructor's final parameter rather than this field, so clearing the field alone would not
     * stop them reaching the activity.
     */
    private CZJuShiSetActivity target;

    /**
     * Each of these 32 fields holds one view found in the constructor, kept only so unbind() can
     * detach its listener. Declaration order differs from binding order, but each field is
     * assigned exactly once in the constructor and cleared once in unbind().
     */
    private View view2131297294;
    private View view2131297295;
    private View view2131297263;
    private View view2131297264;
    private View view2131297262;
    private View view2131297266;
    private View view2131297265;
    private View view2131297278;
    private View view2131297279;
    private View view2131297298;
    private View view2131297297;
    private View view2131297299;
    private View view2131297300;
    private View view2131297268;
    private View view2131297269;
    private View view2131297308;
    private View view2131297290;
    private View view2131297277;
    private View view2131297270;
    private View view2131297316;
    private View view2131297272;
    private View view2131297273;
    private View view2131297280;
    private View view2131297293;
    private View view2131297287;
    private View view2131297285;
    private View view2131297286;
    private View view2131297275;
    private View view2131297292;
    private View view2131297310;
    private View view2131297318;
    private View view2131297317;

    /**
     * Binds against the window's decor view, the root of the whole window, so every lookup
     * searches the activity's full hierarchy. The layout must already be inflated when this runs,
     * or the first missing id fails the required lookup.
     */
    public CZJuShiSetActivity_ViewBinding(CZJuShiSetActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Applies the same three steps to each view: find it under source, remember it in its field,
     * attach a forwarding listener. If any id is absent, findRequiredView throws
     * IllegalStateException and construction stops at that view, so no Unbinder is returned.
     */
    public CZJuShiSetActivity_ViewBinding(final CZJuShiSetActivity target, View source) {
        this.target = target;

        // One local is reused for every lookup; the field assignment that follows each lookup is
        // what preserves the reference for unbind().
        View view;
        // The quoted text is used only in the exception message when the id is missing, naming the
        // handler that could not be bound, here onClickSymbolActionDefault.
        view = Utils.findRequiredView(source, R.id.symbol_action_default, "method 'onClickSymbolActionDefault'");
        view2131297294 = view;
        // ButterKnife's debouncing listener shares a static enabled flag across all its instances
        // and re-enables it on the next main-thread loop pass. A double tap, or taps on two of
        // these views in the same pass, therefore run only the first handler.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                // The clicked view is not passed on, so each handler knows its source only by
                // which method was called.
                target.onClickSymbolActionDefault();
            }
        });
        view = Utils.findRequiredView(source, R.id.symbol_action_tap, "method 'onClickSymbolActionTap'");
        view2131297295 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickSymbolActionTap();
            }
        });
        // Four agpf_ views (feibu, feibu2, bamen, zhuanbu) each map to their own handler with a
        // matching name. Nothing here makes them mutually exclusive; any such rule lives in the
        // activity.
        view = Utils.findRequiredView(source, R.id.agpf_feibu, "method 'onClickagpf_feibu'");
        view2131297263 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickagpf_feibu();
            }
        });
        view = Utils.findRequiredView(source, R.id.agpf_feibu2, "method 'onClickagpf_feibu2'");
        view2131297264 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickagpf_feibu2();
            }
        });
        view = Utils.findRequiredView(source, R.id.agpf_bamen, "method 'onClickagpf_bamen'");
        view2131297262 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickagpf_bamen();
            }
        });
        view = Utils.findRequiredView(source, R.id.agpf_zhuanbu, "method 'onClickagpf_zhuanbu'");
        view2131297266 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickagpf_zhuanbu();
            }
        });
        // The id and the handler name differ here: agpf_feipangangzhi forwards to
        // onClickagpf_ganZhi, so searching for one name will not find the other.
        view = Utils.findRequiredView(source, R.id.agpf_feipangangzhi, "method 'onClickagpf_ganZhi'");
        view2131297265 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickagpf_ganZhi();
            }
        });
        // jgfs_kun2gong and the next view, jgfs_yang8yin2, get separate handlers. Switching
        // between them is left to those methods.
        view = Utils.findRequiredView(source, R.id.jgfs_kun2gong, "method 'onClickagpf_jgfs_kun2gong'");
        view2131297278 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickagpf_jgfs_kun2gong();
            }
        });
        view = Utils.findRequiredView(source, R.id.jgfs_yang8yin2, "method 'onClickagpf_jgfs_yang8yin2'");
        view2131297279 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickagpf_jgfs_yang8yin2();
            }
        });
        // Six theme_ views follow, each bound to its own onClickTheme… handler. The binding does
        // not group them, so selecting one does not deselect another unless the activity does so.
        view = Utils.findRequiredView(source, R.id.theme_jingdian, "method 'onClickThemeJingDian'");
        view2131297298 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickThemeJingDian();
            }
        });
        view = Utils.findRequiredView(source, R.id.theme_chuanren, "method 'onClickThemeChuanRen'");
        view2131297297 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickThemeChuanRen();
            }
        });
        view = Utils.findRequiredView(source, R.id.theme_yinpan, "method 'onClickThemeYinPan'");
        view2131297299 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickThemeYinPan();
            }
        });
        view = Utils.findRequiredView(source, R.id.theme_yinpan_tianmendihu, "method 'onClickThemeYinPanTianMenDiHu'");
        view2131297300 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickThemeYinPanTianMenDiHu();
            }
        });
        view = Utils.findRequiredView(source, R.id.theme_heilan, "method 'onClickThemeHeiLan'");
        view2131297268 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickThemeHeiLan();
            }
        });
        view = Utils.findRequiredView(source, R.id.theme_wuxing, "method 'onClickThemeWuXing'");
        view2131297269 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickThemeWuXing();
            }
        });
        // From here on, most views map to a handler whose name echoes the id in camel case. The
        // exceptions are noted where they occur.
        view = Utils.findRequiredView(source, R.id.show_12zhangsheng, "method 'onClick12ZhangSheng'");
        view2131297308 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClick12ZhangSheng();
            }
        });
        // The id pomuxing_show_red forwards to onClickPoMuXingBiaoHong.
        view = Utils.findRequiredView(source, R.id.pomuxing_show_red, "method 'onClickPoMuXingBiaoHong'");
        view2131297290 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickPoMuXingBiaoHong();
            }
        });
        view = Utils.findRequiredView(source, R.id.show_gongshuneiwai, "method 'onClickGongShuNeiWai'");
        view2131297277 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickGongShuNeiWai();
            }
        });
        view = Utils.findRequiredView(source, R.id.show_dipanbashen, "method 'onClickDiPanBaShen'");
        view2131297270 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickDiPanBaShen();
            }
        });
        // The id zaowanziti forwards to onClickZaoWanZiShi.
        view = Utils.findRequiredView(source, R.id.zaowanziti, "method 'onClickZaoWanZiShi'");
        view2131297316 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickZaoWanZiShi();
            }
        });
        // The id feipan_usezhongmen forwards to onClickFeiPanUseZhongMeng.
        view = Utils.findRequiredView(source, R.id.feipan_usezhongmen, "method 'onClickFeiPanUseZhongMeng'");
        view2131297272 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickFeiPanUseZhongMeng();
            }
        });
        view = Utils.findRequiredView(source, R.id.feipan_zhifuzhaoyi, "method 'onClickFeiPanZhiFuZhaoYi'");
        view2131297273 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickFeiPanZhiFuZhaoYi();
            }
        });
        view = Utils.findRequiredView(source, R.id.show_kuonangtianpanganzifei, "method 'onClickKuoNangTianPanGanZiFei'");
        view2131297280 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickKuoNangTianPanGanZiFei();
            }
        });
        // auto_start_qiju is bound like every other view. Any setting it controls is read or
        // stored by onClickStartAutoQiJu, not here.
        view = Utils.findRequiredView(source, R.id.auto_start_qiju, "method 'onClickStartAutoQiJu'");
        view2131297293 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickStartAutoQiJu();
            }
        });
        view = Utils.findRequiredView(source, R.id.menzhengwuxingwangshuai, "method 'onClickMenZhengWuXingWangShuai'");
        view2131297287 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickMenZhengWuXingWangShuai();
            }
        });
        view = Utils.findRequiredView(source, R.id.menbajiewangshuai, "method 'onClickMenBaJieWangShuai'");
        view2131297285 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickMenBaJieWangShuai();
            }
        });
        view = Utils.findRequiredView(source, R.id.menpozhihexiangyi, "method 'onClickMenPoZhiHeXiangYi'");
        view2131297286 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickMenPoZhiHeXiangYi();
            }
        });
        view = Utils.findRequiredView(source, R.id.gongbajiewangshuai, "method 'onClickGongBaJieWangShuai'");
        view2131297275 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickGongBaJieWangShuai();
            }
        });
        // The id siweigong_yinyangsheng12zhang forwards to the shorter onClickSiWeiGongYinYang12.
        view = Utils.findRequiredView(source, R.id.siweigong_yinyangsheng12zhang, "method 'onClickSiWeiGongYinYang12'");
        view2131297292 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickSiWeiGongYinYang12();
            }
        });
        view = Utils.findRequiredView(source, R.id.show_xingmenshenjianhua, "method 'onClickXingMenShenJianHua'");
        view2131297310 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickXingMenShenJianHua();
            }
        });
        // zhirun_9tian and zhirun_8tian, the last two bindings, have separate handlers. Keeping
        // them as alternatives is the activity's job.
        view = Utils.findRequiredView(source, R.id.zhirun_9tian, "method 'onClickZhiRun9Tian'");
        view2131297318 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickZhiRun9Tian();
            }
        });
        view = Utils.findRequiredView(source, R.id.zhirun_8tian, "method 'onClickZhiRun8Tian'");
        view2131297317 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onClickZhiRun8Tian();
            }
        });
    }

    /**
     * Drops every link this binding created so the activity can be garbage-collected, typically
     * when its view hierarchy is torn down.
     */
    @Override
    public void unbind() {
        // A null target means unbind() already ran; a second call throws IllegalStateException
        // rather than touching fields that are now null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target is cleared first, so the instance counts as unbound even if a later step
        // throws.
        target = null;

        // Each listener is an anonymous class that captures both the activity and this binding.
        // Detaching it before dropping the field stops a view that outlives the binding from
        // keeping the activity reachable.
        view2131297294.setOnClickListener(null);
        view2131297294 = null;
        view2131297295.setOnClickListener(null);
        view2131297295 = null;
        view2131297263.setOnClickListener(null);
        view2131297263 = null;
        view2131297264.setOnClickListener(null);
        view2131297264 = null;
        view2131297262.setOnClickListener(null);
        view2131297262 = null;
        view2131297266.setOnClickListener(null);
        view2131297266 = null;
        view2131297265.setOnClickListener(null);
        view2131297265 = null;
        view2131297278.setOnClickListener(null);
        view2131297278 = null;
        view2131297279.setOnClickListener(null);
        view2131297279 = null;
        view2131297298.setOnClickListener(null);
        view2131297298 = null;
        view2131297297.setOnClickListener(null);
        view2131297297 = null;
        view2131297299.setOnClickListener(null);
        view2131297299 = null;
        view2131297300.setOnClickListener(null);
        view2131297300 = null;
        view2131297268.setOnClickListener(null);
        view2131297268 = null;
        view2131297269.setOnClickListener(null);
        view2131297269 = null;
        view2131297308.setOnClickListener(null);
        view2131297308 = null;
        view2131297290.setOnClickListener(null);
        view2131297290 = null;
        view2131297277.setOnClickListener(null);
        view2131297277 = null;
        view2131297270.setOnClickListener(null);
        view2131297270 = null;
        view2131297316.setOnClickListener(null);
        view2131297316 = null;
        view2131297272.setOnClickListener(null);
        view2131297272 = null;
        view2131297273.setOnClickListener(null);
        view2131297273 = null;
        view2131297280.setOnClickListener(null);
        view2131297280 = null;
        view2131297293.setOnClickListener(null);
        view2131297293 = null;
        view2131297287.setOnClickListener(null);
        view2131297287 = null;
        view2131297285.setOnClickListener(null);
        view2131297285 = null;
        view2131297286.setOnClickListener(null);
        view2131297286 = null;
        view2131297275.setOnClickListener(null);
        view2131297275 = null;
        view2131297292.setOnClickListener(null);
        view2131297292 = null;
        view2131297310.setOnClickListener(null);
        view2131297310 = null;
        view2131297318.setOnClickListener(null);
        view2131297318 = null;
        // The final pair leaves all 32 view fields null, matching the 32 bindings made in the
        // constructor. A field added to one side without the other would leave a listener attached
        // or a view reference behind.
        view2131297317.setOnClickListener(null);
        view2131297317 = null;
    }
}
