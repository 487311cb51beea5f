package com.peldenex.xunxin.download.services;

import android.content.Context;
import android.content.Intent;

import com.peldenex.xunxin.download.util.DownloadConfig;
import com.peldenex.xunxin.download.util.NetworkUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * Runs the download tasks and broadcasts their state to DownloadService.
 */
class DownloadManager {
	/**
	 * Every state broadcast goes out with this action, so anything listening must filter on the
	 * same string.
	 */
	static final String ACTION = "com.yyxu.download.activities.DownloadListActivity";

	Context context;
	/**
	 * find returns the first task whose URL matches.
	 */
	List<DownloadStatus> tasks = new ArrayList<DownloadStatus>();
	long lastBroadcastTime = 0;
	private boolean running = false;

	DownloadManager(Context context) {
		this.context = context;
	}

	void startManage() {
		running = true;
	}

	boolean isRunning() {
		return running;
	}

	void reBroadcastAddAllTask() {
		for (DownloadStatus task : tasks) {
			// Resends type 6, the same broadcast addTask sends, for each listed task.
			broadcast(6, task.getUrl());
		}
	}

	boolean hasTask(String url) {
		return find(url) != null;
	}

	void addTask(String url) {
		DownloadStatus task = new DownloadStatus(url, new DownloadProgressListener(this));
		tasks.add(task);
		// Broadcast before the thread starts, so the add is announced before any progress.
		broadcast(6, url);
		task.start();
	}

	void pauseTask(String url) {
		DownloadStatus task = find(url);
		if (task != null) {
			task.cancel();
			// Same type 6 as an add, told apart by is_paused set to true.
			Intent intent = new Intent(ACTION).putExtra("type", 6).putExtra("url", url).putExtra("is_paused", true);
			context.sendBroadcast(intent);
		}
	}

	void deleteTask(String url) {
		DownloadStatus task = find(url);
		if (task != null) {
			task.cancel();
			tasks.remove(task);
		}
		// The file is deleted even when no task with this URL is listed.
		new File(DownloadConfig.downloadDir, NetworkUtils.getFileName(url)).delete();
	}

	/** The download starts again from the beginning. */
	void continueTask(String url) {
		DownloadStatus task = find(url);
		if (task != null) {
			// A Thread can be started only once, so a new task replaces the old entry.
			tasks.remove(task);
		}
		addTask(url);
	}

	/** Stops every task. */
	void close() {
		running = false;
		for (DownloadStatus task : tasks) {
			task.cancel();
		}
		tasks.clear();
	}

	/** Drops the finished task and broadcasts that its download is complete. */
	void finishTask(DownloadStatus task) {
		tasks.remove(task);
		// Type 1 is sent after removal, so hasTask is already false for listeners.
		broadcast(1, task.getUrl());
	}

	private DownloadStatus find(String url) {
		for (DownloadStatus task : tasks) {
			if (task.getUrl().equals(url)) {
				return task;
			}
		}
		return null;
	}

	private void broadcast(int type, String url) {
		context.sendBroadcast(new Intent(ACTION).putExtra("type", type).putExtra("url", url));
	}
}
