/*
 * Shows a bottom dialog listing country phone codes and returns the tapped code through a
 * callback. onCreate sets the layout, then sizes the window, then wires the list. It sizes the
 * window to full width and 70% of screen height. The click handler keeps the checked flag on the
 * models so that only the most recent pick stays marked. It remembers that row in lastClickPostion
 * across showings of the same instance.
 */
package com.rallarex.peltavik.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.model.CountryCodeModel;
import com.rallarex.peltavik.widget.dialog.adapter.SelectCountryCodeAdapter;

import java.util.List;

public class SelectPhonePrefixDialog extends Dialog {

    private OnPrefixCallback callback;
    private Context mContext;
    private List<CountryCodeModel> list_datas;
    private SelectCountryCodeAdapter selectAdapter;
    /**
     * Adapter position of the last picked row, or -1 before any pick. It is used to undo that
     * row's checked flag on the next pick.
     */
    private int lastClickPostion = -1;

    public SelectPhonePrefixDialog(Context context, List<CountryCodeModel> strings) {
        super(context);
        mContext = context;
        list_datas = strings;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_select_phoneprefix_layout);
        initWindow();
        initView();
    }

    private void initView() {
        setCanceledOnTouchOutside(true);
        RecyclerView recyclerView = (RecyclerView) findViewById(R.id.select_recycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false));
        // The adapter is created and attached only once. setList then reloads the same data, which
        // covers onCreate running again on this instance.
        if (selectAdapter == null) {
            selectAdapter = new SelectCountryCodeAdapter(list_datas);
            recyclerView.setAdapter(selectAdapter);
        }
        selectAdapter.setList(list_datas);
        selectAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // The previously picked row had its flag flipped on by the last click, so flipping
                // it again clears it. For example, picking row 3 and later row 5 clears row 3,
                // checks row 5 and stores 5.
                if (lastClickPostion != -1) {
                    CountryCodeModel bean = (CountryCodeModel) adapter.getData().get(lastClickPostion);
                    bean.setChecked(!bean.isChecked());
                    adapter.notifyItemChanged(lastClickPostion);
                }

                CountryCodeModel bean = (CountryCodeModel) adapter.getData().get(position);
                String data = bean.getPhoneCode();
                bean.setChecked(!bean.isChecked());
                adapter.notifyItemChanged(position);
                lastClickPostion = position;
                // A callback must be set before any row is clicked, because it is called here
                // without a check.
                callback.onPrefixCallback(data);
                dismiss();
            }
        });

        findViewById(R.id.dialog_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    private void initWindow() {

        Point screenPoint = new Point();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog);
            Display defaultDisplay = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams attributes = window.getAttributes();
            defaultDisplay.getSize(screenPoint);
            attributes.width = screenPoint.x;
            // The height is 70% of the screen height, truncated to an int. For example, a
            // 2000-pixel-tall screen gives 1400.
            attributes.height = (int) (screenPoint.y * 0.7);
            window.setAttributes(attributes);
        }
    }

    public void setOnPrefixCallback(OnPrefixCallback callback) {
        this.callback = callback;
    }

    public interface OnPrefixCallback {
        void onPrefixCallback(String prefix);
    }
}
