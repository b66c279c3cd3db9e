/*
 * Runs a shake-to-play screen. An accelerometer listener watches for a reading above the threshold
 * on any axis; if a shake is allowed and chances remain, it vibrates and posts a message whose
 * handler plays a split-image animation with sounds. When the animation ends the presenter's
 * refreshShakeCount is called, and the StatusView callbacks update the chance count and show the
 * outcome in a dialog. The shakeReady flag lets one shake through at a time. The sensor listener
 * is registered in onResume and removed in onPause, and the two MediaPlayers are recreated on each
 * resume.
 */
package com.bravivan.express.mvp.ui.activity.person;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;
import android.media.MediaPlayer;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bravivan.express.R;
import com.bravivan.express.common.utils.KeyboardUtils;
import com.bravivan.express.common.utils.Logger;
import com.bravivan.express.mvp.presenter3.ShakeCountPresenter;
import com.bravivan.express.mvp.ui.activity.BaseActivity;
import com.bravivan.express.mvp.ui.activity.web.WebActivity;
import com.bravivan.express.mvp.ui.view.StatusView;
import com.bravivan.express.tip.TipDialog2;

import javax.inject.Inject;

/**
 * 摇一摇
 */
public class ShakeActivity extends BaseActivity implements StatusView {
  /**
   * Only routes the handler message that starts the animation; the handler ignores every other
   * what value.
   */
  private static final int MSG_SHAKE = 0x1000; // 消息，触发摇一摇
  private static final String TAG = "ShakeActivity";
  private static final String RESULT_TITLE = "摇一摇结果";
  private static final String NO_CHANCE_MESSAGE = "今天的摇一摇机会用完了，明天再接再厉!";

  private static final float TRANSLATE_DISTANCE = 80.0f;  // 摇一摇动画中上下两张图片的移动距离(dp)
  /**
   * Compared with each axis on its own, in m/s² as the accelerometer reports. Readings include
   * gravity, so a phone lying still shows about 9.8 on one axis and stays below this, while x =
   * 15.2 passes.
   */
  private static final double SHAKE_THRESHOLD = 14.0D; // 摇一摇难度, 加速度>14触发

  @BindView(R.id.iv_shake_top) ImageView mIvShakeTop;
  @BindView(R.id.bar) ProgressBar mBar;
  @BindView(R.id.iv_shake_bottom) ImageView mIvShakeBottom;
  @BindView(R.id.tv_count_time) TextView mTvCountTime;
  @BindView(R.id.iv_back) ImageView mIvBack;
  @BindView(R.id.tv_right) TextView mTvRight;
  @BindView(R.id.tv_right2) TextView mTvRight2;
  @Inject ShakeCountPresenter presenter;

  private MediaPlayer startSound;
  private MediaPlayer endSound;
  private TipDialog2 dialog;

  private SensorManager sensorManager;
  private Vibrator vibrator;

  /**
   * Set from showShakeChances and decremented locally in showShakeResult. The sensor listener
   * reads it to choose between animating and the no-chance dialog.
   */
  private int remainingChances; // 剩余摇一摇机会次数
  /**
   * Holds what registerListener returned on the latest onResume, which is false when no
   * accelerometer listener could be registered.
   */
  private boolean sensorSupported = true;
  // 是否可以摇：触发后为false，结果对话框关闭后为true
  private boolean shakeReady = false;

  private SensorEventListener shakeListener = new SensorEventListener() {
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    // The first reading above the threshold while shakeReady is true starts a shake. The flag is
    // cleared before anything else, so further readings from the same motion only log.
    public void onSensorChanged(SensorEvent event) {
      float[] values = event.values;
      float x = values[0]; // 获取x轴方向的重力加速度
      float y = values[1]; // 获取y轴方向的重力加速度
      float z = values[2]; // 获取z轴方向的重力加速度
      // A single axis is enough: x = 3, y = -15, z = 9 passes because |y| > 14.
      if (Math.abs(x) > SHAKE_THRESHOLD || Math.abs(y) > SHAKE_THRESHOLD
          || Math.abs(z) > SHAKE_THRESHOLD) {
        Logger.debug(TAG, "x轴方向的重力加速度" + x + "；y轴方向的重力加速度" + y + "；z轴方向的重力加速度" + z);
        if (shakeReady) {
          shakeReady = false;
          // remainingChances comes from showShakeChances. When it is 0, the no-chance dialog replaces
          // the animation.
          if (remainingChances > 0) {
            Logger.debug(TAG, "摇一摇触发");
            triggerVibration();
          } else {
            showMessageDialog(NO_CHANCE_MESSAGE);
          }
        } else {
          Logger.debug(TAG, "摇一摇无法触发");
        }
      }
    }
  };

  /**
   * A Handler built without a looper binds to the thread that creates the activity, the main
   * thread, so playShakeAnimation runs on the UI thread after the vibration call has returned.
   */
  private Handler handler = new Handler() {
    @Override public void handleMessage(Message msg) {
      switch (msg.what) {
        case MSG_SHAKE:
          playShakeAnimation();
          break;
        default:
          break;
      }
    }
  };

  /**
   * Bound by ButterKnife to the back, help and records views. The help entry opens a web page in
   * WebActivity and the records entry opens ShakeRecordActivity.
   */
  @OnClick({R.id.iv_back, R.id.tv_right, R.id.tv_right2}) public void onClick(View v) {
    switch (v.getId()) {
      case R.id.iv_back:
        onBackPressed();
        break;
      case R.id.tv_right: // 说明
        WebActivity.start(this, "说明", "https://app.example:8443/html/help/shake.html");
        break;
      case R.id.tv_right2: // 我的记录
        navigateTo(ShakeRecordActivity.class);
        break;
    }
  }

  /**
   * Picks the text by the sign of value: a positive value reports how many items were won, and
   * zero or a negative value gives the try-again text. Both confirm listeners do nothing, and the
   * dismiss listener re-enables shaking however the dialog closes.
   */
  private void showResultDialog(int value) {
    dialog = (value > 0) ?
        TipDialog2.createInfoDialog(this, RESULT_TITLE, "恭喜你！获得" + value + "件",
            new TipDialog2.ConfirmListener() {
              @Override public void onConfirm() {

              }

              @Override public void onCancel() {

              }
            }) :
        TipDialog2.createInfoDialog(this, RESULT_TITLE, "手滑摇空了！再试试吧！",
            new TipDialog2.ConfirmListener() {

              @Override public void onConfirm() {

              }

              @Override public void onCancel() {

              }
            });
    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override public void onDismiss(DialogInterface dialog) {
        shakeReady = true;
      }
    });
    dialog.show();
  }

  /**
   * Used for the no-chance case and for errors from the presenter. As with the result dialog,
   * closing it sets shakeReady so the user can shake again. Each call replaces the dialog field.
   */
  private void showMessageDialog(String msg) {
    dialog = TipDialog2.createInfoDialog(this, RESULT_TITLE, msg,
        new TipDialog2.ConfirmListener() {
          @Override public void onConfirm() {

          }

          @Override public void onCancel() {

          }
        });
    dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override public void onDismiss(DialogInterface dialog) {
        shakeReady = true;
      }
    });
    dialog.show();
  }

  /**
   * Moves the top image up and the bottom image down by the same distance at once, then returns
   * both to their start. The distance is converted to pixels because translationY is in pixels.
   */
  private void playShakeAnimation() {
    // 定义摇一摇动画
    final float targetDistance = KeyboardUtils.dpToPx(this, TRANSLATE_DISTANCE);
    AnimatorSet animatorSet = new AnimatorSet();
    ObjectAnimator mEarphoneShakeAnimation1 =
        ObjectAnimator.ofFloat(mIvShakeTop, "translationY", 0.0f, -1 * targetDistance);
    ObjectAnimator mEarphoneShakeAnimation2 =
        ObjectAnimator.ofFloat(mIvShakeTop, "translationY", -1 * targetDistance, 0.0f);
    ObjectAnimator mEarphoneShakeAnimation3 =
        ObjectAnimator.ofFloat(mIvShakeBottom, "translationY", 0.0f, targetDistance);
    ObjectAnimator mEarphoneShakeAnimation4 =
        ObjectAnimator.ofFloat(mIvShakeBottom, "translationY", targetDistance, 0.0f);

    // Together these calls order the steps: 1 runs with 3, 2 starts after 3 ends, and 4 runs with
    // 2.
    animatorSet.play(mEarphoneShakeAnimation1).with(mEarphoneShakeAnimation3);
    animatorSet.play(mEarphoneShakeAnimation2).after(mEarphoneShakeAnimation3);
    animatorSet.playTogether(mEarphoneShakeAnimation2, mEarphoneShakeAnimation4);
    animatorSet.addListener(new Animator.AnimatorListener() {
      @Override public void onAnimationStart(Animator animation) {
        // The bar shown here is hidden again in showShakeResult or showShakeError.
        mBar.setVisibility(View.VISIBLE);
        startSound.start();
      }

      @Override public void onAnimationEnd(Animator animation) {
        endSound.start();
        // The count request goes out only after the animation ends. Its reply arrives in
        // showShakeResult or showShakeError.
        presenter.refreshShakeCount();
      }

      @Override public void onAnimationCancel(Animator animation) {

      }

      @Override public void onAnimationRepeat(Animator animation) {

      }
    });
    animatorSet.start();
  }

  /**
   * Vibrates for 200 ms, then hands the animation to the handler's queue instead of starting it
   * from inside the sensor callback.
   */
  private void triggerVibration() {
    vibrator.vibrate(200L);
    Message msg = handler.obtainMessage();
    msg.what = MSG_SHAKE;
    handler.sendMessage(msg);
  }

  @Override public int getLayoutId() {
    return R.layout.activity_shake;
  }

  /**
   * Injection must come before attachView, because presenter stays null until the component fills
   * it. Back presses and outside touches cannot cancel the maintenance dialog, and its onCancel
   * callback finishes the activity.
   */
  @Override public void handleIntent(Intent intent) {
    // 获取系统服务（SENSOR_SERVICE）注册监听器监听并调用unregisterListener()注销监听器
    component.injectShakeActivity(this);
    sensorManager = (SensorManager) getSystemService(Context.SENSOR_SERVICE);
    vibrator = (Vibrator) getSystemService(VIBRATOR_SERVICE);
    presenter.attachView(this);


    TipDialog2 maintenanceDialog =
        new TipDialog2(this, "", "摇一摇功能维护中", 0, true,
            new TipDialog2.ConfirmListener() {
              @Override public void onConfirm() {

              }

              @Override public void onCancel() {
                finish();
              }
            });
    maintenanceDialog.setCancelable(false);
    maintenanceDialog.setCanceledOnTouchOutside(false);
    maintenanceDialog.show();
  }

  /**
   * The count is turned into text by concatenation; 3 shows as "3". Called by the presenter and
   * again by showShakeResult after a chance is spent.
   */
  @Override public void showShakeChances(int rows) {
    remainingChances = rows;
    mTvCountTime.setText(rows + "");
  }

  /**
   * Hides the progress bar, spends one chance and shows the outcome. With 3 chances left, the
   * label then reads 2.
   */
  @Override public void showShakeResult(int index) {
    mBar.setVisibility(View.GONE);
    remainingChances--;
    showResultDialog(index);
    showShakeChances(remainingChances);
  }

  /**
   * An error leaves remainingChances unchanged, so a failed request does not use up a chance.
   */
  @Override public void showShakeError(String message) {
    showMessageDialog(message);
    mBar.setVisibility(View.GONE);
  }

  /**
   * Unregistering here stops sensor delivery while the screen is not in the foreground. Sounds are
   * paused here, not released; onResume replaces them.
   */
  @Override protected void onPause() {
    super.onPause();
    if (sensorManager != null) {
      // 取消监听器
      sensorManager.unregisterListener(shakeListener);
    }
    // 若声音资源已被加载，暂停播放
    if (startSound != null && startSound.isPlaying()) {
      startSound.pause();
    }
    if (endSound != null && endSound.isPlaying()) {
      endSound.pause();
    }
  }

  /**
   * registerListener returns false when there is no default accelerometer, and that result is
   * stored in sensorSupported. Releasing before re-creating keeps the old players from staying
   * allocated across pause and resume.
   */
  @Override protected void onResume() {
    super.onResume();
    // 先判断手机设备是否支持摇一摇功能
    if (sensorManager != null) {
      // 注册加速度传感器listener
      sensorSupported = sensorManager.registerListener(shakeListener,
          sensorManager.getDefaultSensor(Sensor.TYPE_ACCELEROMETER),
          SensorManager.SENSOR_DELAY_NORMAL);
      Logger.debug(TAG, "手机设备是否支持摇一摇：" + sensorSupported);
    }
    // 释放旧的MediaPlayer对象后重新创建
    releaseSounds();
    // 加载开始和结束的音效
    startSound = MediaPlayer.create(this, R.raw.shake_sound_start);
    endSound = MediaPlayer.create(this, R.raw.shake_sound_end);
  }

  /**
   * Releases the players created on the last resume.
   */
  @Override protected void onDestroy() {
    super.onDestroy();
    releaseSounds();
  }

  // 释放MediaPlayer对象
  private void releaseSounds() {
    if (startSound != null) {
      startSound.release();
    }
    if (endSound != null) {
      endSound.release();
    }
  }
}
