/*
 * Stand-in for ijkplayer's media player interface (its player is native code). The screens only
 * register the prepared listener; PlayerView calls it.
 */
package tv.danmaku.ijk.media.player;

public interface IMediaPlayer {

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }
}
