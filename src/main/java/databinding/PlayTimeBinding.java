/*
 * Inflates activity_play_time and finds its back button, timer text, video player and web view by
 * id.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.VideoView;

import com.app.cashoutapp.R;

/** The player screen (activity_play_time): a video file or a web page, with the seconds left. */
public class PlayTimeBinding {
    public final View root;
    public final ImageView back;
    public final TextView timerText;
    /**
     * The layout holds both players; the screen that opens it picks one by visibility, as
     * YTVideoActivity does.
     */
    public final VideoView videoView;
    public final WebView webView;

    private PlayTimeBinding(View root) {
        this.root = root;
        back = root.findViewById(R.id.back);
        timerText = root.findViewById(R.id.timerText);
        videoView = root.findViewById(R.id.videoView);
        webView = root.findViewById(R.id.webView);
    }

    public static PlayTimeBinding inflate(LayoutInflater inflater) {
        return new PlayTimeBinding(inflater.inflate(R.layout.activity_play_time, null, false));
    }
}
