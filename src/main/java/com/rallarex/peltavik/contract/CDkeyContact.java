/*
 * The presenter redeems a CD key, loads the key types and lists keys by type, and each request is
 * answered by a matching view callback.
 */
package com.rallarex.peltavik.contract;

import framework.mvp.MvpView;
import com.rallarex.peltavik.model.MyCDkeyModel;

import java.util.List;

public interface CDkeyContact {

    interface IView extends MvpView {
        /**
         * Empty default bodies let a view override only the callbacks it needs; the rest do
         * nothing when called.
         */
        default void usedCDkeySuccess () {
        }
        default void getMyCDkeyTypeDataSuccess(List<MyCDkeyModel> cDkeyModels) {
        }
        default void getCDkeyListDataByTypeSuccess(List<MyCDkeyModel> cDkeyModels) {
        }

    }

    interface IPresenter {
        void usedCDkey(String cdkey);

        void getMyCDkeyTypeData();

        void getCDkeyListDataByType(String cdkey, String type);
    }
}
