/*
 * Compound view that wraps a DoubleTapTextView for lyrics, lets its text scroll inside its own
 * bounds, and forwards double taps to an optional listener.
 */
package com.soldafen.nwaudiorecorder.view;

import android.content.Context;
import android.text.method.ScrollingMovementMethod;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import com.soldafen.nwaudiorecorder.R;

public class MusicLyricsView extends LinearLayout {
    private DoubleTapTextView musicLyics;
    private OnMusicLyricsTextviewListener listener;

    public void setOnMusicLyricsTextviewListener(OnMusicLyricsTextviewListener listener) {
        this.listener = listener;
    }

    public interface OnMusicLyricsTextviewListener {
        void onDoubleTapClick();
    }

    public MusicLyricsView(Context context) {
        super(context);
        init(context);
    }

    public MusicLyricsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    private void init(Context context) {
        inflate(context, R.layout.view_music_lyrics, this);

        musicLyics = findViewById(R.id.music_lyrics);
        // Lets long lyrics scroll inside the text view itself, without an enclosing scroll
        // container.
        musicLyics.setMovementMethod(ScrollingMovementMethod.getInstance());
        // The tap is ignored when no listener has been set.
        musicLyics.setOnDoubleTapListener(() -> {
            if (listener != null) {
                listener.onDoubleTapClick();
            }
        });
    }

    public void setText(String lyrics) {
        // A blank line is added before and after the lyrics, so an empty string still shows two
        // line breaks.
        musicLyics.setText("\n" + lyrics + "\n");
    }
}
