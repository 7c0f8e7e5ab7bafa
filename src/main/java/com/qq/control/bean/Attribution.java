package com.qq.control.bean;

import java.util.List;

/**
 * The attribution settings: whether attribution is on and its providers, first one in use.
 */
public class Attribution {
    private boolean isEnable;
    private List<AttributionList> list;

    public boolean getIsEnable() {
        return isEnable;
    }

    public List<AttributionList> getList() {
        return list;
    }
}
