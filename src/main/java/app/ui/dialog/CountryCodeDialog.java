/*
 * Bottom-anchored country code picker. onCreate inflates the layout, sizes the window to the full
 * screen width and 70% of the screen height, and wires a RecyclerView to a
 * SelectCountryCodeAdapter built from the list given to the constructor. Typing in the search
 * field runs the adapter's filter and toggles the clear icon. The clear icon empties the field,
 * which fires the watcher again. Row taps go through CountryCodeItemClickListener, which reads
 * countryAdapter and selectListener from this dialog, so selectListener has to be assigned before
 * the user picks a row.
 */
package app.ui.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.R;
import com.rallarex.peltavik.model.CountryCodeModel;
import com.rallarex.peltavik.widget.dialog.adapter.SelectCountryCodeAdapter;

import java.util.List;

/**
 * 国家代码选择弹窗
 */
public class CountryCodeDialog extends Dialog {
    /**
     * Kept as passed to the constructor and handed to the adapter the first time onCreate runs.
     */
    public List<CountryCodeModel> countryCodes;

    /**
     * Also read by CountryCodeItemClickListener, which sets its keyword and redraws it when a row
     * is chosen.
     */
    public SelectCountryCodeAdapter countryAdapter;

    public EditText searchInput;

    public ImageView clearIcon;

    public Context context;

    public CountryCodeSelectListener selectListener;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(2131558559);

        searchInput = findViewById(2131363152);
        clearIcon = findViewById(2131362086);

        // Filled by display.getSize below and only used inside the window branch.
        Point point = new Point();
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            //设置窗口进入和退出动画
            window.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog);

            WindowManager windowManager = window.getWindowManager();
            Display display = windowManager.getDefaultDisplay();
            WindowManager.LayoutParams lp = window.getAttributes();
            // Example: a 1080x2000 display gives lp.width 1080 and lp.height (int)(2000 * 0.7) =
            // 1400.
            display.getSize(point);
            //重新设置对话框的宽高
            lp.width = point.x;
            //重新设置对话框的高
            lp.height = (int) (point.y * 0.7);
            window.setAttributes(lp);
        }
        // Tapping outside the sheet dismisses it.
        setCanceledOnTouchOutside(true);

        RecyclerView resourceList = findViewById(2131363154);
        resourceList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        // The adapter is built only when none is held yet, and only then attached to the list.
        if (countryAdapter == null) {
            countryAdapter = new SelectCountryCodeAdapter(countryCodes);
            resourceList.setAdapter(countryAdapter);
        }

        // The adapter shows this layout when its data is empty, for example after a search matches
        // nothing.
        countryAdapter.setEmptyView(2131558566);
        countryAdapter.setOnItemClickListener(new CountryCodeItemClickListener(this));

        //点击关闭弹窗
        findViewById(2131362116).setOnClickListener(new CloseDialogClickListener(this));

        clearIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //点击清除输入框内容
                searchInput.setText("");
            }
        });

        searchInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                //搜索国家国家代码
                countryAdapter.getFilter().filter(s);
                // The clear icon is visible only while the field holds text: it appears after one
                // typed character and hides again when setText("") leaves length 0.
                if (s.length() > 0) {
                    clearIcon.setVisibility(View.VISIBLE);
                } else {
                    clearIcon.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * The context is kept for the LayoutManager created in onCreate; countryCodes is not used
     * until onCreate builds the adapter.
     */
    public CountryCodeDialog(@NonNull Context context, List<CountryCodeModel> countryCodes) {
        super(context);
        this.context = context;
        this.countryCodes = countryCodes;
    }


    /**
     * Receives the phone code string of the row the user tapped.
     */
    public interface CountryCodeSelectListener {
        void onCodeSelected(String code);
    }
}
