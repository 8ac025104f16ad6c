/*
 * Shows the VIP membership screen: a list of privilege rows above a purchase area. The purchase
 * area's state depends on whether the user is logged out, already a member, or has a product list
 * to choose from. Callers enter through openVipPage. It either starts the screen with the user, or
 * first fetches products through loadProducts and passes them in the Intent. onViewsReady reads
 * those extras and picks showVipProducts, showVipActive or showNotLoggedIn; a RefreshEvent on the
 * EventBus, or a paid purchase, reruns that choice through refreshVipState. Tapping a product row
 * sets selectedProduct, which purchaseVip later hands to PayHelper.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.mine;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selmevik.SelmeVikSellaTecAndroid.App;
import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.base.BaseActivity;
import cn.selmevik.SelmeVikSellaTecAndroid.entity.CZEntityWapper;
import cn.selmevik.SelmeVikSellaTecAndroid.entity.CZUser;
import cn.selmevik.SelmeVikSellaTecAndroid.entity.CZWxProductEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.ActivityBrowser;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZJuShiSetItemView;

import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import account.LoginHelper;
import adapter.VipPrivilegeAdapter;
import app.channel.AppHelper;
import callback.JsonCallback;
import http.HttpClient;
import lunar.RefreshEvent;
import lunar.VipPrivilegeItem;
import pay.PayHelper;
import response.HttpResponse;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import http.ServerConfig;

public class CZVipOpenActivity extends BaseActivity {
 @BindView(R.id.recycleView) RecyclerView recyclerView;
 @BindView(R.id.tv_open_vip) TextView tv_open_vip;
 @BindView(R.id.tips) TextView tipsTV;
 @BindView(R.id.view_vip_product_1) CZJuShiSetItemView view_vip_product_1;
 @BindView(R.id.view_vip_product_2) CZJuShiSetItemView view_vip_product_2;
 @BindView(R.id.view_line) View view_line;
 @BindView(R.id.iv_wxpay) ImageView iv_wxpay;
 @BindView(R.id.ll_open_vip) LinearLayout ll_open_vip;

   public VipPrivilegeAdapter adapter;
   /**
    * Product list from the Intent extra or from loadProducts; entries 0 and 1 back the two product
    * rows, and null means no list has been received yet.
    */
   public List<CZWxProductEntity> products;
   /**
    * Loading dialog created in PayHelper's onLoadingStart and dismissed in onLoadingEnd; kept in a
    * field so the end callback reaches the instance the start callback made.
    */
   public QMUITipDialog tipDialog2;
   /**
    * Set from the "user" extra in onViewsReady and reassigned to App's current user in
    * refreshVipState, which onPaySuccess then reads.
    */
   public CZUser user;
   /**
    * Product whose id purchaseVip sends; showVipProducts resets it to the first entry and the row
    * click handlers change it.
    */
   public CZWxProductEntity selectedProduct;

   /**
    * With no user, no token, or getIfVip() equal to 1, this starts the screen at once with that
    * (possibly null) user. Otherwise it fetches the product list first and starts the screen only
    * when the fetch succeeds. On failure the callback does nothing, so no screen opens and
    * loadProducts' toast is the only feedback.
    */
   public static void openVipPage(Context context) {
      CZUser user = App.getInstance().getUser();
      if (user == null || user.getToken() == null || user.getIfVip() == 1) {
         startWithUser(context, user);
         return;
      }
      loadProducts(context, new ProductLoadCallback() {
         @Override
         public void onProductsLoaded(List<CZWxProductEntity> products) {
            startWithProducts(context, products);
         }

         @Override
         public void onLoadFailed() {
         }
      });
   }

   /**
    * Result hook for loadProducts: each response from the goods request leads to exactly one of
    * these two calls, made after the loading dialog is dismissed.
    */
   public interface ProductLoadCallback {
      void onProductsLoaded(List<CZWxProductEntity> products);
      void onLoadFailed();
   }

   @Override
   public int getLayoutResId() {
      return R.layout.activity_vip_open;
   }

   @Override
   public void initData() {
      // Builds the privilege rows as a fixed list: eight when AppHelper reports an app-store
      // build, fourteen otherwise. Rows 0 to 6 are the same in both branches, and the eighth row
      // of the short list is the bazi_picture entry that sits at index 11 of the long one.
      recyclerView.setLayoutManager(new LinearLayoutManager(this,RecyclerView.VERTICAL,false));
      List<VipPrivilegeItem> entities = new ArrayList<>();
      if (AppHelper.isAppStore(this)) {
         for (int index = 0; index < 8; index++) {
            VipPrivilegeItem entity = new VipPrivilegeItem();
            switch (index) {
               case 0:
                  entity.setTitle(getString(R.string.change_appicon));
                  entity.setDes(getString(R.string.change_des));
                  entity.setIconRes(R.mipmap.jushi);
                  break;
               case 1:
                  entity.setTitle(getString(R.string.watch_lunar));
                  entity.setDes(getString(R.string.watch_lunar_des));
                  entity.setIconRes(R.mipmap.liushui);
                  break;
               case 2:
                  entity.setTitle(getString(R.string.watch_jin_xiao_hao));
                  entity.setDes(getString(R.string.watch_jin_xiao_hao_des));
                  entity.setIconRes(R.mipmap.sellatec);
                  break;
               case 3:
                  entity.setTitle(getString(R.string.set_watch));
                  entity.setDes(getString(R.string.set_watch_des));
                  entity.setIconRes(R.mipmap.icon_vip_1);
                  break;
               case 4:
                  entity.setTitle(getString(R.string.bazi_need_lunar_birthday));
                  entity.setDes(getString(R.string.bazi_need_lunar_birthday_des));
                  entity.setIconRes(R.mipmap.icon_appicon);
                  break;
               case 5:
                  entity.setTitle(getString(R.string.personal_bazi_report));
                  entity.setDes(getString(R.string.personal_bazi_report_des));
                  entity.setIconRes(R.mipmap.icon_vip_3);
                  break;
               case 6:
                  entity.setTitle(getString(R.string.personal_jinxiaohao_report));
                  entity.setDes(getString(R.string.personal_jinxiaohao_report_des));
                  entity.setIconRes(R.mipmap.icon_vip_4);
                  break;
               case 7:
                  entity.setTitle(getString(R.string.bazi_picture));
                  entity.setDes(getString(R.string.bazi_picture_des));
                  entity.setIconRes(R.mipmap.bazi_img);
                  break;
            }
            entities.add(entity);
         }
      } else {
         for (int index = 0; index < 14; index++) {
            VipPrivilegeItem entity = new VipPrivilegeItem();
            switch (index) {
               case 0:
                  entity.setTitle(getString(R.string.change_appicon));
                  entity.setDes(getString(R.string.change_des));
                  entity.setIconRes(R.mipmap.jushi);
                  break;
               case 1:
                  entity.setTitle(getString(R.string.watch_lunar));
                  entity.setDes(getString(R.string.watch_lunar_des));
                  entity.setIconRes(R.mipmap.liushui);
                  break;
               case 2:
                  entity.setTitle(getString(R.string.watch_jin_xiao_hao));
                  entity.setDes(getString(R.string.watch_jin_xiao_hao_des));
                  entity.setIconRes(R.mipmap.sellatec);
                  break;
               case 3:
                  entity.setTitle(getString(R.string.set_watch));
                  entity.setDes(getString(R.string.set_watch_des));
                  entity.setIconRes(R.mipmap.icon_vip_1);
                  break;
               case 4:
                  entity.setTitle(getString(R.string.bazi_need_lunar_birthday));
                  entity.setDes(getString(R.string.bazi_need_lunar_birthday_des));
                  entity.setIconRes(R.mipmap.icon_appicon);
                  break;
               case 5:
                  entity.setTitle(getString(R.string.personal_bazi_report));
                  entity.setDes(getString(R.string.personal_bazi_report_des));
                  entity.setIconRes(R.mipmap.icon_vip_3);
                  break;
               case 6:
                  entity.setTitle(getString(R.string.personal_jinxiaohao_report));
                  entity.setDes(getString(R.string.personal_jinxiaohao_report_des));
                  entity.setIconRes(R.mipmap.icon_vip_4);
                  break;
               case 7:
                  entity.setTitle(getString(R.string.personal_jinxiaohao_tianliang_zhouqi));
                  entity.setDes(getString(R.string.personal_jinxiaohao_tianliang_zhouqi_des));
                  entity.setIconRes(R.mipmap.icon_vip_5);
                  break;
               case 8:
                  entity.setTitle(getString(R.string.hide_welcome_ads));
                  entity.setDes(getString(R.string.hide_welcome_ads_des));
                  entity.setIconRes(R.mipmap.icon_hide_launch);
                  break;
               case 9:
                  entity.setTitle(getString(R.string.my_myview_ad));
                  entity.setDes(getString(R.string.my_myview_ad_des));
                  entity.setIconRes(R.mipmap.icon_hide_ad);
                  break;
               case 10:
                  entity.setTitle(getString(R.string.personal_vip_tips));
                  entity.setDes(getString(R.string.personal_vip_tips_des));
                  entity.setIconRes(R.mipmap.icon_vip_2);
                  break;
               case 11:
                  entity.setTitle(getString(R.string.bazi_picture));
                  entity.setDes(getString(R.string.bazi_picture_des));
                  entity.setIconRes(R.mipmap.bazi_img);
                  break;
               case 12:
                  entity.setTitle(getString(R.string.qige_tuyi));
                  entity.setDes(getString(R.string.qige_tuyi_des));
                  entity.setIconRes(R.mipmap.icon_vip_6);
                  break;
               case 13:
                  entity.setTitle(getString(R.string.exclusive_download));
                  entity.setDes(getString(R.string.exclusive_download_des));
                  entity.setIconRes(R.mipmap.icon_vip_7);
                  break;
            }
            entities.add(entity);
         }
      }

      // The adapter gets this list once; later state changes only touch the purchase area below
      // it, not these rows.
      adapter = new VipPrivilegeAdapter(this,entities);
      recyclerView.setAdapter(adapter);
   }

   @Override
   public void onViewsReady() {
      super.onViewsReady();
      // startWithProducts sets only "productEntities" and startWithUser sets only "user"; when
      // both are present, the products list wins in the choice below.
      Serializable serializable = getIntent().getSerializableExtra("productEntities");
      if (serializable != null) {
         products = (List<CZWxProductEntity>) serializable;
      }
      Serializable userSerial = getIntent().getSerializableExtra("user");
      if (userSerial != null) {
         user = (CZUser) userSerial;
      }

      // For example, a logged-in non-member opened through openVipPage arrives with products and
      // sees the purchase rows. A member arrives with only the user and sees the active state. A
      // missing user or token falls through to the login prompt.
      if (products != null) {
         showVipProducts();
      } else if (user != null && user.getToken() != null) {
         showVipActive();
      } else {
         showNotLoggedIn();
      }

      // Registered after the first state is drawn, so later RefreshEvents redraw it; onDestroy
      // unregisters.
      EventBus.getDefault().register(this);
   }

   /**
    * Switches to buying mode and expects products to hold at least one entry. The second row and
    * its divider are shown only when a second product exists, and selectedProduct is reset to the
    * first product on every call.
    */
   public final void showVipProducts() {
      tv_open_vip.setEnabled(true);
      iv_wxpay.setVisibility(View.VISIBLE);
      view_vip_product_1.setVisibility(View.VISIBLE);

      CZWxProductEntity product1 = products.get(0);
      view_vip_product_1.setText(product1.getEffectiveDateName());
      if (products.size() < 2) {
         view_vip_product_2.setVisibility(View.GONE);
         view_line.setVisibility(View.GONE);
      } else {
         view_vip_product_2.setVisibility(View.VISIBLE);
         view_line.setVisibility(View.VISIBLE);
         view_vip_product_2.setText(products.get(1).getEffectiveDateName());
      }
      selectedProduct = product1;
      // Button text comes from two fixed string resources, not from the product data.
      tv_open_vip.setText(getString(R.string.my_product_timelong)+" "+getString(R.string.my_product_monry));
      setAgreementTips(R.string.click_vip_buy_tip);
      ll_open_vip.setBackgroundResource(R.drawable.btn_green_selector_r25);
   }

   /**
    * Shows membership status instead of products: hides the product rows and pay icon, and
    * disables the button. The label has two parts, a bold 16dp title followed by a 12dp line with
    * the end time. That time is replaced by the permanent-membership text when App's user reports
    * isYongJiuVip().
    */
   public final void showVipActive() {
      view_vip_product_2.setVisibility(View.GONE);
      view_line.setVisibility(View.GONE);
      view_vip_product_1.setVisibility(View.GONE);
      iv_wxpay.setVisibility(View.GONE);
      String left = getString(R.string.active_vip);
      String vipEndTime = App.getInstance().getUser().getVipEndTime();
      if (App.getInstance().getUser().isYongJiuVip()) {
         vipEndTime = getString(R.string.yong_jiu);
      }
      String right = "\n" + getString(R.string.vip_end_time) + vipEndTime;
      SpannableString string = new SpannableString(left + right);
      // i splits the label: the title spans cover [0, i) and the end-time spans cover [i, i +
      // right.length()), including the leading newline; a 4-character title with a 20-character
      // right part gives ranges 0–4 and 4–24.
      int i = left.length();
      AbsoluteSizeSpan span = new AbsoluteSizeSpan(16,true);
      string.setSpan(span,0,i,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      string.setSpan(new ForegroundColorSpan(getColor(R.color.home_button_selected_color)),0,i,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      string.setSpan(new StyleSpan(Typeface.BOLD),0,i,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

      // The true flag makes both sizes density-independent pixels rather than raw pixels.
      span = new AbsoluteSizeSpan(12,true);
      string.setSpan(span,i,i+right.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      string.setSpan(new ForegroundColorSpan(getColor(R.color.normal_text_color)),i,i+right.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      tv_open_vip.setText(string);
      tv_open_vip.setEnabled(false);
      setAgreementTips(R.string.join_vip_tip);
      ll_open_vip.setBackgroundResource(R.drawable.bg_gray_r25);
   }

   /**
    * Login prompt: hides product rows and keeps the button enabled, so a tap reaches the login
    * check in onClickOpenView. The tip is plain text without the agreement links.
    */
   public final void showNotLoggedIn() {
      view_vip_product_2.setVisibility(View.GONE);
      view_line.setVisibility(View.GONE);
      view_vip_product_1.setVisibility(View.GONE);
      iv_wxpay.setVisibility(View.GONE);
      tv_open_vip.setText(getString(R.string.login_tip));
      tv_open_vip.setEnabled(true);
      tipsTV.setText(getString(R.string.login_then_vip_tip));
      ll_open_vip.setBackgroundResource(R.drawable.btn_green_selector_r25);
   }

   /**
    * Formats string resource textId with the bracketed privacy and service titles as its two
    * arguments. Each title, at the first place indexOf finds it, is underlined, recoloured and
    * made clickable. The resource must put both arguments in its text for these offsets to be
    * valid.
    */
   public final void setAgreementTips(int textId) {
      String privacy = "《"+getString(R.string.secret_text)+"》";
      String service = "《"+getString(R.string.zeng_zhi_fu_wu)+"》" ;
      String privacyTips = getString(textId,privacy,service);
      SpannableString spannableString = new SpannableString(privacyTips);
      int start = privacyTips.indexOf(privacy);
      int end = start + privacy.length();
      spannableString.setSpan(new UnderlineSpan(), start,end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      spannableString.setSpan(new ClickableSpan() {
             @Override
             public void onClick(View widget) {
                openPrivacyPage();
             }
          },start,
          end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), start, end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

      // Same treatment for the service title, reusing start and end.
      start = privacyTips.indexOf(service);
      end = start + service.length();
      spannableString.setSpan(new UnderlineSpan(), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      spannableString.setSpan(new ClickableSpan() {
                                 @Override
                                 public void onClick(View widget) {
                                    openServicePage();
                                 }
                              },start,
              end,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
      spannableString.setSpan(new ForegroundColorSpan(Color.parseColor("#999999")), start, end,Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
      tipsTV.setText(spannableString);
      //当在textview中使用字符串来设置链接点击的时候需要处理对应的点击事件
      tipsTV.setMovementMethod(LinkMovementMethod.getInstance());
      //去除点击时的背景色
      tipsTV.setHighlightColor(getResources().getColor(
              android.R.color.transparent));
   }

   /**
    * Both agreement pages are fixed paths under ServerConfig.BASE_URL, opened in the in-app
    * ActivityBrowser.
    */
   public final void openPrivacyPage() {
      String link = ServerConfig.BASE_URL + "/view/yinsibaohu.html";
      ActivityBrowser.start(CZVipOpenActivity.this, link);
   }

   public final void openServicePage() {
      String link = ServerConfig.BASE_URL + "/view/zengzhifuwu.html";
      ActivityBrowser.start(CZVipOpenActivity.this,link);
   }

   /**
    * 刷新我的的状态
    */
   @Subscribe(threadMode = ThreadMode.MAIN)
   public void onMessageEvent(RefreshEvent event) {
      // Any non-null RefreshEvent triggers a full recheck; nothing in the event itself is read.
      if (event == null) return;
      refreshVipState();

   }

   /**
    * Re-derives the state from App's current user rather than the Intent. Logged out gives the
    * login prompt, getIfVip() of 1 gives the active state, and a cached non-empty list gives the
    * purchase rows. Otherwise products are fetched and shown, and a failed fetch finishes the
    * activity.
    */
   public final void refreshVipState() {
      user = App.getInstance().getUser();
      if (user == null || user.getToken() == null) {
         showNotLoggedIn();
         return;
      }
      if (user.getIfVip() == 1) {
         showVipActive();
         return;
      }
      if (products != null && !products.isEmpty()) {
         showVipProducts();
         return;
      }
      loadProducts(this, new ProductLoadCallback() {
         @Override
         public void onProductsLoaded(List<CZWxProductEntity> list) {
            products = list;
            showVipProducts();
         }

         @Override
         public void onLoadFailed() {
            CZVipOpenActivity.this.finish();
         }
      });
   }

   /**
    * Shows a loading dialog, then GETs the goods list with the user's token in the "token" header
    * and the context as the request tag. Success needs a non-null response, isSuccess(), and a
    * non-empty result; anything else calls onLoadFailed and toasts the server message if there is
    * one, else http_error. Call it only with a logged-in user, since the header reads App's user
    * token.
    */
   public static void loadProducts(Context context, ProductLoadCallback callback) {
      QMUITipDialog dialog = new QMUITipDialog.Builder(context)
              .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
              .create();
      dialog.show();
      HttpClient.get(ServerConfig.BASE_URL + "/qmApp/goods/goodsList")
              .headers("token", App.getInstance().getUser().getToken())
              .tag(context)
              .execute(new JsonCallback<CZEntityWapper<List<CZWxProductEntity>>>() {
                 @Override
                 public void onError(CZEntityWapper response) {
                    dialog.dismiss();
                    callback.onLoadFailed();
                    Toast.makeText(context, response.getMessage() != null ? response.getMessage() : context.getString(R.string.http_error), Toast.LENGTH_SHORT).show();
                 }

                 @Override
                 public void onSuccess(HttpResponse<CZEntityWapper<List<CZWxProductEntity>>> response) {
                    dialog.dismiss();
                    if (response == null) {
                       callback.onLoadFailed();
                       Toast.makeText(context, context.getString(R.string.http_error), Toast.LENGTH_SHORT).show();
                       return;
                    }
                    CZEntityWapper<List<CZWxProductEntity>> wapper = response.body();
                    if (wapper.isSuccess() && wapper.getResult() != null && !wapper.getResult().isEmpty()) {
                       callback.onProductsLoaded(wapper.getResult());
                    } else if (wapper.getMessage() != null) {
                       callback.onLoadFailed();
                       Toast.makeText(context, wapper.getMessage(), Toast.LENGTH_LONG).show();
                    } else {
                       callback.onLoadFailed();
                       Toast.makeText(context, context.getString(R.string.http_error), Toast.LENGTH_SHORT).show();
                    }
                 }
              });
   }

   /**
    * The cast requires the list and its CZWxProductEntity elements to be serializable at runtime,
    * because putExtra stores them as a Serializable.
    */
   public static void startWithProducts(Context context, List<CZWxProductEntity> products) {
      Intent intent = new Intent(context, CZVipOpenActivity.class);
      intent.putExtra("productEntities", (Serializable) products);
      context.startActivity(intent);
   }

   /**
    * The "user" extra is left out when user is null, so onViewsReady finds no user and shows the
    * login prompt.
    */
   public static void startWithUser(Context context, CZUser user) {
      Intent intent = new Intent(context, CZVipOpenActivity.class);
      if (user != null) {
         intent.putExtra("user", user);
      }
      context.startActivity(intent);
   }

   @Override
   public void onDestroy() {
      // Pairs with the register call in onViewsReady.
      EventBus.getDefault().unregister(this);
      super.onDestroy();
   }

   /**
    * Row clicks mark one row as selected and point selectedProduct at the matching index; product
    * 2's row is visible only when products has a second entry.
    */
   @OnClick(R.id.view_vip_product_1)
   public void onClickProduct1() {
      view_vip_product_1.setSelect(true);
      view_vip_product_2.setSelect(false);
      selectedProduct = products.get(0);
   }

   @OnClick(R.id.view_vip_product_2)
   public void onClickProduct2() {
      view_vip_product_1.setSelect(false);
      view_vip_product_2.setSelect(true);
      selectedProduct = products.get(1);
   }

   /**
    * Stops when LoginHelper.checkLogin(true, this) returns false. Members then get a toast instead
    * of a payment; if building the message throws, the catch falls back to the plain already_vip
    * text. Everyone else goes on to purchaseVip.
    */
   @OnClick(R.id.ll_open_vip)
   public void onClickOpenView() {
      if (!LoginHelper.checkLogin(true,this)) return;
      CZUser user = App.getInstance().getUser();
      if (user.getIfVip() == 1){
         try {
            String message = App.getInstance().getUser().isYongJiuVip() ? getString(R.string.vip_forever) : getString(R.string.already_vip);
            ToastUtils.showShort(message);
         } catch (Exception e) {
            ToastUtils.showShort(getString(R.string.already_vip));
         }
         return;
      }
      purchaseVip(user);
   }

   /**
    * Pays for selectedProduct's id through PayHelper, wrapping the request in tipDialog2. On
    * success, refreshVipState runs first because it reassigns the user field that the isSelmeVik()
    * check then reads; for such users a long toast points to the user centre.
    */
   public final void purchaseVip(CZUser user) {
      new PayHelper(this, new PayHelper.PayListener() {
         @Override
         public void onLoadingEnd() {
            if (tipDialog2 != null) {
               tipDialog2.dismiss();
            }
         }

         @Override
         public void onLoadingStart() {
            tipDialog2 = new QMUITipDialog.Builder(CZVipOpenActivity.this)
                    .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                    .create();
            tipDialog2.show();
         }

         @Override
         public void onPaySuccess() {
            refreshVipState();
            if (CZVipOpenActivity.this.user != null && CZVipOpenActivity.this.user.isSelmeVik()) {
               ToastUtils.showLong(getString(R.string.cz_user_use_user_center));
            }
         }
      }, 0).pay(selectedProduct.getId(), 0);
   }

}
