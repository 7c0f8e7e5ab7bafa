package com.qq.tools;

/**
 * Shared constants.
 */
public class CommonConstants {

    /**
     * AB test groups. ABNums.values()[i] is group i of an experiment's rates, so the groups come
     * first and noset, "no group", stays last.
     */
    public enum ABNums {
        A, B, C, D, E, F, G, H, I, J,
        noset
    }
}
