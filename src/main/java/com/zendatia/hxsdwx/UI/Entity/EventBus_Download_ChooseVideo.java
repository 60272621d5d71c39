/*
 * Pairs an int flag with an SQLiteVideo, both fixed at construction. The class itself gives the
 * flag values no meaning.
 */
package com.zendatia.hxsdwx.UI.Entity;

import com.zendatia.hxsdwx.Data.Entity.SQLiteVideo;

public class EventBus_Download_ChooseVideo {
    private int flag;
    private SQLiteVideo video;

    public EventBus_Download_ChooseVideo(int flag, SQLiteVideo video) {
        this.flag = flag;
        this.video = video;
    }

    public int getFlag() {
        return flag;
    }

    public SQLiteVideo getVideo() {
        return video;
    }
}
