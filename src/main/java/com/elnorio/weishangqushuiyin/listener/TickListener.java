package com.elnorio.weishangqushuiyin.listener;

/**
 * Called when a row is ticked off, with its row id.
 */
public interface TickListener {
    void onTick(long id);
}
