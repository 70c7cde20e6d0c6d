/*
 * Stand-in for Firebase Remote Config, whose client is not served here and whose server is not
 * reachable: a small working replacement. Defaults come from the app's XML resource, a fetch
 * completes on the main looper with what the stand-in server holds (nothing is published), and
 * activateFetched makes the fetched values the active ones.
 */
package com.google.firebase.remoteconfig;

import android.app.ActivityThread;
import android.content.Context;
import android.content.res.XmlResourceParser;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskCompletionSource;

import org.xmlpull.v1.XmlPullParser;

import java.util.HashMap;
import java.util.Map;

public class FirebaseRemoteConfig {
    private static final String TAG = "FirebaseRemoteConfig";
    private static FirebaseRemoteConfig instance;

    private final Map<String, String> published = new HashMap<>();
    private final Map<String, String> defaults = new HashMap<>();
    private Map<String, String> active = new HashMap<>();
    private Map<String, String> fetched;
    private FirebaseRemoteConfigSettings settings = new FirebaseRemoteConfigSettings.Builder().build();

    public static synchronized FirebaseRemoteConfig getInstance() {
        if (instance == null) instance = new FirebaseRemoteConfig();
        return instance;
    }

    /** Reads a defaultsMap of entry, key and value elements. */
    public void setDefaults(int resourceId) {
        defaults.clear();
        // The app's context, taken as the library takes it, without a call from the app.
        Context app = ActivityThread.currentApplication();
        XmlResourceParser xml = app.getResources().getXml(resourceId);
        try {
            String tag = null, key = null;
            for (int event = xml.getEventType(); event != XmlPullParser.END_DOCUMENT; event = xml.next()) {
                if (event == XmlPullParser.START_TAG) {
                    tag = xml.getName();
                } else if (event == XmlPullParser.END_TAG) {
                    tag = null;
                } else if (event == XmlPullParser.TEXT && "key".equals(tag)) {
                    key = xml.getText();
                } else if (event == XmlPullParser.TEXT && "value".equals(tag) && key != null) {
                    defaults.put(key, xml.getText());
                }
            }
        } catch (Exception e) {
            Log.w(TAG, "defaults not read", e);
        } finally {
            xml.close();
        }
    }

    public void setConfigSettings(FirebaseRemoteConfigSettings settings) {
        this.settings = settings;
    }

    public FirebaseRemoteConfigInfo getInfo() {
        return new FirebaseRemoteConfigInfo() {
            public FirebaseRemoteConfigSettings getConfigSettings() { return settings; }
        };
    }

    /**
     * Here the expiration is only logged and every fetch takes a fresh copy, whereas Firebase
     * serves its cached values while they are younger than this many seconds.
     */
    public Task<Void> fetch(long cacheExpirationSeconds) {
        Log.d(TAG, "fetch, cache expiration " + cacheExpirationSeconds + " s");
        final TaskCompletionSource<Void> result = new TaskCompletionSource<>();
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            public void run() {
                fetched = new HashMap<>(published);
                result.setResult(null);
            }
        });
        return result.getTask();
    }

    public boolean activateFetched() {
        if (fetched == null) return false;
        active = fetched;
        fetched = null;
        return true;
    }

    public String getString(String key) {
        if (active.containsKey(key)) return active.get(key);
        return defaults.containsKey(key) ? defaults.get(key) : "";
    }
}
