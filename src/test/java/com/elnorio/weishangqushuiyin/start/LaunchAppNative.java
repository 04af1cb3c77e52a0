package com.elnorio.weishangqushuiyin.start;

import org.robolectric.annotation.GraphicsMode;

/** LaunchApp with Robolectric's native graphics, so the screenshot shows what is drawn (x86 only). */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class LaunchAppNative extends LaunchApp {
}
