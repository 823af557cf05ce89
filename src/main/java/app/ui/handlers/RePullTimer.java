/*
 * Two-second countdown for a RePullActivity: when it ends it clears isAnimEnd and calls
 * tryShowOpenAd, but only if isApplyReady is already true.
 */
package app.ui.handlers;

import android.os.CountDownTimer;

import com.apple.qq.ui.activity.RePullActivity;

public final class RePullTimer extends CountDownTimer {
    public final RePullActivity activity;

    public RePullTimer(RePullActivity rePullActivity) {
        // 2000 ms in total with a tick every 1000 ms; onTick does nothing.
        super(2000L, 1000L);
        this.activity = rePullActivity;
    }

    @Override // android.os.CountDownTimer
    public final void onFinish() {
        RePullActivity rePullActivity = this.activity;
        rePullActivity.isAnimEnd = false;
        // If isApplyReady is still false at finish, nothing in this timer tries again.
        if (rePullActivity.isApplyReady) {
            RePullActivity.tryShowOpenAd(rePullActivity);
        }
    }

    @Override // android.os.CountDownTimer
    public final void onTick(long j) {
    }
}
