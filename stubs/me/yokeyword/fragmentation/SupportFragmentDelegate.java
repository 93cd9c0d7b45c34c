// Stand-in for Fragmentation's SupportFragmentDelegate (me.yokeyword:fragmentationx, not served).
package me.yokeyword.fragmentation;

public class SupportFragmentDelegate {

    /**
     * Length of the fragment's exit animation in ms: the stand-in's transactions are not animated.
     */
    public long getExitAnimDuration() {
        return 0;
    }
}
