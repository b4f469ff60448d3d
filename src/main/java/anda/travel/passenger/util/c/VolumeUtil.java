/*
 * Keeps the media stream from being silent before app audio plays: a volume of 0 is raised to 5
 * with no volume panel shown (flags 0), and any other level is written back unchanged.
 */
package anda.travel.passenger.util.c;

import android.content.Context;
import android.media.AudioManager;

/**
 * 音量工具类.
 */

public class VolumeUtil {
    /**
     * 设置音量保证最小音量.
     *
     * @param context 上下文
     */
    public static void ensureMinVolume(Context context){
        // 设置音量 
        AudioManager am = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        // 获取当前的音量
        int currentVolume = am.getStreamVolume(AudioManager.STREAM_MUSIC);
        am.setStreamVolume(AudioManager.STREAM_MUSIC, currentVolume == 0 ? 5 : currentVolume, 0);

    }
}
