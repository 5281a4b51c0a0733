/*
 * Handles a tap on a country row. It reads the tapped model, sets the dialog adapter's keyword to
 * the row's getCn value and redraws the list, passes getPhoneCode to the dialog's selectListener,
 * then dismisses the dialog.
 */
package app.ui.dialog;

import android.view.View;

import androidx.annotation.NonNull;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.rallarex.peltavik.model.CountryCodeModel;

public class CountryCodeItemClickListener implements OnItemClickListener {

    public final CountryCodeDialog dialog;

    public CountryCodeItemClickListener(CountryCodeDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
        // position indexes adapter.getData(), the list the adapter is currently showing.
        CountryCodeModel item = (CountryCodeModel) adapter.getData().get(position);
        String code = item.getPhoneCode();
        dialog.countryAdapter.keyword = item.getCn();
        dialog.countryAdapter.notifyDataSetChanged();

        dialog.selectListener.onCodeSelected(code);
        dialog.dismiss();
    }
}
