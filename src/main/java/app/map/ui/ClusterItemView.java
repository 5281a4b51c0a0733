/*
 * Holds the views of a cluster marker. The constructor inflates a layout resource with no parent,
 * then keeps its container, its RotationLayout and its text view for callers to fill in.
 */
package app.map.ui;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.R;

import com.rallarex.peltavik.map.ui.RotationLayout;

public class ClusterItemView {
    public final Context context;
    public ViewGroup container;
    public RotationLayout layout;
    public TextView text;

    public ClusterItemView(Context context) {
        this.context = context;
        this.container = (ViewGroup) LayoutInflater.from(context).inflate(2131558706, null);
        this.layout = (RotationLayout) this.container.findViewById(2131362815);
        this.text = (TextView) this.container.findViewById(R.id.text);
        // The text style is applied only when the layout has a view with id text; otherwise the
        // text field stays null.
        if (this.text != null) {
            this.text.setTextAppearance(context, 2131951846);
        }
    }
}
