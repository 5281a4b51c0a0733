/*
 * Wheel adapter listing multiples of five from the given step, rounded up, through 55; getItem and
 * getItemsCount read directly from that list.
 */
package app.ui.picker.adapter;

import java.util.ArrayList;
import java.util.List;

import com.contrarywind.adapter.WheelAdapter;

public class StepAdapter implements WheelAdapter {
    public List<Integer> values = new ArrayList<>();

    public StepAdapter(int step) {
        if (values.size() > 0) {
            values.clear();
        }
        int num = step / 5;
        // Example: step 12 gives 15..55 (nine items), step 0 or -3 gives 0..55, and a step above
        // 55 leaves the list empty.
        int start = step % 5 > 0 ? 5 * (num + 1) : 5 * num;
        for (int i = start; i <= 55; i += 5) {
            values.add(i);
        }
        values.toString();
    }

    @Override
    public Object getItem(int index) {
        return values.get(index);
    }

    @Override
    public int getItemsCount() {
        return values.size();
    }
}
