package com.iflytek.cloud;

/**
 * Stand-in for the iFlytek SDK's error type.
 */
public class SpeechError extends Exception {
}
