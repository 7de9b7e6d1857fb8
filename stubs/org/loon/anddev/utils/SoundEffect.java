// Stands in for the engine-glue library: a sound effect; no audio is played, it counts its plays.
package org.loon.anddev.utils;

public class SoundEffect {
    private final String mName;
    private int mPlayCount;

    public SoundEffect(String name) {
        mName = name;
    }

    /** Play. */
    public void a() {
        mPlayCount++;
    }

    public int getPlayCount() {
        return mPlayCount;
    }

    public String getName() {
        return mName;
    }
}
