/*
 * A centered confirmation popup for the XPopup library. Its setters store the title, message,
 * button texts, colors and visibility flags, and each returns this for chaining. onCreate reads
 * those fields once, when the popup builds its views, so they must be set before the dialog is
 * shown. The buttons dismiss the popup and then call the OnConfirmDialog listener. onDismiss uses
 * the buttonDismissed flag to tell button closes from other closes, so each close reports at most
 * one click. The "do not remind again" checkbox forwards each change to the listener.
 */
package com.soldafen.nwbase.ui.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatCheckBox;

import com.lxj.xpopup.core.CenterPopupView;
import com.soldafen.nwbase.R;

public class ConfirmDialog extends CenterPopupView {
    public final static String TAG = "TipsDialog";

    // 提示 标题
    private String title;

    // 提示 消息
    private String content;

    // 提示 按钮1
    private String tv_1;

    // 提示 按钮2
    private String tv_2;

    // 提示 是否为单按钮
    private int sureModel = 0;

    private TextView confirm_title;
    private ImageView confirm_title_img;
    private TextView confirm_content;
    private TextView confirm_model_2_tv;

    private TextView confirm_tv_1;
    private TextView confirm_tv_2;
    /**
     * Text for the button in the single-button row, set by setConfirmModel2Tv2.
     */
    private String tv_3;

    // 双按钮布局
    private LinearLayout confirm_model_1;
    //单按钮布局
    private LinearLayout confirm_model_2;
    private View confirm_tv_line;

    //标题是否可见
    private int isShowTitle = 0;

    // 按钮上是否可见
    private int isCancelHide = 0;

    // 按钮下是否可见
    private int isSureHide = 0;

    // 横线是否可见
    private int isTvLineHide = 0;

    /**
     * These visibility ints and the ones above go straight to setVisibility. Since View.VISIBLE is
     * 0, every part except the title image shows unless a setter changes it.
     */
    private int isTitleImg = View.GONE;

    /**
     * These are color resource ids, not color values. The value 0 means keep the layout's color,
     * because onCreate resolves only non-zero ids.
     */
    private int tv_Color_1;
    private int tv_Color_2;

    //设置字体颜色
    private int titleColor;
    private int contentColor;

    /**
     * Used only when content text is set, because onCreate applies the gravity inside that check.
     */
    private int contentAlignment = Gravity.CENTER;

    /**
     * While true, onDismiss calls OnOneClick on every dismissal not started by a button.
     */
    private boolean isDismissClick = true;

    // 由按钮触发的关闭
    private boolean buttonDismissed = false;

    private LinearLayout ll_dnt_show;
    private AppCompatCheckBox cb_dnt_show;

    //是否显示 不再提示
    private boolean isDisplayDntTips = false;

    // 添加的点击回调
    public OnConfirmDialog confirmDialog;

    /**
     * Returns this so the call can sit in a builder chain.
     */
    public ConfirmDialog setOnConfirmDialogListener(OnConfirmDialog confirmDialog) {
        this.confirmDialog = confirmDialog;
        return this;
    }

    public ConfirmDialog(@NonNull Context context) {
        super(context);
    }

    @Override
    protected int getImplLayoutId() {
        return R.layout.dialog_confirm;
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        confirm_title_img = (ImageView) findViewById(R.id.confirm_title_img);
        confirm_title = findViewById(R.id.confirm_title);
        confirm_content = findViewById(R.id.confirm_content);
        confirm_tv_1 = findViewById(R.id.confirm_tv_1);
        confirm_tv_2 = findViewById(R.id.confirm_tv_2);
        confirm_model_2_tv = findViewById(R.id.confirm_model_2_tv);
        confirm_model_1 = findViewById(R.id.confirm_model_1);
        confirm_model_2 = findViewById(R.id.confirm_model_2);
        confirm_tv_line = findViewById(R.id.confirm_tv_line);
        ll_dnt_show = findViewById(R.id.ll_dnt_show);
        cb_dnt_show = findViewById(R.id.cb_dnt_show);

        // isTvLineHide holds whatever setCancelHide or setSureHide stored last. For example,
        // setCancelHide(GONE) followed by setSureHide(VISIBLE) leaves the divider visible.
        confirm_tv_line.setVisibility(isTvLineHide);

        // A value of 0 shows the two-button row and 1 shows the single-button row. Any other value
        // leaves both rows as the layout defines them.
        if (sureModel == 0) {
            confirm_model_1.setVisibility(VISIBLE);
            confirm_model_2.setVisibility(GONE);
        } else if (sureModel == 1) {
            confirm_model_1.setVisibility(GONE);
            confirm_model_2.setVisibility(VISIBLE);
        }

        // Null or empty strings keep the layout's default text; the same holds for the button
        // texts below.
        if (!TextUtils.isEmpty(title)) {
            confirm_title.setText(title);
        }

        if (!TextUtils.isEmpty(content)) {
            confirm_content.setText(content);
            confirm_content.setGravity(contentAlignment);
        }

        if (!TextUtils.isEmpty(tv_1)) {
            confirm_tv_1.setText(tv_1);
        }

        if (!TextUtils.isEmpty(tv_2)) {
            confirm_tv_2.setText(tv_2);
        }

        if (!TextUtils.isEmpty(tv_3)) {
            // In single-button mode this button gets a fixed color resource in place of the
            // layout's color.
            if (sureModel == 1) {
                confirm_model_2_tv.setTextColor(getResources().getColor(R.color.color_007FFA, null));
            }
            confirm_model_2_tv.setText(tv_3);
        }

        if (contentColor != 0) {
            confirm_content.setTextColor(getResources().getColor(contentColor, null));
        }
        if (titleColor != 0) {
            confirm_title.setTextColor(getResources().getColor(titleColor, null));
        }

        if (tv_Color_1 != 0) {
            confirm_tv_1.setTextColor(getResources().getColor(tv_Color_1, null));
        }

        if (tv_Color_2 != 0) {
            confirm_tv_2.setTextColor(getResources().getColor(tv_Color_2, null));
        }
        //判断是否显示 不再提示 布局
        ll_dnt_show.setVisibility(isDisplayDntTips ? VISIBLE : View.GONE);

        confirm_title.setVisibility(isShowTitle);
        confirm_tv_1.setVisibility(isCancelHide);
        confirm_tv_2.setVisibility(isSureHide);
        confirm_title_img.setVisibility(isTitleImg);

        confirm_tv_1.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before dismiss() so that onDismiss knows the close came from a button and
                // does not report a second OnOneClick.
                buttonDismissed = true;
                dismiss();
                if (confirmDialog != null) {
                    confirmDialog.OnOneClick();
                }
            }
        });

        confirm_tv_2.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonDismissed = true;
                dismiss();
                if (confirmDialog != null) {
                    confirmDialog.OnTwoClick();
                }
            }
        });

        // This button in the single-button row reports OnTwoClick, just like the second button in
        // the two-button row.
        confirm_model_2_tv.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                buttonDismissed = true;
                dismiss();
                if (confirmDialog != null) {
                    confirmDialog.OnTwoClick();
                }
            }
        });

        cb_dnt_show.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Forwards every toggle, checked or unchecked, and does not dismiss the dialog.
                if (confirmDialog != null) {
                    confirmDialog.OnDntTipChecked(isChecked);
                }
            }
        });

    }

    /**
     * onCreate acts only on 0 and 1.
     */
    public ConfirmDialog setSureModel(int sureModel) {
        this.sureModel = sureModel;
        return this;
    }

    /**
     * Like the other int-taking text setters, this resolves the string resource right away with
     * this view's resources.
     */
    public ConfirmDialog setConfirmModel2Tv2(int con) {
        this.tv_3 = getResources().getString(con);
        return this;
    }

    public ConfirmDialog setConfirmTitle(int con) {
        this.title = getResources().getString(con);
        return this;
    }

    public ConfirmDialog setConfirmContent(int con) {
        this.content = getResources().getString(con);
        return this;
    }

    public ConfirmDialog setContentAlignment(int alignment) {
        this.contentAlignment = alignment;
        return this;
    }

    public ConfirmDialog setConfirmContent(String con) {
        this.content = con;
        return this;
    }

    public ConfirmDialog setConfirTitleColor(int color) {
        this.titleColor = color;
        return this;
    }

    public ConfirmDialog setConfirmContentColor(int color) {
        this.contentColor = color;
        return this;
    }

    public ConfirmDialog setConfirTv1Color(int color) {
        this.tv_Color_1 = color;
        return this;
    }

    public ConfirmDialog setConfirTv2Color(int color) {
        this.tv_Color_2 = color;
        return this;
    }

    public ConfirmDialog setConfirmTv1(int con) {
        this.tv_1 = getResources().getString(con);
        return this;
    }

    public ConfirmDialog setConfirmTv2(int con) {
        this.tv_2 = getResources().getString(con);
        return this;
    }

    public ConfirmDialog setConfirmTitleShow(int show) {
        this.isShowTitle = show;
        return this;
    }

    /**
     * Also sets the divider visibility, so the divider follows whichever of this and setSureHide
     * runs last.
     */
    public ConfirmDialog setCancelHide(int show) {
        this.isCancelHide = show;
        this.isTvLineHide = this.isCancelHide;
        return this;
    }

    public ConfirmDialog setSureHide(int show) {
        this.isSureHide = show;
        this.isTvLineHide = this.isSureHide;
        return this;
    }

    public ConfirmDialog isTitleImg(int isTitleImg) {
        this.isTitleImg = isTitleImg;
        return this;
    }

    /**
     * Passing false stops closes that do not come from a button from calling OnOneClick.
     */
    public ConfirmDialog isDismissClick(boolean isDismissClick) {
        this.isDismissClick = isDismissClick;
        return this;
    }

    /**
     * 是否显示 不再提示
     */
    public ConfirmDialog isDisplayDntTips(boolean isShow) {
        this.isDisplayDntTips = isShow;
        return this;
    }

    @Override
    protected void onDismiss() {
        super.onDismiss();
        // Runs on every dismissal; those started by the button handlers already reported their
        // click, so OnOneClick is called only for the others while isDismissClick is true.
        boolean fromButton = buttonDismissed;
        // Reset so that a later close of the same instance is judged again rather than read as a
        // button close.
        buttonDismissed = false;
        if (confirmDialog != null && isDismissClick && !fromButton) {
            confirmDialog.OnOneClick();
        }
    }

    /**
     * OnOneClick fires from the first button and, while isDismissClick is true, on any dismissal
     * not started by a button.
     */
    public interface OnConfirmDialog {

        // 确定按钮1
        void OnOneClick();

        // 确定按钮2
        void OnTwoClick();

        //检查
        default void OnDntTipChecked(boolean isChecked) {

        }
    }
}
