/*
 * Stand-in for the native library radio-capital-common-lib of the app (RadioCapitalCommon.get).
 * The real library hides the app's key; this one is built on the machine by build/android-res.sh
 * and returns the key that this machine sets in the environment variable NATIVE_COMMON_KEY
 * (16, 24 or 32 characters for AES), or "" when it is not set.
 */
#include <jni.h>
#include <stdlib.h>

JNIEXPORT jstring JNICALL
Java_com_gartetra_radiocapital_common_RadioCapitalCommon_get(JNIEnv *env, jclass cls, jint key) {
    const char *value = getenv("NATIVE_COMMON_KEY");
    return (*env)->NewStringUTF(env, value ? value : "");
}
