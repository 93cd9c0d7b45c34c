package oms.mmc.app.core;

import android.content.Intent;
import android.os.Bundle;

/**
 * A fragment that its host activity hands activity results and back presses to.
 */
public interface ActivityLifeCallback {

    void onActivityResult(int requestCode, int resultCode, Intent data);

    /**
     * Returns true when the fragment handled the back press itself.
     */
    boolean onBackPressed();

    void onRestart();

    void onRestoreInstanceState(Bundle savedInstanceState);

    void reloadUrl();
}
