/*
 * Routes a view click to one of two static handlers on AudioAndVideo, chosen by the type fixed at
 * construction: type 0 goes to the next-page handler and any other value to the more handler.
 */
package unnamed;

import android.view.View;

import com.zalderio.live.hometab.AudioAndVideo;

public final class AudioVideoClickListener implements View.OnClickListener {
    public final AudioAndVideo video;
    public final int type;


    public AudioVideoClickListener(AudioAndVideo video, int type) {
        this.type = type;
        this.video = video;
    }

    public final void onClick(View view ) {

        switch (this.type) {

            case 0:
                AudioAndVideo.forwardNextPageClick(this.video, view);

                break;
            default:
                AudioAndVideo.forwardMoreClick(this.video, view);
                break;


        }
    }
}
