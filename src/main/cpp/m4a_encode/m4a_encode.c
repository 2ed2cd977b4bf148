/* libm4a_encode: 16-bit PCM to AAC in an .m4a (MP4) file (libavcodec/libavformat), for com.soldafen.aacencode.M4aEncode.
 * NWRecorder passes channels before the bit rate; the smaller of the two numbers is taken as the channel count. */
#include <jni.h>
#include <pthread.h>
#include "avenc.h"

static AvEnc enc;
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

JNIEXPORT jint JNICALL Java_com_soldafen_aacencode_M4aEncode_createM4aCodec(JNIEnv *env, jobject thiz, jstring path,
        jint sampleRate, jint bitRate, jint channelCount) {
    int channels = bitRate < channelCount ? bitRate : channelCount, rate = bitRate < channelCount ? channelCount : bitRate;
    const char *p = (*env)->GetStringUTFChars(env, path, NULL);
    pthread_mutex_lock(&lock);
    if (enc.fmt) avenc_close(&enc);
    int r = avenc_open(&enc, p, "ipod", sampleRate, channels, rate);
    pthread_mutex_unlock(&lock);
    (*env)->ReleaseStringUTFChars(env, path, p);
    return r;
}

JNIEXPORT jint JNICALL Java_com_soldafen_aacencode_M4aEncode_encodeM4a(JNIEnv *env, jobject thiz, jbyteArray buf, jint size) {
    jsize n = (*env)->GetArrayLength(env, buf);
    if (size < n) n = size;
    if (n <= 0) return -1;
    jbyte *b = (*env)->GetByteArrayElements(env, buf, NULL);
    pthread_mutex_lock(&lock);
    int r = avenc_write(&enc, (const int16_t *) b, n);
    pthread_mutex_unlock(&lock);
    (*env)->ReleaseByteArrayElements(env, buf, b, JNI_ABORT);
    return r;
}

JNIEXPORT jint JNICALL Java_com_soldafen_aacencode_M4aEncode_destroyM4aCodec(JNIEnv *env, jobject thiz) {
    pthread_mutex_lock(&lock);
    int r = avenc_close(&enc);
    pthread_mutex_unlock(&lock);
    return r;
}
