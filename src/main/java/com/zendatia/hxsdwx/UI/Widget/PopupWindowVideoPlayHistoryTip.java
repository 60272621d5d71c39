package com.zendatia.hxsdwx.UI.Widget;

import android.widget.PopupWindow;

/**
 * 课程详情页上次播放位置的提示（只被关闭，没有创建它的地方）
 */
public class PopupWindowVideoPlayHistoryTip extends PopupWindow {
}
