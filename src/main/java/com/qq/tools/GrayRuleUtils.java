package com.qq.tools;

import java.util.UUID;

/**
 * Puts this install into a bucket per experiment, for gray (staged) rollouts.
 */
public class GrayRuleUtils {
    private static final String USER_KEY = "GRAY_RULE_USER_ID";

    /**
     * The bucket, from 0 to random - 1, of this install in experiment exName. The same install
     * always gets the same bucket in the same experiment; a random of 0 or less counts as 100.
     */
    public static int getRuleId(int random, String exName) {
        String userId = CommPrefersUtils.getStringByKey(USER_KEY);
        if (userId.isEmpty()) {
            userId = UUID.randomUUID().toString();
            CommPrefersUtils.setStringByKey(USER_KEY, userId);
        }
        int buckets = random > 0 ? random : 100;
        return Math.floorMod((userId + ":" + exName).hashCode(), buckets);
    }
}
