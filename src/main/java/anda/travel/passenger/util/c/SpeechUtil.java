/*
 * Wraps the iFlytek speech SDK for spoken announcements. init registers the app id through
 * SpeechUtility. speak stops any SoundManager sound, raises a muted media volume, configures a
 * cloud synthesizer and starts speaking. isSpeaking and stopSpeaking obtain their synthesizer
 * through createSynthesizer in the same way, and the shared listener only logs when speech begins.
 */
package anda.travel.passenger.util.c;

import anda.travel.utils.Logger;

import android.content.Context;
import android.os.Bundle;

import com.iflytek.cloud.SpeechError;
import com.iflytek.cloud.SpeechSynthesizer;
import com.iflytek.cloud.SpeechUtility;
import com.iflytek.cloud.SynthesizerListener;

public class SpeechUtil {

    //语音合成监听器
    private static SynthesizerListener listener = new SynthesizerListener() {
        //会话结束回调
        @Override
        public void onCompleted(SpeechError error) {
        }

        //缓冲进度回调
        @Override
        public void onBufferProgress(int percent, int beginPos, int endPos,
                                     String info) {
        }

        //开始播放
        @Override
        public void onSpeakBegin() {
            // This is the only callback with an effect; errors reported to onCompleted are
            // ignored.
            Logger.d("SpeechUtil#onSpeakBegin(): ");
        }

        //暂停播放
        @Override
        public void onSpeakPaused() {
        }

        //播放进度回调
        @Override
        public void onSpeakProgress(int percent, int beginPos, int endPos) {
        }

        //恢复播放回调
        @Override
        public void onSpeakResumed() {
        }

        //会话事件回调
        @Override
        public void onEvent(int eventType, int arg1, int arg2, Bundle obj) {
        }
    };

    public static void init(Context context, String codeId) {
        // 设置应用appid
        SpeechUtility.createUtility(context.getApplicationContext(), "appid=" + codeId);
    }

    /**
     * 朗读给定的资源.
     *
     * @param context     上下文
     * @param stringResId 资源string id
     */
    public static void speakResource(Context context, int stringResId) {
        // stringResId must be a string resource; getString throws Resources.NotFoundException
        // otherwise.
        speak(context, context.getResources().getString(stringResId));
    }

    /**
     * 朗读给定的文字.
     *
     * @param context 上下文
     * @param string   文字
     */
    public static void speak(Context context, String string) {

        /**
         * 1 进行多语音播报的时候，先停止正在播放的公告
         *
         */
        SoundManager.getInstance().stopSound();
        // A media volume of 0 is raised to 5 so the announcement is audible; VolumeUtil leaves any
        // other level unchanged.
        VolumeUtil.ensureMinVolume(context);
        // 语音配置对象初始化
        SpeechSynthesizer tts = SpeechSynthesizer.createSynthesizer(context, null);

        // 设置合成
        //设置使用云端引擎
        tts.setParameter("engine_type", "cloud");
        //设置发音人对象
        tts.setParameter("voice_name", "xiaoyan");
        //设置发音人语速
        tts.setParameter("speed", "80");
        //设置发音人音量
        tts.setParameter("volume", "100");
        //设置音频保存路径，保存音频格式支持pcm
        tts.setParameter("tts_audio_path", "./sdcard/iflytek.pcm");
        //启动合成。
        tts.startSpeaking(string, listener);
    }

    /**
     * 是否正在使用语音进行播报.
     *
     * @param context 上下文
     */
    public static boolean isSpeaking(Context context) {
        // Queries a synthesizer obtained through createSynthesizer, the same way speak obtains the
        // one it starts.
        return SpeechSynthesizer.createSynthesizer(context, null).isSpeaking();
    }

    /**
     * 停止语音播报.
     *
     * @param context 上下文
     */
    public static void stopSpeaking(Context context) {
        // 语音配置对象初始化
        SpeechSynthesizer tts = SpeechSynthesizer.createSynthesizer(context, null);
        // Checked first, so stopSpeaking is only called while speech is playing; otherwise nothing
        // happens.
        if (tts.isSpeaking()) {
            tts.stopSpeaking();
        }
    }


}
