/* Stand-in for the Union channel SDK (com.solnevik.core), which cannot be had here. */
package com.solnevik.core.interfaces;

public interface ExitCallBack {
    void onContinueGame();

    void onExitGame();
}
