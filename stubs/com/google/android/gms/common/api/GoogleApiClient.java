// Stand-in for Google Play services' GoogleApiClient (a sign-in service): Play services are not on
// this machine, so connect() reports a failure on the main thread and the client never connects.
package com.google.android.gms.common.api;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.common.ConnectionResult;

public class GoogleApiClient {

	public interface ConnectionCallbacks {
		void onConnected(Bundle connectionHint);

		void onConnectionSuspended(int cause);
	}

	public interface OnConnectionFailedListener {
		void onConnectionFailed(ConnectionResult result);
	}

	private final OnConnectionFailedListener failedListener;

	GoogleApiClient(OnConnectionFailedListener failedListener) {
		this.failedListener = failedListener;
	}

	/**
	 * Unlike the real client, this always fails: onConnectionFailed is posted to the main thread
	 * and runs after connect returns.
	 */
	public void connect() {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				failedListener.onConnectionFailed(new ConnectionResult());
			}
		});
	}

	public void disconnect() {
	}

	public boolean isConnected() {
		return false;
	}

	public static final class Builder {
		private OnConnectionFailedListener failedListener;

		public Builder(Context context) {
		}

		/**
		 * Callbacks are ignored here, unlike the real builder.
		 */
		public Builder addConnectionCallbacks(ConnectionCallbacks callbacks) {
			return this;
		}

		public Builder addOnConnectionFailedListener(OnConnectionFailedListener listener) {
			failedListener = listener;
			return this;
		}

		public Builder addApi(String api) {
			return this;
		}

		public Builder addScope(String scope) {
			return this;
		}

		public GoogleApiClient build() {
			return new GoogleApiClient(failedListener);
		}
	}
}
