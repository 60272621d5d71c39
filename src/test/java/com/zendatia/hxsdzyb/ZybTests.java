package com.zendatia.hxsdzyb;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.zendatia.commonbusiness.ComBusApplication;
import com.zendatia.commonbusiness.data.SQLiteData;
import com.zendatia.commonbusiness.ui.liveplay.LiveServer;
import com.zendatia.commonbusiness.ui.liveplay.YXLiveRadioPlayerTest;
import com.zendatia.hxsdzyb.data.PlayCacheHelper;
import com.zendatia.hxsdzyb.data.entity.zybPlayCache;

import org.robolectric.RuntimeEnvironment;

import butterknife.internal.DebouncingOnClickListener;

import java.lang.reflect.Field;

import de.greenrobot.event.EventBus;

/** What each employment-class test starts from: a new process's singletons and a logged-in user. */
public final class ZybTests {
    private ZybTests() {
    }

    public static void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ComBusApplication.Init(app);
        clear(SQLiteData.class, "SQLiteDataInstance");
        clear(PlayCacheHelper.class, "PlayCacheHelperInstance");
        zybPlayCache.InitInstance(null);
        EventBus.getDefault().removeAllStickyEvents();
        // ButterKnife takes clicks again on the main looper's next turn; a looper reset between
        // tests drops that turn
        Field debounce = DebouncingOnClickListener.class.getDeclaredField("enabled");
        debounce.setAccessible(true);
        debounce.set(null, true);
        // a phone without the vendor's id service (the statistics SDK's StatService asks for it)
        shadowOf(app).declareActionUnbindable("com.uodis.opendevice.OPENIDS_SERVICE");
        YXLiveRadioPlayerTest.login();
    }

    private static void clear(Class<?> type, String field) throws Exception {
        Field f = type.getDeclaredField(field);
        f.setAccessible(true);
        f.set(null, null);
    }

    /** The laid-out row at this position, once the list shows it. */
    public static View row(RecyclerView list, int position) throws Exception {
        LiveServer.until(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }
}
