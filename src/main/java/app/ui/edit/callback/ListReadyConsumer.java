/*
 * Permission-library callback that copies the application's shared appHelper onto the fragment,
 * binds the fragment's helperListener to it and starts it. Binding comes before start, so the
 * listener is in place for anything the helper reports once it runs.
 */
package app.ui.edit.callback;

import com.yanzhenjie.permission.Action;
import com.rallarex.basisframe.MyApplication;
import com.rallarex.peltavik.ui.home.edit.fragment.BaseSwitchFragment1;

import java.util.List;

/**
 * Takes the application's shared helper onto the fragment, binds the fragment's listener and starts it.
 */
public final class ListReadyConsumer implements Action {
    
    public final BaseSwitchFragment1 fragment;

   public ListReadyConsumer(BaseSwitchFragment1 fragmentin) {
      this.fragment = fragmentin;
   }

   @Override
   public final void onAction(Object resultin) {
      BaseSwitchFragment1 fragment = this.fragment;
      List list = (List)resultin;
      fragment.appHelper = MyApplication.instance.appHelper;
      fragment.appHelper.bind(fragment.helperListener);
      fragment.appHelper.start();
   }
}
