package com.peldenex.xunxin.download.services;

import android.os.Binder;
import android.os.IBinder;
import android.os.IInterface;
import android.os.RemoteException;

/**
 * Binder interface of DownloadService, for clients in this process.
 */
public interface IDownloadService extends IInterface {
	void startAll() throws RemoteException;

	void startTask(String url) throws RemoteException;

	void pauseTask(String url) throws RemoteException;

	void resumeTask(String url) throws RemoteException;

	void cancelTask(String url) throws RemoteException;

	/**
	 * asBinder returns the stub itself, so a client in this process gets the service object
	 * directly.
	 */
	abstract class Stub extends Binder implements IDownloadService {
		@Override
		public IBinder asBinder() {
			return this;
		}
	}
}
