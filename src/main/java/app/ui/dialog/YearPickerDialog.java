/*
 * Year list shown in BaseBottomDialog's full-height mode, at 0.44 of the screen height, with a
 * right-sheet animation, the title "年份" and the left icon visible. initContent sets up a vertical
 * list with top spacing. It then queues a LabelLoadTask on cpuExecutor with this dialog and the
 * list, so loading runs off the main thread. The yearProvider, yearAdapter, selectedYear and
 * listener fields are available to that task.
 */
package app.ui.dialog;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.rallarex.peltavik.R;
import com.rallarex.peltavik.widget.dialog.adapter.PartYearAdapter;

import app.diary.core.ThreadPoolManager;
import app.note.repo.NoteQueryRepository;
import com.rallarex.peltavik.tool.DensityTool;

public class YearPickerDialog extends BaseBottomDialog {


    public PartYearAdapter yearAdapter;

    public final NoteQueryRepository yearProvider;

    /**
     * Pixel offsets are computed once from dp at construction: 8 dp between rows and 12 dp above
     * the first. At density 3 these are 24 px and 36 px.
     */
    public final int normalOffset;

    public final int firstOffset;

    public String selectedYear;

    public PickListener listener;

    public YearPickerDialog(@NonNull Activity context) {
        super(context);
        yearProvider = new NoteQueryRepository(context);
        normalOffset = DensityTool.dip2px(context, 8);
        firstOffset = DensityTool.dip2px(context, 12);
    }

    @Override
    public double getHeightRatio() {
        // Used with isFullHeight true: adjustWindow sets the frame to 44 percent of the screen
        // height, for example 880 px on a 2000 px screen.
        return 0.44;
    }

    @Override
    public boolean isFullHeight() {
        return true;
    }

    @Override
    public int getLayoutId() {
        return R.layout.dialog_year_select;
    }

    @Override
    public void initContent() {

        // In the base class the left icon's click listener is a DismissClickListener built around
        // this dialog.
        showLeftIcon();

        RecyclerView recyclerView = findViewById(R.id.rv_year);
        recyclerView.setLayoutManager(new LinearLayoutManager(activity, RecyclerView.VERTICAL, false));
        recyclerView.addItemDecoration(new RecyclerView.ItemDecoration() {

            @Override
            public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
                super.getItemOffsets(outRect, view, parent, state);
                final int itemPosition = parent.getChildLayoutPosition(view);
                // Only the first row gets the larger gap. A position of -1, which
                // getChildLayoutPosition returns for views without a layout position, gets the
                // normal gap. The other sides stay 0.
                final int top = itemPosition == 0 ? firstOffset : normalOffset;
                outRect.set(0, top, 0, 0);
            }
        });

        ThreadPoolManager.getInstance().cpuExecutor.execute(new LabelLoadTask(this,recyclerView));
    }


    @Override
    public int getAnimationStyle() {
       // Replaces the base bottom-sheet animation; the base applies it both in onCreate and in
       // adjustWindow.
       return R.style.Animation_Design_RightSheetDialog;
    }

    @Override
    public String getTitleText() {
        return "年份";
    }


    /**
     * Has no methods; it is only stored by setOnListener.
     */
    public interface PickListener{
    }

    public void setOnListener(PickListener listener){
        this.listener = listener;
    }
}
