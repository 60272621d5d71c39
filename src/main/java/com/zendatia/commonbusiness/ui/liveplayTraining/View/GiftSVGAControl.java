/*
 * Plays SVGA gift animations one at a time into a single SVGAImageView from a first-in, first-out
 * queue. loadGift adds a gift and starts playback when the queue was empty. showGift removes the
 * head, sets isPlaying, parses the gift's URL asynchronously and plays the result once. The view's
 * onFinished, a parse error or a malformed URL clears isPlaying and calls showGift again, so the
 * queue drains itself. Queue access and the playing flag are guarded by the instance lock.
 */
package com.zendatia.commonbusiness.ui.liveplayTraining.View;

import android.content.Context;

import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGAParser;
import com.opensource.svgaplayer.SVGAVideoEntity;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.ArrayList;

import org.dync.giftlibrary.widget.GiftModel;

public class GiftSVGAControl {
    protected Context mContext;
    private ArrayList<GiftModel> mGiftQueue;//礼物队列
    private SVGAImageView mGiftLayout;
    private boolean isPlaying = false;//false:表示当前没有在播放,true:用来表示当前有动画在播放,第一个进来的动画需要正常播放,后面的进来的缓存队列里面在播放完毕后调用 showGift 函数触发动画
    private SVGAParser parser;

    public GiftSVGAControl(Context context,SVGAImageView giftLayout){
        this.mContext = context;
        this.mGiftQueue = new ArrayList<>();
        this.mGiftLayout = giftLayout;
        parser = new SVGAParser(mContext);
        // The callback is set once here, so each finished animation starts the next queued gift.
        mGiftLayout.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                isPlaying = false;
                showGift();
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int i, double v) {

            }
        });
    }

    /**
     * 礼物加载到队列
     * @param giftModel
     */
    public void loadGift(GiftModel giftModel) {
        addGiftQueue(giftModel);
    }
    /**
     * 将礼物添加到队列
     * @param giftInfo 礼物对象
     */
    private synchronized void addGiftQueue(GiftModel giftInfo) {
        // Only an add to an empty queue starts playback; otherwise the running chain reaches the
        // new gift. If the head was already removed and is still playing, isPlaying makes showGift
        // return.
        if (mGiftQueue != null && mGiftQueue.size() == 0) {
            mGiftQueue.add(giftInfo);
            showGift();
        } else {
            mGiftQueue.add(giftInfo);
        }
    }

    /**
     * 移除礼物,执行动画
     */
    public synchronized void showGift() {
        if (isEmpty()) return;//如果队列为空,就直接返回不执行动画
        // isPlaying also covers the time spent parsing, before the view reports that it is
        // animating.
        if (mGiftLayout.isAnimating() || isPlaying) {//当前正在执行动画,就直接返回
            return;
        } else {
            isPlaying = true;//1.标记动画开始
        }
        try {
            //2.从队列里面移出礼物
            GiftModel gift = getGift();
            // Parsing completes later, outside this lock, which is why onError takes the lock
            // itself before clearing the flag.
            parser.parse(new URL(gift.getGiftSVGAUrl()), new SVGAParser.ParseCompletion() {
                @Override
                public void onComplete(SVGAVideoEntity svgaVideoEntity) {
                    final SVGADrawable drawable = new SVGADrawable(svgaVideoEntity);
                    mGiftLayout.setImageDrawable(drawable);
                    // One loop makes onFinished fire after a single pass.
                    mGiftLayout.setLoops(1);
                    mGiftLayout.startAnimation();
                }

                @Override
                public void onError() {
                    //解析失败时释放播放标记,继续播放队列中的下一个礼物
                    synchronized (GiftSVGAControl.this) {
                        isPlaying = false;
                    }
                    showGift();
                }
            });
        } catch (MalformedURLException e) {
            e.printStackTrace();
            // A malformed URL drops that gift, and the next queued gift is tried.
            isPlaying = false;
            showGift();
        }
    }


    /**
     * 从队列里面移出礼物
     */
    private synchronized GiftModel getGift() {
        GiftModel gift = null;
        // Returns null on an empty queue; showGift checks isEmpty first, so it always gets a gift.
        if (mGiftQueue.size() != 0) {
            gift = mGiftQueue.get(0);
            mGiftQueue.remove(0);
        }
        return gift;
    }

    /**
     * 判断排队列表是否为空
     * @return true:队列为空, false:队列不为空
     */
    public synchronized boolean isEmpty() {
        if (mGiftQueue == null || mGiftQueue.size() == 0) {
            return true;//队列为空,返回true,因为此时我们手中没有排队的礼物,换句话说,没有礼物需要执行动画
        }
        return false;//队列不为空,那么我们就有排队的礼物,也就是说我们有礼物需要执行动画
    }

}
