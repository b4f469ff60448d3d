package com.iflytek.cloud;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the iFlytek speech synthesizer (the SDK is not served by any registry). It makes
 * no sound: it keeps every text it is asked to speak, so they can be read back, and reports each
 * text as begun and completed at once.
 */
public class SpeechSynthesizer {

    private static final SpeechSynthesizer INSTANCE = new SpeechSynthesizer();

    private final List<String> spoken = new ArrayList<>();

    public static SpeechSynthesizer createSynthesizer(Context context, InitListener listener) {
        // The listener is never called here; iFlytek calls onInit once the engine is ready.
        return INSTANCE;
    }

    public boolean setParameter(String key, String value) {
        return true;
    }

    public int startSpeaking(String text, SynthesizerListener listener) {
        spoken.add(text);
        listener.onSpeakBegin();
        listener.onCompleted(null);
        return 0;
    }

    public boolean isSpeaking() {
        return false;
    }

    public void stopSpeaking() {
    }

    public List<String> getSpoken() {
        return spoken;
    }
}
