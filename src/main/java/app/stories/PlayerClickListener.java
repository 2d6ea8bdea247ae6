/*
 * Handles clicks on the stories video controls, with kind choosing the behavior. Kind 0 calls the
 * controller's fullscreen listener. Any other kind toggles playback: it shows the bottom controls,
 * notifies the interaction listener if the controller reports it is paused, pauses a playing
 * player or unfreezes the icon and starts a stopped one, and then refreshes the play/pause icon
 * and shows the controls.
 */
package app.stories;

import android.view.View;
import android.widget.MediaController;

import wk.j_2;

public final class PlayerClickListener implements View.OnClickListener {
    public final int kind;
    public final StoriesVideoController owner;

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {

        switch (this.kind) {

            case 0:
                StoriesVideoController controller = this.owner;
                j_2.e(controller, "this$0");
                controller.getFullScreenListener().invoke();
                return;
            default:
                StoriesVideoController controller2 = this.owner;
                j_2.e(controller2, "this$0");
                View view2 = controller2.bottomControlsArea;
                if (view2 != null) {
                    // Visibility 0 is View.VISIBLE, so the controls area is shown before playback
                    // is toggled.
                    view2.setVisibility(0);
                    // This check runs before the player is toggled, so it reflects the state from
                    // before this click.
                    if (controller2.isPaused()) {
                        controller2.getInteractionListener().invoke();
                    }
                    MediaController.MediaPlayerControl mediaPlayerControl = controller2.player;
                    if (mediaPlayerControl == null) {
                        j_2.l("player");
                        throw null;
                    } else if (mediaPlayerControl.isPlaying()) {
                        MediaController.MediaPlayerControl mediaPlayerControl2 = controller2.player;
                        if (mediaPlayerControl2 != null) {
                            mediaPlayerControl2.pause();
                        } else {
                            j_2.l("player");
                            throw null;
                        }
                    } else {
                        // The icon is unfrozen only on the start path; pausing leaves the frozen
                        // flag as it was.
                        controller2.setIconFrozen(false);
                        MediaController.MediaPlayerControl mediaPlayerControl3 = controller2.player;
                        if (mediaPlayerControl3 != null) {
                            mediaPlayerControl3.start();
                        } else {
                            j_2.l("player");
                            throw null;
                        }
                    }
                    controller2.updatePlayPauseIcon();
                    controller2.show();
                    return;
                }
                // A missing bottom controls area or player makes the click end in an exception
                // rather than be skipped.
                j_2.l("bottomControlsArea");
                throw null;
        }
    }

    public PlayerClickListener(StoriesVideoController owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }
}
