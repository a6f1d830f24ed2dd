/* Stand-in for the native library that com.fast.vpn.data.BaseService loads (its source is not in the project).
 *
 * The real library hands back hidden strings. This one holds no value of its own: each method
 * returns the value of an environment variable, or the empty string when it is unset. */
#include <jni.h>
#include <stdlib.h>

static jstring from_env(JNIEnv *env, const char *name) {
    const char *value = getenv(name);
    return (*env)->NewStringUTF(env, value != NULL ? value : "");
}

JNIEXPORT jstring JNICALL
Java_com_fast_vpn_data_BaseService_Ignoringaction(JNIEnv *env, jobject thiz) {
    return from_env(env, "VPN_NATIVE_IGNORINGACTION");
}

JNIEXPORT jstring JNICALL
Java_com_fast_vpn_data_BaseService_service(JNIEnv *env, jobject thiz) {
    return from_env(env, "VPN_NATIVE_SERVICE");
}
