/* libmp3encode: 16-bit PCM to MP3 through libmp3lame, for com.soldafen.mp3encode.Mp3Encode.
 * NWRecorder passes (path, sampleRate, channels, bitrate, mode [0 stereo, 3 mono], vbr, quality). */
#include <jni.h>
#include <stdio.h>
#include <stdlib.h>
#include <pthread.h>
#include <lame/lame.h>

static lame_global_flags *gf;
static FILE *out;
static int channels;
static unsigned char *mp3buf;
static int mp3size;
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

static void closeCodec(void) {
    if (gf && out) {
        unsigned char tail[7200];
        int n = lame_encode_flush(gf, tail, sizeof tail);
        if (n > 0) fwrite(tail, 1, n, out);
        lame_mp3_tags_fid(gf, out);
    }
    if (gf) lame_close(gf);
    if (out) fclose(out);
    gf = NULL; out = NULL;
}

JNIEXPORT jint JNICALL Java_com_soldafen_mp3encode_Mp3Encode_createMp3Codec(JNIEnv *env, jobject thiz, jstring path,
        jint sampleRate, jint channelCount, jint bitrate, jint mode, jint vbr, jint quality) {
    static const int rates[] = {8, 16, 24, 32, 40, 48, 56, 64, 80, 96, 112, 128, 160, 192, 224, 256, 320};
    const char *p = (*env)->GetStringUTFChars(env, path, NULL);
    pthread_mutex_lock(&lock);
    closeCodec();
    channels = channelCount == 1 ? 1 : 2;
    int kbps = bitrate >= 1000 ? bitrate / 1000 : bitrate, best = 128;
    if (kbps > 0) {
        best = rates[0];
        for (unsigned i = 0; i < sizeof rates / sizeof *rates; i++)
            if (abs(rates[i] - kbps) < abs(best - kbps)) best = rates[i];
    }
    if (sampleRate < 32000 && best > 160) best = 160;
    if (sampleRate >= 32000 && best < 32) best = 32;
    gf = lame_init();
    lame_set_in_samplerate(gf, sampleRate);
    lame_set_out_samplerate(gf, sampleRate);
    lame_set_num_channels(gf, channels);
    lame_set_mode(gf, channels == 1 ? MONO : (mode == 1 ? JOINT_STEREO : STEREO));
    lame_set_quality(gf, quality < 0 ? 0 : quality > 9 ? 9 : quality);
    if (vbr) {
        lame_set_VBR(gf, vbr_default);
        lame_set_VBR_quality(gf, quality < 0 ? 0 : quality > 9 ? 9 : quality);
    } else {
        lame_set_VBR(gf, vbr_off);
        lame_set_brate(gf, best);
    }
    int ret = lame_init_params(gf);
    if (ret >= 0) out = fopen(p, "w+b");
    if (ret < 0 || !out) { closeCodec(); ret = -1; }
    pthread_mutex_unlock(&lock);
    (*env)->ReleaseStringUTFChars(env, path, p);
    return ret < 0 ? -1 : 0;
}

JNIEXPORT jint JNICALL Java_com_soldafen_mp3encode_Mp3Encode_encodeMp3(JNIEnv *env, jobject thiz, jbyteArray buf, jint size) {
    jsize n = (*env)->GetArrayLength(env, buf);
    if (size < n) n = size;
    int frames = 0, ret = -1;
    jbyte *b = (*env)->GetByteArrayElements(env, buf, NULL);
    pthread_mutex_lock(&lock);
    /* channels is set by createMp3Codec: audio that comes before the first codec is not encoded. */
    if (gf && out) frames = n / (2 * channels);
    if (frames <= 0) ret = 0;
    else {
        int need = frames * 5 / 4 + 7200;
        if (need > mp3size) { mp3buf = realloc(mp3buf, need); mp3size = need; }
        short *pcm = (short *) b;
        ret = channels == 2 ? lame_encode_buffer_interleaved(gf, pcm, frames, mp3buf, mp3size)
                            : lame_encode_buffer(gf, pcm, pcm, frames, mp3buf, mp3size);
        if (ret > 0 && fwrite(mp3buf, 1, ret, out) != (size_t) ret) ret = -1;
    }
    pthread_mutex_unlock(&lock);
    (*env)->ReleaseByteArrayElements(env, buf, b, JNI_ABORT);
    return ret;
}

JNIEXPORT jint JNICALL Java_com_soldafen_mp3encode_Mp3Encode_destroyMp3Codec(JNIEnv *env, jobject thiz) {
    pthread_mutex_lock(&lock);
    closeCodec();
    pthread_mutex_unlock(&lock);
    return 0;
}
