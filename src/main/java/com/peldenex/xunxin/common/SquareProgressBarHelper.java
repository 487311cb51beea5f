/*
 * Holds an array of progress bars and applies one fixed setup to each when the array is set.
 * setAnimated and setIndeterminate then forward their flag to every stored bar and do nothing
 * until bars have been set.
 */
package com.peldenex.xunxin.common;

import android.graphics.Color;
import android.graphics.Paint;

import com.peldenex.xunxin.util.AppLog;

import net.yscs.android.square_progressbar.SquareProgressBar;
import net.yscs.android.square_progressbar.a.c_2;

public class SquareProgressBarHelper {

	private SquareProgressBar[] bars;
	public void setBars(SquareProgressBar... newBars) {
		bars = newBars;

		// A null varargs array gives zero length and skips the loop, but the field is still
		// overwritten with null.
		int len = bars != null ? bars.length : 0;
		for (int i = 0; i < len; i++) {
			bars[i].a(AppConfig.defaultPicIcon);
			bars[i].a("#FF0000");
			bars[i].a(0.0);
			bars[i].d(2);
			bars[i].a(false);
			bars[i].a(true,0xff1d68ae);

			AppLog.logError("sBars:" + i);

			// Each bar gets its own new c_2 instance rather than a shared one.
			c_2 c = new c_2(Paint.Align.CENTER, 40, true, Color.RED);
			bars[i].a(c);
			bars[i].e(true);
		}
	}
	
	public void setAnimated(boolean animated) {
		if (bars != null) {
			int len = bars.length;
			for (int i = 0; i < len; i++) {
				bars[i].e(animated);
			}
		}
	}
	
	public void setIndeterminate(boolean indeterminate) {
		if (bars != null) {
			int len = bars.length;
			for (int i = 0; i < len; i++) {
				bars[i].f(indeterminate);
			}
		}
	}
	
	public SquareProgressBar[] getBars() {
		// Returns the stored array itself, so changes the caller makes to it affect later flag
		// updates.
		return bars;
	}
}
