/*
 * Runs the appearance settings screen: a five-column grid of ten color themes, a diary layout
 * choice of one, two or three columns, and a corner style choice. initData builds the theme list
 * from two parallel arrays, checks the saved theme, and restores the saved grid and corner
 * choices. A theme tap moves the check mark, switches the skin through SkinCompatManager, saves
 * the theme name in per-user MMKV and, on Android 9 and lower, enables the launcher alias at the
 * same index and disables the others. selectedThemeIndex is shared between initData and the tap
 * listener, and every exit through back returns RESULT_OK.
 */
package com.rallarex.peltavik.ui.setting;

import app.diary.core.AppPrefs;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import android.app.Activity;
import android.content.ComponentName;
import android.content.pm.PackageManager;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.ThemeModel;
import com.rallarex.peltavik.ui.setting.adapter.ThemeAdapter;
import com.tencent.mmkv.MMKV;

import java.util.ArrayList;
import java.util.List;
import skin.support.SkinCompatManager;
import com.rallarex.peltavik.tool.AppTool;
import app.common.text.util.StringUtils;

public class AppearanceActivity extends BaseActivity {

    @BindView(R.id.img_right_angle)
    public ImageView mImgRightAngle;
    @BindView(R.id.img_round_angle)
    public ImageView mImgRoundAngle;
    @BindView(R.id.img_grid_one_choose)
    public ImageView mImgGridOneChoose;
    @BindView(R.id.img_grid_two_choose)
    public ImageView mImgGridTwoChoose;
    @BindView(R.id.img_grid_three_choose)
    public ImageView mImgGridThreeChoose;
    @BindView(R.id.recycler_theme)
    public RecyclerView mRecyclerTheme;

    public ThemeAdapter themeAdapter;
    /**
     * Index into both the theme list and componentAliases; it stays 0 when the saved name matches
     * no theme, so the first alias is the one treated as previously selected.
     */
    public int selectedThemeIndex;

    public PackageManager packageManager;
    public ComponentName welcomeAlias;
    public ComponentName theme1Alias;
    public ComponentName theme2Alias;
    public ComponentName theme3Alias;
    public ComponentName theme4Alias;
    public ComponentName theme5Alias;
    public ComponentName theme6Alias;
    public ComponentName theme7Alias;
    public ComponentName theme8Alias;
    public ComponentName theme9Alias;
    /**
     * Order must match themeTitles: entry i is the launcher alias for theme i, and the tap
     * listener looks it up by the same index.
     */
    public List<ComponentName> componentAliases;

    @Override
    public int getLayoutId() {
        return R.layout.activity_appearance;
    }

    @Override
    public void initData() {
        selectedThemeIndex = 0;
        if (tvTitle != null) {
            tvTitle.setText("外观");
        }
        // Two parallel arrays of ten entries each; their length must equal the loop bound 10 and
        // the size of componentAliases, so a new theme needs an entry in all three.
        String []themeTitles = {"theme","theme1", "theme2","theme3","theme4","theme5","theme6","theme7", "theme8","theme9"};
        String []themeColors = {"#F7B501","#DDA76E", "#FF6500","#ED3C5C","#B452E0","#FFBFC5","#16D6FA","#2FB2FC", "#31C6B7","#07C160"};
        componentAliases =new ArrayList<>();
        packageManager=getPackageManager();
        // The base entry point sits at index 0 and pairs with the default theme name "theme";
        // Theme1 through Theme9 pair with theme1 through theme9.
        welcomeAlias = new ComponentName(getBaseContext(), StringUtils.packageClass(this,new StringBuilder(),".ui.WelcomeActivity"));
        theme1Alias = new ComponentName(getBaseContext(), StringUtils.packageClass(this,new StringBuilder(),".Theme1"));
        theme2Alias = new ComponentName(getBaseContext(), StringUtils.packageClass(this,new StringBuilder(),".Theme2"));
        theme3Alias = new ComponentName(getBaseContext(), StringUtils.packageClass(this,new StringBuilder(),".Theme3"));
        theme4Alias = new ComponentName(getBaseContext(), StringUtils.packageClass(this,new StringBuilder(),".Theme4"));
        theme5Alias = new ComponentName(getBaseContext(), StringUtils.packageClass(this,new StringBuilder(),".Theme5"));
        theme6Alias = new ComponentName(getBaseContext(), StringUtils.packageClass(this,new StringBuilder(),".Theme6"));
        theme7Alias = new ComponentName(getBaseContext(), StringUtils.packageClass(this,new StringBuilder(),".Theme7"));
        theme8Alias = new ComponentName(getBaseContext(), StringUtils.packageClass(this,new StringBuilder(),".Theme8"));
        theme9Alias = new ComponentName(getBaseContext(), StringUtils.packageClass(this,new StringBuilder(),".Theme9"));

        componentAliases.add(welcomeAlias);
        componentAliases.add(theme1Alias);
        componentAliases.add(theme2Alias);
        componentAliases.add(theme3Alias);
        componentAliases.add(theme4Alias);
        componentAliases.add(theme5Alias);
        componentAliases.add(theme6Alias);
        componentAliases.add(theme7Alias);
        componentAliases.add(theme8Alias);
        componentAliases.add(theme9Alias);

        ArrayList<ThemeModel> themeModels = new ArrayList<>();
        // The saved theme is read from the MMKV store named by the current user id, so each user
        // keeps their own choice; the default "theme" selects index 0.
        final String saveAppTheme = MMKV.mmkvWithID(AppPrefs.getUserId()).getString("saveAppTheme", "theme");
        for (int i = 0; i < 10; i++) {
            ThemeModel themeModel = new ThemeModel();
            themeModel.setThemeColor(themeColors[i]);
            themeModel.setThemeName(themeTitles[i]);
            // Theme titles are unique, so at most one model is checked; a saved name matching none
            // leaves all of them unchecked.
            if (TextUtils.equals(saveAppTheme,themeTitles[i])) {
                themeModel.setChoose(true);
                selectedThemeIndex=i;
            }
            themeModels.add(themeModel);
        }
        themeAdapter = new ThemeAdapter(themeModels);
        // Five columns lay out the ten themes as two rows.
        mRecyclerTheme.setLayoutManager(new GridLayoutManager(this, 5));
        mRecyclerTheme.setAdapter(themeAdapter);

        // Restoring a choice calls the same select methods a tap uses, so each writes its value
        // back to storage; a span count other than 1, 2 or 3 leaves all three check images as the
        // layout set them.
        if (AppPrefs.getSpanCount() == 3) {
            selectThreeGrid();
        } else if (AppPrefs.getSpanCount() == 2) {
            selectTwoGrid();
        } else if (AppPrefs.getSpanCount() == 1) {
            selectOneGrid();
        }
        // Any corner type other than 1 falls to right angle, and selectRightAngle then saves 0.
        if (AppPrefs.getCornerType() == 1) {
            selectRoundAngle();
        } else {
            selectRightAngle();
        }
        themeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //标记上次选择状态为未选中
                ThemeModel themeModel1 = (ThemeModel) themeAdapter.getItem(selectedThemeIndex);
                // The old item is cleared before the new one is set, so a tap on the already
                // checked item clears it and checks it again, leaving it checked.
                themeModel1.setChoose(false);
                themeAdapter.notifyItemChanged(selectedThemeIndex);
                // 选中当前位置
                ThemeModel themeModel = (ThemeModel) themeAdapter.getData().get(position);
                themeModel.setChoose(true);
                themeAdapter.notifyItemChanged(position);
                //记录当前选择
                selectedThemeIndex = position;

                // "theme" is the default look and restores the default skin; any other name is
                // passed to loadSkin as a skin name with a null listener and strategy argument 1.
                if(themeModel.getThemeName().equals("theme")){
                    SkinCompatManager.getInstance().restoreDefaultTheme();
                }else{
                    SkinCompatManager.getInstance().loadSkin(themeModel.getThemeName(),null, 1);
                }
                final String appTheme = themeModel.getThemeName();
                // Saved only after the skin switch, under the same per-user key that initData
                // reads on the next visit.
                MMKV.mmkvWithID(AppPrefs.getUserId()).encode("saveAppTheme", appTheme);

                // On Android 9 and lower, exactly one alias, the one at selectedThemeIndex, ends
                // enabled and all others disabled; each current state is checked first so
                // unchanged components are not written again, and DONT_KILL_APP keeps the process
                // running during the switch.
                if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                    for (int i = 0; i < componentAliases.size(); i++) {
                        if (i == selectedThemeIndex) {//enable
                            ComponentName currentAlias = componentAliases.get(i);
                            if (packageManager.getComponentEnabledSetting(currentAlias)
                                    != PackageManager.COMPONENT_ENABLED_STATE_ENABLED) {
                                packageManager.setComponentEnabledSetting(currentAlias,
                                        PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
                            }
                        } else {//disable
                            ComponentName currentAlias = componentAliases.get(i);
                            if (packageManager.getComponentEnabledSetting(currentAlias)
                                    != PackageManager.COMPONENT_ENABLED_STATE_DISABLED) {
                                packageManager.setComponentEnabledSetting(currentAlias,
                                        PackageManager.COMPONENT_ENABLED_STATE_DISABLED, PackageManager.DONT_KILL_APP);
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void closeActivity() {
        // Routing the toolbar close through onBackPressed makes both exits set RESULT_OK.
        onBackPressed();
    }

    /**
     * Each grid method sets exactly one of the three check images to the yes icon, then saves the
     * span count through AppPrefs.
     */
    public final void selectOneGrid() {
        mImgGridThreeChoose.setImageResource(R.drawable.icon_choose_no);
        mImgGridTwoChoose.setImageResource(R.drawable.icon_choose_no);
        mImgGridOneChoose.setImageResource(R.drawable.icon_choose_yes);

        AppPrefs.setSpanCount(1);

    }

    public final void selectRightAngle() {
        mImgRoundAngle.setImageResource(R.drawable.icon_choose_no);
        mImgRightAngle.setImageResource(R.drawable.icon_choose_yes);
        // Corner style is written straight to the per-user MMKV key "save_corner_type": 0 for
        // right angle, 1 for round.
        MMKV.mmkvWithID(AppPrefs.getUserId()).encode("save_corner_type", 0);
    }

    public final void selectRoundAngle() {
        mImgRoundAngle.setImageResource(R.drawable.icon_choose_yes);
        mImgRightAngle.setImageResource(R.drawable.icon_choose_no);
        MMKV.mmkvWithID(AppPrefs.getUserId()).encode("save_corner_type", 1);
    }

    public final void selectTwoGrid() {
        mImgGridThreeChoose.setImageResource(R.drawable.icon_choose_no);
        mImgGridTwoChoose.setImageResource(R.drawable.icon_choose_yes);
        mImgGridOneChoose.setImageResource(R.drawable.icon_choose_no);
        AppPrefs.setSpanCount(2);
    }

    public final void selectThreeGrid() {
        mImgGridThreeChoose.setImageResource(R.drawable.icon_choose_yes);
        mImgGridTwoChoose.setImageResource(R.drawable.icon_choose_no);
        mImgGridOneChoose.setImageResource(R.drawable.icon_choose_no);
        AppPrefs.setSpanCount(3);
    }

    @Override
    public void onBackPressed() {
        // RESULT_OK is returned whether or not anything changed, so the caller gets the same
        // result after any visit to this screen.
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * Each option's picture and its check image share a case, so tapping either selects the option.
     */
    @OnClick({R.id.tv_right_angle, R.id.img_right_angle, R.id.tv_round_angle, R.id.img_round_angle, R.id.tv_one_grid, R.id.img_grid_one_choose, R.id.tv_two_grid, R.id.img_grid_two_choose, R.id.tv_three_grid, R.id.img_grid_three_choose})
    public void onClick(View v) {
        int id = v.getId();
        // An id with no matching case falls through the switch and does nothing.
        switch (id) {
            case R.id.tv_right_angle:
            case R.id.mImg_right_angle:
                // Right angle and all grid options are gated by AppTool.isvip. If it returns
                // false, nothing changes. Round angle is never gated.
                if (!AppTool.isvip(this, "更多日记本封面样式"))
                    return;
                selectRightAngle();
                break;
            case R.id.tv_round_angle:
            case R.id.mImg_round_angle:
                selectRoundAngle();
                break;
            // The three grid cases differ only in which select method runs; all show the same
            // prompt text when the check fails.
            case R.id.mImg_grid_one:
            case R.id.mImg_grid_one_choose:
                if (!AppTool.isvip(this, "更多日记布局样式"))
                    return;
                selectOneGrid();
                break;
            case R.id.mImg_grid_two:
            case R.id.mImg_grid_two_choose:
                if (!AppTool.isvip(this, "更多日记布局样式"))
                    return;
                selectTwoGrid();
                break;
            case R.id.mImg_grid_three:
            case R.id.mImg_grid_three_choose:
                if (!AppTool.isvip(this, "更多日记布局样式"))
                    return;
                selectThreeGrid();
                break;
        }

    }


}
