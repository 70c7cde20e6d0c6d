/*
 * Stand-in for the AppMediation SDK's rewarded video listener.
 */
package com.appmediation.sdk.listeners;

import com.appmediation.sdk.models.AMError;

public interface AMRewardedListener {
    void onLoaded(String currency, String amount);
    void onCompleted(String currency, String amount);
    void onFailed(AMError error);
    void onShowed();
    void onClosed();
    void onClicked();
}
