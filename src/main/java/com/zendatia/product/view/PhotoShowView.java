/*
 * Lays out a list of images in one of three arrangements chosen by count: a single ImageView for
 * one image, a two-column grid for exactly four, and a three-column grid otherwise, with the whole
 * view hidden when there are none. Callers pass the list through setPhotos, which recomputes the
 * cell size from the screen width and builds a new adapter each time. Grid cells are drawn by
 * PhotoShowAdapter as squares. Tapping any image turns every image into a LocalMedia and opens
 * PictureSelector's external preview at the tapped index, cast from the stored context, which
 * therefore has to be an Activity.
 */
package com.zendatia.product.view;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zendatia.hxsdlibrary.Common.DensityUtil;
import com.zendatia.hxsdlibrary.Widget.rcvutils.FullyGridLayoutManager;
import com.zendatia.product.R;
import com.zendatia.product.data.entity.ImageEntity;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.decoration.RecycleViewDivider;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 *  类描述：图片展示布局
 */
public class PhotoShowView extends RelativeLayout
{
    private RecyclerView rvPhotoshow;
    private ImageView imgPhoto;
    private List<ImageEntity> photos;
    private PhotoShowAdapter showAdapter;
    /**
     * Used to load images, compute sizes and start the preview, where it is cast to Activity.
     */
    private Context context;

    /**
     * Usable content width in pixels, recomputed on every setPhotos call.
     */
    private int width;

    public PhotoShowView(Context context)
    {
        super(context);
        this.context = context;
        initView(context);
    }

    public PhotoShowView(Context context, AttributeSet attrs)
    {
        super(context, attrs);
        this.context = context;
        initView(context);
    }

    public PhotoShowView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView(context);
    }

    /**
     * Inflates the layout into this view and adds the divider decoration; it runs once per
     * instance, so repeated setPhotos calls do not stack dividers.
     */
    private void initView(Context context)
    {
        View.inflate(context, R.layout.proview_photoshow, this);
        rvPhotoshow = findViewById(R.id.rv_photoshow);
        rvPhotoshow.setFocusableInTouchMode(false);
        rvPhotoshow.requestFocus();
        imgPhoto = findViewById(R.id.img_photo);
        rvPhotoshow.addItemDecoration(new RecycleViewDivider(context, LinearLayoutManager.HORIZONTAL,
                R.drawable.photo_divider_hor));
    }

    /**
     * Keeps the given list itself and rebuilds the display from it; it can be called again to show
     * a different set.
     */
    public void setPhotos(List<ImageEntity> images)
    {
        this.photos = images;
        initData();
    }

    private void initData()
    {
        // Null is treated as no images, which hides the whole view below.
        if (photos == null) photos = new ArrayList<>();
        final int photosCount = photos.size();
        // Screen width less 30dp of horizontal margin.
        width = DensityUtil.getScreenWidth(context) - DensityUtil.dp2px(context, 0 + 30);
        // Cell side is the content width less padding and two 5dp gaps, split three ways; if 30dp
        // is 90px and 10dp is 30px on a 1080px screen with no padding, width is 990 and pic_w is
        // (990-30)/3 = 320.
        int pic_w = (width - getPaddingLeft() - getPaddingRight() - DensityUtil.dp2px(context, 5 * 2)) / 3;
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) rvPhotoshow.getLayoutParams();
        // The grid is exactly three cells plus two gaps wide, so the cells fill it with no slack;
        // the four-image branch narrows this to two cells.
        params.width = pic_w * 3 + DensityUtil.dp2px(context, 5 * 2);
        params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
        rvPhotoshow.setLayoutParams(params);
        if (photosCount == 0)
        {
            this.setVisibility(View.GONE);
        } else
        {
            if (photosCount == 1)
            {
                // One image skips the grid and shows a single ImageView instead.
                this.setVisibility(View.VISIBLE);
                rvPhotoshow.setVisibility(View.GONE);
                imgPhoto.setVisibility(View.VISIBLE);
                RequestOptions options = new RequestOptions();
                options.placeholder(R.drawable.default_diagram)
                        .error(R.drawable.default_diagram);
                // The single image loads the thumbnail, falling back to the url when it is empty,
                // as the adapter does.
                String thumbnail = photos.get(0).getThumbnail();
                Glide.with(this).load(TextUtils.isEmpty(thumbnail) ? photos.get(0).getUrl() : thumbnail).apply(options).into(imgPhoto);
                // The preview list is built from every photo in the list, and opens at index 0.
                imgPhoto.setOnClickListener(new OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        List<LocalMedia> selectList = new ArrayList<LocalMedia>();
                        for (ImageEntity image : photos)
                        {
                            LocalMedia media = new LocalMedia();
                            // The preview uses the full url for both path and compressed path,
                            // never the thumbnail.
                            media.setCompressPath(image.getUrl());
                            media.setPath(image.getUrl());
                            media.setWidth(image.getWidth());
                            media.setHeight(image.getHeight());
                            selectList.add(media);
                        }
                        PictureSelector.create((Activity) context).themeStyle(R.style.picture_default_style).openExternalPreview(0, selectList);
                    }
                });

            } else if (photosCount == 4)
            {
                // Exactly four images use two columns, so they form a 2x2 block instead of a row
                // of three and a lone fourth cell.
                this.setVisibility(View.VISIBLE);
                rvPhotoshow.setVisibility(View.VISIBLE);
                imgPhoto.setVisibility(View.GONE);
                FullyGridLayoutManager manager=new FullyGridLayoutManager(context, 2,GridLayoutManager.VERTICAL,false);
                rvPhotoshow.setLayoutManager(manager);
                // The cell side stays pic_w, the size computed for three columns.
                showAdapter = new PhotoShowAdapter(context, photos, pic_w);
                rvPhotoshow.setAdapter(showAdapter);
                // params is the same object changed above, so this replaces the three-column width
                // with two cells and one 5dp gap.
                params.width = pic_w * 2 + DensityUtil.dp2px(context, 5);
                params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
                rvPhotoshow.setLayoutParams(params);

                showAdapter.setOnPhototItemClickListener(new OnRecyclerViewItemClickListener()
                {
                    @Override
                    public void onItemClick(int position)
                    {
                        List<LocalMedia> selectList = new ArrayList<LocalMedia>();
                        for (ImageEntity image : photos)
                        {
                            LocalMedia media = new LocalMedia();
                            media.setCompressPath(image.getUrl());
                            media.setPath(image.getUrl());
                            media.setWidth(image.getWidth());
                            media.setHeight(image.getHeight());
                            selectList.add(media);
                        }
                        // This branch opens the preview through externalPicturePreview, without
                        // the theme style the other two branches apply.
                        PictureSelector.create((Activity) context).externalPicturePreview(position, selectList);
                    }

                    @Override
                    public void onItemLongClick(int position)
                    {

                    }
                });
            } else
            {
                // Two, three, or five and more images; the adapter shows at most nine of them.
                this.setVisibility(View.VISIBLE);
                rvPhotoshow.setVisibility(View.VISIBLE);
                imgPhoto.setVisibility(View.GONE);

                FullyGridLayoutManager manager=new FullyGridLayoutManager(context, 3,GridLayoutManager.VERTICAL,false);
                rvPhotoshow.setLayoutManager(manager);
                showAdapter = new PhotoShowAdapter(context, photos, pic_w);
                rvPhotoshow.setAdapter(showAdapter);

                showAdapter.setOnPhototItemClickListener(new OnRecyclerViewItemClickListener()
                {
                    @Override
                    public void onItemClick(int position)
                    {

                        List<LocalMedia> selectList = new ArrayList<LocalMedia>();
                        for (ImageEntity image : photos)
                        {
                            LocalMedia media = new LocalMedia();
                            media.setCompressPath(image.getUrl());
                            media.setPath(image.getUrl());
                            media.setWidth(image.getWidth());
                            media.setHeight(image.getHeight());
                            selectList.add(media);
                        }
                        // Opens at the tapped grid position over the full list, so images past the
                        // ninth cannot be tapped but still appear in the preview.
                        PictureSelector.create((Activity) context).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);

                    }

                    @Override
                    public void onItemLongClick(int position)
                    {

                    }
                });
            }
        }
    }

    OnPhotoItemClickLister onItemClickListener;

    public void setPhotoItemClickLister(OnPhotoItemClickLister onItemClickListener)
    {
        this.onItemClickListener = onItemClickListener;
    }

    public interface OnPhotoItemClickLister
    {
        void onItemClick(int position);
    }
}
