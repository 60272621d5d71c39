/*
 * Shows a list of comments, each row with the author's avatar, name, time, HTML content, attached
 * photos and a nested list of replies. Each bind builds a fresh CommentReplyAdapter from the
 * comment's replies and wires the row's views to callbacks. Taps on the avatar, the comment
 * button, the show-more link or a reply go to one OnItemClickLister, which receives the row's
 * position. Tapping a photo opens a full-screen preview of the comment's images.
 */
package com.zendatia.product.view.comment;

import android.app.Activity;
import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.zendatia.hxsdlibrary.Widget.CircleImageView;
import com.zendatia.hxsdlibrary.Widget.rcvutils.FullyLinearLayoutManager;
import com.zendatia.product.R;
import com.zendatia.product.data.entity.CommentEntity;
import com.zendatia.product.data.entity.ImageEntity;
import com.zendatia.product.view.OnRecyclerViewItemClickListener;
import com.zendatia.product.view.PhotoShowView;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论item Adapter
 */

public class CommentAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Comments shown one per row. getItemCount and bindCommentItemHolder both read this list, so
     * it must not be null.
     */
    private List<CommentEntity> commentEntities;

    private Context context;
    /**
     * Compared with each comment's user id. When they match, that row shows the tag view.
     */
    private int userId;

    public CommentAdapter(Context context,List<CommentEntity> commentEntities,int userId) {
        this.context=context;
        this.commentEntities = commentEntities;
        this.userId=userId;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Every row uses the same layout, so viewType is ignored and every holder created is a
        // CommentItemHolder.
        View view = LayoutInflater.from(parent.getContext()).inflate(com.zendatia.product.R.layout.proview_comment_item, parent, false);
        CommentItemHolder holder = new CommentItemHolder(view);
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The instanceof check guards the cast. Since onCreateViewHolder only creates
        // CommentItemHolder, it always passes.
        if (holder instanceof CommentItemHolder)
            bindCommentItemHolder((CommentItemHolder) holder, position);
    }

    @Override
    public int getItemCount() {
        return commentEntities.size();
    }

    private void bindCommentItemHolder(CommentItemHolder itemHolder, final int position) {
        // A new layout manager and a new CommentReplyAdapter are set on every bind, so a recycled
        // row never keeps the replies of the comment it showed before.
        itemHolder.rvReplylist.setLayoutManager(new FullyLinearLayoutManager(context));
        final CommentEntity commentEntity = commentEntities.get(position);
        final CommentReplyAdapter commentReplyAdapter = new CommentReplyAdapter(context, commentEntity.getChild());
        itemHolder.rvReplylist.setAdapter(commentReplyAdapter);
        // Null or empty replies hide both the reply block and the show-more link. Otherwise the
        // link appears from three replies on: two replies show the block without the link, and
        // three show both.
        if (commentEntity.getChild() != null && commentEntity.getChild().size() != 0) {
            itemHolder.llRevy.setVisibility(View.VISIBLE);
            if (commentEntity.getChild().size() >= 3)
                itemHolder.txtShowMore.setVisibility(View.VISIBLE);
            else
                itemHolder.txtShowMore.setVisibility(View.GONE);
        } else {
            itemHolder.llRevy.setVisibility(View.GONE);
            itemHolder.txtShowMore.setVisibility(View.GONE);
        }
        // The photo view receives the comment's image list directly. The click listener set below
        // reads the same list again when a photo is tapped.
        itemHolder.imgPic.setPhotos(commentEntity.getImgs());
        itemHolder.imgPic.setPhotoItemClickLister(new PhotoShowView.OnPhotoItemClickLister() {
            @Override
            public void onItemClick(int photoPosition) {
                // Builds the preview list from every image of this comment. Each URL serves as
                // both the path and the compressed path, and the stored width and height are
                // copied over.
                List<LocalMedia> medias = new ArrayList<>();
                for (ImageEntity image : commentEntity.getImgs()) {
                    LocalMedia localMedia = new LocalMedia();
                    localMedia.setCompressPath(image.getUrl());
                    localMedia.setPath(image.getUrl());
                    localMedia.setWidth(image.getWidth());
                    localMedia.setHeight(image.getHeight());
                    medias.add(localMedia);
                }
                // The context is cast to Activity, so this adapter must be built with an Activity
                // context for the preview to open.
                PictureSelector.create((Activity) context).themeStyle(R.style.picture_default_style).openExternalPreview(0, medias);
            }
        });
        RequestOptions requestOptions = new RequestOptions();
        // The same default icon is the placeholder while the avatar loads and the fallback when
        // loading fails.
        requestOptions.placeholder(R.mipmap.user_icon_ren).error(R.mipmap.user_icon_ren);
        Glide.with(context).load(commentEntity.getUser_avatar()).apply(requestOptions).into(itemHolder.civIcon);
        itemHolder.txtName.setText(commentEntity.getUser_nickname());
        if (userId==commentEntity.getUser_id())
            itemHolder.txtTag.setVisibility(View.VISIBLE);
        else
            itemHolder.txtTag.setVisibility(View.GONE);
        itemHolder.txtTime.setText(commentEntity.getCreated_at());
        // Content is parsed as HTML. Null or empty content sets an empty string, so a recycled row
        // does not keep earlier text.
        if (!TextUtils.isEmpty(commentEntity.getContent()))
            itemHolder.txtContent.setText(Html.fromHtml(commentEntity.getContent()));
        else
            itemHolder.txtContent.setText("");
        // Each row listener reports the position captured at this bind. It does nothing until
        // setOnItemClickListener has supplied a listener.
        itemHolder.civIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null)
                    itemClickListener.iconClick(position);
            }
        });
        itemHolder.txtComment.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null)
                    itemClickListener.commentClick(position);
            }
        });
        itemHolder.txtShowMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (itemClickListener != null)
                    itemClickListener.showMore(position);
            }
        });
        // A reply click is forwarded with both the comment's position and the reply's position
        // inside it. Long clicks are ignored.
        commentReplyAdapter.setOnItemClickListener(new OnRecyclerViewItemClickListener() {
            @Override
            public void onItemClick(int replyPosition) {
                if (itemClickListener != null)
                    itemClickListener.replayClick(position, replyPosition);
            }

            @Override
            public void onItemLongClick(int postions) {

            }
        });
    }

    /**
     * Looks up the row's child views once per inflated row, so binding needs no further lookups.
     * The ids must exist in proview_comment_item.
     */
    public class CommentItemHolder extends RecyclerView.ViewHolder {
        public CircleImageView civIcon;
        public TextView txtName;
        public TextView txtTag;
        public ImageView txtComment;
        public TextView txtTime;
        public TextView txtContent;
        public PhotoShowView imgPic;
        public View llRevy;
        public RecyclerView rvReplylist;
        public TextView txtShowMore;

        public CommentItemHolder(View itemView) {
            super(itemView);
            civIcon = (CircleImageView) itemView.findViewById(com.zendatia.product.R.id.img_icon);
            txtName = (TextView) itemView.findViewById(com.zendatia.product.R.id.txt_name);
            txtTag = (TextView) itemView.findViewById(com.zendatia.product.R.id.txt_tag);
            txtComment = (ImageView) itemView.findViewById(com.zendatia.product.R.id.txt_comment);
            txtTime = (TextView) itemView.findViewById(com.zendatia.product.R.id.txt_time);
            txtContent = (TextView) itemView.findViewById(com.zendatia.product.R.id.txt_content);
            imgPic = (PhotoShowView) itemView.findViewById(com.zendatia.product.R.id.img_pic);
            llRevy = itemView.findViewById(com.zendatia.product.R.id.ll_recy);
            rvReplylist = (RecyclerView) itemView.findViewById(com.zendatia.product.R.id.rv_replylist);
            txtShowMore = (TextView) itemView.findViewById(com.zendatia.product.R.id.txt_showmore);
        }
    }

    private OnItemClickLister itemClickListener;

    /**
     * Callbacks raised by row clicks. Each one receives the comment's index in the list given to
     * the constructor.
     */
    public interface OnItemClickLister {
        void commentClick(int position);

        void replayClick(int position, int replyPosition);

        void showMore(int position);

        void iconClick(int position);
    }

    /**
     * Can be set before or after binding, because each click reads this field at the moment it
     * happens.
     */
    public void setOnItemClickListener(OnItemClickLister onItemClickListener) {
        this.itemClickListener = onItemClickListener;
    }

}
