// Stand-in for Fragmentation's ISupportFragment (me.yokeyword:fragmentationx, not served).
package me.yokeyword.fragmentation;

public interface ISupportFragment {

    /**
     * Returns true when the fragment handled the back press itself.
     */
    boolean onBackPressedSupport();

    SupportFragmentDelegate getSupportDelegate();
}
