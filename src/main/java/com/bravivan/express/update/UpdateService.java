/*
 * Downloads an update APK on a background thread into an update folder on external storage, shows
 * the progress in an ongoing notification, and then starts the package installer. Clients bind and
 * drive it through DownloadBinder, whose startUpdate posts the start notification and launches the
 * thread if none is running. The thread reports back only through handler messages: what 1 carries
 * a percent in arg1, 0 means the stream ended, and 2 means failure or cancel. The handler runs on
 * the main thread and updates the shared AppConstants flags and the notifications. The URL is read
 * from AppConstants.updateUrl once in onCreate, so it must be set before the service is created.
 */
package com.bravivan.express.update;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Binder;
import android.os.Build;
import android.os.Environment;
import android.os.Handler;
import android.os.IBinder;
import android.os.Message;
import android.support.v4.content.FileProvider;
import android.util.Log;
import android.widget.RemoteViews;

import com.bravivan.express.R;
import com.bravivan.express.app.AppConstants;
import com.bravivan.express.common.utils.Logger;
import com.bravivan.express.mvp.ui.activity.HomeActivity;

import java.io.Closeable;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.MalformedURLException;
import java.net.URL;
import java.security.KeyStore;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManagerFactory;

/**********************************************
 * 功能：下载apk的程序
 **********************************************
 */
public class UpdateService extends Service {
	/**
	 * Used as the context for intents, pending intents and the provider URI.
	 */
	private Context context = this;
	/**
	 * Written both by the binder and by the download thread; the loop checks it once per read.
	 */
	private boolean cancelled;
	private boolean finished=false;
	/**
	 * Last computed percent, 0 to 100, returned by getProgress.
	 */
	private int progress;
	/**
	 * Id of the progress notification; the completion notice uses id 1, so cancelling id 0 leaves
	 * it in place.
	 */
	private static final int NOTIFICATION_ID = 0;
	private static final String APK_FILE_NAME = "AppUpdate.apk";
	private NotificationManager notificationManager;
	Notification notification;
	Notification.Builder notificationBuilder;
	private Thread downloadThread;
	private DownloadBinder binder;
	private String downloadUrl, saveDir;

	/**
	 * Handler
	 */
	private Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
				// Stream end: clear the shared flags, remove the progress bar, launch the
				// installer and stop the service.
				case 0:
					// 下载完成
					AppConstants.downloading = false;
					AppConstants.updateUrl = null;
					notificationManager.cancel(NOTIFICATION_ID);
					// 下载完成点击安装
					installApk();
					finished = true;
					stopSelf();
					break;
				case 1:
					int rate = msg.arg1;
					AppConstants.downloading = true;
					// For example, a rate of 42 shows "42%" and fills 42 of 100 on the bar; at 100
					// the progress view is dropped and a completion notice is posted instead.
					if(rate<100) {
						RemoteViews contentView = notification.contentView;
						contentView.setTextViewText(R.id.tv_progress, rate+ "%");
						contentView.setProgressBar(R.id.progressbar, 100, rate, false);
						notificationManager.notify(NOTIFICATION_ID, notification);
					}else{
						// 下载完毕后变换通知形式
						System.out.println("下载完毕!!!!!!!!!!!");
						notification.flags = Notification.FLAG_AUTO_CANCEL;
						notification.contentView = null;
						Intent  notificationIntent = new Intent(context, HomeActivity.class);
						notificationIntent.putExtra("completed", "yes");
						//PendingIntent可以在将来发生的某个特定的时间去执行某项任务
						PendingIntent pendingIntent = PendingIntent.getActivity(context, 0,
								notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
						showCompletionNotification();
						notificationManager.cancel(NOTIFICATION_ID);
						showCompletionNotification();
						AppConstants.downloading = false;
						AppConstants.updateUrl = null;
						finished = true;
					}
					break;
				// Failure or an explicit cancel: clear the shared flags and remove the progress
				// notification.
				case 2:
					AppConstants.downloading = false;
					AppConstants.updateUrl = null;
					notificationManager.cancel(NOTIFICATION_ID);
					break;
			}
        	
        };
    };
	
	/**
	 * The completion notice opens HomeActivity when tapped and is removed automatically after that
	 * tap.
	 */
	private void showCompletionNotification() {
		Notification.Builder builder = new Notification.Builder(this);
		Intent notificationIntent = new Intent(context, HomeActivity.class);
		PendingIntent contentIntent = PendingIntent.getActivity(context, 0,
				notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
		builder.setContentTitle("下载完成");
		builder.setContentText("文件已下载完毕");
		builder.setSmallIcon(R.mipmap.logo);
		builder.setContentIntent(contentIntent);
		Notification notification = builder.getNotification();
		notification.flags |= Notification.FLAG_AUTO_CANCEL;
		notificationManager.notify(1, notification);
	}

	private void configureSsl(Context context, URL url) {
		try {
			KeyStore keyStore = KeyStore.getInstance("bks");

			//加载信任证书
			InputStream ins = context.getResources().getAssets().open("ca.bks");
			keyStore.load(ins, null);
			ins.close();

			TrustManagerFactory trustManagerFactory =
					TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
			trustManagerFactory.init(keyStore);

			SSLContext sslContext = SSLContext.getInstance("TLS");
			sslContext.init(null, trustManagerFactory.getTrustManagers(), null);

			HttpsURLConnection httpsURLConnection = (HttpsURLConnection) url.openConnection();
			httpsURLConnection.setSSLSocketFactory(sslContext.getSocketFactory());
			httpsURLConnection.setHostnameVerifier(new HostnameVerifier() {
				@Override
				public boolean verify(String s, SSLSession sslSession) {
					return true;//忽略host验证
				}
			});
		} catch (Exception e) {
		}
	}

    /**
     * 下载APK
     */
    private void startDownload() {
		// Cleared first, so an earlier cancel does not stop the new download on its first pass.
		cancelled = false;
		startDownloadThread();
	}

	// 显示开始下载状态
    private void showStartNotification() {
		// Builds the notification whose contentView the handler edits in case 1, so this must run
		// before the first progress message; startUpdate calls it before starting the thread.
		long when = System.currentTimeMillis();
	    notification = new Notification(R.mipmap.logo, "开始下载", when);
	    notificationBuilder = new Notification.Builder(this)
				.setSmallIcon(R.mipmap.logo)
				.setContentText("开始下载")
				.setWhen(when);

	    // 这里注意使用自己布局中的TextView
		notification.flags = Notification.FLAG_ONGOING_EVENT;
		// The handler later writes to tv_progress and progressbar inside this layout.
		final RemoteViews contentView = new RemoteViews(getPackageName(),R.layout.notification_download);
		contentView.setTextViewText(R.id.name,  "示例快递员新版本APP正在下载...");
		notification.contentView = contentView;
	    //点击后发送的Intent
	    Intent notificationIntent = new Intent(this, HomeActivity.class);
		//PendingIntent可以在将来发生的某个特定的时间去执行某项任务
	    PendingIntent contentIntent = PendingIntent.getActivity(this, 0,
	    		notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT);
	    notification.contentIntent = contentIntent;

	    notificationManager.notify(NOTIFICATION_ID, notification);
    }

	private void startDownloadThread() {
		downloadThread = new Thread(downloadTask);
		downloadThread.start();
	}

	/**
	 * 进度通知变量
	 */
	public Handler progressHandler = null;
	private Runnable downloadTask = new Runnable() {
		
		@Override
		public void run() {
			HttpsURLConnection conn = null;
			InputStream is = null;
			FileOutputStream fos = null;
			try {
				Log.d("TAG","更");
				Logger.e("Start Download:" + downloadUrl);
				URL url = new URL(downloadUrl);
				Log.d("TAG","新");
				// The cast requires downloadUrl to be an https URL.
				conn = (HttpsURLConnection) url.openConnection();
				conn.connect();
				// Taken from the response's Content-Length and used as the divisor for the
				// percent.
				int length = conn.getContentLength();
				Log.d("TAG","更新66666666666666666666");
				is = conn.getInputStream();
				Log.d("TAG","更新？？？？？？？？？？？？？？？？？？");
				File file = null;
				// saveDir is set only when external storage is mounted; installApk later builds
				// the same file path from it.
				if (Environment.getExternalStorageState().equals(
						Environment.MEDIA_MOUNTED)) {
					//设置下载文件保存路径
					saveDir = Environment.getExternalStorageDirectory() + "/update/";
					Logger.logWithTag("下载缓存路径", "下载缓存路径："+saveDir);

					//查看这个文件存在不
					file = new File(saveDir);
					//判断这个文件夹存在吗 是文件夹吗
					if (!file.exists() || !file.isDirectory()) {
						file.delete();
						file.mkdir();
					}
				}
				Log.d("TAG","更新AAAAAAA");
				String apkFilePath = saveDir + APK_FILE_NAME; //保存文件路径
				Logger.logWithTag("下载缓存路径", "下载缓存路径："+saveDir+";下载文件路径："+apkFilePath);
				file = new File(apkFilePath);
				// Opening the stream this way truncates any earlier AppUpdate.apk, so each
				// download replaces the previous file.
				fos = new FileOutputStream(file);
				
				int count = 0;
				byte[] buffer = new byte[1024];
				do {
					int numread = is.read(buffer);
					count += numread;

					// For example, 512000 of 1024000 bytes gives 0.5 × 100 = 50.
					progress = (int) ((float)count / (float)length * 100);//做一个实时进度的变量

					// 更新进度
					Message msg = handler.obtainMessage();
					msg.what = 1;
					msg.arg1 = progress;
					// 只有当进度数字发生变化时，发送通知
					if (progress >= lastReportedProgress + 1) {//如果刷新值大于回馈值+1
						handler.sendMessage(msg);
						lastReportedProgress = progress;//当前进度值同步给回馈值
						if (progressHandler != null) {//进度通知
							// A fresh Message, because one Message object cannot be queued on two
							// handlers.
							Message msg2 = Message.obtain();
							msg2.what = 1;
							msg2.arg1 = progress;
							progressHandler.sendMessage(msg2);
						}
					}

					// read returns -1 at end of stream; the file is closed before message 0
					// triggers the install. Setting cancelled also means isCancelled reports true
					// after a finished download.
					if (numread <= 0) {
						// 下载完成
						fos.close();
						handler.sendEmptyMessage(0);
						cancelled = true;//设置结束标志
						break;
					}
					fos.write(buffer, 0, numread);
				} while (!cancelled);
				fos.close();
				is.close();
			} catch (MalformedURLException e) {
				e.printStackTrace();
				cancelled = true;
				handler.sendEmptyMessage(2);
			} catch (IOException e) {
				e.printStackTrace();
				cancelled = true;
				handler.sendEmptyMessage(2);
			} finally {
				closeQuietly(fos);
				closeQuietly(is);
				if (conn != null) {
					conn.disconnect();
				}
			}
		}
	};
	private int lastReportedProgress = 0;

	/**
	 * Skips null and swallows close errors, so cleanup never throws out of finally.
	 */
	private static void closeQuietly(Closeable c) {
		if (c != null) {
			try {
				c.close();
			} catch (IOException ignored) {
			}
		}
	}

	//安装apk
	private void installApk() {
		File file = new File(saveDir + APK_FILE_NAME);

		// With no downloaded file, the method returns without starting the installer.
		if (!file.exists()){
			return;
		}
		Intent intent = new Intent(Intent.ACTION_VIEW);
		if(Build.VERSION.SDK_INT>=24) { //判读版本是否在7.0以上
			intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
			Uri contentUri = FileProvider.getUriForFile(context, "com.bravivan.express.fileprovider", file);
			intent.setDataAndType(contentUri, "application/vnd.android.package-archive");
		}else {
			//安装包的路径
			intent.setDataAndType(Uri.fromFile(file),"application/vnd.android.package-archive");
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		}
		// NEW_TASK is set on both branches because the activity is started from a Service context.
		context.startActivity(intent);

		}

	/**
	 * 绑定下载服务
	 */
    @Override
	public IBinder onBind(Intent intent) {
		System.out.println("是否执行了 onBind");
		// Every client gets the same binder created in onCreate.
		return binder;
	}
    
    public class DownloadBinder extends Binder {
    	public void startUpdate() {
    		
    		// Only one download runs at a time; a call while the thread is alive does nothing.
    		if(downloadThread == null || !downloadThread.isAlive()) {
    			progress = 0;
    			showStartNotification();
    			UpdateService.this.startDownload();
    		}
    	}
    	/**
    	 * 设置进度通知句柄
    	 * @param handler
    	 */
        public void setProgressHandler(Handler handler) {
    		// This handler receives percent messages directly from the download thread's loop;
    		// passing null stops them.
    		progressHandler = handler;
        }
    	/**
    	 * 取消下载
    	 */
        public void cancelDownload() {
        	// Takes effect at the next loop check after the current read and write; no message is
        	// sent, so the notification stays until cancelNotification is called.
        	cancelled = true;
        }
    	/**
    	 * 获取下载进度
    	 */
        public int getProgress() {
        	return progress;
        }
    	/**
    	 * 查询是否取消下载
    	 */
        public boolean isCancelled() {
        	return cancelled;
        }
    	/**
    	 * 查询更新是否完成
    	 */
        public boolean isFinished() {
        	return finished;
        }
    	/**
    	 * 取消下载通知
    	 */
        public void cancelNotification() {
            // Posts the same message as the failure path, clearing the flags and the progress
            // notification.
            handler.sendEmptyMessage(2);
        }
    }

	@Override
	public void onCreate() {
		super.onCreate();
		binder = new DownloadBinder();

		// The URL is captured once; the handler clears AppConstants.updateUrl after a download,
		// but this instance keeps its copy.
		downloadUrl = AppConstants.updateUrl;//接收更新下载地址
		notificationManager = (NotificationManager)getSystemService(NOTIFICATION_SERVICE);

	}
	@Override
	public void onDestroy() {
		super.onDestroy();
		System.out.println("downloadservice ondestroy");
		// Clears the shared flag however the service ends, including after stopSelf in case 0.
		AppConstants.downloading = false;
	}
	
	@Override
	public void onRebind(Intent intent) {
		super.onRebind(intent);
		System.out.println("downloadservice onRebind");
	}
	@Override
	public boolean onUnbind(Intent intent) {
		System.out.println("downloadservice onUnbind");
		return super.onUnbind(intent);
	}
}
