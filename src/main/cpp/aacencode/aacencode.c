/* libaacencode: 16-bit PCM to an ADTS .aac file (libavcodec/libavformat), for com.soldafen.aacencode.AACEncode. */
#include <jni.h>
#include <stdio.h>
#include <unistd.h>
#include <pthread.h>
#include "avenc.h"

static AvEnc enc;
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

JNIEXPORT jint JNICALL Java_com_soldafen_aacencode_AACEncode_initEncoder(JNIEnv *env, jobject thiz, jstring path,
        jint sampleRate, jint channelCount, jint bitRate) {
    const char *p = (*env)->GetStringUTFChars(env, path, NULL);
    pthread_mutex_lock(&lock);
    if (enc.fmt) avenc_close(&enc);
    int r = avenc_open(&enc, p, "adts", sampleRate, channelCount, bitRate);
    pthread_mutex_unlock(&lock);
    (*env)->ReleaseStringUTFChars(env, path, p);
    return r;
}

JNIEXPORT jint JNICALL Java_com_soldafen_aacencode_AACEncode_encode(JNIEnv *env, jobject thiz, jbyteArray buf, jint length) {
    jsize n = (*env)->GetArrayLength(env, buf);
    if (length < n) n = length;
    if (n <= 0) return -1;
    jbyte *b = (*env)->GetByteArrayElements(env, buf, NULL);
    pthread_mutex_lock(&lock);
    int r = avenc_write(&enc, (const int16_t *) b, n);
    pthread_mutex_unlock(&lock);
    (*env)->ReleaseByteArrayElements(env, buf, b, JNI_ABORT);
    return r;
}

JNIEXPORT void JNICALL Java_com_soldafen_aacencode_AACEncode_releaseEncoder(JNIEnv *env, jobject thiz) {
    pthread_mutex_lock(&lock);
    avenc_close(&enc);
    pthread_mutex_unlock(&lock);
}

/* Cuts the file after its last whole ADTS frame; true when at least one frame is left. */
JNIEXPORT jboolean JNICALL Java_com_soldafen_aacencode_AACEncode_repairAAC(JNIEnv *env, jobject thiz, jstring path) {
    const char *p = (*env)->GetStringUTFChars(env, path, NULL);
    FILE *f = fopen(p, "rb");
    long good = 0;
    unsigned char h[7];
    if (f) {
        while (fseek(f, good, SEEK_SET) == 0 && fread(h, 1, 7, f) == 7 && h[0] == 0xFF && (h[1] & 0xF6) == 0xF0) {
            long len = (h[3] & 3) << 11 | h[4] << 3 | h[5] >> 5;
            if (len < 7 || fseek(f, good + len - 1, SEEK_SET) != 0 || fgetc(f) == EOF) break;
            good += len;
        }
        fclose(f);
    }
    int ok = good > 0 && truncate(p, good) == 0;
    (*env)->ReleaseStringUTFChars(env, path, p);
    return ok;
}
