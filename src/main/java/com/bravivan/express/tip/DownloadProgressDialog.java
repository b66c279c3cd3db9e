/*
 * Shows update download progress while holding a binding to UpdateService. onCreate starts and
 * binds the service. When the connection arrives, the binder gets this dialog's handler and is
 * told to start the update, once per dialog instance. The handler updates the bar and percentage
 * label only while bound. dismiss unbinds and drops pending messages, and onStart binds again if
 * the dialog is shown again after a dismiss.
 */
package com.bravivan.express.tip;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.bravivan.express.R;
import com.bravivan.express.common.utils.DimenUtils;
import com.bravivan.express.update.UpdateService;

public class DownloadProgressDialog extends AlertDialog {

    private ProgressBar progressBar;
    private TextView numberView;

    private Activity activity;
    private UpdateService.DownloadBinder binder;
    private boolean serviceConnected;
    private boolean bound;
    /**
     * Set on the first connection and never cleared, so rebinding after a dismiss reattaches the
     * handler without starting a second update.
     */
    private boolean updateStarted;

    ServiceConnection connection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            binder = (UpdateService.DownloadBinder) service;
            binder.setProgressHandler(handler);
            System.out.println("服务启动!!!");
            serviceConnected = true;
            if (!updateStarted) {
                updateStarted = true;
                binder.startUpdate();
            }
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
            serviceConnected = false;
        }
    };

    /**
     * Created without an explicit looper, so it runs on the thread that constructs the dialog.
     * Messages with what 1 carry a percentage in arg1, and other what values are ignored.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Once unbound, late messages are dropped instead of touching the views.
            if (!bound) {
                return;
            }
            switch (msg.what) {
                case 1:
                    // Only values below 100 are shown: 42 sets the bar and "42%", while 100 leaves
                    // the last shown value in place.
                    if (msg.arg1 < 100) {
                        progressBar.setProgress(msg.arg1);
                        numberView.setText(msg.arg1 + "%");
                    }
                    break;
            }
        }
    };

    public DownloadProgressDialog(Activity activity) {
        super(activity, R.style.MsgDialogStyle);
        this.activity = activity;
    }

    @Override
    public void dismiss() {
        if (bound && activity != null) {
            activity.unbindService(connection);
            bound = false;
            serviceConnected = false;
            handler.removeCallbacksAndMessages(null);
        }
        if (activity != null && !activity.isFinishing()) {
            super.dismiss();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        View view = LayoutInflater.from(activity).inflate(R.layout.dialog_download_progress, null, false);
        setContentView(view);
        progressBar = (ProgressBar) view.findViewById(R.id.progressBar);
        numberView = (TextView) view.findViewById(R.id.number);

        Window window = this.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = (int) (DimenUtils.getScreenWidth(activity) * 0.8f);
        window.setAttributes(lp);

        Intent intent = new Intent(activity, UpdateService.class);
        activity.startService(intent);
        // bindService returns whether the bind request succeeded, and dismiss tries to unbind only
        // in that case.
        bound = activity.bindService(intent, connection, Context.BIND_AUTO_CREATE);
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (!bound && activity != null) {
            // onCreate runs only once per dialog, so a dialog shown again after a dismiss relies
            // on this to reconnect.
            bound = activity.bindService(new Intent(activity, UpdateService.class), connection, Context.BIND_AUTO_CREATE);
        }
    }

    @Override
    public void show() {
        if (activity != null && !activity.isFinishing()) {
            super.show();
        }
    }
}
