/*
 * Shows a bottom sheet with a two-column grid of note templates and reports a choice to the
 * listener. onCreate sizes the window and builds the RecyclerView, adapter, spacing decoration,
 * span lookup and child-click handler. loadTemplates then reads all templates on
 * ThreadPoolManager's executor, filters and groups them, and posts the finished list back to the
 * RecyclerView. templateUuid and dateType must be set before loadTemplates, because the background
 * task reads them to mark the chosen template and to pick which built-in default survives.
 */
package app.ui.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.database.Cursor;
import android.graphics.Color;
import android.graphics.Point;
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
import androidx.room.RoomSQLiteQuery;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.db.NoteDataBase;
import com.rallarex.peltavik.db.entity.TemplateTb;
import com.rallarex.peltavik.widget.dialog.adapter.ChooseTempAdapter;

import app.db.dao.TemplateChildDaoImpl;
import app.db.dao.TemplateDaoImpl;
import app.diary.core.ThreadPoolManager;

import java.util.ArrayList;
import java.util.List;
import com.rallarex.peltavik.tool.JumpActivityTool;
import com.rallarex.peltavik.tool.AppTool;

/**
 * 模板选择对话框（底部弹窗）
 *
 */
public class TemplateChooseDialog extends Dialog implements BaseBottomDialog.TitleClickListener {

    public Activity activity;
    public Point screenSize;
    public RecyclerView recyclerView;
    public ChooseTempAdapter adapter;
    /**
     * Selects the built-in default to keep: 1 day, 2 week, 3 month, 4 year, matching the titles
     * checked in loadTemplates.
     */
    public int dateType = 1;
    /**
     * Uuid of the template to mark as chosen; it is compared with TextUtils.equals, so null
     * matches only a null uuid.
     */
    public String templateUuid;
    public TemplateChooseDialog.OnTemplateSelectedListener listener;
    /**
     * Both spacings are read by TemplateSpacingDecoration for every grid item.
     */
    public final int horizontalSpacing;
    public final int verticalSpacing;

    public interface OnTemplateSelectedListener {
        void onSelected(TemplateTb templateTb, int position);
    }

    public TemplateChooseDialog(@NonNull Activity activity) {
        super(activity);
        this.activity = activity;
        screenSize = new Point();
        horizontalSpacing = activity.getResources().getDimensionPixelSize(R.dimen.dp_20);
        verticalSpacing = activity.getResources().getDimensionPixelSize(R.dimen.dp_15);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_slide_template);
        Window window = getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setWindowAnimations(com.google.android.material.R.style.Animation_Design_BottomSheetDialog);
            Display display = window.getWindowManager().getDefaultDisplay();
            WindowManager.LayoutParams lp = window.getAttributes();
            display.getSize(screenSize);
            lp.width = screenSize.x;
            // The sheet takes the full display width and 80% of its height, truncated: a 2000 px
            // tall display gives 1600 px.
            lp.height = (int) (screenSize.y * 0.8);
            window.setAttributes(lp);
        }
        recyclerView = findViewById(R.id.rl_template_contains);
        recyclerView.setLayoutManager(new GridLayoutManager(activity, 2));
        recyclerView.addItemDecoration(new TemplateSpacingDecoration(this));
        adapter = new ChooseTempAdapter(true);
        recyclerView.setAdapter(adapter);
        // A zero change duration makes item updates apply without a cross-fade.
        recyclerView.getItemAnimator().setChangeDuration(0);
        adapter.setGridSpanSizeLookup(new GridSpanProvider(this));
        adapter.setOnItemChildClickListener(new ItemActionListener(this));
        // The close icon dismisses; the add icon goes through onMoreClick and its limit check.
        findViewById(R.id.iv_dismiss).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        findViewById(R.id.iv_add_img).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onMoreClick();
            }
        });
    }

    /**
     * Of the title actions, only cancel does anything: it dismisses. Callback and confirm are
     * empty.
     */
    @Override
    public void onCallbackClick() {

    }

    @Override
    public void onCancelClick() {
        dismiss();
    }

    @Override
    public void onConfirmClick() {

    }

    @Override
    public void onMoreClick() {
        // The picker opens only while adapter.getData() has fewer than 12 entries or AppTool.isvip allows
        // "无限模板". Otherwise the tap does nothing.
        if (adapter.getData().size() < 12 || AppTool.isvip(getContext(), "无限模板")) {
            JumpActivityTool.startCreateTemplateActivityForResult(activity, "", 9924);
        }
    }

    /**
     * 加载模板
     */
    public void loadTemplates() {
        final ThreadPoolManager pool = ThreadPoolManager.getInstance();
        pool.executor.execute(new Runnable() {
            @Override
            public void run() {
                List<TemplateTb> templateTbList;
                TemplateDaoImpl dao = (TemplateDaoImpl) NoteDataBase.getDatabase(activity).getTemplateDao();
                // Orders system templates first and defaults first within each group, so the
                // sections built below keep that order.
                RoomSQLiteQuery query = RoomSQLiteQuery.acquire("select * from template order by is_sys desc ,is_default desc", 0);
                // Room's check that no suspending transaction is active, made before querying
                // directly through the DAO's database.
                dao.__db.assertNotSuspendingTransaction();
                Cursor cursor = DBUtil.query(dao.__db, query, false, null);
                try {
                    int tempUuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "temp_uuid");
                    int tempTitleIndex = CursorUtil.getColumnIndexOrThrow(cursor, "temp_title");
                    int tempExpressionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "temp_expression");
                    int labelUuidIndex = CursorUtil.getColumnIndexOrThrow(cursor, "label_uuid");
                    int isDefaultIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_default");
                    int isSysIndex = CursorUtil.getColumnIndexOrThrow(cursor, "is_sys");
                    int createTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "create_time");
                    int updateTimeIndex = CursorUtil.getColumnIndexOrThrow(cursor, "update_time");
                    int tempDescriptionIndex = CursorUtil.getColumnIndexOrThrow(cursor, "temp_description");
                    int tempImageUrlIndex = CursorUtil.getColumnIndexOrThrow(cursor, "temp_image_url");
                    templateTbList = new ArrayList<>(cursor.getCount());
                    while (cursor.moveToNext()) {
                        TemplateTb templateTb = new TemplateTb();
                        templateTb.setTemp_uuid(cursor.getString(tempUuidIndex));
                        templateTb.setTemp_title(cursor.getString(tempTitleIndex));
                        templateTb.setTemp_expression(cursor.getString(tempExpressionIndex));
                        templateTb.setLabel_uuid(cursor.getString(labelUuidIndex));
                        templateTb.setIs_default(cursor.getInt(isDefaultIndex));
                        templateTb.setIs_sys(cursor.getInt(isSysIndex));
                        templateTb.setCreate_time(cursor.getString(createTimeIndex));
                        templateTb.setUpdate_time(cursor.getString(updateTimeIndex));
                        templateTb.setTemp_description(cursor.getString(tempDescriptionIndex));
                        templateTb.setTemp_image_url(cursor.getString(tempImageUrlIndex));
                        templateTbList.add(templateTb);
                    }
                } finally {
                    cursor.close();
                    query.release();
                }
                TemplateTb item;
                // A template matching templateUuid is marked chosen. A built-in default (is_sys
                // and is_default both 1) survives only if its title matches dateType, e.g.
                // dateType 2 keeps only 默认周模板. Others are removed, and i is stepped back so the
                // item that shifted into slot i is not skipped.
                for (int i = 0; i < templateTbList.size(); i++) {
                    item = templateTbList.get(i);
                    if (TextUtils.equals(item.getTemp_uuid(), templateUuid)) {
                        item.setChoose(true);
                    }
                    if (item.getIs_sys() == 1 && item.getIs_default() == 1) {
                        String title = "";
                        if (dateType == 1) {
                            title = "默认日模板";
                        } else if (dateType == 2) {
                            title = "默认周模板";
                        } else if (dateType == 3) {
                            title = "默认月模板";
                        } else if (dateType == 4) {
                            title = "默认年模板";
                        }
                        if (!TextUtils.equals(item.getTemp_title(), title)) {
                            templateTbList.remove(i);
                            i--;
                            continue;
                        }
                    }
                    // Each surviving template loads its child rows with its own DAO query, still
                    // on the background thread.
                    item.setChildTbList(((TemplateChildDaoImpl) NoteDataBase.getDatabase(activity).getTemplateChildDao()).getByTemplateUuid(item.getTemp_uuid()));
                }
                // Section markers: a multiType 1 header titled 默认 opens the built-in section; the
                // user section starts with a multiType 2 entry followed by a multiType 1 header
                // titled 自定义.
                TemplateTb typeDefault = new TemplateTb();
                typeDefault.setMultiType(1);
                typeDefault.setTemp_title("默认");
                TemplateTb firstItem = new TemplateTb();
                TemplateTb secondItem = new TemplateTb();
                firstItem.setMultiType(2);
                secondItem.setMultiType(1);
                secondItem.setTemp_title("自定义");
                final List<TemplateTb> result = new ArrayList<>();
                List<TemplateTb> typeDefaultList = new ArrayList<>();
                typeDefaultList.add(typeDefault);
                List<TemplateTb> userList = new ArrayList<>();
                userList.add(firstItem);
                userList.add(secondItem);
                TemplateTb itemTemp;
                for (int i = 0; i < templateTbList.size(); i++) {
                    itemTemp = templateTbList.get(i);
                    // is_sys alone decides the section, so a non-default system template also
                    // lands under 默认.
                    if (itemTemp.getIs_sys() == 1) {
                        typeDefaultList.add(itemTemp);
                    } else {
                        userList.add(itemTemp);
                    }
                }
                // Both lists start with their marker entries, so both are always added and the
                // result reads: 默认 header, built-in templates, multiType 2 entry, 自定义 header, user
                // templates.
                if (typeDefaultList.size() > 0) {
                    result.addAll(typeDefaultList);
                }
                if (userList.size() > 0) {
                    result.addAll(userList);
                }
                if (recyclerView != null) {
                    // The adapter is updated on the UI thread via post. If loadTemplates runs
                    // before onCreate, recyclerView is null and the loaded list is dropped.
                    recyclerView.post(new Runnable() {
                        @Override
                        public void run() {
                            adapter.setList(result);
                        }
                    });
                }
            }
        });
    }

    public void setOnListener(TemplateChooseDialog.OnTemplateSelectedListener listener) {
        this.listener = listener;
    }

    /**
     * addData appends to the end, which is the user section because loadTemplates puts that
     * section last.
     */
    public void refreshItem(TemplateTb templateTb) {
        if (adapter != null) {
            adapter.addData(templateTb);
        }
    }
}
