/*
 * Serializable replay info. isHaveRelay is NOREPLAY (0) or ISREPLAY (1), and list holds the
 * zybReplayEntity items, null until set.
 */
package com.zendatia.hxsdzyb.data.entity;

import java.io.Serializable;
import java.util.List;

public class zybReplayInfo implements Serializable {
    public static final int NOREPLAY = 0;
    public static final int ISREPLAY = 1;
    /**
     * Int field, so it is 0 by default, which reads as NOREPLAY.
     */
    private int isHaveRelay;
    private List<zybReplayEntity> list;

    public int getIsHaveRelay() {
        return isHaveRelay;
    }

    public void setIsHaveRelay(int isHaveRelay) {
        this.isHaveRelay = isHaveRelay;
    }

    public List<zybReplayEntity> getList() {
        return list;
    }

    public void setList(List<zybReplayEntity> list) {
        this.list = list;
    }

}
