package com.qq.control.bean;

import java.util.List;

/**
 * The ad settings: whether ads are on and the ad platforms, first one in use.
 */
public class Ads {
    private boolean isEnable;
    private List<AdsList> list;

    public boolean getIsEnable() {
        return isEnable;
    }

    public List<AdsList> getList() {
        return list;
    }
}
