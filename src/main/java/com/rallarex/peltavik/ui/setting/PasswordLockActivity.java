/*
 * Shows and edits the app's lock settings. A switch shows whether locking is on with a saved
 * password, and the edit and need-password rows appear only while the switch is on. Taps open
 * EnablePasswordActivity, either to set a password under the enable request code or to change it
 * under the update request code with is_update_password set; another tap opens a delay picker.
 * initData wires the listeners and the starting state. onActivityResult reads the lock flag again
 * after a successful enable. Every method finds its views through findCachedView, which looks each
 * id up once and then serves it from viewCache.
 */
package com.rallarex.peltavik.ui.setting;

import app.diary.core.AppPrefs;
import app.ui.dialog.DelayTimeDialog;
import app.ui.flow.setting.PasswordLockSwitchListener;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.rallarex.basisframe.base.BaseActivity;
import com.rallarex.peltavik.R;
import com.rallarex.peltavik.widget.SkinSwitch;

import java.util.HashMap;

//区域1 密码锁定活动类，继承于基础活动类
public final class PasswordLockActivity extends BaseActivity implements View.OnClickListener {

    //区域2 启用密码的请求码
    public final int enablePasswordRequestCode = 1;
    //区域3 修改密码的请求码
    public final int updatePasswordRequestCode = 2;
    //区域4 声明一个延时时间对话框容器
    public DelayTimeDialog passwordTimeDialog;
    //区域5 声明一个视图缓存映射表
    public HashMap viewCache;
    public static final int DEFAULT_REQUEST = 0;

    //区域6 方法1_取得布局的id带回给超类,为了构建布局
    @Override
    public int getLayoutId(){
        //区域7 返回布局的id
        return R.layout.activity_password_lock;
    }

    //区域8 方法2_初始化数据
    @Override
    public void initData(){
        //区域9 启用密码文本设置点击监听
        TextView textView = (TextView)this.findCachedView(R.id.tvEnablePassword);
        // Each clickable row sends its taps to this activity's onClick, which tells them apart by
        // view id; tvNeedPasswordTime gets no listener here and only has its text set.
        textView.setOnClickListener((View.OnClickListener) this);
        //区域10 编辑密码文本设置点击监听
        textView = (TextView)this.findCachedView(R.id.tvEditPassword);
        textView.setOnClickListener((View.OnClickListener) this);
        //区域11 需要密码文本设置点击监听
        textView = (TextView)this.findCachedView(R.id.tvNeedPassword);
        textView.setOnClickListener((View.OnClickListener) this);
        //区域12 返回键设置点击监听
        ImageView backView = (ImageView)this.findCachedView(R.id.iv_back);
        // The back arrow shares the same handler, and onClick finishes the activity when it is
        // tapped.
        backView.setOnClickListener((View.OnClickListener) this);
        //区域13 声明一个密码开关
        SkinSwitch enableSwitch = (SkinSwitch)this.findCachedView(R.id.switchEnablePassword);
        //区域14 设置开关的轨道资源
        enableSwitch.setTrackResource(2131231788);
        //区域15 设置开关的滑块资源
        enableSwitch.setThumbResource(2131231798);
        //区域16 已启用密码且密码非空时，开关为开
        enableSwitch.setChecked(AppPrefs.isLocked() && !TextUtils.isEmpty(AppPrefs.getLockPassword()));
        //区域17 根据开关状态更新视图
        this.updatePasswordViews(enableSwitch.isChecked());
        //区域18 让密码开关绑定'密码锁定开关监听'
        enableSwitch.setOnCheckedChangeListener(new PasswordLockSwitchListener(this));
        //区域19 取得需要密码的延时时间
       String delay = String.valueOf(AppPrefs.getLockTime());
       //区域20 根据延时时间显示对应文字
       switch(delay.hashCode()){
           // The switch first matches the stored time's string hashCode, and each case then checks
           // equals. So only the exact strings 0, 60000, 300000 and 1800000 set the label, and any
           // other stored value leaves the layout's text unchanged. For example, a stored 60000
           // (one minute in milliseconds) takes the second case and shows 1分钟后.
           case 48:
               if(delay.equals("0")){
                   textView = (TextView)this.findCachedView(R.id.tvNeedPasswordTime);
                   textView.setText("立即");
               }
               break;
           case 51347766:
               if(delay.equals("60000")){
                   textView = (TextView)this.findCachedView(R.id.tvNeedPasswordTime);
                   textView.setText("1分钟后");
               }
               break;
           case 1505893341:
               if(delay.equals("300000")){
                   textView = (TextView)this.findCachedView(R.id.tvNeedPasswordTime);
                   textView.setText("5分钟后");
               }
               break;
           case -2107920791:
               if(delay.equals("1800000")){
                   textView = (TextView)this.findCachedView(R.id.tvNeedPasswordTime);
                   textView.setText("30分钟后");
               }
       }
        //区域21 结束
    }

    //区域22 方法3_从视图缓存中查找视图
    public View findCachedView(int nId){
        //区域23 如果视图映射缓存为空
        if(this.viewCache == null){
            //区域24 让this.viewCache指向一个新的容器区域
            this.viewCache = new HashMap();
        }
        //区域25 以nId为键，从缓存中取出视图
        View view = (View)this.viewCache.get(nId);
        //区域26 如果缓存中没有这个视图
        if(view == null){
            //区域27 根据nId查找视图
            view = this.findViewById(nId);
            //区域28 以nId为键，把视图存入缓存
            this.viewCache.put(nId,view);
        }
        //区域30 返回这个视图
        return view;
    }


    //区域31 方法4_处理启动的活动返回的结果-参数1_请求码 参数2_结果码 参数3_返回的数据
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data){
        //区域32 先调用超类的同名方法
        super.onActivityResult(requestCode, resultCode, data);
        //区域33 如果结果码是RESULT_OK
        if(resultCode == RESULT_OK){
            //区域34 如果请求码是启用密码的请求码
            if(requestCode == this.enablePasswordRequestCode){
                //区域35 声明一个密码开关并查找到这个密码开关
                SkinSwitch enableSwitch = (SkinSwitch)this.findCachedView(R.id.switchEnablePassword);
                // Only a RESULT_OK for the enable request is handled here; update results and
                // cancelled results leave the screen as it was. The switch is reset from the
                // stored lock flag, and by now the PasswordLockSwitchListener set in initData is
                // registered on it.
                enableSwitch.setChecked(AppPrefs.isLocked());
                enableSwitch = (SkinSwitch)this.findCachedView(R.id.switchEnablePassword);
                //区域36 根据开关状态更新视图
                this.updatePasswordViews(enableSwitch.isChecked());
            }
        }


    }


    //区域38 方法5_点击方法-参数1,被点击的视图
    @Override
    public void onClick(View view){
        //区域39 声明一个空的整形id为控件的id
        Integer id = null;
        //区域40 如果视图存在的话，那么id赋值为该视图的id
        if(view != null)
            id = view.getId();
        //区域41 判断这个id是什么
        if(id == null || id != R.id.iv_back){
            // The nested negative tests work as a dispatch on the id. Back finishes,
            // tvEnablePassword starts the enable flow, tvEditPassword starts the change flow and
            // tvNeedPassword opens the delay picker. A null view leaves id null, which passes
            // every test and reaches the return below without doing anything.
            if(id == null || id != R.id.tvEnablePassword){
                if(id == null || id != R.id.tvEditPassword){
                    if(id == null || id != R.id.tvNeedPassword){
                        // Taps on any other id are ignored here as well.
                        return;
                    }
                    //区域42　如果密码时间对话框为空，那么新建一个
                    if(this.passwordTimeDialog == null){
                        // The dialog is built on the first tap only and reused afterwards, so its
                        // selection listener is attached only once.
                        DelayTimeDialog passwordTimeDialog = new DelayTimeDialog(this);
                        this.passwordTimeDialog = passwordTimeDialog;
                        if(this.passwordTimeDialog != null){
                            //区域43 密码时间对话框设置监听，选中后显示选中的时间文字
                            this.passwordTimeDialog.setOnListener(new DelayTimeDialog.OnDelaySelectedListener() {
                                @Override
                                public final void onSelected(String text) {
                                    // The callback receives a String and puts it straight into the
                                    // delay label, using the outer activity's view cache.
                                    TextView timeView = (TextView)PasswordLockActivity.this.findCachedView(R.id.tvNeedPasswordTime);
                                    timeView.setText(text);
                                }
                            });
                        }
                    }
                    //区域44 如果对话框存在，我们让其显示
                    Dialog dialog = this.passwordTimeDialog;
                    if(dialog != null){
                        dialog.show();
                    }
                }else{
                    //区域46 声明一个意图，跳转到启用密码活动
                    Intent updateIntent = new Intent(this, EnablePasswordActivity.class);
                    //区域47 标记为修改密码
                    updateIntent.putExtra("is_update_password", true);
                    //区域48 启动活动并等待结果
                    this.startActivityForResult(updateIntent, this.updatePasswordRequestCode);
                }
            }else{
                //开关为关且密码为空时，跳转到启用密码活动
                SkinSwitch enableSwitch = (SkinSwitch)this.findCachedView(R.id.switchEnablePassword);
                // Tapping the enable row does nothing while the switch is on or a password is
                // already saved. For example, with the switch off and a password saved, the method
                // returns here, so only the off-and-empty case goes on to start
                // EnablePasswordActivity.
                if(enableSwitch.isChecked() || !TextUtils.isEmpty(AppPrefs.getLockPassword())){
                    return;
                }
                Intent enableIntent = new Intent(this, EnablePasswordActivity.class);
                // The result returns to onActivityResult under the enable request code, which then
                // reads the lock flag again.
                this.startActivityForResult(enableIntent, this.enablePasswordRequestCode);
            }
        }else{
            //区域49 否则的话,结束这个活动
            this.finish();
        }

        //区域50 结束

    }

    //区域51 方法6_更新密码视图：参数1_开关状态
    public final void updatePasswordViews(boolean enabled){
        //区域52 如果开关状态是开的
        if(enabled){
            //区域53 如果密码为空
            if(TextUtils.isEmpty(AppPrefs.getLockPassword())){
                //区域54 声明一个意图,跳转到启用密码活动
                Intent enableIntent = new Intent(this, EnablePasswordActivity.class);
                // This branch runs only when the switch is on with no saved password, and initData
                // can't reach it because there the switch is on only if a password exists. The
                // switch is turned back off, so it never stays on without a password.
                this.startActivityForResult(enableIntent, this.enablePasswordRequestCode);
                //区域56 查找密码开关
                SkinSwitch enableSwitch = (SkinSwitch)this.findCachedView(R.id.switchEnablePassword);
                //区域57 密码为空的情况下，开关状态改为关
                enableSwitch.setChecked(false);
            }else{
                //区域58 否则的话，就是密码非空
                //区域59 声明一个编辑密码组
                Group group = (Group)this.findCachedView(R.id.groupEditPassword);
                //区域60 把这个密码组设置为可见状态
                group.setVisibility(View.VISIBLE);
                // The edit and need-password groups are shown together here and hidden together
                // below, so within this method they always share the same visibility.
                group = (Group)this.findCachedView(R.id.groupNeedPassword);
                //区域61 把这个密码组设置为可见状态
                group.setVisibility(View.VISIBLE);
            }
            //区域63 结束-判断逻辑流
        }else{
            //区域64 否则的话，就是密码开关为关
            //区域65 声明一个密码组1
                Group group = (Group)this.findCachedView(R.id.groupEditPassword);
                // When the switch is off, both groups are hidden.
                group.setVisibility(View.GONE);
                //区域66 声明一个密码组2
                group = (Group)this.findCachedView(R.id.groupNeedPassword);
                group.setVisibility(View.GONE);
        }
        //区域67 结束-方法6
    }
    //区域72 结束密码锁定活动类
}
