/*
 * Shows one state view at a time inside this frame and caches each one by DealViewType, so
 * switching back to a type reuses its instance. Every showDealView call detaches all cached views,
 * takes the type's view from the cache or the factory, attaches and caches it, then applies the
 * text, icon or listener. setGone detaches the views and forgets the cache, while setIdealView
 * puts a caller's view in the cache before it is shown.
 */
package com.zendatia.hxsdlibrary.Widget.emptylayout;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.zendatia.hxsdlibrary.Widget.emptylayout.DealViewFactory.DealViewType;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class EmptyLayoutFrame extends FrameLayout {

    private Context mContext;
    private LayoutParams params;
    /**
     * Entries stay here after being detached, so a reused view keeps the text and listeners set on
     * it earlier.
     */
    private HashMap<DealViewType, IDealView> viewMaps = new HashMap<>();

    public EmptyLayoutFrame(@NonNull Context context) {
        this(context, null);
    }

    public EmptyLayoutFrame(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * White is applied only when no background came from XML or the style.
     */
    public EmptyLayoutFrame(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        params = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        if (getBackground() == null) {
            setBackgroundColor(Color.parseColor("#ffffff"));
        }
    }

    /**
     * 展示图标
     *
     * @param viewType
     * @param content
     * @return
     */
    public EmptyLayoutFrame showDealView(DealViewType viewType, String content) {
        // Detaching first keeps at most one cached view attached and lets addView take a cached
        // instance, which addView would reject while the view still had a parent. Example: showing
        // Loading then Error removes the loading view but keeps it cached, then inflates, adds and
        // caches the error view.
        setGoneNoClear();
        IDealView iDealView = getIdealViewByType(viewType);
        if (iDealView != null) {
            addView((LinearLayout) iDealView);
            viewMaps.put(viewType, iDealView);
            iDealView.setVisibility(true);
            if (!TextUtils.isEmpty(content)) {
                iDealView.setTipText(content);
            }
        }
        return this;
    }

    /**
     * 展示图标
     *
     * @param viewType
     * @param content
     * @param clickLister
     * @return
     */
    public EmptyLayoutFrame showDealView(DealViewType viewType, String content,
                                         @Nullable OnClickListener clickLister) {
        setGoneNoClear();
        IDealView iDealView = getIdealViewByType(viewType);
        if (iDealView != null) {
            addView((LinearLayout) iDealView);
            viewMaps.put(viewType, iDealView);
            iDealView.setVisibility(true);
            if (!TextUtils.isEmpty(content)) {
                iDealView.setTipText(content);
            }
            // Unlike the next overload, this one passes on a null listener too; EmptyView then
            // still shows its button.
            iDealView.setClickLister(clickLister);
        }
        return this;
    }

    /**
     * 展示图标
     *
     * @param viewType
     * @param drawbleId 显示该图片的资源id
     * @param content   显示该图片下方的文字
     * @param btnText   显示文字内容到btn上
     * @param onClickListener
     * @return
     */
    public EmptyLayoutFrame showDealView(DealViewType viewType, int drawbleId, String content, String btnText, OnClickListener onClickListener) {
        setGoneNoClear();
        IDealView iDealView = getIdealViewByType(viewType);
        if (iDealView != null) {
            addView((LinearLayout) iDealView);
            viewMaps.put(viewType, iDealView);
            iDealView.setVisibility(true);
            iDealView.setIconResource(drawbleId);
            if (!TextUtils.isEmpty(content)) {
                iDealView.setTipText(content);
            }
            if (!TextUtils.isEmpty(btnText)) {
                iDealView.setBtnText(btnText);
            }
            if (onClickListener != null) {
                iDealView.setClickLister(onClickListener);
            }
        }
        return this;
    }


    /**
     * Clearing the cache means the next show of any type inflates a new view instead of reusing
     * one.
     */
    public void setGone() {
        for (IDealView iDealView : viewMaps.values()) {
            if (iDealView != null) {
                View view = (View) iDealView;
                removeView(view);
            }
        }
        viewMaps.clear();
    }

    private void setGoneNoClear() {
        Iterator<Map.Entry<DealViewType, IDealView>> iterator = viewMaps.entrySet().iterator();
        while (iterator.hasNext()) {
            IDealView iDealView = iterator.next().getValue();
            if (iDealView != null) {
                View view = (View) iDealView;
                removeView(view);
            }
        }
    }


    /**
     * A view made by the factory is not cached here; the show methods store it after adding it.
     */
    private IDealView getIdealViewByType(DealViewType viewType) {
        IDealView tempIDealView = viewMaps.get(viewType);
        if (tempIDealView != null) {
            return tempIDealView;
        }
        return DealViewFactory.createIDealView(viewType, mContext);
    }

    /**
     * 设置某个具体状态下的自定义view，不推荐，因为会缓存，一般一个对象用一个状态，若是自定义view，则需要自己实现IDealView接口
     *
     * @param viewType
     * @param view
     */
    public void setIdealView(DealViewType viewType, IDealView view) {
        // A null view is ignored. The view must be a LinearLayout, since the show methods cast it,
        // and it stays detached until showDealView runs for this type.
        if (view == null) {
            return;
        }
        if (viewMaps.get(viewType) != null) {
            removeView((View) viewMaps.get(viewType));
            viewMaps.remove(viewType);
        }
        viewMaps.put(viewType, view);
    }


}
