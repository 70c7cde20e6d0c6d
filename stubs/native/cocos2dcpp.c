/*
 * Stand-in for the game's native library cocos2dcpp, which the cocos2d-x engine builds and which is
 * not rebuilt here. AppActivity's natives grant the reward and start the game's timer; each here
 * only reports through android.util.Log that it ran.
 */
#include <jni.h>

static void report(JNIEnv *env, const char *what) {
    jclass log = (*env)->FindClass(env, "android/util/Log");
    jmethodID d = (*env)->GetStaticMethodID(env, log, "d", "(Ljava/lang/String;Ljava/lang/String;)I");
    (*env)->CallStaticIntMethod(env, log, d, (*env)->NewStringUTF(env, "cocos2dcpp"),
                                (*env)->NewStringUTF(env, what));
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_AppActivity_callCppMethod(JNIEnv *env, jclass cls) {
    report(env, "callCppMethod: reward granted");
}

JNIEXPORT void JNICALL Java_org_cocos2dx_cpp_AppActivity_TimerStart(JNIEnv *env, jclass cls) {
    report(env, "TimerStart: timer started");
}
