// Stands in for the AliVC player SDK's MediaPlayer interface (com.alivc.player, not served): the player's
// scaling modes and listener types.
package com.alivc.player;

public interface MediaPlayer {

    enum VideoScalingMode {
        VIDEO_SCALING_MODE_SCALE_TO_FIT,
        VIDEO_SCALING_MODE_SCALE_TO_FIT_WITH_CROPPING
    }

    interface MediaPlayerPreparedListener {
        void onPrepared();
    }

    /** Called when the first video frame is shown. */
    interface MediaPlayerFrameInfoListener {
        void onFrameInfoListener();
    }

    interface MediaPlayerErrorListener {
        void onError(int code, String msg);
    }

    interface MediaPlayerCompletedListener {
        void onCompleted();
    }

    interface MediaPlayerSeekCompleteListener {
        void onSeekCompleted();
    }

    /** Called when the player is stopped by a stop() call. */
    interface MediaPlayerStoppedListener {
        void onStopped();
    }
}
