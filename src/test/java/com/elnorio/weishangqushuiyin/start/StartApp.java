package com.elnorio.weishangqushuiyin.start;

import org.junit.runner.JUnitCore;
import org.junit.runner.Result;

/**
 * Starts the backend stand-in and the app under Robolectric outside the test phase:
 * `mvn -q test-compile exec:exec@start`.
 * With -Dstart.png=FILE (x86 only: native graphics) it also saves a screenshot.
 */
public class StartApp {
    public static void main(String[] args) throws Exception {
        // the backend stand-in on a loopback port; the app's requests go to it (ApiClient reads api.base)
        System.setProperty("api.base", backend.BackendServer.start().baseUrl());
        boolean png = !System.getProperty("start.png", "").isEmpty();
        Result result = new JUnitCore().run(png ? LaunchAppNative.class : LaunchApp.class);
        result.getFailures().forEach(f -> System.err.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }
}
