/*
 * Account cancellation screen. Tapping mTxtLogout shows a confirmation dialog. onSuccess, the
 * SuccessView callback, wipes local data on a background thread and returns to the login screen.
 * On open, the screen prepares a timestamp and an MD5 signature derived from the user id and the
 * stored session id. The wipe order is: per-user MMKV store, AppPrefs.kv, all database tables,
 * launch of login, database instance reset, job queue shutdown, finish.
 */
package com.rallarex.peltavik.ui.setting;

import app.inject.provider.GlobalAppComponentHolder;
import app.inject.component.DaggerActivityComponent;
import app.ui.holder.ActivityHolder;
import app.view2.SuccessView;
import app.diary.presenter.AuthPresenterProvider;
import app.peltavik.sync.JobQueueHolder;
import app.ui.dialog.CancelAccountDialog;
import app.diary.core.AppPrefs;
import app.diary.core.ThreadPoolManager;

import android.content.Intent;
import android.view.View;

import butterknife.OnClick;

import com.rallarex.basisframe.MyApplication;
import com.rallarex.basisframe.base.RxBaseActivity;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.db.NoteDataBase;
import com.rallarex.peltavik.ui.login.LoginActivity;
import com.tencent.mmkv.MMKV;

import org.joda.time.DateTime;
import com.rallarex.peltavik.tool.AppTool;

public class CancellationActivity extends RxBaseActivity<AuthPresenterProvider> implements SuccessView {

	public static final int defaultZero = 0;
	public CancelAccountDialog logoutDialog;

	public String timestamp = "";
	public String signature = "";


	@Override
	public int getLayoutId() {
		return R.layout.activity_cancellation;
	}

	@Override
	public void initData() {
		if(tvTitle != null) {
      tvTitle.setText("注销账户");
    }

		// Wall-clock milliseconds as a decimal string; the same value goes into the signature
		// below, so the two belong together.
		timestamp = DateTime.now().getMillis() + "";
		// The signature is the MD5 of user id, stored session id, a fixed string and the
		// timestamp, joined in that order with no separators; a missing session id adds nothing.
		signature = AppTool.md5(AppPrefs.getUserId()
      + AppPrefs.kv.getString("user_session_id", "")
      + "SIGN_SECRET_PLACEHOLDER" + timestamp);

	}

	@Override
	public void initPresenter() {
		DaggerActivityComponent.ActivityComponentBuilder activityComponentBuilder = DaggerActivityComponent.builder();
		activityComponentBuilder.setActivityModule(new ActivityHolder(this));
		activityComponentBuilder.setAppComponent(GlobalAppComponentHolder.getAppComponent());
		((DaggerActivityComponent) activityComponentBuilder.build()).cancellationActivityInjector.injectMembers(this);
	}

	@OnClick({R.id.mTxtLogout})
	public void onClick(View view){
		switch (view.getId()){
			case R.id.mTxtLogout:
				// The dialog and its listener are created on the first tap and reused on later
				// taps.
				if (logoutDialog == null) {
					logoutDialog = new CancelAccountDialog(this);
					logoutDialog.setOnClickListener(new CancelConfirmListener(this));
				}
				logoutDialog.show();
				break;

			default:
				break;
		}
	}

	@Override
	public void onSuccess() {
		// Runs on the pool executor because Room's clearAllTables refuses to run on the main
		// thread.
		ThreadPoolManager.getInstance().executor.execute(new Runnable() {
			@Override
			public void run() {
				CancellationActivity myActivity = CancellationActivity.this;
				MMKV mmkv = MMKV.mmkvWithID(AppPrefs.getUserId());
				mmkv.clearAll();

				AppPrefs.kv.clear();

				NoteDataBase.getDatabase(myActivity).clearAllTables();

				Intent intent = new Intent();
				// The activity is started from the application context, which requires
				// FLAG_ACTIVITY_NEW_TASK; CLEAR_TASK removes the old task's screens.
				intent.setClass(MyApplication.instance, LoginActivity.class);
				intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

				MyApplication.instance.startActivity(intent);
				if(NoteDataBase.getDatabase(myActivity) != null) {
					NoteDataBase.getDatabase(myActivity).instance = null;
				}
				// getInstance may return null, so it is checked before shutdown.
				JobQueueHolder instance = JobQueueHolder.getInstance();
				if (instance != null) {
					instance.shutdown();
				}

				finish();
			}
		});
	}

	/**
	 * The confirm dialog's listener. CancelAccountDialog reads the screen through this$0.
	 */
	public static class CancelConfirmListener implements CancelAccountDialog.DismissListener {
		public final CancellationActivity this$0;

		public CancelConfirmListener(CancellationActivity activity) {
			this$0 = activity;
		}
	}
}
