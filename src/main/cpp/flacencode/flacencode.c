/* libflacencode: 16/24/32-bit PCM to FLAC through libFLAC, for com.soldafen.flacencode.FlacEncode.
 * The encoder lives in the Java field encoderPointer. */
#include <jni.h>
#include <stdlib.h>
#include <pthread.h>
#include <FLAC/stream_encoder.h>

static int channels = 2, bytesPerSample = 2;
static FLAC__int32 *pcm;
static int pcmSize;
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

static jfieldID ptrField(JNIEnv *env, jobject thiz) {
    return (*env)->GetFieldID(env, (*env)->GetObjectClass(env, thiz), "encoderPointer", "J");
}

static FLAC__StreamEncoder *encoder(JNIEnv *env, jobject thiz) {
    return (FLAC__StreamEncoder *) (intptr_t) (*env)->GetLongField(env, thiz, ptrField(env, thiz));
}

static jboolean finish(JNIEnv *env, jobject thiz) {
    FLAC__StreamEncoder *e = encoder(env, thiz);
    if (!e) return JNI_FALSE;
    (*env)->SetLongField(env, thiz, ptrField(env, thiz), 0);
    FLAC__bool ok = FLAC__stream_encoder_finish(e);
    FLAC__stream_encoder_delete(e);
    return ok;
}

JNIEXPORT jboolean JNICALL Java_com_soldafen_flacencode_FlacEncode_initFlacEncode(JNIEnv *env, jobject thiz, jint sampleRate,
        jint channelCount, jint bitsPerSample, jint quality, jstring path) {
    pthread_mutex_lock(&lock);
    finish(env, thiz);
    pthread_mutex_unlock(&lock);
    channels = channelCount > 0 ? channelCount : 1;
    bytesPerSample = bitsPerSample / 8;
    if (bytesPerSample < 2 || bytesPerSample > 4) return JNI_FALSE;
    FLAC__StreamEncoder *e = FLAC__stream_encoder_new();
    if (!e) return JNI_FALSE;
    FLAC__stream_encoder_set_channels(e, channels);
    FLAC__stream_encoder_set_bits_per_sample(e, bitsPerSample);
    FLAC__stream_encoder_set_sample_rate(e, sampleRate);
    FLAC__stream_encoder_set_compression_level(e, quality < 0 ? 0 : quality > 8 ? 8 : quality);
    FLAC__stream_encoder_set_verify(e, false);
    const char *p = (*env)->GetStringUTFChars(env, path, NULL);
    int st = FLAC__stream_encoder_init_file(e, p, NULL, NULL);
    (*env)->ReleaseStringUTFChars(env, path, p);
    if (st != FLAC__STREAM_ENCODER_INIT_STATUS_OK) { FLAC__stream_encoder_delete(e); return JNI_FALSE; }
    (*env)->SetLongField(env, thiz, ptrField(env, thiz), (jlong) (intptr_t) e);
    return JNI_TRUE;
}

/* samples bounds the frames taken; NWRecorder passes the byte length, so the whole buffer is encoded. */
JNIEXPORT jboolean JNICALL Java_com_soldafen_flacencode_FlacEncode_encode(JNIEnv *env, jobject thiz, jbyteArray buf, jint samples) {
    pthread_mutex_lock(&lock);
    FLAC__StreamEncoder *e = encoder(env, thiz);
    if (!e || samples <= 0) { pthread_mutex_unlock(&lock); return JNI_FALSE; }
    int frames = (*env)->GetArrayLength(env, buf) / (channels * bytesPerSample);
    if (samples < frames) frames = samples;
    int n = frames * channels;
    if (n > pcmSize) { pcm = realloc(pcm, n * sizeof *pcm); pcmSize = n; }
    unsigned char *b = (unsigned char *) (*env)->GetByteArrayElements(env, buf, NULL);
    for (int i = 0; i < n; i++) {
        const unsigned char *s = b + i * bytesPerSample;
        pcm[i] = bytesPerSample == 2 ? (int16_t) (s[0] | s[1] << 8)
               : bytesPerSample == 3 ? ((int32_t) ((uint32_t) s[0] << 8 | (uint32_t) s[1] << 16 | (uint32_t) s[2] << 24)) >> 8
               : (int32_t) ((uint32_t) s[0] | (uint32_t) s[1] << 8 | (uint32_t) s[2] << 16 | (uint32_t) s[3] << 24);
    }
    (*env)->ReleaseByteArrayElements(env, buf, (jbyte *) b, JNI_ABORT);
    jboolean ok = FLAC__stream_encoder_process_interleaved(e, pcm, frames);
    pthread_mutex_unlock(&lock);
    return ok;
}

JNIEXPORT jboolean JNICALL Java_com_soldafen_flacencode_FlacEncode_finish(JNIEnv *env, jobject thiz) {
    pthread_mutex_lock(&lock);
    jboolean ok = finish(env, thiz);
    pthread_mutex_unlock(&lock);
    return ok;
}
