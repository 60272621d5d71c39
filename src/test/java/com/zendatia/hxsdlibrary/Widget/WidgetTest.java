/*
 * Exercises custom widgets by building them in a Robolectric activity and driving them directly:
 * the empty-layout frame that swaps one state view at a time, the HTML text view that turns vl
 * tags into clickable spans, the arc menu's open state and item callback, and the wheel picker's
 * fling and snap. Touch and animation time are advanced by hand through the main looper and
 * explicit computeScroll calls.
 */
package com.zendatia.hxsdlibrary.Widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.os.SystemClock;
import android.text.style.ClickableSpan;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.zendatia.hxsdlibrary.R;
import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory.DealViewType;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyLayoutFrame;
import com.zendatia.hxsdlibrary.Widget.emptylayout.EmptyView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.LoadingView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.NoConversationMsgView;
import com.zendatia.hxsdlibrary.Widget.emptylayout.NoLoginView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetTest {
    /**
     * A new activity for each test instance, created but not resumed, which is enough for views
     * built in code.
     */
    private final Activity activity = Robolectric.buildActivity(Activity.class).create().get();

    @Test
    public void emptyLayoutShowsOneStateAtATime() {
        EmptyLayoutFrame frame = new EmptyLayoutFrame(activity);
        final List<String> clicks = new ArrayList<>();

        // Every showDealView call replaces the frame's single child with the view of the requested
        // type.
        frame.showDealView(DealViewType.Loading, "正在加载");
        assertEquals(1, frame.getChildCount());
        LoadingView loading = (LoadingView) frame.getChildAt(0);
        assertEquals("正在加载", ((TextView) loading.findViewById(R.id.tvLoadingText)).getText().toString());

        // This overload takes an icon, text, button label and listener, and the icon resource
        // makes the icon view visible.
        frame.showDealView(DealViewType.Empty, R.drawable.default_diagram, "暂无课程", "去选课", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clicks.add("empty");
            }
        });
        assertEquals(1, frame.getChildCount());
        EmptyView empty = (EmptyView) frame.getChildAt(0);
        assertEquals("暂无课程", ((TextView) empty.findViewById(R.id.tvEmptyText)).getText().toString());
        assertEquals(View.VISIBLE, empty.findViewById(R.id.img_icon).getVisibility());
        TextView button = empty.findViewById(R.id.btnReset);
        assertEquals("去选课", button.getText().toString());
        button.performClick();

        // Error, NoLogin and NoZhiYeBan each get their own listener, but only the last view stays
        // in the frame.
        for (DealViewType type : new DealViewType[]{DealViewType.Error, DealViewType.NoLogin, DealViewType.NoZhiYeBan}) {
            frame.showDealView(type, "", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clicks.add("state");
                }
            });
        }
        ((Button) frame.getChildAt(0).findViewById(R.id.btnZiYeBan)).performClick();
        frame.showDealView(DealViewType.NoConversationMsg, "暂无消息");
        NoConversationMsgView noMsg = (NoConversationMsgView) frame.getChildAt(0);
        // This state puts its text on the btnZiYeBan button rather than on a text view.
        assertEquals("暂无消息", ((Button) noMsg.findViewById(R.id.btnZiYeBan)).getText().toString());
        assertEquals(1, frame.getChildCount());
        // One entry from the Empty button and one from the last state: the replaced views'
        // listeners never ran.
        assertEquals("[empty, state]", clicks.toString());

        // Without a listener the NoLogin type still builds a NoLoginView.
        frame.showDealView(DealViewType.NoLogin, "");
        assertTrue(frame.getChildAt(0) instanceof NoLoginView);
    }

    @Test
    public void htmlTagIsClickable() {
        HTMLView view = new HTMLView(activity);
        final String[] picked = new String[2];
        view.setOnTagClickLister(new HTMLView.OnTagClickLister() {
            @Override
            public void onClick(String msgAction, String msgActionParam) {
                picked[0] = msgAction;
                picked[1] = msgActionParam;
            }
        });
        // The vl tag and its attributes vanish from the visible text, and its body 速写 becomes the
        // link text.
        view.setText("您的作品 <vl msgAction=\"Works_Detail\" msgActionParam=\"{'id':5}\">速写</vl> 有新评论");
        assertEquals("您的作品 速写 有新评论", view.getText().toString());
        // 速写 starts at offset 5, after the four-character prefix and a space, so offset 6 lies
        // inside it and finds exactly one span.
        ClickableSpan[] spans = view.getEditableText().getSpans(6, 6, ClickableSpan.class);
        assertEquals(1, spans.length);
        // Invoking the span hands both tag attributes to the listener exactly as written.
        spans[0].onClick(view);
        assertEquals("Works_Detail", picked[0]);
        assertEquals("{'id':5}", picked[1]);
    }

    @Test
    public void arcMenuOpensAndReportsThePickedItem() {
        ArcMenuViewHXSD menu = new ArcMenuViewHXSD(activity);
        ImageView start = new ImageView(activity);
        start.setTag("startMenu");
        menu.addView(start);
        ImageView item = new ImageView(activity);
        item.setTag("work");
        item.setId(42);
        menu.addView(item);
        final int[] picked = {0};
        menu.setOnMenuItemClickListener(new ArcMenuViewHXSD.OnMenuItemClickListener() {
            @Override
            public void onClick(View v, int pos) {
                picked[0] = pos;
            }

            @Override
            public void menuAnimationEnd(ArcMenuViewHXSD.Status openOrClose) {
            }
        });
        // Measuring and laying out at 400 by 400 leaves the menu open, which isOpen confirms
        // before any click.
        menu.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY));
        menu.layout(0, 0, 400, 400);
        assertTrue(menu.isOpen());
        item.performClick();
        // The callback's pos is 42, the item's id, not its index 1 among the children, and the
        // click closes the menu.
        assertEquals(42, picked[0]);
        assertFalse(menu.isOpen());
    }

    @Test
    public void wheelKeepsTurningAfterAFlingAndPicksTheRowItStopsAt() {
        Activity shown = Robolectric.buildActivity(Activity.class).setup().get();
        // The wheel is placed in a resumed activity's content at 300 by 120 so it is attached to a
        // window while touched.
        WheelView wheel = new WheelView(shown);
        shown.setContentView(wheel, new ViewGroup.LayoutParams(300, 120));
        List<String> items = new ArrayList<>();
        for (int i = 0; i < 50; i++) items.add("第" + i + "项");
        final List<Integer> picked = new ArrayList<>();
        // Offset 1 with a 120 px height gives three visible rows, which the final check treats as
        // 40 px each.
        wheel.setOffset(1);
        wheel.setItems(items);
        wheel.setOnWheelViewListener(new WheelView.OnWheelViewListener() {
            @Override
            public void onSelected(int selectedIndex, String item) {
                picked.add(selectedIndex);
            }
        });
        wheel.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(120, View.MeasureSpec.EXACTLY));
        wheel.layout(0, 0, 300, 120);

        // a 90px upward swipe in 30ms (under three rows of drag) then lift
        long down = SystemClock.uptimeMillis();
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 150, 110, 0));
        // Moves land at y 80, 50 and 20, ten milliseconds apart, so the last move and the lift are
        // both at 20.
        for (int y = 80; y >= 20; y -= 30) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            wheel.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 150, y, 0));
        }
        wheel.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 150, 20, 0));
        // Robolectric draws no frames, so call computeScroll once a frame as the draw pass would
        for (int frame = 0; frame < 120; frame++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            wheel.computeScroll();
        }

        // A drag of under three rows carrying the selection past row 5 shows the wheel kept
        // turning after the lift.
        assertTrue("selected " + wheel.getSeletedIndex(), wheel.getSeletedIndex() > 5);
        // The listener reports the index shifted by the offset, so its last value is
        // getSeletedIndex plus one.
        assertEquals(wheel.getSeletedIndex() + 1, (int) picked.get(picked.size() - 1));
        // The wheel stops on a row boundary, with scrollY equal to the selected index times 40.
        assertEquals(wheel.getSeletedIndex() * 40, wheel.getScrollY());
    }
}
