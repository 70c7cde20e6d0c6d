/*
 * Stand-in for the AppMediation SDK's interstitial listener.
 */
package com.appmediation.sdk.listeners;

import com.appmediation.sdk.models.AMError;

public interface AMListener {
    void onLoaded();
    void onShowed();
    void onFailed(AMError error);
    void onClosed();
    void onClicked();
}
