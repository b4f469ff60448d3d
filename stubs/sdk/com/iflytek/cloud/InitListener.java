package com.iflytek.cloud;

/**
 * Stand-in for the iFlytek SDK's engine-ready callback.
 */
public interface InitListener {

    void onInit(int code);
}
