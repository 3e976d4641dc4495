#include <jni.h>
#include <stdlib.h>

/* model.value.ServiceUrl's native side: each URL is a setting (an environment variable),
 * by default this machine, where the replacement server of stubs/server listens. */
static jstring setting(JNIEnv *env, const char *name, const char *fallback)
{
    const char *v = getenv(name);
    return (*env)->NewStringUTF(env, (v != NULL && *v != '\0') ? v : fallback);
}

JNIEXPORT jstring JNICALL
Java_model_value_ServiceUrl_baseUrlFromJNI(JNIEnv *env, jclass cls)
{
    (void) cls;
    return setting(env, "SCHOOL_BASE_URL", "http://127.0.0.1:18080/");
}

JNIEXPORT jstring JNICALL
Java_model_value_ServiceUrl_feePayrUrlFromJNI(JNIEnv *env, jclass cls)
{
    (void) cls;
    return setting(env, "SCHOOL_FEE_PAY_URL", "http://127.0.0.1:18080/");
}
