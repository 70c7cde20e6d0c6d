/*
 * Stand-in for the AppMediation SDK's error codes.
 */
package com.appmediation.sdk.models;

public enum AMError {
    NOT_READY
}
