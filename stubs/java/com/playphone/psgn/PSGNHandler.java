/*
 * Stand-in for the PlayPhone PSGN result handler.
 */
package com.playphone.psgn;

import java.util.HashMap;

public interface PSGNHandler {
    void onComplete(HashMap<String, Object> eventData);
    void onFail(HashMap<String, Object> eventData);
}
