// Stands in for the AliVC player SDK's AliVcMediaPlayer (com.alivc.player, not served): plays a URL on a
// SurfaceView through android.media.MediaPlayer and calls the SDK-style listeners at the same moments.
package com.alivc.player;

import android.content.Context;
import android.view.SurfaceView;

import java.io.IOException;

public class AliVcMediaPlayer implements MediaPlayer {
    private final SurfaceView surfaceView;
    private android.media.MediaPlayer player;
    private boolean prepared;
    private boolean circlePlay;
    private VideoScalingMode scalingMode = VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT;
    private MediaPlayerPreparedListener preparedListener;
    private MediaPlayerFrameInfoListener frameInfoListener;
    private MediaPlayerErrorListener errorListener;
    private MediaPlayerCompletedListener completedListener;
    private MediaPlayerSeekCompleteListener seekCompleteListener;
    private MediaPlayerStoppedListener stoppedListener;

    /** The SDK sets itself up here; android.media.MediaPlayer needs no set-up. */
    public static void init(Context context) {
    }

    public AliVcMediaPlayer(Context context, SurfaceView surfaceView) {
        this.surfaceView = surfaceView;
    }

    /**
     * The SDK keeps up to maxDurationS seconds / maxSizeMB MB of the played stream in dir;
     * android.media.MediaPlayer streams without such a cache, so the settings are not used.
     */
    public void setPlayingCache(boolean enable, String dir, int maxDurationS, long maxSizeMB) {
    }

    /** 0 asks the SDK for the hardware decoder; android.media.MediaPlayer picks its decoder itself. */
    public void setDefaultDecoder(int decoder) {
    }

    public void setVideoScalingMode(VideoScalingMode mode) {
        scalingMode = mode;
    }

    /** Whether the video starts again when it ends (no completion is reported then). */
    public void setCirclePlay(boolean circlePlay) {
        this.circlePlay = circlePlay;
    }

    public void setPreparedListener(MediaPlayerPreparedListener l) {
        preparedListener = l;
    }

    public void setFrameInfoListener(MediaPlayerFrameInfoListener l) {
        frameInfoListener = l;
    }

    public void setErrorListener(MediaPlayerErrorListener l) {
        errorListener = l;
    }

    public void setCompletedListener(MediaPlayerCompletedListener l) {
        completedListener = l;
    }

    public void setSeekCompleteListener(MediaPlayerSeekCompleteListener l) {
        seekCompleteListener = l;
    }

    public void setStoppedListener(MediaPlayerStoppedListener l) {
        stoppedListener = l;
    }

    /** Loads the URL and starts playing as soon as it is prepared. */
    public void prepareAndPlay(String url) {
        destroy();
        player = new android.media.MediaPlayer();
        player.setOnPreparedListener(mp -> {
            prepared = true;
            play();
            if (preparedListener != null) {
                preparedListener.onPrepared();
            }
        });
        player.setOnInfoListener((mp, what, extra) -> {
            if (what == android.media.MediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START && frameInfoListener != null) {
                frameInfoListener.onFrameInfoListener();
            }
            return false;
        });
        player.setOnErrorListener((mp, what, extra) -> {
            // The error listener gets android.media.MediaPlayer's what value as the code, or
            // MEDIA_ERROR_UNKNOWN when set-up throws, not one of the SDK's own error codes.
            reportError(what, "MediaPlayer error " + what + " (" + extra + ")");
            return true;
        });
        player.setOnCompletionListener(mp -> {
            if (completedListener != null) {
                completedListener.onCompleted();
            }
        });
        player.setOnSeekCompleteListener(mp -> {
            if (seekCompleteListener != null) {
                seekCompleteListener.onSeekCompleted();
            }
        });
        try {
            player.setDisplay(surfaceView.getHolder());
            player.setDataSource(url);
            player.setVideoScalingMode(scalingMode == VideoScalingMode.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
                    ? android.media.MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
                    : android.media.MediaPlayer.VIDEO_SCALING_MODE_SCALE_TO_FIT);
            player.setLooping(circlePlay);
            player.prepareAsync();
        } catch (IOException | RuntimeException e) {
            reportError(android.media.MediaPlayer.MEDIA_ERROR_UNKNOWN, String.valueOf(e.getMessage()));
        }
    }

    private void reportError(int code, String msg) {
        if (errorListener != null) {
            errorListener.onError(code, msg);
        }
    }

    /** Starts (or resumes) a prepared video; before that, prepareAndPlay starts it once prepared. */
    public void play() {
        if (prepared) {
            player.start();
        }
    }

    public boolean isPlaying() {
        return prepared && player.isPlaying();
    }

    /** In ms. */
    public int getCurrentPosition() {
        return prepared ? player.getCurrentPosition() : 0;
    }

    public void stop() {
        if (player == null) {
            return;
        }
        if (prepared) {
            player.stop();
            prepared = false;
        }
        if (stoppedListener != null) {
            stoppedListener.onStopped();
        }
    }

    public void destroy() {
        if (player != null) {
            player.release();
            player = null;
            prepared = false;
        }
    }
}
