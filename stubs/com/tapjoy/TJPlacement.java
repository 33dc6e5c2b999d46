// Stand-in for the Tapjoy SDK's placement: once connected, content is ready at once, and shown
// as a plain dialog; no real content.
package com.tapjoy;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

public class TJPlacement {
	private final Context context;
	private final String name;
	private final TJPlacementListener listener;

	public TJPlacement(Context context, String name, TJPlacementListener listener) {
		this.context = context;
		this.name = name;
		this.listener = listener;
	}

	public void requestContent() {
		if (!Tapjoy.connected) {
			listener.onRequestFailure(this, new TJError());
			return;
		}
		listener.onRequestSuccess(this);
		listener.onContentReady(this);
	}

	public void showContent() {
		AlertDialog dialog = new AlertDialog.Builder(context).setMessage(name).create();
		dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
			@Override
			public void onDismiss(DialogInterface d) {
				listener.onContentDismiss(TJPlacement.this);
			}
		});
		dialog.show();
		listener.onContentShow(this);
	}
}
