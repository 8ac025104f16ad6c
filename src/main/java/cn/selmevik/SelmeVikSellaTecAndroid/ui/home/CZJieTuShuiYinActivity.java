/*
 * Edits a watermark setting: a choice among three options, plus a custom text capped at 8 code
 * points, both stored in shared preferences. The stored type and text are loaded into the views at
 * start. The text is written back after each settled edit, but the type is written only when the
 * title bar's right action saves. Choosing a non-default option, or saving with one, first goes
 * through runWithPermission, and nothing happens if VipGate.checkVipOrOpen returns false.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home;

import android.content.SharedPreferences;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.BaseInputConnection;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.base.BaseActivity;
import cn.selmevik.SelmeVikSellaTecAndroid.ui.home.widget.CZJuShiSetItemView;

import com.blankj.utilcode.util.ToastUtils;

import menu.MenuClickListener;
import storage.PrefsUtils;
import app.home.sellatec.VipGate;

public class CZJieTuShuiYinActivity extends BaseActivity {
    /**
     * 0 means default, 1 custom and 2 none, matching the mapping in choose.
     */
    public int watermarkType;

    @BindView(R.id.set_watermark_default)
    CZJuShiSetItemView defaultOption;
    @BindView(R.id.set_watermark_custom)
    CZJuShiSetItemView customOption;
    @BindView(R.id.set_watermark_none)
    CZJuShiSetItemView noneOption;
    @BindView(R.id.watermark_input)
    EditText input;

    @Override
    public int getLayoutResId() {
        return R.layout.activity_jietu_shuiyin;
    }

    @Override
    public void initData() {
    }

    @Override
    public void onViewsReady() {
        CZJuShiSetItemView[] options = {defaultOption, customOption, noneOption};
        // 去掉各选项中 checkview 的结束内边距
        for (CZJuShiSetItemView option : options) {
            // Clears only the end padding of each option's checkview and keeps its start, top and
            // bottom padding.
            View radio = option.findViewById(R.id.checkview);
            radio.setPaddingRelative(radio.getPaddingStart(), radio.getPaddingTop(),
                    0, radio.getPaddingBottom());
        }
        SharedPreferences prefs = PrefsUtils.getPrefs(this);
        // Falls back to 0, the default option, when no type has been saved.
        watermarkType = prefs.getInt("cz_jietu_watermark_type", 0);
        updateSelection(watermarkType);
        input.setText(prefs.getString("cz_jietu_watermark_text", ""));
        input.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                if (BaseInputConnection.getComposingSpanStart(s) >= 0) {
                    return; // 输入法仍在组合输入时暂不校验
                }
                String value = s.toString();
                // Counts code points, not chars, so a surrogate pair counts as one. Nine code
                // points are cut after the eighth, and the delete fires this watcher again, which
                // then stores the 8-code-point text.
                if (value.codePointCount(0, value.length()) > 8) {
                    s.delete(value.offsetByCodePoints(0, 8), s.length());
                    return;
                }
                // The text is stored here, apart from the save action, so it stays stored even if
                // the user backs out.
                prefs.edit().putString("cz_jietu_watermark_text", value).apply();
            }
        });
        titleBar.setOnClickMenuListener(new MenuClickListener() {
            @Override
            public void onBackClick() {
                finish();
            }

            @Override
            public void onRightClick() {
                // The default type saves directly; other types must pass the gate first.
                if (watermarkType == 0) {
                    saveSettings();
                    return;
                }
                // this::doSave refers to the listener's own doSave, which just calls saveSettings.
                runWithPermission(this::doSave);
            }

            private void doSave() {
                saveSettings();
            }
        });
    }

    @OnClick({R.id.set_watermark_default, R.id.set_watermark_custom, R.id.set_watermark_none})
    public void choose(View view) {
        int type;
        if (view.getId() == R.id.set_watermark_default) {
            type = 0;
        } else if (view.getId() == R.id.set_watermark_custom) {
            type = 1;
        } else {
            type = 2;
        }
        // 只有非默认选项需要先通过校验
        if (type == 0) {
            updateSelection(type);
        } else {
            // If the gate refuses, updateSelection never runs and the previous option stays
            // selected.
            runWithPermission(() -> applyOption(type));
        }
    }

    private void applyOption(int type) {
        updateSelection(type);
    }

    public final void saveSettings() {
        String value = input.getText().toString();
        // Catches text still over 8 code points, e.g. left by a composition the watcher skipped.
        if (value.codePointCount(0, value.length()) > 8) {
            input.setText(value.substring(0, value.offsetByCodePoints(0, 8)));
        }
        // The trimmed value is used only for the emptiness check; the stored text is the untrimmed
        // input. So a text of only spaces blocks a custom save, while "ab " is saved with its
        // trailing space.
        value = input.getText().toString().trim();
        if (watermarkType == 1 && value.isEmpty()) {
            ToastUtils.showLong(R.string.toast_watermark_empty);
            return;
        }
        PrefsUtils.getPrefs(this)
                .edit()
                .putInt("cz_jietu_watermark_type", watermarkType)
                .putString("cz_jietu_watermark_text", input.getText().toString())
                .apply();
        finish();
    }

    /**
     * Runs action only when VipGate.checkVipOrOpen returns true; otherwise nothing happens here.
     */
    public final void runWithPermission(Runnable action) {
        if (VipGate.checkVipOrOpen(this, true)) {
            action.run();
        }
    }

    /**
     * Types 0 to 2 mark exactly one option as selected.
     */
    public final void updateSelection(int type) {
        watermarkType = type;
        defaultOption.setSelect(type == 0);
        customOption.setSelect(watermarkType == 1);
        noneOption.setSelect(watermarkType == 2);
    }
}
