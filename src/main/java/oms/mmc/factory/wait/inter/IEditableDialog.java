package oms.mmc.factory.wait.inter;

import android.content.DialogInterface;

/**
 * Lets wait handlers set title and message on any dialog type, by text or by resource ID.
 */
public interface IEditableDialog extends DialogInterface {
    /**
     * Sets the dialog title.
     */
    void setTitle(CharSequence theTitle);

    /**
     * Set the dialog title to display. Takes a resource ID.
     */
    void setTitle(int resId);

    /**
     * Set the dialog message to display. Takes a resource
     * ID.
     */
    void setMessage(int resId);

    /**
     * Sets the dialog message to display with a String.
     */
    void setMessage(CharSequence message);
}
