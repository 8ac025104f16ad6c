/*
 * Base class for screens whose subclasses supply a layout id and initData. onCreate runs a fixed
 * sequence: set the layout, bind views, register the controller as a lifecycle observer, style the
 * window and status bar, push onto the activity stack, look up the title bar and empty view, then
 * call onViewsReady and initData. Open and close animations are applied on every startActivity and
 * finish. The loading tip dialog is kept in a single field, so at most one is shown at a time.
 */
package cn.selmevik.SelmeVikSellaTecAndroid.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.channel.AppHelper;
import app.ui.base.ActivityStack;

import butterknife.ButterKnife;
import butterknife.Unbinder;

import cn.selmevik.SelmeVikSellaTecAndroid.R;
import cn.selmevik.SelmeVikSellaTecAndroid.widget.titlebar.TitleBar;

import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog;
import com.trello.rxlifecycle2.components.support.RxAppCompatActivity;

import menu.MenuClickListener;

import window.WindowHelper;

public abstract class BaseActivity<BC extends BaseController> extends RxAppCompatActivity {
    /**
     * Registered as a lifecycle observer only if a subclass has set it by the time onBindComplete
     * returns; a value assigned later receives no lifecycle callbacks from here.
     */
    public BC controller;
    public HooEmptyView emptyView;
    public QMUITipDialog tipDialog;
    public TitleBar titleBar;
    public Unbinder unbinder;

    public abstract int getLayoutResId();

    public abstract void initData();

    /**
     * Returning false skips the title bar lookup and the wiring of its left button to back
     * navigation, leaving titleBar null.
     */
    public boolean hasTitleBar() {
        return true;
    }

    public void onViewsReady() {
    }

    /**
     * Runs right after view binding and before the controller check, so it is the point where a
     * subclass can assign controller in time for registration.
     */
    public void onBindComplete() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        AppHelper.fixOrientation(this);
        
        setContentView(getLayoutResId());
        // Binding needs the content view set on the line above, and the returned Unbinder is
        // released in onDestroy.
        this.unbinder = ButterKnife.bind(this);
        onBindComplete();

        if (this.controller != null) {
            getLifecycle().addObserver(this.controller);
        }
        
        WindowHelper.applyWindowStyle(this, null);
        QMUIStatusBarHelper.setStatusBarLightMode(this);
        
        ActivityStack.getInstance().pushActivity(this);
        if (hasTitleBar()) {
            this.titleBar = findViewById(R.id.titleBar);
            TitleBar titleBar = this.titleBar;
            if (titleBar != null) {
                // A left click behaves like the back button, and a right click is ignored at this
                // level.
                titleBar.setOnClickMenuListener(new MenuClickListener() {
                    @Override
                    public void onLeftClick() {
                        BaseActivity.this.onBackPressed();
                    }

                    @Override
                    public void onRightClick() {
                    }
                });
            }
        }
        // Stays null when the layout has no view with this id.
        this.emptyView = findViewById(R.id.emptyView);
        // Both hooks run after every lookup above, so titleBar and emptyView already hold their
        // values, possibly null, when subclass code executes.
        onViewsReady();
        initData();
    }

    public void showTipDialog() {
        // An existing dialog is dismissed before a new one is built, so repeated calls never leave
        // two on screen.
        if (this.tipDialog != null) {
            dismissTipDialog();
        }
        QMUITipDialog create = new QMUITipDialog.Builder(this).setIconType(1).create();
        this.tipDialog = create;
        create.show();
    }

    public void dismissTipDialog() {
        QMUITipDialog qMUITipDialog = this.tipDialog;
        if (qMUITipDialog != null) {
            qMUITipDialog.dismiss();
            this.tipDialog = null;
        }
    }

    // 供实例方法调用以隐藏键盘的工具方法。
    public void hideKeyboard() {
        // Does nothing when no view has focus or the input service is unavailable.
        View currentFocus = getCurrentFocus();
        if (currentFocus != null) {
            InputMethodManager imm = (InputMethodManager) getSystemService(Context.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(currentFocus.getWindowToken(), 0);
            }
        }
    }

    @Override
    public void finish() {
        // The keyboard is hidden before super.finish, while the focused view is still attached.
        hideKeyboard();
        super.finish();
        // The close animation pair set after finish governs this activity's exit transition.
        overridePendingTransition(R.anim.activity_close_enter, R.anim.activity_close_exit);
    }

    @Override
    public void startActivity(Intent intent) {
        super.startActivity(intent);
        overridePendingTransition(R.anim.activity_open_enter, R.anim.activity_open_exit);
    }

    @Override
    public void onDestroy() {
        // Removes this activity from the shared stack it was pushed onto in onCreate.
        ActivityStack.getInstance().finishActivity(this);
        hideKeyboard();
        super.onDestroy();
        this.unbinder.unbind();
    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes later getIntent calls return the newest intent instead
        // of the one that first started the activity.
        setIntent(intent);
    }
}
