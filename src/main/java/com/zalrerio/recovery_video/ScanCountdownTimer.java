/*
 * Ticks every 100 ms to update the scanner's counter text, then at the end opens ShowImages over a
 * cleared task stack and closes the scanner.
 */
package com.zalrerio.recovery_video;

import android.content.Intent;
import android.os.CountDownTimer;

public final class ScanCountdownTimer extends CountDownTimer {
    public final ScannerImages.VideoPathLoader holder;


    @Override
    public void onFinish() {
        Intent intent = new Intent(holder.scanner, ShowImages.class).setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        holder.scanner.startActivity(intent);
        holder.scanner.finish();
    }

    @Override
    public void onTick(long millisUntilFinished) {
        // The shown number rises as time runs out: with fileCount 500 and 3000 ms left it reads
        // 500 - 300 = 200.
        holder.scanner.counterText.setText(String.valueOf(holder.fileCount - millisUntilFinished / 10));
    }


    public ScanCountdownTimer(ScannerImages.VideoPathLoader holder, long time) {
        super(time, 100);
        this.holder = holder;
    }

}
