/*
 * Ties the player's lifetime to the surface through the page's static getPlayer, newPlayer and
 * setPlayer helpers. surfaceCreated makes a player only when none exists; surfaceDestroyed stops
 * it, destroys it and clears it.
 */
package unnamed;

import android.view.SurfaceHolder;

import com.alivc.player.AliVcMediaPlayer;

import xyz.dalvidex.android.VideoReleaseActivity;

/**
 * The video surface's lifecycle drives the page's player: a new surface gets a player when the
 * page has none, and the player is released with its surface.
 */
public class VideoSurfaceCallback implements SurfaceHolder.Callback {
    final VideoReleaseActivity activity;

    /** The second argument is not used (the page passes null). */
    public VideoSurfaceCallback(VideoReleaseActivity activity, Object unused) {
        this.activity = activity;
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The null check keeps a player the page already made from being replaced.
        if (VideoReleaseActivity.getPlayer(activity) == null) {
            VideoReleaseActivity.newPlayer(activity);
        }
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        AliVcMediaPlayer player = VideoReleaseActivity.getPlayer(activity);
        if (player != null) {
            player.stop();
            player.destroy();
            // Clearing the field is what lets the next surfaceCreated build a fresh player;
            // otherwise the destroyed one would be handed back by getPlayer.
            VideoReleaseActivity.setPlayer(activity, null);
        }
    }
}
