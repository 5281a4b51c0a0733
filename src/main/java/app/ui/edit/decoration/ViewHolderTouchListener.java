package app.ui.edit.decoration;

import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Performs the holder's click when a touch ends.
 */
public final class ViewHolderTouchListener implements View.OnTouchListener {

    public final RecyclerView.ViewHolder holder;

    public ViewHolderTouchListener(RecyclerView.ViewHolder holder) {
        this.holder = holder;
    }

    /**
     * On ACTION_UP this clicks the holder's item view. It returns false, so the touched view still
     * handles the event itself.
     */
    @Override
    public final boolean onTouch(View v, MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            holder.itemView.performClick();
        }
        // The event is not consumed.
        return false;
    }
}
