/*
 * Shows the template titles for one time type, taken from the bundled template modules and grouped
 * under header rows, and copies a tapped entry's text into the host ChooseTitleActivity's title
 * field. newInstance stores the type in the arguments, initView reads it back into showType, and
 * initData builds the list and installs the adapter. The host is captured in onAttach, and
 * activity stays null when the fragment is attached to any other activity.
 */
package com.rallarex.peltavik.ui.home.edit.fragment;

import com.chad.library.adapter.base.listener.OnItemClickListener;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.rallarex.basisframe.base.BaseFragment;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.TemplateModulesModel;
import com.rallarex.peltavik.ui.home.edit.ChooseTitleActivity;
import com.rallarex.peltavik.ui.home.edit.fragment.adapter.ChooseTitleAdapter;

import java.util.ArrayList;
import java.util.List;
import com.rallarex.peltavik.tool.AssetsTool;

public class ChooseTitleFragemt extends BaseFragment {

    /**
     * Time type passed to newInstance; initData keeps only the modules whose getTime_type equals
     * it.
     */
    public int showType;
    public ChooseTitleAdapter adapter;
    public ChooseTitleActivity activity;

    public static ChooseTitleFragemt newInstance(int time_type){
        Bundle args = new Bundle();
        args.putInt("showType", time_type);
        ChooseTitleFragemt fragment = new ChooseTitleFragemt();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void initView(View view) {
        showType = getArguments().getInt("showType");
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_choose_title;
    }



    @Override
    public void initData() {
        List<TemplateModulesModel> templateModules = AssetsTool.getTemplateModulesData();
        List<TemplateModulesModel> showModules = new ArrayList<>();
        String title = "";
        // A header is added whenever a module's title differs from the previous shown one, so
        // titles A, A, B, A give header A, A, A, header B, B, header A, A.
        for (int i = 0; i < templateModules.size(); i++) {
            TemplateModulesModel model = templateModules.get(i);
            if (model.getTime_type() == showType) {
                // a header row opens each group of modules with the same title
                if (!model.getTitle().equals(title)) {
                    TemplateModulesModel titleModel = new TemplateModulesModel();
                    titleModel.setContent(model.getTitle());
                    // Multi type 1 marks a header row carrying the title as its content; the click
                    // handler only acts on view type 0, so tapping a header does nothing.
                    titleModel.setMultiType(1);
                    showModules.add(titleModel);
                    title = model.getTitle();
                }
                showModules.add(model);
            }
        }

        adapter = new ChooseTitleAdapter();
        mRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecycler.setAdapter(adapter);
        adapter.setList(showModules);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (adapter.getItemViewType(position)==0){
                    TemplateModulesModel model = (TemplateModulesModel) adapter.getData().get(position);
                    activity.mEditTitle.setText(model.getContent());
                    // Puts the cursor at the end of the copied text.
                    activity.mEditTitle.setSelection(model.getContent().length());
                }
            }
        });
    }


    @BindView(R.id.recycler)
    public RecyclerView mRecycler;


    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        FragmentActivity activity = getActivity();
        // Only a ChooseTitleActivity host is kept, because the click handler writes into its
        // mEditTitle.
        if (activity instanceof ChooseTitleActivity){
            this.activity = (ChooseTitleActivity) activity;
        }
    }
}
