/*
 * Bottom popup listing courses as centred text rows inside a ScrollView, with each course whose id
 * equals the current course id coloured orange. The list and the id are packed into an Object[]
 * for the base class and unpacked by position in generateCustomView, so the constructor and that
 * method must agree on the order. Tapping a row closes the popup and passes that course's name and
 * id to the listener, if one is set.
 */
package com.zendatia.hxsdwx.UI.Widget;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.zendatia.hxsdlibrary.Common.DensityUtil;
import com.zendatia.hxsdlibrary.Widget.BottomPushPopupWindow;
import com.zendatia.hxsdwx.Data.Entity.CourseClanShare;

import java.util.List;

/**
 * 往期直播：列出同系列的课程，当前课程高亮，点一项回调它的名称和课程 id
 */
public class PopupWindowLiveBroadcastReviewed extends BottomPushPopupWindow<Object[]> {
    /**
     * May stay null; each row checks it at tap time.
     */
    private OnPoPItemMoreFiledClickListener onPoPItemClickLinstener;

    public PopupWindowLiveBroadcastReviewed(Context context, List<CourseClanShare> list, int currentCourseId) {
        // Index 0 holds the list and index 1 holds the id, autoboxed to Integer.
        super(context, new Object[]{list, currentCourseId});
    }

    @Override
    @SuppressWarnings("unchecked")
    protected View generateCustomView(Object[] data) {
        List<CourseClanShare> list = (List<CourseClanShare>) data[0];
        int currentCourseId = (Integer) data[1];
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setBackgroundColor(Color.WHITE);
        // A null list throws here; an empty list gives an empty popup.
        for (final CourseClanShare share : list) {
            TextView item = new TextView(context);
            item.setText(share.getCourse_name());
            item.setGravity(Gravity.CENTER);
            // Matching is by id, so every entry whose id equals currentCourseId is highlighted,
            // not just the first.
            item.setTextColor(share.getCourse_id() == currentCourseId ? Color.parseColor("#FF6A00") : Color.parseColor("#333333"));
            // share is final, so each listener captures its own row's course.
            item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismiss();
                    if (onPoPItemClickLinstener != null) {
                        onPoPItemClickLinstener.OnItemClick(share.getCourse_name(), share.getCourse_id());
                    }
                }
            });
            layout.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, DensityUtil.dp2px(context, 48)));
        }
        // Each row is 48dp, and the scroll view keeps long lists reachable when their rows exceed
        // the popup's height.
        ScrollView scrollView = new ScrollView(context);
        scrollView.addView(layout);
        return scrollView;
    }

    public void setOnPoPItemClickLinstener(OnPoPItemMoreFiledClickListener listener) {
        this.onPoPItemClickLinstener = listener;
    }
}
