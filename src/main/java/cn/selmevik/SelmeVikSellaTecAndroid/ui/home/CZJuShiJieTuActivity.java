/*
 * Previews a screenshot with a text watermark and exports the result to the device gallery. launch
 * writes the caller's bitmap to a temporary PNG and starts the activity with its path and a
 * vertical center for the text. initData then decodes that file into sourceBitmap. Each onResume
 * redraws watermarkedBitmap from sourceBitmap using the watermark type and text stored in
 * preferences, so returning from the screen opened by openSettings refreshes the preview.
 * exportImage saves the current watermarked bitmap on a background thread, and onExportFinished
 * resets state on the UI thread. The temporary file is deleted when the activity finishes.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.home;

import android.Manifest;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.Gravity;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.base.BaseActivity;

import com.blankj.utilcode.util.ToastUtils;
import com.qmuiteam.qmui.util.QMUIDisplayHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;

import app.home.sellatec.VipGate;
import colorres.ColorResolver;
import storage.PrefsUtils;
import androidx.core.app.ActivityCompat;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CZJuShiJieTuActivity extends BaseActivity {

    @BindView(R.id.cz_jushi_image)
    ImageView imageView;

    /**
     * Path of the temporary PNG written by launch, deleted in onDestroy once finishing.
     */
    public String imagePath;
    public Bitmap sourceBitmap;
    /**
     * What the preview shows and what export saves; it is sourceBitmap itself when the watermark
     * text is empty.
     */
    public Bitmap watermarkedBitmap;
    /**
     * Null whenever no dialog is showing; showLoading and dismissLoading keep this true.
     */
    public QMUITipDialog loadingDialog;
    /**
     * True from the start of a save until onExportFinished; blocks repeated exports and brings the
     * dialog back after a pause.
     */
    public boolean exporting;

    @OnClick(R.id.cz_jushi_export)
    public void exportImage() {
        // Taps during a save, or before any watermark has been drawn, are ignored.
        if (exporting || watermarkedBitmap == null) return;
        // Below API 29, writing to shared storage needs WRITE_EXTERNAL_STORAGE. Request code 108
        // is matched in onRequestPermissionsResult, which calls this method again if permission is
        // granted.
        if (Build.VERSION.SDK_INT < 29 && ColorResolver.checkPermission(this, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
            ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 108);
            return;
        }
        exporting = true;
        showLoading();
        // The reference is captured so that a redraw during the save cannot change which bitmap
        // the thread writes.
        final Bitmap bitmap = watermarkedBitmap;
        new Thread(() -> saveBitmapToGallery(bitmap)).start();
    }

    @OnClick(R.id.cz_jushi_settings)
    public void openSettings() {
        startActivity(new Intent(this, CZJieTuShuiYinActivity.class));
    }

    /**
     * The bitmap is passed through a cache file rather than inside the intent. It is recycled in
     * finally whether or not this succeeds, so callers must not use it afterwards.
     */
    public static void launch(Context context, Bitmap bitmap, float watermarkCenterY) {
        File file = null;
        try {
            file = File.createTempFile("cz_jushi_", ".png", context.getCacheDir());
            try (FileOutputStream stream = new FileOutputStream(file)) {
                // A false result from compress becomes an IOException, so the partial temp file is
                // deleted.
                if (!bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)) {
                    throw new IOException("截图写入失败");
                }
            }
            Intent intent = new Intent(context, CZJuShiJieTuActivity.class);
            intent.putExtra("imagePath", file.getAbsolutePath());
            intent.putExtra("watermarkCenterY", watermarkCenterY);
            context.startActivity(intent);
        } catch (IOException e) {
            if (file != null) file.delete();
            ToastUtils.showLong(R.string.cz_jiqimen_jietu_shuiyin_open_fail);
        } finally {
            bitmap.recycle();
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.cz_activity_jushi_jietu;
    }

    @Override
    public void initData() {
        imagePath = getIntent().getStringExtra("imagePath");
        sourceBitmap = BitmapFactory.decodeFile(imagePath);
        // decodeFile returns null for a missing or unreadable file. The activity then closes, and
        // onResume returns early because sourceBitmap stays null.
        if (sourceBitmap == null) {
            ToastUtils.showLong(R.string.cz_jiqimen_jietu_shuiyin_open_fail);
            finish();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == 108) {
            // An empty result array, as from an interrupted request, is treated as a denial.
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                exportImage();
            } else {
                showToast(R.string.cz_jiqimen_jietu_export_permission_denied);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (sourceBitmap == null) return;
        // onPause dismisses the dialog, so it is shown again if the save is still running.
        if (exporting) showLoading();
        // This first draws with the default text regardless of the stored type. The next call
        // replaces the result, using stored settings only when VipGate.checkVipOrOpen returns
        // true.
        applyWatermark(false);
        applyWatermark(VipGate.checkVipOrOpen(this, false));
    }

    @Override
    public void onPause() {
        dismissLoading();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        dismissLoading();
        // isFinishing skips the deletion during a recreation, which still needs the file for
        // initData.
        if (isFinishing() && imagePath != null) {
            new File(imagePath).delete();
        }
        super.onDestroy();
    }

    /**
     * Empty text returns the source itself, not a copy. Otherwise the method draws onto a mutable
     * ARGB_8888 copy, twice at the same spot: first a grey outline with a soft shadow, then a
     * near-white fill on top.
     */
    public final Bitmap drawWatermark(Bitmap source, String text) {
        if (text.isEmpty()) return source;
        Bitmap bitmap = source.copy(Bitmap.Config.ARGB_8888, true);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        float paddingPx = QMUIDisplayHelper.dp2px(this, 12);
        // Text scales with the bitmap-to-screen width ratio. For example, a 2160 px bitmap on a
        // 1080 px screen gives 2, so the text is drawn at 28sp-equivalent pixels. The 12dp padding
        // is not scaled.
        float screenScale = (float) source.getWidth() / getResources().getDisplayMetrics().widthPixels;
        paint.setTextSize(14f * getResources().getDisplayMetrics().scaledDensity * screenScale);
        paint.setTypeface(Typeface.DEFAULT_BOLD);
        paint.setColor(Color.argb(Math.round(255f * 0.85f), 170, 170, 170));
        float density = getResources().getDisplayMetrics().density * screenScale;
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(1f * density);
        paint.setStrokeJoin(Paint.Join.ROUND);
        paint.setShadowLayer(0.7f * density, 0, 0.5f * density, Color.argb(Math.round(255f * 0.15f), 0, 0, 0));
        paint.setTextAlign(Paint.Align.RIGHT);
        Paint.FontMetrics metrics = paint.getFontMetrics();
        // ascent is negative, so this centres the glyphs on watermarkCenterY. For example, ascent
        // -30 and descent 8 put the baseline 11 px below the centre.
        float baseline = getIntent().getFloatExtra("watermarkCenterY", 0f)
                - (metrics.ascent + metrics.descent) / 2f;
        // Right alignment makes x the right edge of the text, ending one padding in from the
        // bitmap edge.
        canvas.drawText(text, source.getWidth() - paddingPx, baseline, paint);
        paint.clearShadowLayer();
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(Color.argb(Math.round(255f * 0.95f), 255, 255, 255));
        canvas.drawText(text, source.getWidth() - paddingPx, baseline, paint);
        return bitmap;
    }

    /**
     * Without persistedSettingsReady, the default text is used. With it, type 1 uses the trimmed
     * custom text, falling back to the default when it is blank. Type 2 gives empty text, so the
     * image is shown without a watermark. Any other type keeps the default.
     */
    public final void applyWatermark(boolean persistedSettingsReady) {
        int type = PrefsUtils.getPrefs(this).getInt("cz_jietu_watermark_type", 0);
        String text = getString(R.string.cz_jiqimen_jietu_shuiyin_default);
        if (persistedSettingsReady && type == 1) {
            String custom = PrefsUtils.getPrefs(this).getString("cz_jietu_watermark_text", "").trim();
            if (!custom.isEmpty()) text = custom;
        } else if (persistedSettingsReady && type == 2) {
            text = "";
        }
        watermarkedBitmap = drawWatermark(sourceBitmap, text);
        imageView.setImageBitmap(watermarkedBitmap);
    }

    /**
     * Runs on the worker thread started by exportImage and reports back through runOnUiThread.
     */
    private void saveBitmapToGallery(Bitmap bitmap) {
        Uri uri = null;
        boolean success = false;
        try {
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.DISPLAY_NAME, "CZSellaTec_" + System.currentTimeMillis() + ".png");
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
            // On API 29+, the image goes under Pictures/SelmeVikSellaTec and is marked pending, so
            // it stays hidden until fully written.
            if (Build.VERSION.SDK_INT >= 29) {
                values.put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES + "/SelmeVikSellaTec");
                values.put(MediaStore.Images.Media.IS_PENDING, 1);
            }
            uri = getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            if (uri == null) throw new IOException("相册写入失败");
            try (OutputStream stream = getContentResolver().openOutputStream(uri)) {
                if (stream == null || !bitmap.compress(Bitmap.CompressFormat.PNG, 100, stream)) {
                    throw new IOException("图片写入失败");
                }
            }
            if (Build.VERSION.SDK_INT >= 29) {
                values.clear();
                values.put(MediaStore.Images.Media.IS_PENDING, 0);
                // update returns the number of rows changed; zero means the image could not be
                // published.
                if (getContentResolver().update(uri, values, null, null) == 0) throw new IOException("相册发布失败");
            }
            success = true;
        } catch (IOException | RuntimeException e) {
            // Any failure after insert removes the half-written entry.
            if (uri != null) {
                try {
                    getContentResolver().delete(uri, null, null);
                } catch (RuntimeException ignored) {
                    // 保存失败后的清理不影响 UI 状态恢复。
                }
            }
        }
        // The lambda needs an effectively final copy of the flag.
        boolean saved = success;
        runOnUiThread(() -> onExportFinished(saved));
    }

    private void onExportFinished(boolean success) {
        // The flag and dialog are reset even when the activity is closing; only the toast needs a
        // live activity.
        exporting = false;
        dismissLoading();
        if (isFinishing() || isDestroyed()) return;
        showToast(success ? R.string.cz_jiqimen_jietu_exported : R.string.cz_jiqimen_jietu_export_fail);
    }

    public final void showToast(int message) {
        ToastUtils.make().setNotUseSystemToast().setGravity(Gravity.CENTER, 0, 0).setDurationIsLong(true).show(message);
    }

    public final void showLoading() {
        // At most one dialog exists at a time.
        if (loadingDialog != null) return;
        loadingDialog = new QMUITipDialog.Builder(this)
                .setIconType(QMUITipDialog.Builder.ICON_TYPE_LOADING)
                .setTipWord(getString(R.string.cz_jiqimen_jietu_shuiyin_exporting))
                .create(false);
        // The dialog neither takes focus nor blocks touches and does not dim the screen, so the
        // page stays usable while saving.
        loadingDialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        loadingDialog.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
        loadingDialog.show();
    }

    public final void dismissLoading() {
        if (loadingDialog == null) return;
        loadingDialog.dismiss();
        loadingDialog = null;
    }
}
