/*
 * Stand-in for the ijkplayer library fork's thumbnail listener: the player hands its cover image
 * view to the screen, which loads the cover into it.
 */
package com.dou361.ijkplayer.listener;

import android.widget.ImageView;

public interface OnShowThumbnailListener {

    void onShowThumbnail(ImageView ivThumbnail);
}
