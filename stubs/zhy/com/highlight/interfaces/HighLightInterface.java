// Stand-in for HighLight's HighLightInterface (com.isanwenyu.highlight:highlight, not served).
package zhy.com.highlight.interfaces;

public interface HighLightInterface {

    /**
     * Called once the anchor is laid out; the highlights are usually added here.
     */
    interface OnLayoutCallback {
        void onLayouted();
    }

    /**
     * Called when the guide is tapped.
     */
    interface OnClickCallback {
        void onClick();
    }

    /**
     * Called after the guide is removed.
     */
    interface OnRemoveCallback {
        void onRemove();
    }
}
