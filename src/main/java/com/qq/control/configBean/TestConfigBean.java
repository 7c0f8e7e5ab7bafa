package com.qq.control.configBean;

import java.util.List;

/**
 * The AB config that the server hands out: the experiments.
 */
public class TestConfigBean {
    private List<AbTest> abTest;

    public List<AbTest> getAbTest() {
        return abTest;
    }
}
