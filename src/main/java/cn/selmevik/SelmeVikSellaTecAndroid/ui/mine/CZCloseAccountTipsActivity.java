/*
 * Gates account closing behind a ten-second countdown. onViewsReady disables the continue button,
 * and initData starts a timer that shows the remaining seconds on it. When the timer finishes it
 * re-enables the button with another background, and a click then asks for confirmation in a
 * dialog. Confirming clears the current user, finishes stacked activities and restarts
 * MainActivity in a fresh task.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.ui.mine;

import android.content.Intent;
import android.os.CountDownTimer;
import android.widget.TextView;

import cn.selmevik.SelmeVikSellaTecAndroid.App;
import cn.selmevik.SelmeVikSellaTecAndroid.MainActivity;
import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.base.BaseActivity;

import com.blankj.utilcode.util.ToastUtils;

import app.ui.MessageDialogs;
import app.ui.base.ActivityStack;

public class CZCloseAccountTipsActivity extends BaseActivity {

    /**
     * Held so that a repeated initData and onDestroy can cancel it.
     */
    public CountDownTimer countDownTimer;
    public TextView confirmButton;

    @Override
    public int getLayoutResId() {
        return 2131492914;
    }

    @Override
    public void initData() {
        // Cancels any earlier timer so two countdowns never write to the button at once.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        countDownTimer = new CountDownTimer(10000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division drops the fraction, so 9400 ms left shows "(9)". This needs
                // confirmButton to be set by onViewsReady before the first tick runs.
                confirmButton.setText(getString(2131756500) + "(" + (millisUntilFinished / 1000) + ")");
            }

            @Override
            public void onFinish() {
                confirmButton.setText(getString(2131756500));
                confirmButton.setBackgroundResource(2131230969);
                confirmButton.setEnabled(true);
            }
        };
        countDownTimer.start();
    }

    @Override
    public void onDestroy() {
        // Stops ticks from touching the button after the screen is gone.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onViewsReady() {
        super.onViewsReady();
        confirmButton = findViewById(R.id.btn_continue);
        confirmButton.setEnabled(false);
        confirmButton.setBackgroundResource(2131230968);
        confirmButton.setOnClickListener(view -> showCloseAccountDialog());
    }

    public final void showCloseAccountDialog() {
        MessageDialogs.show(
                this,
                getString(2131755930),
                getString(2131755931),
                () -> {
                    App.getInstance().setUser(null);
                    ToastUtils.showLong("已注销账号");
                    ActivityStack.getInstance().finishActivitiesUntil(BaseActivity.class);
                    Intent intent = new Intent(this, MainActivity.class);
                    // NEW_TASK with CLEAR_TASK removes the activities already in the task, so back
                    // does not return to the account screens.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
                    startActivity(intent);
                }
        );
    }
}
