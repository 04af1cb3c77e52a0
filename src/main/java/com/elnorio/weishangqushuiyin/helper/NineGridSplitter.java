/*
 * Configures ImageSplitter for a 3 × 3 grid, giving nine pieces on a 2049-unit layout.
 */
package com.elnorio.weishangqushuiyin.helper;

/**
 * 三行三列的九宫格分割
 */
public class NineGridSplitter extends ImageSplitter {

    @Override
    protected int getRowCount() {
        return 3;
    }

    @Override
    protected int getColumnCount() {
        return 3;
    }
}
