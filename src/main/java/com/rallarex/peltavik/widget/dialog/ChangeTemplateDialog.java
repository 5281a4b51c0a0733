/*
 * Shows a bottom-sheet grid of note templates that the user picks from. initRefreshData reads all
 * templates on a background thread. It keeps only the system default template that matches the
 * chosen time type, loads each kept template's child rows, and posts a sectioned list to the
 * adapter on the UI thread. setChooseTimeType should be called first, because the background task
 * reads chooseTimeType and chooseTempUuid when it runs. Tapping a template's button or name passes
 * the item and time type to the listener and dismisses the dialog. The right header icon opens the
 * create-template screen, which non-VIP users can reach only while the list has fewer than 12
 * rows.
 */
package com.rallarex.peltavik.widget.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.GridSpanSizeLookup;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.db.NoteDataBase;
import com.rallarex.peltavik.db.entity.TemplateTb;
import com.rallarex.peltavik.db.tool.DBSelectTool;
import app.diary.core.ThreadPoolManager;
import com.rallarex.peltavik.tool.AppTool;
import com.rallarex.peltavik.tool.JumpActivityTool;
import com.rallarex.peltavik.widget.dialog.adapter.ChooseTempAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description 更换模板dialog
 */
public class ChangeTemplateDialog extends Dialog implements BaseBottomDialog.OnTitleClickListener {
    Activity mContext;

    ChooseTempAdapter mAdapter;
    RecyclerView tRecycler;

    /**
     * Reused buffer that receives the display size in initWindow.
     */
    private Point screenPoint;

    /**
     * Pixel values of the dp8/dp16 dimensions, used as item spacing in the grid.
     */
    private final int dp8, dp16;
    private DBSelectTool selectTool;
    /**
     * 选择模板的类型，日、周、月、年
     */
    private int chooseTimeType = 1;
    /**
     * UUID of the template currently in use; the matching row is flagged as chosen when the list
     * loads.
     */
    private String chooseTempUuid;
    private OnClickListener listener;

    public ChangeTemplateDialog(@NonNull Activity context) {
        super(context);
        this.mContext = context;
        screenPoint = new Point();

        // Read in the constructor because both fields are final.
        dp8 = mContext.getResources().getDimensionPixelSize(R.dimen.dp8);
        dp16 = mContext.getResources().getDimensionPixelSize(R.dimen.dp16);

        selectTool = new DBSelectTool(mContext);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_choosetemp);
        initWindow();
        initView();

        findViewById(R.id.iv_back_default).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        findViewById(R.id.iv_base_right).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onR2Click();
            }
        });
    }

    private void initWindow() {
        Window window = getWindow();
        if (window != null) {

            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setWindowAnimations(R.style.Animation_Design_BottomSheetDialog);

            //得到屏幕高宽
            Display defaultDisplay = window.getWindowManager().getDefaultDisplay();
            //获取窗口设置
            WindowManager.LayoutParams attributes = window.getAttributes();
            defaultDisplay.getSize(screenPoint);
            attributes.width = screenPoint.x;
            // The window spans the full screen width and 80% of its height; a 1080x2340 display
            // gives a 1080x1872 window.
            attributes.height = (int) (screenPoint.y * 0.8);
            //设置窗口的好宽
            window.setAttributes(attributes);
        }
    }

    protected void initView() {
        tRecycler = findViewById(R.id.text_recycler);
        tRecycler.setLayoutManager(new GridLayoutManager(mContext, 2));
        tRecycler.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                // Every cell gets 16dp left and right and 8dp top and bottom, so two neighbouring
                // columns sit 32dp apart and rows sit 16dp apart.
                outRect.set(dp16, dp8, dp16, dp8);
            }
        });
        mAdapter = new ChooseTempAdapter(true);
        tRecycler.setAdapter(mAdapter);
        // A zero change duration makes notifyItemChanged redraw at once instead of cross-fading.
        tRecycler.getItemAnimator().setChangeDuration(0);

        //标题项单行显示
        mAdapter.setGridSpanSizeLookup(new GridSpanSizeLookup() {
            @Override
            public int getSpanSize(GridLayoutManager gridLayoutManager, int viewType, int position) {
                TemplateTb item = mAdapter.getData().get(position);
                // multiType 1 marks the section header rows, which span both columns; every other
                // row takes one of the two cells.
                if (item.getMultiType() == 1) {
                    return 2;//单行显示
                } else {
                    return 1;
                }
            }
        });
        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only the button and name child views react; the dialog closes even when no
                // listener is set.
                TemplateTb item = (TemplateTb) adapter.getData().get(position);
                switch (view.getId()) {
                    case R.id.item_choosetemp_btn:
                    case R.id.item_choosetemp_txt_name:
                        if (listener != null) {
                            listener.onItemClick(item, chooseTimeType);
                        }
                        dismiss();
                        break;
                }
            }
        });

    }

    public void initRefreshData() {
        // Runs off the UI thread because it queries the database once for the template list and
        // once more for each kept template's children.
        ThreadPoolManager.getInstance().cpuExecutor.execute(new Runnable() {
            @Override
            public void run() {
                List<TemplateTb> tbs = NoteDataBase.getInstance(mContext).templateDao().selectAll();
                for (int i = 0; i < tbs.size(); i++) {
                    TemplateTb item = tbs.get(i);
                    // TextUtils.equals treats two nulls as equal, so a null chooseTempUuid flags
                    // any template whose UUID is also null.
                    if (TextUtils.equals(item.getTemp_uuid(), chooseTempUuid)) {
                        item.setChoose(true);
                    }
                    // System default templates are filtered by title: type 2 keeps only the one
                    // titled 默认周模板 and drops the day, month and year defaults. Any type outside
                    // 1–4 gives an empty title, which drops them all.
                    if (item.getIs_sys() == 1 && item.getIs_default() == 1) {
                        String title;
                        if (chooseTimeType == 1) {
                            title = "默认日模板";
                        } else if (chooseTimeType == 2) {
                            title = "默认周模板";
                        } else if (chooseTimeType == 3) {
                            title = "默认月模板";
                        } else if (chooseTimeType == 4) {
                            title = "默认年模板";
                        } else {
                            title = "";
                        }
                        if (TextUtils.equals(item.getTemp_title(), title)) {
                            item.setChildTbList(NoteDataBase.getInstance(mContext).templateChildDao().selectTemplateByUuid(item.getTemp_uuid()));
                        } else {
                            // After removing element i, the next element shifts into slot i, so i
                            // is stepped back to visit it.
                            tbs.remove(i);
                            i--;
                        }
                    } else {
                        item.setChildTbList(NoteDataBase.getInstance(mContext).templateChildDao().selectTemplateByUuid(item.getTemp_uuid()));
                    }
                }

                // Synthetic rows: a 默认 header, a multiType 2 entry and a 自定义 header. With two
                // system and one user template the list becomes 默认, sys1, sys2, entry, 自定义, user1.
                TemplateTb defaultTb = new TemplateTb();
                defaultTb.setMultiType(1);
                defaultTb.setTemp_title("默认");

                TemplateTb diyTb = new TemplateTb();
                TemplateTb defineTb = new TemplateTb();
                diyTb.setMultiType(2);
                defineTb.setMultiType(1);
                defineTb.setTemp_title("自定义");

                List<TemplateTb> modelList = new ArrayList<>();
                List<TemplateTb> sysTemp = new ArrayList<>();
                sysTemp.add(defaultTb);
                List<TemplateTb> userTemp = new ArrayList<>();
                userTemp.add(diyTb);
                userTemp.add(defineTb);
                for (int i = 0; i < tbs.size(); i++) {
                    TemplateTb tb = tbs.get(i);
                    if (tb.getIs_sys() == 1) {
                        sysTemp.add(tb);
                    } else {
                        userTemp.add(tb);
                    }
                }

                if (sysTemp.size() > 0) {
                    modelList.addAll(sysTemp);
                }
                if (userTemp.size() > 0) {
                    modelList.addAll(userTemp);
                }

                // The list is applied only if initView has created the RecyclerView; post moves
                // the adapter update onto the UI thread.
                if (tRecycler != null) {
                    tRecycler.post(new Runnable() {
                        @Override
                        public void run() {
                            mAdapter.setList(modelList);
                        }
                    });
                }
            }
        });


    }

    public void setChooseTimeType(int type, String tempUuid) {
        this.chooseTimeType = type;
        this.chooseTempUuid = tempUuid;
    }

    /**
     * Needs onCreate to have run, since mAdapter is created in initView; the single-item overload
     * skips silently before that.
     */
    public void setDate(List<TemplateTb> list) {
        this.mAdapter.setList(list);
    }

    public void setDate(TemplateTb tb) {
        if (mAdapter != null) {
            mAdapter.addData(tb);
        }
    }

    public List<TemplateTb> getData() {
        return this.mAdapter.getData();
    }

    public void setOnListener(OnClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onLeftClick() {
        dismiss();
    }

    @Override
    public void onRightClick() {

    }

    @Override
    public void onR1Click() {
    }

    @Override
    public void onR2Click() {
        // The count includes the three synthetic rows, so nine real templates already reach 12.
        // Without VIP access to 无限模板, the tap then does nothing.
        if (mAdapter.getData().size() >= 12 && !AppTool.isvip(getContext(), "无限模板")) {
            return;
        }
        // Starts the screen for a result with request code 9924, which the hosting activity
        // receives.
        JumpActivityTool.startCreateTemplateActivityForResult(mContext, "", 9924);
    }


    /**
     * Receives the tapped template together with the time type that was set through
     * setChooseTimeType.
     */
    public interface OnClickListener {
        void onItemClick(TemplateTb item, int chooseType);
    }
}
