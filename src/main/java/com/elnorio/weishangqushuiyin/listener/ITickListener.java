package com.elnorio.weishangqushuiyin.listener;

import com.elnorio.weishangqushuiyin.e.TickListener;

/**
 * The tick callback under its listener-package name; any ITickListener is a TickListener.
 */
public interface ITickListener extends TickListener {
}
