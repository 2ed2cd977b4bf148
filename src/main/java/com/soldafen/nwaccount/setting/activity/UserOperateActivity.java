/*
 * Runs one of two multi-step account screens, chosen by the integer "type" extra: a password
 * change (0) or an account cancellation (1). A single button drives both flows. Its click goes to
 * modifyPwd or logOutAccount, which read reviseClickState or logoutClickState to decide whether to
 * request a code check, send the new password or confirm cancellation. The view model answers code
 * checks through checkCodeEvent and echoes the purpose constant, so the observer can advance the
 * matching state and swap the visible panels. Success of either final request arrives on
 * resetPwdEvent or logOutEvent, which both post the same sticky event and close the screen.
 */
package com.soldafen.nwaccount.setting.activity;

import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;

import androidx.annotation.RequiresApi;
import androidx.lifecycle.Observer;

import com.lxj.xpopup.XPopup;
import com.lxj.xpopup.util.KeyboardUtils;
import com.soldafen.nwaccount.AppConstant;
import com.soldafen.nwaccount.BR;
import com.soldafen.nwaccount.R;
import com.soldafen.nwaccount.databinding.ActivityUserOperateBinding;
import com.soldafen.nwaccount.setting.viewmodel.UserOperateViewModel;
import com.soldafen.nwbase.event.CommonEvent;
import com.soldafen.nwbase.global.AppGlobalValues;
import com.soldafen.nwbase.ui.dialog.ConfirmDialog;

import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;

import me.goldze.mvvmhabit.base.BaseActivity;
import me.goldze.mvvmhabit.neventbus.EventBusUtil;
import me.goldze.mvvmhabit.neventbus.EyepieceEvent;

public class UserOperateActivity extends BaseActivity<ActivityUserOperateBinding, UserOperateViewModel> {
    public static final String TAG = "UserOperateActivity";
    /**
     * Password flow: NEXT means the typed code has not been confirmed yet. FINISH is entered only
     * from the checkCodeEvent observer after a VERIFICA_2 check succeeds.
     */
    public enum REVISECLICKSTATE{
        REVISEC_NEXT,//下一步
        REVISEC_FINISH, //完成
    }
    /**
     * Cancellation flow: NEXT shows the intro panel, and the first click moves to CONTINUE and
     * shows code entry. FINISH is set only by the checkCodeEvent observer after a VERIFICA_3
     * check.
     */
    public enum LOGOUTCLICKSTATE{
        LOGOUT_NEXT,//下一步
        LOGOUT_CONTINUE, //继续执行
        LOGOUT_FINISH, //完成
    }
    private REVISECLICKSTATE reviseClickState = REVISECLICKSTATE.REVISEC_NEXT;
    private LOGOUTCLICKSTATE logoutClickState = LOGOUTCLICKSTATE.LOGOUT_NEXT;
    private int type = -1;// 0修改密码，1注销账号
    @Override
    public int initContentView(Bundle savedInstanceState) {
        return R.layout.activity_user_operate;
    }

    @Override
    public int initVariableId() {
        return BR.viewModel;
    }

    @Override
    public void initParam() {
        super.initParam();
        setStatusBarColor(R.color.color_282828, false);
        setFullScreen(false);
    }

    @Override
    protected int getTopPlaceholderColor() {
        return Color.parseColor("#282828");
    }

    @Override
    protected int getBottomPlaceholderColor() {
        return Color.parseColor("#282828");
    }

    @Override
    public void initData() {
        super.initData();
        // Bundle.getInt returns 0 when the key is absent, so a missing value selects the password
        // flow. Any value other than 0 sets up the cancellation layout, but the click handler
        // below acts only on 0 or 1.
        type = getIntent().getExtras().getInt("type");
        if (type == 0) {
            binding.operateToolbar.setCenterText(getResources().getString(R.string.home_setting_revise_pwd));
            binding.operateModifyMsg.setVisibility(View.VISIBLE);
            binding.operateLogoutStart.setVisibility(View.GONE);
            // Stays disabled until changeCodeState sees at least six characters in the code field.
            binding.btnState.setEnabled(false);
        } else {//注销账号
            binding.operateToolbar.setCenterText(getResources().getString(R.string.home_setting_cancel_account));
            binding.operateModifyMsg.setVisibility(View.GONE);
            binding.operateLogoutStart.setVisibility(View.VISIBLE);
            binding.btnState.setBackground(getDrawable(R.drawable.shape_setting_button_bg));
            // Enabled at once because the first cancellation click only reveals the code panel and
            // needs no input.
            binding.btnState.setEnabled(true);
        }
        binding.operateEmail.setText(AppGlobalValues.getInstance().getCurrentUser().getEmail());
        // Seeds the view model's timer text with the get-code label before any countdown has run.
        viewModel.mTimer.set(getApplication().getString(R.string.get_verify));
        binding.operateToolbar.setLeftClickListener(v -> finish());
        binding.countdown.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The purpose constant chosen here is the same one later passed to checkCode and
                // echoed back through checkCodeEvent.
                viewModel.getVerifyCode(type == 0? AppConstant.VERIFICA_2 : AppConstant.VERIFICA_3);
            }
        });
        binding.btnState.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(v);
                if (type == 0) {
                    modifyPwd();
                } else if (type == 1) {
                    logOutAccount();
                }
            }
        });
        View rootView = findViewById(android.R.id.content);
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(()->{
            int topLine = rootView.getRootView().getHeight() - rootView.getHeight();
            if (topLine > rootView.getRootView().getHeight() / 3) {
                float translationY = -Math.min(topLine, 0);
                binding.btnState.setTranslationY(translationY);
            } else {
                binding.btnState.setTranslationY(0);
            }
        });
        // Runs for both flows; each edit re-evaluates whether the button may be pressed.
        binding.etVerifyCode.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                changeCodeState(s.toString());
            }
        });
        viewModel.checkCodeEvent.observe(this, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                // An unrecognised value leaves both states and all panels unchanged.
                if (AppConstant.VERIFICA_2.equals(s)) {//修改密码校验流程
                    reviseClickState = REVISECLICKSTATE.REVISEC_FINISH;
                    binding.btnState.setText(getResources().getString(R.string.home_sure));
                    binding.operateModifyMsgCode.setVisibility(View.GONE);
                    binding.operateModifyMsgPwd.setVisibility(View.VISIBLE);
                } else if (AppConstant.VERIFICA_3.equals(s)) {
                    logoutClickState = LOGOUTCLICKSTATE.LOGOUT_FINISH;
                    binding.operateLogoutStart.setVisibility(View.GONE);
                    binding.operateModifyMsg.setVisibility(View.GONE);
                    binding.operateLogoutCallback.setVisibility(View.VISIBLE);
                    // java.time needs API 26, so on older devices logoutTime keeps whatever text
                    // the layout gives it.
                    if(Build.VERSION.SDK_INT>= Build.VERSION_CODES.O){
                        load7DayTime();
                    }
                    binding.btnState.setText(getResources().getString(R.string.home_setting_user_log_out));
                    binding.btnState.setBackground(getDrawable(R.drawable.shape_setting_button_bg));
                    binding.btnState.setEnabled(true);
                }
            }
        });
        viewModel.resetPwdEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                // Sticky, so a subscriber registered after this screen finishes still receives it.
                // The cancellation success below posts the same event.
                EventBusUtil.sendStickyEvent(new EyepieceEvent<>(CommonEvent.NOTIFY_RESET_PWD_LOGIN_OUT, null));
                finish();
            }
        });
        viewModel.logOutEvent.observe(this, new Observer<Void>() {
            @Override
            public void onChanged(Void unused) {
                EventBusUtil.sendStickyEvent(new EyepieceEvent<>(CommonEvent.NOTIFY_RESET_PWD_LOGIN_OUT, null));
                finish();
            }
        });
    }

    /**
     * Formats the moment seven days from now on the device clock as yyyy/MM/dd HH:mm:ss. For
     * example, a current time of 09:30:00 on some day is shown as 09:30:00 on the day seven days
     * later.
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void load7DayTime() {
        LocalDateTime ldt = LocalDateTime.now(); // 创建当前 本地日期时间对象

        LocalDateTime ldtAdd = ldt.plusDays(7);  // 7天后的  本地日期时间对象

        DateTimeFormatter df = DateTimeFormatter.ofPattern("yyyy/MM/dd HH:mm:ss");

        String formatAdd = df.format(ldtAdd); // 格式化 后的 7天后的日期时间

        binding.logoutTime.setText(formatAdd);
    }

    /**
     * Enables the button once the code reaches six characters: "12345" leaves it grey and
     * disabled, while "123456" or anything longer turns it on.
     */
    private void changeCodeState(String s) {
        if (!TextUtils.isEmpty(s) && s.length() >= 6) {
            binding.btnState.setBackground(getDrawable(R.drawable.shape_setting_button_bg));
            binding.btnState.setEnabled(true);
        } else {
            binding.btnState.setBackground(getDrawable(R.drawable.shape_setting_button_gary_bg));
            binding.btnState.setEnabled(false);
        }
        Log.e(TAG, "changeCodeState");
    }


    /**
     * The state moves to FINISH only when the view model reports a successful check. A failed
     * check leaves NEXT, so the next click checks the code again.
     */
    private void modifyPwd() {
        if (reviseClickState == REVISECLICKSTATE.REVISEC_NEXT) {
            viewModel.checkCode(AppConstant.VERIFICA_2);
        } else if (reviseClickState == REVISECLICKSTATE.REVISEC_FINISH) {
            viewModel.revisecPwd();
        }
    }

    private void logOutAccount() {
        if (logoutClickState == LOGOUTCLICKSTATE.LOGOUT_NEXT) {
            // Advances locally with no view model call; the button stays grey and disabled until
            // six code characters are typed.
            logoutClickState = LOGOUTCLICKSTATE.LOGOUT_CONTINUE;
            binding.btnState.setText(getResources().getString(R.string.home_setting_user_next));
            binding.operateLogoutStart.setVisibility(View.GONE);
            binding.operateModifyMsg.setVisibility(View.VISIBLE);
            binding.operateLogoutCallback.setVisibility(View.GONE);
            binding.btnState.setBackground(getDrawable(R.drawable.shape_setting_button_gary_bg));
            binding.btnState.setEnabled(false);
        } else if (logoutClickState == LOGOUTCLICKSTATE.LOGOUT_CONTINUE) {//continue
            // The button stays enabled here, so repeated clicks repeat checkCode while the state
            // remains CONTINUE, until checkCodeEvent moves it to FINISH.
            binding.btnState.setText(getResources().getString(R.string.home_setting_user_next));
            binding.btnState.setBackground(getDrawable(R.drawable.shape_setting_button_gary_bg));
            viewModel.checkCode(AppConstant.VERIFICA_3);
        } else if (logoutClickState == LOGOUTCLICKSTATE.LOGOUT_FINISH) {//logout 完成
            // Asks for confirmation: tv1 (home_sure) triggers the cancellation request, while tv2
            // (home_cancel) does nothing in this listener. The state stays FINISH, so the next
            // click opens the dialog again.
            new XPopup.Builder(this)
                    .hasShadowBg(true)
                            .navigationBarColor(getResources().getColor(R.color.black,null))
                    .asCustom(new ConfirmDialog(this)
                            .setConfirmContent(R.string.home_setting_user_log_out_1)
                            .setConfirTv1Color(R.color.color_808080)
                            .setConfirTv2Color(R.color.colorAccent)
                            .setConfirmTv2(R.string.home_cancel)// tv2
                            .setConfirmTv1(R.string.home_sure)// tv1
                            .setConfirmTitleShow(View.GONE)
                            .isTitleImg(0)
                            .isDismissClick(false)
                            .setOnConfirmDialogListener(new ConfirmDialog.OnConfirmDialog() {//点击按钮
                                @Override
                                public void OnOneClick() {
                                    viewModel.logOutAccount();
                                }

                                @Override
                                public void OnTwoClick() {

                                }
                            })).show();
        }
    }
}
