/* liboggencode: 16-bit PCM to Ogg Vorbis through libvorbisenc/libogg, for com.soldafen.oggencode.OggEncode.
 * NWRecorder passes (path, sampleRate, channels, quality 0..1) to initEncoder. */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <time.h>
#include <pthread.h>
#include <vorbis/vorbisenc.h>

static FILE *out;
static int channels;
static ogg_stream_state os;
static vorbis_info vi;
static vorbis_comment vc;
static vorbis_dsp_state vd;
static vorbis_block vb;
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

static void writePages(int flush) {
    ogg_page og;
    while (flush ? ogg_stream_flush(&os, &og) : ogg_stream_pageout(&os, &og)) {
        fwrite(og.header, 1, og.header_len, out);
        fwrite(og.body, 1, og.body_len, out);
    }
}

static void drain(void) {
    ogg_packet op;
    while (vorbis_analysis_blockout(&vd, &vb) == 1) {
        vorbis_analysis(&vb, NULL);
        vorbis_bitrate_addblock(&vb);
        while (vorbis_bitrate_flushpacket(&vd, &op)) {
            ogg_stream_packetin(&os, &op);
            writePages(0);
        }
    }
}

static int finish(void) {
    if (!out) return 0;
    vorbis_analysis_wrote(&vd, 0);
    drain();
    writePages(1);
    ogg_stream_clear(&os);
    vorbis_block_clear(&vb);
    vorbis_dsp_clear(&vd);
    vorbis_comment_clear(&vc);
    vorbis_info_clear(&vi);
    int ok = fclose(out) == 0;
    out = NULL;
    return ok;
}

JNIEXPORT jboolean JNICALL Java_com_soldafen_oggencode_OggEncode_initEncoder(JNIEnv *env, jobject thiz, jstring path,
        jint sampleRate, jint channelCount, jfloat quality) {
    pthread_mutex_lock(&lock);
    finish();
    channels = channelCount == 1 ? 1 : 2;
    if (quality > 1.0f) quality /= 10.0f;
    if (quality < -0.1f) quality = -0.1f;
    vorbis_info_init(&vi);
    if (vorbis_encode_init_vbr(&vi, channels, sampleRate, quality) != 0) {
        vorbis_info_clear(&vi);
        pthread_mutex_unlock(&lock);
        return JNI_FALSE;
    }
    const char *p = (*env)->GetStringUTFChars(env, path, NULL);
    out = fopen(p, "wb");
    (*env)->ReleaseStringUTFChars(env, path, p);
    if (!out) { vorbis_info_clear(&vi); pthread_mutex_unlock(&lock); return JNI_FALSE; }
    vorbis_comment_init(&vc);
    vorbis_analysis_init(&vd, &vi);
    vorbis_block_init(&vd, &vb);
    srand(time(NULL));
    ogg_stream_init(&os, rand());
    ogg_packet h, hc, hb;
    vorbis_analysis_headerout(&vd, &vc, &h, &hc, &hb);
    ogg_stream_packetin(&os, &h);
    ogg_stream_packetin(&os, &hc);
    ogg_stream_packetin(&os, &hb);
    writePages(1);
    pthread_mutex_unlock(&lock);
    return JNI_TRUE;
}

JNIEXPORT jboolean JNICALL Java_com_soldafen_oggencode_OggEncode_encodeAudio(JNIEnv *env, jobject thiz, jbyteArray buf,
        jint length, jint channelCount) {
    jsize n = (*env)->GetArrayLength(env, buf);
    if (length < n) n = length;
    int frames = n / (2 * channels);
    if (frames <= 0) return JNI_FALSE;
    jbyte *b = (*env)->GetByteArrayElements(env, buf, NULL);
    const short *pcm = (const short *) b;
    pthread_mutex_lock(&lock);
    if (!out) frames = 0;
    float **in = frames ? vorbis_analysis_buffer(&vd, frames) : NULL;
    for (int i = 0; i < frames; i++)
        for (int c = 0; c < channels; c++) in[c][i] = pcm[i * channels + c] / 32768.0f;
    if (frames) { vorbis_analysis_wrote(&vd, frames); drain(); }
    pthread_mutex_unlock(&lock);
    (*env)->ReleaseByteArrayElements(env, buf, b, JNI_ABORT);
    return frames > 0;
}

JNIEXPORT jboolean JNICALL Java_com_soldafen_oggencode_OggEncode_finishEncode(JNIEnv *env, jobject thiz) {
    pthread_mutex_lock(&lock);
    int ok = finish();
    pthread_mutex_unlock(&lock);
    return ok;
}
