// Stand-in for the maker's com.eAlim.utils library, which no registry serves: written from its callers here.
package com.eAlim.utils;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Downloads URLs one after another on a background thread into a folder, under each URL's file
 * name, with a progress dialog; then tells the activity (a DownloadCallback) on the UI thread:
 * 2 all arrived, 3 cancelled by the user, 4 a network or HTTP error. A file that did not arrive
 * whole is deleted.
 */
public class SyncedDownloader {
	private Activity activity;
	private final String destinationFolder;
	private final String message;
	private ProgressDialog dialog;
	private volatile int status = 0;
	private int done = 0, total = 0;

	public SyncedDownloader(Activity activity, String destinationFolder, String message) {
		this.activity = activity;
		this.destinationFolder = destinationFolder;
		this.message = message;
	}

	/** 0 while the download runs, then the status given to downloadResponse. */
	public int getStatus() {
		return status;
	}

	/** Reports to this activity from now on, e.g. when the one that started the download was made anew. */
	public void setNewContext(Context context) {
		activity = (Activity) context;
	}

	public void showDialog() {
		dialog = new ProgressDialog(activity);
		dialog.setMessage(message);
		dialog.setCancelable(true);
		dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
			public void onCancel(DialogInterface d) {
				finish(3);
			}
		});
		dialog.show();
	}

	public void downloadfiles(final String[] urls) {
		total = urls.length;
		showDialog();
		new Thread(new Runnable() {
			public void run() {
				for (String url : urls) {
					if (status != 0 || !download(url)) {
						break;
					}
					done++;
				}
				if (status == 0) {
					activity.runOnUiThread(new Runnable() {
						public void run() {
							finish(done == total ? 2 : 4);
						}
					});
				}
			}
		}).start();
	}

	private boolean download(String url) {
		File file = new File(destinationFolder, url.substring(url.lastIndexOf('/') + 1));
		try {
			HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
			if (connection.getResponseCode() != HttpURLConnection.HTTP_OK) {
				connection.disconnect();
				return false;
			}
			InputStream in = connection.getInputStream();
			OutputStream out = new FileOutputStream(file);
			try {
				byte[] buffer = new byte[8192];
				int n;
				while ((n = in.read(buffer)) != -1) {
					if (status != 0) {
						throw new IOException("cancelled");
					}
					out.write(buffer, 0, n);
				}
			} finally {
				out.close();
				in.close();
			}
			return true;
		} catch (Exception e) {
			file.delete();
			return false;
		}
	}

	private void finish(int result) {
		if (status != 0) {
			return;
		}
		status = result;
		if (dialog != null && dialog.isShowing()) {
			dialog.dismiss();
		}
		((DownloadCallback) activity).downloadResponse(result);
	}
}
