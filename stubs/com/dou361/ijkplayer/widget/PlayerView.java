/*
 * Stand-in for the ijkplayer library fork's player widget (its decoder is native code): no video is
 * decoded or shown. It keeps the play source, position, duration, state, title and chapter list
 * that the screens set and read, and calls their listeners where the widget would: prepared when
 * play starts, progress when the position moves (once a duration is known). Into the screen's
 * root view it adds a frame, tagged with this player, holding the cover image and the chapter
 * list; tapping a playable chapter posts that VideoijkChapter on EventBus.
 * Mobile networks are not checked: sources play whatever setNetWorkTypeTie says.
 */
package com.dou361.ijkplayer.widget;

import android.app.Activity;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ListView;

import com.dou361.ijkplayer.bean.VideoijkBean;
import com.dou361.ijkplayer.bean.VideoijkChapter;
import com.dou361.ijkplayer.listener.OnAllowMNCPlayListener;
import com.dou361.ijkplayer.listener.OnPlayProgressListener;
import com.dou361.ijkplayer.listener.OnShowThumbnailListener;
import com.dou361.ijkplayer.listener.OnVideoScreenshotListener;

import java.util.ArrayList;
import java.util.List;

import de.greenrobot.event.EventBus;
import tv.danmaku.ijk.media.player.IMediaPlayer;

public class PlayerView {
    public static final int STATUS_IDLE = 0;
    public static final int STATUS_PLAYING = 1;
    public static final int STATUS_PAUSE = 2;

    protected final Activity mActivity;
    private final FrameLayout frame;
    private final ImageView ivThumbnail;
    private final ListView chapterListView;
    private final ArrayAdapter<String> chapterAdapter;
    private final IMediaPlayer mediaPlayer = new IMediaPlayer() {
    };

    private List<VideoijkBean> sources = new ArrayList<>();
    private String url;
    private String title;
    private List<VideoijkChapter> chapters = new ArrayList<>();
    private int status = STATUS_IDLE;
    private boolean prepared;
    private boolean loading;
    private int position;
    private int duration;
    private boolean live;
    private boolean netWorkTypeTie;
    private boolean autoPlayNext;
    private int scaleType;

    private IMediaPlayer.OnPreparedListener onPreparedListener;
    private OnPlayProgressListener onPlayProgressListener;
    private OnAllowMNCPlayListener onAllowMNCPlayListener;

    public PlayerView(Activity activity, View rootView) {
        this.mActivity = activity;
        frame = new FrameLayout(activity);
        frame.setTag(this);
        ivThumbnail = new ImageView(activity);
        frame.addView(ivThumbnail);
        chapterAdapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, new ArrayList<String>());
        chapterListView = new ListView(activity);
        chapterListView.setAdapter(chapterAdapter);
        chapterListView.setOnItemClickListener((parent, view, index, id) -> {
            VideoijkChapter chapter = chapters.get(index);
            // Headings (type 1) only group the videos below them.
            if (chapter.getType() != 1) {
                setChapterStatus(chapter.getChapterId());
                EventBus.getDefault().post(chapter);
            }
        });
        chapterListView.setVisibility(View.GONE);
        frame.addView(chapterListView);
        if (rootView instanceof ViewGroup) {
            ((ViewGroup) rootView).addView(frame);
        }
    }

    public void setPlaySource(String url) {
        this.sources = new ArrayList<>();
        setUrl(url);
    }

    /** The selected source plays, or the first one when none is selected. */
    public void setPlaySource(List<VideoijkBean> list) {
        this.sources = list;
        String selected = list.isEmpty() ? null : list.get(0).getUrl();
        for (VideoijkBean bean : list) {
            if (bean.isSelect()) {
                selected = bean.getUrl();
                break;
            }
        }
        setUrl(selected);
    }

    private void setUrl(String url) {
        this.url = url;
        prepared = false;
        position = 0;
    }

    public void startPlay() {
        if (url == null) {
            return;
        }
        status = STATUS_PLAYING;
        loading = false;
        ivThumbnail.setVisibility(View.GONE);
        if (!prepared) {
            prepared = true;
            if (onPreparedListener != null) {
                onPreparedListener.onPrepared(mediaPlayer);
            }
        }
    }

    public void stopPlay() {
        status = STATUS_IDLE;
    }

    public void resertPlay() {
        status = STATUS_IDLE;
        prepared = false;
        position = 0;
    }

    public void seekTo(int msec) {
        position = msec;
        if (status == STATUS_PLAYING && duration > 0 && onPlayProgressListener != null) {
            onPlayProgressListener.PlayProgressChange(msec);
        }
    }

    public int getCurrentPosition() {
        return position;
    }

    public int getDuration() {
        return duration;
    }

    /** For tests only: the length of the video, which this stand-in can't read from a source. */
    public void setDuration(int duration) {
        this.duration = duration;
    }

    public void showLoading() {
        loading = true;
    }

    public void hideLoading() {
        loading = false;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setChapterData(List<VideoijkChapter> chapters) {
        this.chapters = chapters;
        chapterAdapter.clear();
        for (VideoijkChapter chapter : chapters) {
            chapterAdapter.add(chapter.getTitle());
        }
    }

    /** Marks the chapter with this id as the one playing. */
    public void setChapterStatus(int chapterId) {
        for (VideoijkChapter chapter : chapters) {
            chapter.setChoose(chapter.getChapterId() == chapterId);
        }
    }

    public void hideChapest(boolean hide) {
        chapterListView.setVisibility(hide ? View.GONE : View.VISIBLE);
    }

    public void showThumbnail(OnShowThumbnailListener listener) {
        ivThumbnail.setVisibility(View.VISIBLE);
        listener.onShowThumbnail(ivThumbnail);
    }

    /** Hands a blank picture of the player's size: no frame is decoded. */
    public void getScreenshotPic(OnVideoScreenshotListener listener) {
        Bitmap bitmap = Bitmap.createBitmap(Math.max(frame.getWidth(), 1), Math.max(frame.getHeight(), 1), Bitmap.Config.ARGB_8888);
        listener.getScreenshotBitmap(bitmap);
    }

    public void setIsLive(boolean live) {
        this.live = live;
    }

    public void setNetWorkTypeTie(boolean netWorkTypeTie) {
        this.netWorkTypeTie = netWorkTypeTie;
    }

    public void setAutoPlayNext(boolean autoPlayNext) {
        this.autoPlayNext = autoPlayNext;
    }

    public void setScaleType(int scaleType) {
        this.scaleType = scaleType;
    }

    // Controls that this stand-in does not draw.
    public void hideMenu(boolean hide) {
    }

    public void hideSteam(boolean hide) {
    }

    public void hideHideTopBar(boolean hide) {
    }

    public void hideCenterPlayer(boolean hide) {
    }

    public void setPlaySpeed(boolean show) {
    }

    public void setProcessDurationOrientation(int orientation) {
    }

    public void setForbidDoulbeUp(boolean forbid) {
    }

    public void setIsSetVolumeAndBright(boolean enable) {
    }

    public void setOnPreparedListener(IMediaPlayer.OnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    public void setOnPlayProgressListener(OnPlayProgressListener listener) {
        this.onPlayProgressListener = listener;
    }

    public void setOnAllowMNCPlayListener(OnAllowMNCPlayListener listener) {
        this.onAllowMNCPlayListener = listener;
    }

    public void onPause() {
        if (status == STATUS_PLAYING) {
            status = STATUS_PAUSE;
        }
    }

    public void onResume() {
        if (status == STATUS_PAUSE) {
            status = STATUS_PLAYING;
        }
    }

    public void onDestroy() {
        status = STATUS_IDLE;
    }

    public void onConfigurationChanged(Configuration newConfig) {
    }

    public String getPlayUrl() {
        return url;
    }

    public List<VideoijkBean> getPlaySources() {
        return sources;
    }

    public String getTitle() {
        return title;
    }

    public int getStatus() {
        return status;
    }

    public boolean isLoading() {
        return loading;
    }

    public boolean isLive() {
        return live;
    }

    public boolean isNetWorkTypeTie() {
        return netWorkTypeTie;
    }

    public boolean isAutoPlayNext() {
        return autoPlayNext;
    }

    public int getScaleType() {
        return scaleType;
    }

    public List<VideoijkChapter> getChapterData() {
        return chapters;
    }

    /** The chapter list; its item click is a chapter tap. */
    public ListView getChapterListView() {
        return chapterListView;
    }
}
