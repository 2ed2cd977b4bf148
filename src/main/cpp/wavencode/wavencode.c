/* libwavencode: writes PCM to a RIFF/WAVE file for com.soldafen.wavencode.WavEncode. */
#include <jni.h>
#include <stdio.h>
#include <stdint.h>
#include <string.h>
#include <pthread.h>
#include <sys/stat.h>

static FILE *out;
static int rate, channels, bits;
static uint64_t dataBytes;
static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;

static void put16(uint8_t *p, uint32_t v) { p[0] = v; p[1] = v >> 8; }
static void put32(uint8_t *p, uint32_t v) { put16(p, v); put16(p + 2, v >> 16); }
static uint32_t get32(const uint8_t *p) { return p[0] | p[1] << 8 | p[2] << 16 | (uint32_t) p[3] << 24; }

static void writeHeader(FILE *f, uint64_t len) {
    uint8_t h[44];
    uint32_t block = channels * bits / 8;
    if (len > 0xFFFFFFFFu - 36) len = 0xFFFFFFFFu - 36;
    memcpy(h, "RIFF", 4); put32(h + 4, 36 + (uint32_t) len); memcpy(h + 8, "WAVEfmt ", 8);
    put32(h + 16, 16); put16(h + 20, 1); put16(h + 22, channels); put32(h + 24, rate);
    put32(h + 28, rate * block); put16(h + 32, block); put16(h + 34, bits);
    memcpy(h + 36, "data", 4); put32(h + 40, (uint32_t) len);
    fseek(f, 0, SEEK_SET);
    fwrite(h, 1, 44, f);
}

JNIEXPORT jboolean JNICALL Java_com_soldafen_wavencode_WavEncode_initWavEncoder(JNIEnv *env, jobject thiz, jstring path,
        jint sampleRate, jint channelCount, jint bitDepth) {
    const char *p = (*env)->GetStringUTFChars(env, path, NULL);
    pthread_mutex_lock(&lock);
    if (out) fclose(out);
    rate = sampleRate; channels = channelCount > 0 ? channelCount : 1; bits = bitDepth > 0 ? bitDepth : 16;
    dataBytes = 0;
    out = fopen(p, "wb");
    if (out) { writeHeader(out, 0); fflush(out); }
    pthread_mutex_unlock(&lock);
    (*env)->ReleaseStringUTFChars(env, path, p);
    return out != NULL;
}

JNIEXPORT jboolean JNICALL Java_com_soldafen_wavencode_WavEncode_encodeAudioBuffer(JNIEnv *env, jobject thiz, jbyteArray buf, jint size) {
    jsize n = (*env)->GetArrayLength(env, buf);
    if (size < n) n = size;
    if (n <= 0) return JNI_FALSE;
    jbyte *b = (*env)->GetByteArrayElements(env, buf, NULL);
    pthread_mutex_lock(&lock);
    size_t w = out ? fwrite(b, 1, n, out) : 0;
    dataBytes += w;
    pthread_mutex_unlock(&lock);
    (*env)->ReleaseByteArrayElements(env, buf, b, JNI_ABORT);
    return w == (size_t) n;
}

JNIEXPORT jboolean JNICALL Java_com_soldafen_wavencode_WavEncode_finishEncode(JNIEnv *env, jobject thiz) {
    pthread_mutex_lock(&lock);
    int ok = out != NULL;
    if (out) { writeHeader(out, dataBytes); ok = fclose(out) == 0; out = NULL; }
    pthread_mutex_unlock(&lock);
    return ok;
}

/* Sets the RIFF and data sizes from the file's length, for a file whose recording was cut off. */
JNIEXPORT jboolean JNICALL Java_com_soldafen_wavencode_WavEncode_repairWavFile(JNIEnv *env, jobject thiz, jstring path) {
    const char *p = (*env)->GetStringUTFChars(env, path, NULL);
    FILE *f = fopen(p, "r+b");
    struct stat st;
    int ok = 0;
    uint8_t h[12], c[8];
    if (f && stat(p, &st) == 0 && fread(h, 1, 12, f) == 12 && !memcmp(h, "RIFF", 4) && !memcmp(h + 8, "WAVE", 4)) {
        long pos = 12;
        uint32_t block = 1;
        while (fseek(f, pos, SEEK_SET) == 0 && fread(c, 1, 8, f) == 8) {
            uint32_t len = get32(c + 4);
            if (!memcmp(c, "fmt ", 4)) {
                uint8_t fmt[16];
                if (fread(fmt, 1, 16, f) == 16) block = fmt[12] | fmt[13] << 8;
            } else if (!memcmp(c, "data", 4)) {
                uint64_t data = (uint64_t) st.st_size - (pos + 8);
                if (block > 0) data -= data % block;
                if (data > 0xFFFFFFFFu - (uint64_t) pos) data = 0xFFFFFFFFu - (uint64_t) pos;
                uint8_t v[4];
                put32(v, (uint32_t) data);
                fseek(f, pos + 4, SEEK_SET); fwrite(v, 1, 4, f);
                put32(v, (uint32_t) (pos + data));
                fseek(f, 4, SEEK_SET); fwrite(v, 1, 4, f);
                ok = 1;
                break;
            }
            pos += 8 + len + (len & 1);
        }
    }
    if (f && fclose(f) != 0) ok = 0;
    (*env)->ReleaseStringUTFChars(env, path, p);
    return ok;
}
