/*
 * Stand-in for the app's native library "apis" (libapis.so, not in the tree), which
 * in.zennobex.android.core.util.KeysProvider loads and whose external functions start-up calls.
 * Each function answers the Java system property "keys.<name>" (for the isDebug variants
 * "keys.<name>.debug" when isDebug is true), else a placeholder string. It holds no real keys.
 *
 * Build for the host (Arm or x86), e.g.:
 *   gcc -shared -fPIC -O2 -I"$JAVA_HOME/include" -I"$JAVA_HOME/include/linux" \
 *       -o target/native/libapis.so stubs/native/apis.c
 * and put target/native on java.library.path.
 */
#include <jni.h>
#include <stdio.h>

static jstring setting(JNIEnv *env, const char *name) {
    char key[96];
    char fallback[96];
    snprintf(key, sizeof key, "keys.%s", name);
    snprintf(fallback, sizeof fallback, "placeholder-%s", name);
    jclass systemClass = (*env)->FindClass(env, "java/lang/System");
    if (systemClass == NULL) {
        return NULL;
    }
    jmethodID getProperty = (*env)->GetStaticMethodID(env, systemClass, "getProperty",
            "(Ljava/lang/String;Ljava/lang/String;)Ljava/lang/String;");
    if (getProperty == NULL) {
        return NULL;
    }
    jstring jkey = (*env)->NewStringUTF(env, key);
    jstring jfallback = (*env)->NewStringUTF(env, fallback);
    return (jstring) (*env)->CallStaticObjectMethod(env, systemClass, getProperty, jkey, jfallback);
}

#define KEY_FN(fn, name) \
    JNIEXPORT jstring JNICALL Java_in_zennobex_android_core_util_KeysProvider_##fn(JNIEnv *env, jobject self) { \
        return setting(env, name); \
    }

#define DEBUG_KEY_FN(fn, name) \
    JNIEXPORT jstring JNICALL Java_in_zennobex_android_core_util_KeysProvider_##fn(JNIEnv *env, jobject self, jboolean isDebug) { \
        return setting(env, isDebug ? name ".debug" : name); \
    }

KEY_FN(getSecretKey, "secretKey")
KEY_FN(getYoutubeKey, "youtubeKey")
KEY_FN(getXiaomiAppID, "xiaomiAppID")
KEY_FN(getXiaomiAppKey, "xiaomiAppKey")
DEBUG_KEY_FN(getClarityProjectId, "clarityProjectId")
DEBUG_KEY_FN(getAnalyticsKey, "analyticsKey")
KEY_FN(getAppsFlyerKey, "appsFlyerKey")
KEY_FN(getCognitoPoolId, "cognitoPoolId")
KEY_FN(getN7HdHlKey, "n7HdHlKey")
KEY_FN(getN7securityKey, "n7securityKey")
KEY_FN(getN7DebugMagicSecurityKey, "n7DebugMagicSecurityKey")
