package com.elnorio.weishangqushuiyin.e;

/**
 * Called once per tick with the current duration value.
 */
public interface TickListener {
    void onTick(long duration);
}
