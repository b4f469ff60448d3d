/*
 * Plays one sound at a time through a MediaPlayer owned by the service, driven by SoundBinder
 * calls. A resource id of 0 selects the default notification ringtone. Each player is stopped,
 * released and cleared from the field when it completes or when stop is called.
 */
package anda.travel.passenger.util.c;

import anda.travel.utils.Logger;

import android.app.Service;
import android.content.Intent;
import android.media.MediaPlayer;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Binder;
import android.os.IBinder;

public class SoundService extends Service {

    private MediaPlayer mediaPlayer;

    @Override
    public IBinder onBind(Intent intent) {
        return new SoundBinder();
    }


    /**
     * 播放声音或者默认提示音.
     *
     * @param resourceId 资源id
     */
    private void playSound(int resourceId) {
        // Does not stop an earlier player itself; SoundManager.play calls stop before play, so the
        // field is not overwritten while a sound is still playing.
        try {
            if (resourceId != 0) {
                // MediaPlayer.create returns null when the source cannot be prepared; the
                // resulting exception is caught, the field is cleared and the error is only
                // logged.
                mediaPlayer = MediaPlayer.create(this, resourceId);
            } else {
                mediaPlayer = MediaPlayer.create(this, getDefaultRingtoneUri());
            }
            mediaPlayer.setOnCompletionListener(mp -> onPlayComplete(mp));
            mediaPlayer.start();
        } catch (Exception e) {
            mediaPlayer = null;
            Logger.e("SoundService --- play()出现异常！");
        }
    }

    private void onPlayComplete(MediaPlayer mediaPlayer) {
        stopSound();
    }

    /**
     * 停止播放.
     */
    private void stopSound() {
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
    }

    private Uri getDefaultRingtoneUri() {
        return RingtoneManager.getActualDefaultRingtoneUri(getApplicationContext(), RingtoneManager.TYPE_NOTIFICATION);
    }


    public class SoundBinder extends Binder {
        public void play(int resourceId) {
            playSound(resourceId);
        }

        public void stop() {
            stopSound();
        }


    }
}
