/*
 * Shows the about screen and checks the server for a newer build. initData skips the request when
 * offline. Otherwise it fetches the latest version record, and only if that record's version code
 * is above the installed one does it keep the record in updateEntity and reveal tv_update_tip.
 * Tapping the tip opens an update web page, or falls back to the in-app update flow with the kept
 * record when no app can view the page. The title bar's left action closes the screen and its
 * right action opens a privacy page in the in-app browser.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.base.BaseActivity;
import cn.selmevik.SelmeVikSellaTecAndroid.entity.CZEntityWapper;
import cn.selmevik.SelmeVikSellaTecAndroid.third.ActivityBrowser;
import cn.selmevik.SelmeVikSellaTecAndroid.util.update_apk.bean.CZUpdateApkEntity;

import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.HttpParams;

import callback.JsonCallback;
import app.channel.UpdateManager;
import http.HttpClient;
import response.HttpResponse;
import app.text2.HttpParamsFactory;
import app.channel.AppHelper;
import app.util.NetworkHelper;
import menu.MenuClickListener;

import java.util.Locale;
import http.ServerConfig;

public class CZAboutActivity extends BaseActivity {

    @BindView(R.id.tv_tip)
    TextView tv_tip;

    @BindView(R.id.tv_update_tip)
    TextView tv_update_tip;

    /**
     * Set only in the success callback once a newer version is found; it stays null otherwise, and
     * then the tip's fallback does nothing.
     */
    public CZUpdateApkEntity updateEntity;

    @Override
    public int getLayoutResId() {
        return 2131492910;
    }

    @Override
    public void initData() {
        // Without a network the method returns before the waiting dialog is shown, so there is no
        // dialog left to dismiss.
        if(!NetworkHelper.isNetworkAvailable(this)){
            ToastUtils.showShort(getString(2131755833));
            return;
        }

        showTipDialog();
        HttpParams params = HttpParamsFactory.newParams();
        // tag(this) ties the request to this activity; both callbacks dismiss the dialog opened
        // just above, so it closes on success and on error alike.
        HttpClient.<CZEntityWapper<CZUpdateApkEntity>>get(ServerConfig.BASE_URL + "/qmApp/version/latest").tag(this).params(params).execute(new JsonCallback<CZEntityWapper<CZUpdateApkEntity>>() {
            @Override
            public void onSuccess(HttpResponse<CZEntityWapper<CZUpdateApkEntity>> response) {
                dismissTipDialog();
                try{
                    CZUpdateApkEntity entity = response.body().getResult();
                    // A missing record, download URL or version code ends the callback silently;
                    // the dialog has already been dismissed.
                    if(entity == null || entity.getDownloadUrl() == null || entity.getVersionCode() == null) return;
                    // Compares raw version codes: a server code of 31 against an installed 30
                    // gives true, while equal codes give false and show the already-current toast.
                    boolean needUpdate = entity.getVersionCode() > AppHelper.getVersionCode(CZAboutActivity.this);
                    if(!needUpdate){
                        ToastUtils.showShort("当前已是最新版本");
                        return;
                    }

                    updateEntity = entity;
                    // The format argument is the human-readable version point, not the numeric
                    // code used in the comparison.
                    tv_update_tip.setText(String.format(Locale.getDefault(),getString(2131755043),entity.getVersionPoint()));
                    tv_update_tip.setVisibility(View.VISIBLE);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(CZEntityWapper wapper) {
                dismissTipDialog();
            }
        });
    }

    public static void start(Context context) {
        Intent intent = new Intent(context,CZAboutActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onViewsReady() {
        super.onViewsReady();

        titleBar.setOnClickMenuListener(new MenuClickListener(){

            @Override
            public void onLeftClick() {
                finish();
            }

            @Override
            public void onRightClick() {
                ActivityBrowser.start(CZAboutActivity.this,ServerConfig.BASE_URL + "/view/yinsibaohu.html");
            }
        });
        tv_tip.setText(String.format(getString(2131755044),"2.9.3"));

        tv_update_tip.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // resolveActivity returns null when no installed app handles ACTION_VIEW for this
                // URL; the in-app updater is then used, but only after a successful check has set
                // updateEntity.
                Intent intent1 = new Intent(Intent.ACTION_VIEW, Uri.parse(ServerConfig.BASE_URL + "/view/updateczqm.html"));
                //检查是否有APP能打开
                if(intent1.resolveActivity(getPackageManager())!=null){
                    startActivity(intent1);
                }else {
                    if(updateEntity != null){
                        UpdateManager.startUpdateActivity(CZAboutActivity.this,updateEntity);
                    }
                }
            }
        });
    }
}
