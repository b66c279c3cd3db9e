/*
 * Red-styled confirmation dialog that holds its texts, colour and icon from the constructor and
 * applies them in onCreate, after inflating dialog_base_red and binding views. Both buttons
 * dismiss the dialog and then notify the ActionListener. The window is sized to 80% of the screen
 * width and wraps its height. The back key and outside touches cannot close it, so only the
 * buttons can.
 */
package com.bravivan.express.tip;

import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bravivan.express.R;
import com.bravivan.express.common.utils.KeyboardUtils;

/**
 * 目前此弹窗的功能有  1、 3个字符串控件 2、 背景图片  3、 1或2个按钮  4、 按钮的回调抽象方法
 */
public class BaseRedDialog extends AlertDialog {

    /**
     * Package-private so BaseRedDialog_ViewBinding can assign them; they are null until onCreate
     * binds them.
     */
    @BindView(R.id.title)
    TextView tvTitle;
    @BindView(R.id.tv_left)
    TextView mTvLeft;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.divider)
    View mDivider;
    @BindView(R.id.tvRedContent)
    TextView tvRedContent;
    @BindView(R.id.tvContent)
    TextView tvContent;
    @BindView(R.id.ivNotify)
    ImageView ivNotify;

    /**
     * Must be set before either button is pressed, because both click handlers call it without a
     * null check.
     */
    private ActionListener actionListener;
    private String title;
    private String content;
    private SpannableString spannableContent;
    /**
     * Zero means keep the layout's colour, so colour value 0 can't be chosen explicitly; likewise
     * iconResId 0 means no icon.
     */
    private int textColor = 0;
    private int iconResId = 0;
    private String redContent;
    private String leftText;
    private String rightText;
    private boolean hideLeftButton;

    /**
     * The public constructors all delegate here with the dialog style.
     */
    protected BaseRedDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    /**富文本内容的弹窗*/
    public BaseRedDialog(Context context, String title, SpannableString content, String redContent, int textColor,
                         int iconResId, String leftText, String rightButton) {
        this(context, R.style.dialog);
        this.title = title;
        this.spannableContent = content;
        this.redContent = redContent;
        this.textColor = textColor;
        this.iconResId = iconResId;
        this.leftText = leftText;
        this.rightText = rightButton;
    }

    /**指定标题、内容和红色内容*/
    public BaseRedDialog(Context context, String title, String content, String redContent) {
        this(context, R.style.dialog);
        this.title = title;
        this.content = content;
        this.redContent = redContent;
    }

    /**指定标题， 内容， 红色内容， 文字颜色， 图标,  左右按钮文字*/
    public BaseRedDialog(Context context, String title, String content, String redContent, int textColor,
                         int iconResId,  String leftText, String rightButton) {
        this(context, R.style.dialog);
        this.title = title;
        this.content = content;
        this.redContent = redContent;
        this.textColor = textColor;
        this.iconResId = iconResId;
        this.leftText = leftText;
        this.rightText = rightButton;
    }

    /**需要隐藏左边按钮时使用此构造方法*/
    public BaseRedDialog(Context context, String title, String content, String redContent, boolean hideLeftButton) {
        this(context, R.style.dialog);
        this.title = title;
        this.content = content;
        this.redContent = redContent;
        this.hideLeftButton = hideLeftButton;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_base_red);
        ButterKnife.bind(this);

        tvTitle.setText(title);
        // Non-empty spannable text wins over plain text. The String constructors leave
        // spannableContent null, which isEmpty treats as empty, so content is used.
        tvContent.setText(TextUtils.isEmpty(spannableContent) ? content : spannableContent);

        // With no left text, the left button and divider disappear and the right button takes the
        // single-button background.
        if (!TextUtils.isEmpty(leftText)) {
            mTvLeft.setText(leftText);
            mTvLeft.setVisibility(View.VISIBLE);
        }else {
            mDivider.setVisibility(View.GONE);
            mTvLeft.setVisibility(View.GONE);
            mTvRight.setBackgroundResource(R.drawable.bg_single_confirm);
        }
        // Empty right text keeps the layout's label.
        if (!TextUtils.isEmpty(rightText)) mTvRight.setText(rightText);

        if (iconResId != 0) {
            ivNotify.setVisibility(View.VISIBLE);
            ivNotify.setBackgroundResource(iconResId);
        }

        // The colour is applied even when redContent is empty and the view stays as the layout
        // sets it.
        if (textColor != 0) tvRedContent.setTextColor(textColor);

        if (!TextUtils.isEmpty(redContent)) {
            tvRedContent.setVisibility(View.VISIBLE);
            tvRedContent.setText(redContent);
        }

        // Applied after the left-text branch, so it hides the left button even when left text was
        // given.
        if (hideLeftButton) mTvLeft.setVisibility(View.GONE);

        //两个按钮都是关闭弹窗 回调
        mTvLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Dismiss runs before the callback, so the dialog is already closing when the
                // listener is notified.
                dismiss();
                actionListener.onLeftClick();
            }
        });
        mTvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                actionListener.onRightClick();
            }
        });

        Window dialogWindow = getWindow();
        //设置窗口的属性
        WindowManager.LayoutParams attributes = dialogWindow.getAttributes();
        attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
        // For example, a 1080 px wide screen gives an 864 px wide dialog.
        attributes.width = (int) (KeyboardUtils.getScreenWidth(getContext()) * 0.8f);
        dialogWindow.setAttributes(attributes);
        // Back and outside taps are both disabled, so only the two buttons close the dialog.
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setOnActionListener(ActionListener actionListener) {
        this.actionListener = actionListener;
    }

    public interface ActionListener {

        void onLeftClick();
        void onRightClick();
    }
}
