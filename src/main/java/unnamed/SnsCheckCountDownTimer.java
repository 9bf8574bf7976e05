/*
 * Countdown timer that locks the SMS check screen's btnReg while it runs and shows the seconds
 * left on it, then unlocks it with resend text and a blue gradient background.
 */
package unnamed;

import android.os.CountDownTimer;

import xyz.dalvidex.android.R;
import xyz.dalvidex.android.activity.SnsCheckActivity;

public class SnsCheckCountDownTimer extends CountDownTimer {
    final SnsCheckActivity activity;

    public SnsCheckCountDownTimer(SnsCheckActivity activity, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // Integer division drops the fraction, so 59,400 ms left shows as 59.
        String countdownText = String.format(
                activity.getResources().getString(R.string.sns_check_countdown),
                String.valueOf(millisUntilFinished / 1000L)
        );

        // Set on every tick, so the button stays unclickable for the whole countdown.
        activity.btnReg.setClickable(false);
        activity.btnReg.setText(countdownText);
    }

    @Override
    public void onFinish() {
        activity.btnReg.setClickable(true);
        activity.btnReg.setText(activity.getText(R.string.sns_check_resend));
        activity.btnReg.setBackgroundResource(R.drawable.gradient_home_put_blue);
    }
}
