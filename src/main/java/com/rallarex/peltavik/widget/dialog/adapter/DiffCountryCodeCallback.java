/*
 * Tells a DiffUtil-based list which country-code items match. Items with equal phone codes count
 * as the same item, and contents are never reported equal, so every matched item is rebound on
 * each diff.
 */
package com.rallarex.peltavik.widget.dialog.adapter;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.DiffUtil;

import com.rallarex.peltavik.model.CountryCodeModel;

public class DiffCountryCodeCallback extends DiffUtil.ItemCallback<CountryCodeModel> {
    @Override
    public boolean areItemsTheSame( @NonNull CountryCodeModel oldItem,  @NonNull CountryCodeModel newItem) {
        String id1=oldItem.getPhoneCode();
        String id2=newItem.getPhoneCode();
        return TextUtils.equals(id1,id2);
    }

    @Override
    public boolean areContentsTheSame( @NonNull CountryCodeModel oldItem,  @NonNull CountryCodeModel newItem) {
        // Always false through isContentEqual, so DiffUtil treats each kept item as changed and
        // redraws it.
        return isContentEqual();
    }

    public boolean isContentEqual(){
        return false;
    }
}
