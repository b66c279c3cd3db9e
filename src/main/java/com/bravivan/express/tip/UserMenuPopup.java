/*
 * Shows a popup menu along the bottom of an activity with three entries (change or set password,
 * log out, cancel), and dims the activity's window while the popup is open. The caller builds it
 * with the activity, a mode flag and a listener, then calls showAtBottomWithDim, which sets the
 * window alpha to 0.5 before showing. The dismiss listener sets the alpha back to 1.0, so every
 * way the popup closes brings the window back to full brightness. Each entry closes the popup
 * before it calls the listener.
 */
package com.bravivan.express.tip;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.bravivan.express.R;
import com.bravivan.express.app.CacheManager;

public class UserMenuPopup extends PopupWindow{

    /**
     * A set of 1 picks the change-password label and any other value picks the set-password label;
     * for example, 0 shows the set-password text. A null listener makes both action entries simply
     * close the popup.
     */
    public UserMenuPopup(final Activity activity, int set, final UserMenuListener listener){
        super();
        View inflate = LayoutInflater.from(activity).inflate(R.layout.pop_window_user, null);
        TextView tv = (TextView) inflate.findViewById(R.id.tv_chage_pwd);
        tv.setText(set==1?"修改密码":"设置密码");
        setContentView(inflate);
        // Spans the width CacheManager reports for the screen, with height following the content.
        setWidth(CacheManager.getScreenWidth(activity));
        setHeight(WindowManager.LayoutParams.WRAP_CONTENT);//设置高度
        setFocusable(true);	//获取焦点
        update();
        // A fully transparent background, so only the inflated layout's own drawing is visible.
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        setAnimationStyle(R.style.pop_window_style);

        inflate.findViewById(R.id.tv_chage_pwd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The popup is closed first, then the listener runs, which keeps the dim handling
                // tied to dismissal rather than to the action.
                UserMenuPopup.this.dismiss();
                if(listener!=null){
                    listener.onChangePassword();
                }
            }
        });

        inflate.findViewById(R.id.tv_login_out).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserMenuPopup.this.dismiss();
                if(listener!=null){
                    listener.onLogout();
                }
            }
        });

        inflate.findViewById(R.id.tv_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                UserMenuPopup.this.dismiss();
            }
        });

        setOnDismissListener(new OnDismissListener() {
            @Override
            public void onDismiss() {
                // Undoes the 0.5 dim applied by showAtBottomWithDim.
                setWindowAlpha(activity,1.0f);
            }
        });
    }

    /**
     * 设置窗口的透明度
     * @param bgAlpha
     */
    public void setWindowAlpha(Activity activity,float bgAlpha){
        // Alpha applies to the whole activity window, from 0 (transparent) to 1 (opaque), and
        // takes effect only when the params are written back.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * 显示PopupWindow窗口
     * @param parent popupWindow的父控件
     */
    public void showAtBottomWithDim(Activity activity,View parent ) {
        // The dim is set before showing and is paired with the dismiss listener. The popup is
        // anchored at the bottom and centered with zero offsets; parent only supplies the window
        // to attach to.
        setWindowAlpha(activity,0.5f);
        this.showAtLocation(parent, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
    }

    public interface UserMenuListener{
        void onChangePassword();
        void onLogout();
    }
}
