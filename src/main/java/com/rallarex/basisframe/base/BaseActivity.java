/*
 * Base for the app's screens. onCreate sets the subclass layout, binds the optional title bar,
 * registers the activity in AppTool.activities and calls initData last. onResume and onPause
 * install and remove a Home-key watcher whose callbacks call showLockScreen, which lays lockView
 * over the window. On the next onResume the overlay is removed, and EnablePasswordActivity opens
 * when the time away reaches AppPrefs.getLockTime(). getResources pins the font scale to 1.
 */
package com.rallarex.basisframe.base;

import app.diary.core.AppPrefs;
import app.kit.common.util.HomeWatcher;

import com.gyf.immersionbar.ImmersionBar;

import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Optional;
import butterknife.Unbinder;

import com.rallarex.basisframe.R;
import com.rallarex.peltavik.ui.setting.EnablePasswordActivity;
import com.trello.rxlifecycle3.components.support.RxFragmentActivity;

import java.util.HashSet;
import com.rallarex.peltavik.tool.AppTool;

/**
 * Base screen. It binds the optional title bar, tracks itself in AppTool.activities, and
 * covers the window with a password lock when Home is pressed.
 */
public abstract class BaseActivity extends RxFragmentActivity {
    /**
     * Title bar views. Each stays null when the layout lacks its id, so every use below checks for
     * null first.
     */
    @BindView(R.id.tv_back)
    @Nullable
    public ImageView tvBack;
    @BindView(R.id.tv_title)
    @Nullable
    public TextView tvTitle;
    @BindView(R.id.tv_left)
    @Nullable
    public TextView tvLeft;
    @BindView(R.id.tv_right)
    @Nullable
    public TextView tvRight;
    @BindView(R.id.top_view_line)
    @Nullable
    public View topViewLine;

    /**
     * butterknife解绑类 (ActionBar 基本操作用到了butterknife)
     */
    public Unbinder unbinder;
    public HomeWatcher homePressWatcher;
    /**
     * Time of the last Home press in milliseconds, set by showLockScreen and compared with the
     * lock time in onResume.
     */
    public long lastActiveTime;
    public View lockView;
    public String className;
    //密码页面的名字
    public final String passwordActivityName = EnablePasswordActivity.class.getSimpleName();
    /**
     * Window root that lockView is added to and removed from.
     */
    public ViewGroup decorView;

    public void closeActivity() {
        finish();
    }

    /**
     * 设置信息
     */
    public abstract void initData();

    /**
     * 获取activity布局id
     *
     * @return activity布局资源id
     */
    public abstract int getLayoutId();

    public void setTitleText(String titleText) {
        if (tvTitle != null)
            tvTitle.setText(titleText);

    }

    public void setTitleBackground(@ColorRes int colorId) {
        if (tvTitle != null)
            tvTitle.setBackgroundColor(ContextCompat.getColor(this, colorId));
    }

    public void setTopLineVisible(boolean visible) {
        if (topViewLine != null)
            topViewLine.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Swaps the back icon for text; the back image is hidden only when tvLeft exists.
     */
    public void setLeftText(String text) {
        if (tvLeft != null) {
            tvLeft.setText(text);
            tvLeft.setVisibility(View.VISIBLE);
            if (tvBack != null) {
                tvBack.setVisibility(View.GONE);
            }
        }

    }

    public void setStatusBar(boolean light, @ColorRes int colorId) {
        ImmersionBar statusBarHelper = ImmersionBar.with(this);
        statusBarHelper.statusBarDarkFont(light, 0.2f);
        statusBarHelper.getBarParams().statusBarColor = ContextCompat.getColor(this, colorId);
        statusBarHelper.init();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        className = getClass().getSimpleName();
        setContentView(getLayoutId());
        // Inflated without a parent so it can be added to decorView later. On API levels above P
        // its background image is replaced.
        lockView = LayoutInflater.from(this).inflate(R.layout.dialog_lock, null);
        if (Build.VERSION.SDK_INT >Build.VERSION_CODES.P) {
            ImageView bgView = lockView.findViewById(R.id.iv_background);
            bgView.setImageResource(R.drawable.icon_background_lock_q);
        }
        decorView = (ViewGroup) getWindow().getDecorView();
        // Binding comes after setContentView, so the title bar views exist when they are looked
        // up.
        unbinder = ButterKnife.bind(this);
        // The shared set is created on first use. onDestroy removes this activity, so the set does
        // not keep finished screens.
        if (AppTool.activities == null) {
            AppTool.activities = new HashSet<>();
        }
        AppTool.activities.add(this);
        if (tvRight != null) {
            tvRight.setSelected(true);
        }
        ImmersionBar statusBarHelper = ImmersionBar.with(this);
        statusBarHelper.statusBarDarkFont(true, 0.2f);
        statusBarHelper.init();
        // Called last, so subclasses see the bound views and the configured status bar.
        initData();
    }

    @Override
    public void onDestroy() {
        if (AppTool.activities != null) {
            AppTool.activities.remove(this);
        }
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
        //页面暂停的时候取消监听，避免内存泄露
        if (homePressWatcher != null) {
            homePressWatcher.setOnHomePressedListener(null);
            HomeWatcher.HomeReceiver receiver = homePressWatcher.receiver;
            if (receiver != null) {
                homePressWatcher.context.unregisterReceiver(receiver);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        //当存在密码锁的时候，并且密码锁的view还在当前的页面，解除密码锁
        if (AppPrefs.isLocked() && !TextUtils.isEmpty(AppPrefs.getLockPassword()) && decorView.indexOfChild(lockView) != -1) {
            decorView.removeView(lockView);
            long lockTime = AppPrefs.getLockTime();
            long activeTime = System.currentTimeMillis() - lastActiveTime;
            if (activeTime >= lockTime) {
                Intent intent = new Intent(BaseActivity.this, EnablePasswordActivity.class);
                intent.putExtra("is_check_password", true);
                startActivity(intent);
            }
        }
        //页面继续显示的时候继续监听,避免内存泄露 home键监听（针对密码锁的直接退出到桌面）
        homePressWatcher = new HomeWatcher(BaseActivity.this);
        homePressWatcher.setOnHomePressedListener(new HomeWatcher.OnHomePressedListener() {
            @Override
            public void onHomePressed() {
                showLockScreen(BaseActivity.this);
            }

            @Override
            public void onHomeLongPressed() {
                showLockScreen(BaseActivity.this);
            }
        });
        HomeWatcher.HomeReceiver receiver = homePressWatcher.receiver;
        if (receiver != null) {
            homePressWatcher.context.registerReceiver(receiver, homePressWatcher.filter);
        }
    }

    /**
     * 加载密码锁屏，在当前页面锁上
     * @param base
     */
    public static void showLockScreen(BaseActivity base) {
        // Skips activities with no class name, the password screen itself, and any state where
        // locking is off or no password is set. The parent check avoids adding a view that is
        // already attached, which ViewGroup.addView rejects.
        if (!TextUtils.isEmpty(base.className) && !TextUtils.equals(base.className,base.passwordActivityName) && AppPrefs.isLocked() && !TextUtils.isEmpty(AppPrefs.getLockPassword())) {
            base.lastActiveTime = System.currentTimeMillis();
            if (base.lockView.getParent() == null) {
                base.decorView.addView(base.lockView);
            }
        }
    }


    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        if (res != null) {
            //非默认值
            if (res.getConfiguration().fontScale != 1) {
                Configuration newConfig = res.getConfiguration();
                newConfig.fontScale = 1.0f;
                res.updateConfiguration(newConfig, res.getDisplayMetrics());
            }
        }
        return res;
    }

    @OnClick({R.id.tv_back, R.id.tv_left})
    @Optional
    public void onClickView(View view) {
        if (view == null) {
            return;
        }
        // Clicks close the screen only while tvBack is bound. In a layout with tv_left but no
        // tv_back, clicks on tv_left have no effect.
        if (tvBack != null) {
            switch (view.getId()) {
                case R.id.tv_back:
                case R.id.tv_left:
                    closeActivity();
                    break;
            }
        }

    }

    @Override
    public void onRestart() {
        super.onRestart();
    }
}
