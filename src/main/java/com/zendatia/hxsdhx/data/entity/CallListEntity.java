/*
 * Row in a list of support calls that turns its numeric status and commenttype codes into display
 * text; the other fields are plain values.
 */
package com.zendatia.hxsdhx.data.entity;

public class CallListEntity {
    private int tstaskid;
    private String description;
    private String dateline;
    private int status;
    private int commenttype;

    public int getTstaskid() {
        return tstaskid;
    }

    public void setTstaskid(int tstaskid) {
        this.tstaskid = tstaskid;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getDateline() {
        return dateline;
    }

    public void setDateline(String dateline) {
        this.dateline = dateline;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCommenttype() {
        return commenttype;
    }

    public void setCommenttype(int commenttype) {
        this.commenttype = commenttype;
    }

    /**
     * Only 1 and 2 have their own text; any other status, including 0 or a negative number, reads
     * as 已完成. The status-2 text holds a \n, so it spans two lines wherever the view honours line
     * breaks.
     */
    public String getStatusShow() {
        if (status == 1) {
            return "待接收";
        } else if (status == 2) {
            return "技术支持\n正在赶来";
        } else {
            return "已完成";
        }
    }

    /**
     * Codes 1 to 4 map to a rating label, best first. 0 and any value outside 0 to 4 give an empty
     * string, never null.
     */
    public String getCommentTypeShow() {
        String strType = "";
        switch (commenttype) {
            case 0:
                strType = "";
                break;
            case 1:
                strType = "非常满意";
                break;
            case 2:
                strType = "满意";
                break;
            case 3:
                strType = "不满意";
                break;
            case 4:
                strType = "未解决";
                break;
        }
        return strType;
    }
}
