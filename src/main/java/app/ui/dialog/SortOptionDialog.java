/*
 * Sort option sheet. Each click writes one sort setting, sets changed and dismisses the sheet, and
 * refreshIcons shows check icons for the stored order type and direction. orderSection decides
 * which settings the type rows write and read: notebook order goes through AppPrefs, while label
 * and grid-title order use MMKV keys in the store named by AppPrefs.getMmkvId. The two direction
 * rows write the direction for all three settings at once. refreshIcons does nothing until
 * initContent has bound the views, and initContent calls it once itself.
 */
package app.ui.dialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import app.diary.core.AppPrefs;
import com.google.android.material.R;
import com.tencent.mmkv.MMKV;

public class SortOptionDialog extends BaseBottomDialog implements View.OnClickListener {
    public ImageView firstTypeIcon;
    public ImageView secondTypeIcon;
    public ImageView thirdTypeIcon;
    public ImageView ascIcon;
    public ImageView descIcon;
    public TextView typeLabelView;
    public TextView gridTitleLabel;
    /**
     * When true, the design library's bottom sheet animation is used instead of the default style.
     */
    public boolean useAltStyle;
    /**
     * Set by every click before dismiss, so a dismiss listener can tell a choice from a plain
     * close; it is never reset in this class.
     */
    public boolean changed = false;
    // 0: 日记本排序, 1: 标签排序, 2: 网格标题排序
    public int orderSection = 0;

    public SortOptionDialog(@NonNull Activity context) {
        super(context);
    }

    public SortOptionDialog(@NonNull Activity context, boolean useAltStyle) {
        super(context);
        this.useAltStyle = useAltStyle;
    }

    @Override
    public double getHeightRatio() {
        return 0.42;
    }

    @Override
    public int getLayoutId() {
        return 2131558539;
    }

    @Override
    public int getAnimationStyle() {
        return useAltStyle ? R.style.Animation_Design_BottomSheetDialog : 2131951620;
    }

    @Override
    public String getTitleText() {
        return null;
    }

    @Override
    public void initContent() {
        firstTypeIcon = findViewById(2131362698);
        secondTypeIcon = findViewById(2131362697);
        thirdTypeIcon = findViewById(2131362593);
        ascIcon = findViewById(2131362684);
        descIcon = findViewById(2131362633);

        // typeLabelView and gridTitleLabel are kept as fields so refreshIcons can hide or relabel
        // them; the other three views are only registered for clicks.
        findViewById(2131363573).setOnClickListener(this);
        typeLabelView = findViewById(2131363569);
        typeLabelView.setOnClickListener(this);
        gridTitleLabel = findViewById(2131363570);
        gridTitleLabel.setOnClickListener(this);
        findViewById(2131363572).setOnClickListener(this);
        findViewById(2131363571).setOnClickListener(this);
        refreshIcons();
    }

    @Override
    public boolean isFullHeight() {
        return false;
    }

    @Override
    public void onClick(View view) {
        // A click from a view that has no case still falls through to changed and dismiss.
        switch (view.getId()) {
            // typeLabelView sets notebook type 2 whatever the section; refreshIcons hides it in
            // sections 1 and 2.
            case 2131363569:
                AppPrefs.setNotebookOrderType(2);
                break;
            // gridTitleLabel maps to notebook type 3 but to type 2 for labels and grid titles.
            // This matches refreshIcons, which shows thirdTypeIcon for those values.
            case 2131363570:
                if (orderSection == 0) {
                    AppPrefs.setNotebookOrderType(3);
                } else if (orderSection == 1) {
                    MMKV.mmkvWithID(AppPrefs.getMmkvId()).encode("saveLabelOrderType", 2);
                } else if (orderSection == 2) {
                    MMKV.mmkvWithID(AppPrefs.getMmkvId()).encode("saveGridTitleOrderType", 2);
                }
                break;
            // The direction rows ignore orderSection and write the same flag to the label,
            // notebook and grid-title keys.
            case 2131363571:
                MMKV.mmkvWithID(AppPrefs.getMmkvId()).encode("saveLabelOrderIsDesc", true);
                MMKV.mmkvWithID(AppPrefs.getMmkvId()).encode("savenotebookorderisdesc", true);
                MMKV.mmkvWithID(AppPrefs.getMmkvId()).encode("saveGridTitleOrderIsDesc", true);
                break;
            case 2131363572:
                MMKV.mmkvWithID(AppPrefs.getMmkvId()).encode("saveLabelOrderIsDesc", false);
                MMKV.mmkvWithID(AppPrefs.getMmkvId()).encode("savenotebookorderisdesc", false);
                MMKV.mmkvWithID(AppPrefs.getMmkvId()).encode("saveGridTitleOrderIsDesc", false);
                break;
            // This row writes type 1 in every section, and refreshIcons shows firstTypeIcon for
            // it.
            case 2131363573:
                if (orderSection == 0) {
                    AppPrefs.setNotebookOrderType(1);
                } else if (orderSection == 1) {
                    MMKV.mmkvWithID(AppPrefs.getMmkvId()).encode("saveLabelOrderType", 1);
                } else if (orderSection == 2) {
                    MMKV.mmkvWithID(AppPrefs.getMmkvId()).encode("saveGridTitleOrderType", 1);
                }
                break;
        }

        // Set before dismiss so that listeners run by dismiss already see it.
        changed = true;

        dismiss();
    }

    public final void refreshIcons() {
        // The views are null until initContent runs, so calls made before the first show are
        // no-ops.
        if (firstTypeIcon == null) {
            return;
        }
        if (orderSection == 0) {
            // Types outside 1 to 3 leave the three type icons as they were.
            switch (AppPrefs.getNotebookOrderType()) {
                case 1:
                    firstTypeIcon.setVisibility(View.VISIBLE);
                    secondTypeIcon.setVisibility(View.GONE);
                    thirdTypeIcon.setVisibility(View.GONE);
                    break;
                case 2:
                    secondTypeIcon.setVisibility(View.VISIBLE);
                    firstTypeIcon.setVisibility(View.GONE);
                    thirdTypeIcon.setVisibility(View.GONE);
                    break;
                case 3:

                    thirdTypeIcon.setVisibility(View.VISIBLE);
                    firstTypeIcon.setVisibility(View.GONE);
                    secondTypeIcon.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
            if (!AppPrefs.isNotebookOrderDesc()) {
                ascIcon.setVisibility(View.VISIBLE);
                descIcon.setVisibility(View.GONE);
            } else {
                descIcon.setVisibility(View.VISIBLE);
                ascIcon.setVisibility(View.GONE);
            }
        } else if (orderSection == 1) {
            // Labels offer only types 1 and 2, so the middle row and its icon are hidden.
            typeLabelView.setVisibility(View.GONE);
            secondTypeIcon.setVisibility(View.GONE);
            int typeOrder = AppPrefs.getLabelOrderType();
            switch (typeOrder) {
                case 1:
                    firstTypeIcon.setVisibility(View.VISIBLE);
                    thirdTypeIcon.setVisibility(View.GONE);
                    break;
                case 2:
                    thirdTypeIcon.setVisibility(View.VISIBLE);
                    firstTypeIcon.setVisibility(View.GONE);
                    break;
            }
            if (!AppPrefs.isLabelOrderDesc()) {
                ascIcon.setVisibility(View.VISIBLE);
                descIcon.setVisibility(View.GONE);
            } else {
                descIcon.setVisibility(View.VISIBLE);
                ascIcon.setVisibility(View.GONE);
            }
        }else if (orderSection == 2) {
            typeLabelView.setVisibility(View.GONE);
            secondTypeIcon.setVisibility(View.GONE);
            // Relabels the row that stands for type 3 in the notebook section.
            gridTitleLabel.setText("标题数");
            // A missing key defaults to type 2 here and to descending below, so a fresh store
            // shows thirdTypeIcon and descIcon.
            int gridTitleTypeOrder = MMKV.mmkvWithID(AppPrefs.getMmkvId()).getInt("saveGridTitleOrderType", 2);
            switch (gridTitleTypeOrder) {
                case 1:
                    firstTypeIcon.setVisibility(View.VISIBLE);
                    thirdTypeIcon.setVisibility(View.GONE);
                    break;
                case 2:
                    thirdTypeIcon.setVisibility(View.VISIBLE);
                    firstTypeIcon.setVisibility(View.GONE);
                    break;
            }
            if (!MMKV.mmkvWithID(AppPrefs.getMmkvId()).getBoolean("saveGridTitleOrderIsDesc", true)) {
                ascIcon.setVisibility(View.VISIBLE);
                descIcon.setVisibility(View.GONE);
            } else {
                descIcon.setVisibility(View.VISIBLE);
                ascIcon.setVisibility(View.GONE);
            }
        }
    }
}
