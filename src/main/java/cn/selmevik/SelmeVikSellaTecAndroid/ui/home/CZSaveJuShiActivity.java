/*
 * Screen that collects a note, a reading and a sub-category for a chart case and posts the case to
 * the server as JSON. The static starters build the case from the chart config, time and gender
 * and pass it in the extras "anli", "title" and "isEdit". initData reads these back, fills the
 * fields and builds the category grid. The title bar's confirm action calls save, which writes the
 * form into the same anLi object, serialises it, and picks update or add. On success it stores any
 * returned id, posts the case on EventBus and finishes. Requests are tagged with the activity, and
 * onDestroy unregisters that activity from HttpClient.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.widget.EditText;
import android.widget.TextView;

import cn.selmevik.SelmeVikSellaTecAndroid.App;
import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.base.BaseActivity;
import cn.selmevik.SelmeVikSellaTecAndroid.entity.CZEntityWapper;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZAnLiEntity;
import cn.selmevik.SelmeVikSellaTecAndroid.third.sellatec.entity.CZJuShiConifgEntity;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.blankj.utilcode.util.ToastUtils;
import com.lzy.okgo.model.HttpParams;
import com.lzy.okgo.request.PostRequest;

import java.util.Date;
import java.util.List;

import app.sellatec.data.AnLiRepository;
import app.ui.adapter.SelectableListAdapter;

import callback.JsonCallback;
import http.HttpClient;
import http.ServerConfig;
import menu.MenuClickListener;
import okhttp3.RequestBody;
import response.HttpResponse;
import sellatec.pairs.AnLiPair;
import sellatec.timing.CodeTitle;
import sellatec.timing.CodeTitleParent;

import org.greenrobot.eventbus.EventBus;

/**
 * Saves the chart on screen as a case of the signed-in user (note, reading and one of the 我的案例
 * sub-categories), or updates a case opened for editing. On success the case is posted as an
 * AnLiPair (enabled false: not deleted) and the page closes.
 */
public class CZSaveJuShiActivity extends BaseActivity {
    /** ifMingYunJu codes: which panel shows the case (plain chart, destiny chart, TaoBaZi chart). */
    public static Integer genderUnknownCode = 0;
    public static Integer genderMaleCode = 1;
    public static Integer genderFemaleCode = 2;
    /** Values of CZAnLiEntity.gender. */
    public static Integer genderMale = 1;
    public static Integer genderFemale = 2;

    public TextView tvTitle;
    public EditText etNote;
    public EditText etDuanYu;
    public SelectableListAdapter categoryAdapter;

    public CZAnLiEntity anLi;
    public boolean isEdit;

    /**
     * Always passes isEdit false, so a case started here is always sent to addCase.
     */
    public static void start(Context context, CZJuShiConifgEntity config, String title, CZAnLiEntity anLi, Date date, Integer gender) {
        context.startActivity(intent(context, config, title, anLi, date, gender, false));
    }

    /**
     * isEdit true selects updateCase only when the case also already has an id.
     */
    public static void startForEdit(Activity activity, CZJuShiConifgEntity config, String title, CZAnLiEntity anLi, Date date, Integer gender, boolean isEdit) {
        activity.startActivity(intent(activity, config, title, anLi, date, gender, isEdit));
    }

    /**
     * A null date is replaced by the current time before the case is built.
     */
    private static Intent intent(Context context, CZJuShiConifgEntity config, String title, CZAnLiEntity anLi, Date date, Integer gender, boolean isEdit) {
        // The case carries the chart's settings, time and panel type.
        CZAnLiEntity entity = CZAnLiEntity.setAnLiWithJuDataAndConfig(config, anLi, date != null ? date : new Date(), gender);
        Intent intent = new Intent(context, CZSaveJuShiActivity.class);
        intent.putExtra("anli", entity);
        intent.putExtra("title", title);
        intent.putExtra("isEdit", isEdit);
        return intent;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.activity_save_jushi;
    }

    @Override
    public void initData() {
        // initData reads anLi right after this, so the "anli" extra must be present.
        anLi = (CZAnLiEntity) getIntent().getSerializableExtra("anli");
        isEdit = getIntent().getBooleanExtra("isEdit", false);
        tvTitle = findViewById(R.id.tv_save_title);
        etNote = findViewById(R.id.et_save_note);
        etDuanYu = findViewById(R.id.et_save_duanyu);
        tvTitle.setText(getIntent().getStringExtra("title"));
        if (anLi.getNote() != null) etNote.setText(anLi.getNote());
        if (anLi.getDuanYu() != null) etDuanYu.setText(anLi.getDuanYu());
        // The sub-categories the 我的案例 column lists; the first is chosen unless the case has its own.
        List<CodeTitleParent> categories = AnLiRepository.listSubCategories(anLi.getCategoryParentId());
        categoryAdapter = new SelectableListAdapter(this, null, categories, false);
        categoryAdapter.setSelectedLabel(categories.get(0));
        for (CodeTitleParent category : categories) {
            if (category.getC_id().equals(anLi.getCategorySubId())) categoryAdapter.setSelectedLabel(category);
        }
        // Clicking a category only moves the selection and redraws the grid; the choice is read
        // when save runs.
        categoryAdapter.setListener(new SelectableListAdapter.SelectionListener() {
            @Override
            public void onLabelClick(CodeTitleParent label, int position) {
                categoryAdapter.setSelectedLabel(label);
                categoryAdapter.notifyDataSetChanged();
            }

            @Override
            public void onEntryClick(CodeTitle entry, int position) {
            }
        });
        RecyclerView categoryList = findViewById(R.id.rv_save_category);
        // The span count equals the category count, so all categories sit in one row.
        categoryList.setLayoutManager(new GridLayoutManager(this, categories.size()));
        categoryList.setAdapter(categoryAdapter);
        // Back closes the screen without saving. Confirm runs save, which closes the screen only
        // on success.
        titleBar.setOnClickMenuListener(new MenuClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onConfirmClick() {
                save();
            }
        });
    }

    /**
     * A note that is empty after trimming stops here with a toast and sends nothing. The reading
     * may be empty.
     */
    public final void save() {
        String note = etNote.getText().toString().trim();
        if (TextUtils.isEmpty(note)) {
            ToastUtils.showShort(R.string.save_jushi_note_empty);
            return;
        }
        anLi.setNote(note);
        anLi.setDuanYu(etDuanYu.getText().toString().trim());
        anLi.setCategorySubId(categoryAdapter.getSelectedLabel().getC_id());
        // Example: isEdit true with a null id still goes to addCase, because there is nothing to
        // update.
        String path = isEdit && anLi.getId() != null ? "/qmApp/case/updateCase" : "/qmApp/case/addCase";
        RequestBody body = RequestBody.create(HttpParams.MEDIA_TYPE_JSON, JSON.toJSONString(anLi));
        // Without a signed-in user the token header is sent as an empty string.
        PostRequest request = (PostRequest) HttpClient.post(ServerConfig.BASE_URL + path)
                .headers("token", App.getInstance().getUser() == null ? "" : App.getInstance().getUser().getToken())
                .tag(this);
        // The tip dialog is dismissed in both the success and error callbacks.
        showTipDialog();
        ((PostRequest) request.upRequestBody(body)).execute(new JsonCallback<CZEntityWapper<String>>() {
            @Override
            public void onSuccess(HttpResponse<CZEntityWapper<String>> response) {
                dismissTipDialog();
                CZEntityWapper<String> wrapper = response.body();
                // A missing body or a failed result shows the server message, or a generic error,
                // and keeps the page open so the user can retry.
                if (wrapper == null || !wrapper.isSuccess()) {
                    ToastUtils.showShort(wrapper == null || wrapper.getMessage() == null ? getString(R.string.string_error_unknown) : wrapper.getMessage());
                    return;
                }
                // A null result keeps whatever id the case already had.
                if (wrapper.getResult() != null) anLi.setId(wrapper.getResult());
                ToastUtils.showShort(R.string.save_jushi_success);
                // Listeners receive the saved case with its id set. False marks it as not deleted.
                EventBus.getDefault().post(new AnLiPair(anLi, false));
                finish();
            }

            @Override
            public void onError(CZEntityWapper wrapper) {
                dismissTipDialog();
                ToastUtils.showShort(wrapper.getMessage() == null ? getString(R.string.string_network_error) : wrapper.getMessage());
            }
        });
    }

    @Override
    public void onDestroy() {
        // Unregisters this activity, the tag used on the request, before the activity is torn
        // down.
        HttpClient.getInstance().unregister(this);
        super.onDestroy();
    }
}
