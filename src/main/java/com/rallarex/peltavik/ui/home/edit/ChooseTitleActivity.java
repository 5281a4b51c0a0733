/*
 * Screen for choosing or typing a title. The edit box is prefilled from the childTitle extra. Four
 * RadioGroup tabs each show a ChooseTitleFragemt, built with index 1 to 4, in the fl_ff container.
 * Switching tabs hides every other visible fragment, shows or adds the chosen one, and toggles
 * three divider lines around the checked tab. Tapping the finish image returns the typed title to
 * the caller. initData needs the bound views and creates the fragments that showFragment relies
 * on.
 */
package com.rallarex.peltavik.ui.home.edit;


import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.ui.home.edit.fragment.ChooseTitleFragemt;

import java.util.List;
import com.rallarex.peltavik.tool.ToastManager;

public class ChooseTitleActivity extends BaseActivity {
    @BindView(R.id.et_title_name)
    public EditText mEditTitle;
    @BindView(R.id.rg_group)
    public RadioGroup mRG;
    @BindView(R.id.v_line_1)
    public View mLine1;
    @BindView(R.id.v_line_2)
    public View mLine2;
    @BindView(R.id.v_line_3)
    public View mLine3;


    public FragmentManager fragmentManager;
    public ChooseTitleFragemt fragmentOne;
    public ChooseTitleFragemt fragmentTwo;
    public ChooseTitleFragemt fragmentThree;
    public ChooseTitleFragemt fragmentFour;

    @Override
    public int getLayoutId() {
        return R.layout.activity_choose_title;
    }

    @OnClick(R.id.img_title_finish)
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_title_finish:
                String title = mEditTitle.getText().toString();
                // An empty title keeps the screen open and shows a prompt toast. Otherwise the
                // text goes back under the "title" extra with result code 4988, for the caller's
                // onActivityResult.
                if (TextUtils.isEmpty(title)) {
                    ToastManager.shortShow("请输入标题");
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("title", title);
                    setResult(4988, intent);
                    finish();
                }
                break;
        }
    }

    @Override
    public void initData() {

        String childTitle = getIntent().getStringExtra("childTitle");
        mEditTitle.setText(childTitle);
        fragmentManager = getSupportFragmentManager();
        fragmentOne = ChooseTitleFragemt.newInstance(1);
        fragmentTwo = ChooseTitleFragemt.newInstance(2);
        fragmentThree = ChooseTitleFragemt.newInstance(3);
        fragmentFour = ChooseTitleFragemt.newInstance(4);
        // The first tab's fragment and line states are set up directly here, matching what the
        // rb_common case below sets.
        showFragment(fragmentOne);
        mLine1.setVisibility(View.INVISIBLE);
        mLine2.setVisibility(View.VISIBLE);
        mLine3.setVisibility(View.VISIBLE);

        // Divider lines next to the checked tab are hidden
        mRG.setOnCheckedChangeListener((group, checkedId) -> {
            // The first two cases break and reach the statement that shows mLine3, while the last
            // two return after hiding it. For example, checking rb_info hides mLine1 and mLine2
            // and leaves mLine3 visible.
            switch (checkedId) {
                case R.id.rb_common:
                    showFragment(fragmentOne);
                    mLine1.setVisibility(View.INVISIBLE);
                    mLine2.setVisibility(View.VISIBLE);
                    break;
                case R.id.rb_info:
                    showFragment(fragmentTwo);
                    mLine1.setVisibility(View.INVISIBLE);
                    mLine2.setVisibility(View.INVISIBLE);
                    break;
                case R.id.rb_emotion:
                    showFragment(fragmentThree);
                    mLine1.setVisibility(View.VISIBLE);
                    mLine2.setVisibility(View.INVISIBLE);
                    mLine3.setVisibility(View.INVISIBLE);
                    return;
                case R.id.rb_life:
                    showFragment(fragmentFour);
                    mLine1.setVisibility(View.VISIBLE);
                    mLine2.setVisibility(View.VISIBLE);
                    mLine3.setVisibility(View.INVISIBLE);
                    return;
                default:
                    return;
            }
            mLine3.setVisibility(View.VISIBLE);
        });
    }

    public final void showFragment(Fragment fragment) {
        List<Fragment> list = fragmentManager.getFragments();
        for (Fragment f : list) {
            // Each hide and the final show or add is committed as its own transaction. A fragment
            // that was already added is shown again rather than re-created, so it keeps its state.
            if (!f.equals(fragment) && !f.isHidden()) {
                fragmentManager.beginTransaction().hide(f).commit();
            }
        }
        if (fragment.isAdded()) {
            fragmentManager.beginTransaction().show(fragment).commit();
        } else {
            fragmentManager.beginTransaction().add(R.id.fl_ff, fragment).commit();
        }
    }


}
