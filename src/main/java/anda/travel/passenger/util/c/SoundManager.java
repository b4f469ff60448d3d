/*
 * Gives app code one shared handle to SoundService. bindService must be called first: it starts
 * and binds the service, and the binder arrives later through onServiceConnected. Until then play
 * only logs an error and stopSound does nothing. Once bound, play silences text-to-speech and any
 * current sound before starting the new one.
 */
package anda.travel.passenger.util.c;

import anda.travel.passenger.common.Application;
import anda.travel.utils.Logger;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

/**
 * 声音播放工具类.
 */

public class SoundManager {
    private static SoundManager instance;


    private SoundService.SoundBinder binder;
    private ServiceConnection serviceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            binder = (SoundService.SoundBinder) service;
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {
        }
    };

    public void bindService(Context context) {
        Intent intent = new Intent(context, SoundService.class);
        // Starting the service as well as binding it keeps it running as a started service, not
        // only while this connection is bound.
        context.startService(intent);
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE);
    }

    private SoundManager() {
    }

    public static SoundManager getInstance() {
        if (instance == null) {
            synchronized (SoundManager.class) {
                if (instance == null) {
                    instance = new SoundManager();
                }
            }
        }
        return instance;
    }


    /**
     * 播放默认提示音.
     */
    public void playDefault() {
        // A resource id of 0 tells SoundService to use the default notification sound instead of a
        // raw resource.
        play(0);
    }

    /**
     * 停止播放所有声音.
     */
    public void stopSound() {
        if (binder != null) {
            binder.stop();
        }
    }

    /**
     * 播放语音和参数的声音.
     *
     * @param resourceId 语音资源id
     */
    public void play(int resourceId) {
        if (binder == null) {
            Logger.e("请检查SoundUtils是否初始化");
        } else {
            // Stopping speech, raising a muted media volume and stopping the previous sound first
            // keeps a new sound from playing over an announcement or an earlier sound started
            // through this class.
            SpeechUtil.stopSpeaking(Application.getContext());
            VolumeUtil.ensureMinVolume(Application.getContext());
            binder.stop();
            binder.play(resourceId);
        }

    }

}
