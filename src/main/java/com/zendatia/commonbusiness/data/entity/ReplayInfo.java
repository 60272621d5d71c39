/*
 * Serializable pair of an int flag and a list of ReplayEntity items; int constants 0 and 1 are
 * declared beside them, though the setter stores any int it is given.
 */
package com.zendatia.commonbusiness.data.entity;

import java.io.Serializable;
import java.util.List;

public class ReplayInfo implements Serializable {
    public final static int NOREPLAY = 0;
    public final static int ISREPLAY = 1;
    private int isHaveRelay;
    private List<ReplayEntity> list;

    public int getIsHaveRelay() {
        return isHaveRelay;
    }

    public void setIsHaveRelay(int isHaveRelay) {
        this.isHaveRelay = isHaveRelay;
    }

    public List<ReplayEntity> getList() {
        return list;
    }

    public void setList(List<ReplayEntity> list) {
        this.list = list;
    }
}
