/* JNI calls that libjxcontrol and libsinglecontrol share: calling back into their Java object, and writing one
 * outgoing report through the Java method that sends it to the device. */
#ifndef SOLDAFEN_JNI_H
#define SOLDAFEN_JNI_H

#include <jni.h>
#include "soldafen_frames.h"

static inline void sf_call(JNIEnv *env, jobject thiz, const char *name, const char *sig, const jvalue *args) {
    jclass c = (*env)->GetObjectClass(env, thiz);
    jmethodID m = (*env)->GetMethodID(env, c, name, sig);
    if (m != NULL) (*env)->CallVoidMethodA(env, thiz, m, args);
    (*env)->DeleteLocalRef(env, c);
}

/* Frames cmd with payload p[n] for protocol proto and hands the 64-byte report to thiz.writer(byte[]). */
static inline void sf_send(JNIEnv *env, jobject thiz, const char *writer, int proto, int cmd, const uint8_t *p, int n) {
    uint8_t f[SF_REPORT_LEN];
    sf_out(f, proto, cmd, p, n);
    jbyteArray a = (*env)->NewByteArray(env, SF_REPORT_LEN);
    if (a == NULL) return;
    (*env)->SetByteArrayRegion(env, a, 0, SF_REPORT_LEN, (const jbyte *)f);
    jvalue v[1];
    v[0].l = a;
    sf_call(env, thiz, writer, "([B)V", v);
    (*env)->DeleteLocalRef(env, a);
}

#endif
