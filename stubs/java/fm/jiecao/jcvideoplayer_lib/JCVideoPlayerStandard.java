/*
 * Stand-in for the JieCao video player, whose served builds don't match the calls and need the
 * old support library: a plain player view with no video decoding. It shows a dark cover with
 * the title and a start button; pressing start tells that video can't be played on this device.
 */
package fm.jiecao.jcvideoplayer_lib;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

public class JCVideoPlayerStandard extends FrameLayout {

    private final TextView titleView;
    private final Button startButton;
    private String url;
    private String title = "";

    public JCVideoPlayerStandard(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(Color.BLACK);
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        addView(titleView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.START));
        startButton = new Button(context);
        startButton.setText("播放");
        startButton.setVisibility(GONE);
        startButton.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                titleView.setText("无法播放视频: " + url);
            }
        });
        addView(startButton, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.CENTER));
    }

    /**
     * Sets the video to show; the first of {@code objects} is its title.
     *
     * @return false when there is no URL
     */
    public boolean setUp(String url, Object... objects) {
        this.url = url;
        title = objects.length > 0 ? String.valueOf(objects[0]) : "";
        titleView.setText(title);
        return !TextUtils.isEmpty(url);
    }

    /** Shows or hides the start button. */
    public void showStartImage(boolean show) {
        startButton.setVisibility(show ? VISIBLE : GONE);
    }

    /** Stops playback; nothing plays here, so the cover shows the title again. */
    public void release() {
        titleView.setText(title);
    }
}
