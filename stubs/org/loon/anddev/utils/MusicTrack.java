// Stands in for the engine-glue library: a music track; no audio is played, it keeps its playing state.
package org.loon.anddev.utils;

public class MusicTrack {
    private final String mName;
    private boolean mPlaying;
    private int mPlayCount;

    public MusicTrack(String name) {
        mName = name;
    }

    /** Play. */
    public void a() {
        mPlaying = true;
        mPlayCount++;
    }

    /** Rewind to the start (there is no audio position to move). */
    public void b() {
    }

    /** Pause. */
    public void c() {
        mPlaying = false;
    }

    public boolean isPlaying() {
        return mPlaying;
    }

    public int getPlayCount() {
        return mPlayCount;
    }

    public String getName() {
        return mName;
    }
}
