/* libNWRecorder: capture engine for com.soldafen.recorder.config.NWRecorder.
 * A native thread reads android.media.AudioRecord through JNI, maps the channels, applies low cut, noise
 * suppression (gate by level; speexdsp's preprocessor for the AI switch), voice enhance and gain, and hands
 * each buffer to NWRecorder's onRecordData / onRecordPlay / onCallRecordTime callbacks. */
#include <jni.h>
#include <math.h>
#include <pthread.h>
#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <time.h>
#include <speex/speex_preprocess.h>

enum { ST_STOP = 1, ST_PAUSE = 2, ST_RECORD = 3 };

static JavaVM *vm;
static jclass audioRecordCls;
static jobject recorder;
static pthread_t thread;
static int threadRunning;
static pthread_mutex_t mtx = PTHREAD_MUTEX_INITIALIZER;
static pthread_cond_t cond = PTHREAD_COND_INITIALIZER;
static volatile int state = ST_STOP, stopReq, resetReq;
static int rate, bits, channels;
/* settings, changed from Java at any time */
static volatile int gainMode, lcFreq, gateDb, rnnoiseOn, enhance, deviceType, audioDeviceType = -1, deviceChannel, earBack;
static volatile double gainRate = 1.0;

typedef struct { float b0, b1, b2, a1, a2, z1[2], z2[2]; int on; } Biquad;

static void biquadSet(Biquad *q, int highPass, double f, double dB) {
    double w = 2 * M_PI * f / rate, c = cos(w), alpha = sin(w) / (2 * 0.7071), A = pow(10, dB / 40), a0;
    q->on = f > 0 && f < rate / 2.0 && (highPass || dB != 0);
    if (highPass) {
        a0 = 1 + alpha;
        q->b0 = q->b2 = (1 + c) / 2 / a0; q->b1 = -(1 + c) / a0;
        q->a1 = -2 * c / a0; q->a2 = (1 - alpha) / a0;
    } else {
        a0 = 1 + alpha / A;
        q->b0 = (1 + alpha * A) / a0; q->b1 = -2 * c / a0; q->b2 = (1 - alpha * A) / a0;
        q->a1 = -2 * c / a0; q->a2 = (1 - alpha / A) / a0;
    }
}

static float biquadRun(Biquad *q, int ch, float x) {
    if (!q->on) return x;
    float y = q->b0 * x + q->z1[ch];
    q->z1[ch] = q->b1 * x - q->a1 * y + q->z2[ch];
    q->z2[ch] = q->b2 * x - q->a2 * y;
    return y;
}

/* speexdsp denoiser on 10 ms frames, one state a channel; fifos keep the buffer length (one frame of delay). */
typedef struct { SpeexPreprocessState *st[2]; int frame, inN, outN; float *in[2], *out[2]; int16_t *tmp; } Denoiser;

static void denoiserFree(Denoiser *d) {
    for (int c = 0; c < 2; c++) {
        if (d->st[c]) speex_preprocess_state_destroy(d->st[c]);
        free(d->in[c]); free(d->out[c]);
    }
    free(d->tmp);
    memset(d, 0, sizeof *d);
}

static void denoiserInit(Denoiser *d, int frame, int sampleRate, int maxFrames, int suppressDb) {
    d->frame = frame;
    for (int c = 0; c < 2; c++) {
        d->st[c] = speex_preprocess_state_init(frame, sampleRate);
        int on = 1, level = -suppressDb;
        speex_preprocess_ctl(d->st[c], SPEEX_PREPROCESS_SET_DENOISE, &on);
        speex_preprocess_ctl(d->st[c], SPEEX_PREPROCESS_SET_NOISE_SUPPRESS, &level);
        d->in[c] = calloc(maxFrames + frame, sizeof(float));
        d->out[c] = calloc(maxFrames + 2 * frame, sizeof(float));
    }
    d->tmp = malloc(frame * sizeof(int16_t));
    d->inN = 0;
    d->outN = frame;
}

static void denoiseFrame(Denoiser *d, int c, float *x) {
    for (int i = 0; i < d->frame; i++) {
        float v = x[i] * 32768.0f;
        d->tmp[i] = v > 32767 ? 32767 : v < -32768 ? -32768 : (int16_t) lrintf(v);
    }
    speex_preprocess_run(d->st[c], d->tmp);
    for (int i = 0; i < d->frame; i++) x[i] = d->tmp[i] / 32768.0f;
}

/* buf: planar channels of n frames, denoised in place */
static void denoiserRun(Denoiser *d, float *buf[2], int nch, int n) {
    for (int c = 0; c < nch; c++) memcpy(d->in[c] + d->inN, buf[c], n * sizeof(float));
    d->inN += n;
    int pos = 0;
    for (; d->inN - pos >= d->frame; pos += d->frame)
        for (int c = 0; c < nch; c++) {
            float *o = d->out[c] + d->outN;
            memcpy(o, d->in[c] + pos, d->frame * sizeof(float));
            denoiseFrame(d, c, o);
        }
    d->outN += pos;
    d->inN -= pos;
    for (int c = 0; c < nch; c++) {
        memmove(d->in[c], d->in[c] + pos, d->inN * sizeof(float));
        memcpy(buf[c], d->out[c], n * sizeof(float));
        memmove(d->out[c], d->out[c] + n, (d->outN - n) * sizeof(float));
    }
    d->outN -= n;
}

static float readSample(const uint8_t *s, int bytes) {
    if (bytes == 2) return (int16_t) (s[0] | s[1] << 8) / 32768.0f;
    if (bytes == 3) return (((int32_t) ((uint32_t) s[0] << 8 | (uint32_t) s[1] << 16 | (uint32_t) s[2] << 24)) >> 8) / 8388608.0f;
    return (int32_t) ((uint32_t) s[0] | (uint32_t) s[1] << 8 | (uint32_t) s[2] << 16 | (uint32_t) s[3] << 24) / 2147483648.0f;
}

static void writeSample(uint8_t *d, int bytes, float x) {
    if (x > 1) x = 1;
    if (x < -1) x = -1;
    int32_t v = bytes == 2 ? (int32_t) lrintf(x * 32767) : bytes == 3 ? (int32_t) lrintf(x * 8388607) : (int32_t) llrint(x * 2147483647.0);
    for (int k = 0; k < bytes; k++) d[k] = (uint8_t) (v >> (8 * k));
}

static int check(JNIEnv *env) {
    if (!(*env)->ExceptionCheck(env)) return 0;
    (*env)->ExceptionDescribe(env);
    (*env)->ExceptionClear(env);
    return 1;
}

static void callVoid(JNIEnv *env, jobject obj, const char *name) {
    jmethodID m = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, obj), name, "()V");
    (*env)->CallVoidMethod(env, obj, m);
    check(env);
}

static void callError(JNIEnv *env, int code, const char *msg) {
    jmethodID m = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, recorder), "onCallRecordError", "(ILjava/lang/String;)V");
    jstring s = (*env)->NewStringUTF(env, msg);
    (*env)->CallVoidMethod(env, recorder, m, code, s);
    check(env);
    (*env)->DeleteLocalRef(env, s);
}

static double nowSec(void) {
    struct timespec t;
    clock_gettime(CLOCK_MONOTONIC, &t);
    return t.tv_sec + t.tv_nsec / 1e9;
}

/* ---- AudioRecord through JNI ---- */
typedef struct { jobject rec; int ch, bytes; } Capture;

static void captureRelease(JNIEnv *env, Capture *cap) {
    if (!cap->rec) return;
    jmethodID stop = (*env)->GetMethodID(env, audioRecordCls, "stop", "()V");
    jmethodID release = (*env)->GetMethodID(env, audioRecordCls, "release", "()V");
    (*env)->CallVoidMethod(env, cap->rec, stop);
    check(env);
    (*env)->CallVoidMethod(env, cap->rec, release);
    check(env);
    (*env)->DeleteGlobalRef(env, cap->rec);
    cap->rec = NULL;
}

/* Routes the record to the input of the chosen AudioDeviceInfo type, found through NWRecorder.mContext. */
static void preferDevice(JNIEnv *env, jobject rec, int type) {
    if (type < 0) return;
    jclass rc = (*env)->GetObjectClass(env, recorder);
    jfieldID f = (*env)->GetStaticFieldID(env, rc, "mContext", "Landroid/content/Context;");
    jobject ctx = f ? (*env)->GetStaticObjectField(env, rc, f) : NULL;
    if (check(env) || !ctx) return;
    jmethodID gs = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, ctx), "getSystemService", "(Ljava/lang/String;)Ljava/lang/Object;");
    jstring name = (*env)->NewStringUTF(env, "audio");
    jobject am = (*env)->CallObjectMethod(env, ctx, gs, name);
    if (check(env) || !am) return;
    jmethodID gd = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, am), "getDevices", "(I)[Landroid/media/AudioDeviceInfo;");
    jobjectArray devs = (*env)->CallObjectMethod(env, am, gd, 1 /* GET_DEVICES_INPUTS */);
    if (check(env) || !devs) return;
    for (jsize i = 0; i < (*env)->GetArrayLength(env, devs); i++) {
        jobject d = (*env)->GetObjectArrayElement(env, devs, i);
        jmethodID gt = (*env)->GetMethodID(env, (*env)->GetObjectClass(env, d), "getType", "()I");
        if ((*env)->CallIntMethod(env, d, gt) == type) {
            jmethodID sp = (*env)->GetMethodID(env, audioRecordCls, "setPreferredDevice", "(Landroid/media/AudioDeviceInfo;)Z");
            (*env)->CallBooleanMethod(env, rec, sp, d);
            check(env);
            break;
        }
        (*env)->DeleteLocalRef(env, d);
    }
}

/* Stereo at the asked depth first, then mono, then 16 bit. */
static int captureOpen(JNIEnv *env, Capture *cap) {
    (*env)->PushLocalFrame(env, 64);
    jmethodID ctor = (*env)->GetMethodID(env, audioRecordCls, "<init>", "(IIIII)V");
    jmethodID minBuf = (*env)->GetStaticMethodID(env, audioRecordCls, "getMinBufferSize", "(III)I");
    jmethodID getState = (*env)->GetMethodID(env, audioRecordCls, "getState", "()I");
    jmethodID start = (*env)->GetMethodID(env, audioRecordCls, "startRecording", "()V");
    jmethodID release = (*env)->GetMethodID(env, audioRecordCls, "release", "()V");
    int depths[2] = {bits, 16};
    for (int t = 0; t < 4; t++) {
        int depth = depths[t / 2], ch = t % 2 ? 1 : 2;
        if (t >= 2 && bits == 16) break;
        int enc = depth == 24 ? 21 : depth == 32 ? 22 : 2; /* ENCODING_PCM_24BIT_PACKED, _32BIT, _16BIT */
        int cfg = ch == 2 ? 12 : 16;                      /* CHANNEL_IN_STEREO, CHANNEL_IN_MONO */
        int chunk = rate / 50 * ch * depth / 8;
        int size = (*env)->CallStaticIntMethod(env, audioRecordCls, minBuf, rate, cfg, enc);
        if (check(env) || size <= 0) continue;
        if (size < 4 * chunk) size = 4 * chunk;
        jobject rec = (*env)->NewObject(env, audioRecordCls, ctor, 1 /* MediaRecorder.AudioSource.MIC */, rate, cfg, enc, size);
        if (check(env) || !rec) continue;
        if ((*env)->CallIntMethod(env, rec, getState) != 1) {
            (*env)->CallVoidMethod(env, rec, release);
            check(env);
            (*env)->DeleteLocalRef(env, rec);
            continue;
        }
        preferDevice(env, rec, audioDeviceType);
        (*env)->CallVoidMethod(env, rec, start);
        if (check(env)) {
            (*env)->CallVoidMethod(env, rec, release);
            check(env);
            continue;
        }
        cap->rec = (*env)->NewGlobalRef(env, rec);
        cap->ch = ch;
        cap->bytes = depth / 8;
        (*env)->PopLocalFrame(env, NULL);
        return 0;
    }
    (*env)->PopLocalFrame(env, NULL);
    return -1;
}

static void *captureLoop(void *arg) {
    JNIEnv *env;
    (*vm)->AttachCurrentThreadAsDaemon(vm, (void **) &env, NULL);
    jclass rc = (*env)->GetObjectClass(env, recorder);
    jmethodID onData = (*env)->GetMethodID(env, rc, "onRecordData", "([BI)V");
    jmethodID onPlay = (*env)->GetMethodID(env, rc, "onRecordPlay", "([BIDII)V");
    jmethodID onTime = (*env)->GetMethodID(env, rc, "onCallRecordTime", "(J)V");
    jmethodID read = (*env)->GetMethodID(env, audioRecordCls, "read", "([BII)I");
    jmethodID stop = (*env)->GetMethodID(env, audioRecordCls, "stop", "()V");
    jmethodID start = (*env)->GetMethodID(env, audioRecordCls, "startRecording", "()V");
    Capture cap = {0};
    if (captureOpen(env, &cap) != 0) {
        callError(env, -1, "AudioRecord could not be opened");
        state = ST_STOP;
        (*vm)->DetachCurrentThread(vm);
        return NULL;
    }
    callVoid(env, recorder, "onCallRecordStart");
    int maxFrames = rate / 50, outBytes = bits / 8;
    jbyteArray jbuf = (*env)->NewGlobalRef(env, (*env)->NewByteArray(env, maxFrames * 2 * 4));
    uint8_t *raw = malloc(maxFrames * 2 * 4);
    float *pl[2] = {malloc(maxFrames * sizeof(float)), malloc(maxFrames * sizeof(float))};
    Biquad lowCut = {0}, presence = {0};
    int curLc = -1, curEnh = -1;
    double agc = 1.0, clockStart = nowSec();
    long long total = 0, paced = 0;
    Denoiser dn = {0};
    int recording = 1, failures = 0;
    while (!stopReq) {
        pthread_mutex_lock(&mtx);
        while (state == ST_PAUSE && !stopReq) {
            if (recording) { (*env)->CallVoidMethod(env, cap.rec, stop); check(env); recording = 0; }
            pthread_cond_wait(&cond, &mtx);
        }
        pthread_mutex_unlock(&mtx);
        if (stopReq) break;
        if (resetReq) {
            resetReq = 0;
            captureRelease(env, &cap);
            if (captureOpen(env, &cap) != 0) { callError(env, -2, "AudioRecord could not be reopened"); break; }
            recording = 1;
            callVoid(env, recorder, "onOpenslRestart");
        }
        if (!recording) {
            (*env)->CallVoidMethod(env, cap.rec, start);
            check(env);
            recording = 1;
            clockStart = nowSec();
            paced = 0;
        }
        int frameBytes = cap.ch * cap.bytes;
        int n = (*env)->CallIntMethod(env, cap.rec, read, jbuf, 0, maxFrames * frameBytes);
        if (check(env) || n < 0) {
            if (++failures > 3) { callError(env, n, "AudioRecord read failed"); break; }
            resetReq = 1;
            continue;
        }
        failures = 0;
        int frames = n / frameBytes;
        if (frames <= 0) continue;
        /* AudioRecord.read blocks at the capture rate; a source that answers at once is held to it here */
        paced += frames;
        double ahead = clockStart + (double) paced / rate - nowSec();
        if (ahead > 0.005) {
            struct timespec ts = {(time_t) ahead, (long) ((ahead - (time_t) ahead) * 1e9)};
            nanosleep(&ts, NULL);
        }
        (*env)->GetByteArrayRegion(env, jbuf, 0, frames * frameBytes, (jbyte *) raw);
        int type = deviceType, outCh = channels;
        for (int i = 0; i < frames; i++) {
            float l = readSample(raw + i * frameBytes, cap.bytes);
            float r = cap.ch == 2 ? readSample(raw + i * frameBytes + cap.bytes, cap.bytes) : l;
            float m = (l + r) / 2;
            if (type == 1) r = l; else if (type == 2) l = r; else if (type == 3 || outCh == 1) l = r = m;
            pl[0][i] = l;
            pl[1][i] = r;
        }
        if (lcFreq != curLc) { curLc = lcFreq; biquadSet(&lowCut, 1, curLc, 0); }
        if (enhance != curEnh) { curEnh = enhance; biquadSet(&presence, 0, 3000, 2.0 * curEnh); }
        for (int c = 0; c < outCh; c++)
            for (int i = 0; i < frames; i++) pl[c][i] = biquadRun(&lowCut, c, pl[c][i]);
        if (rnnoiseOn && !dn.st[0]) denoiserInit(&dn, rate / 100, rate, maxFrames, 30);
        if (!rnnoiseOn && dn.st[0]) denoiserFree(&dn);
        if (dn.st[0]) denoiserRun(&dn, pl, outCh, frames);
        /* level gate: below gateDb dBFS (rms of the buffer) the signal is pulled down by up to 24 dB */
        double sum = 0;
        for (int c = 0; c < outCh; c++)
            for (int i = 0; i < frames; i++) sum += pl[c][i] * pl[c][i];
        double rms = sqrt(sum / (frames * outCh)) + 1e-9, rmsDb = 20 * log10(rms);
        float gate = 1;
        if (gateDb < 0 && rmsDb < gateDb) gate = (float) pow(10, fmax(rmsDb - gateDb, -24) / 20);
        if (gainMode != 0 && rmsDb > -60) {
            double want = fmin(8.0, fmax(0.25, pow(10, (-18 - rmsDb) / 20)));
            agc += (want - agc) * (want < agc ? 0.3 : 0.05);
        }
        float g = (float) (gainRate * (gainMode != 0 ? agc : 1.0)) * gate;
        float peak[2] = {0, 0};
        for (int c = 0; c < outCh; c++)
            for (int i = 0; i < frames; i++) {
                float v = biquadRun(&presence, c, pl[c][i]) * g;
                v = v > 1 ? 1 : v < -1 ? -1 : v;
                pl[c][i] = v;
                if (fabsf(v) > peak[c]) peak[c] = fabsf(v);
            }
        if (outCh == 1) peak[1] = peak[0];
        jbyteArray data = (*env)->NewByteArray(env, frames * outCh * outBytes);
        jbyteArray play = (*env)->NewByteArray(env, frames * outCh * 2);
        for (int i = 0; i < frames; i++)
            for (int c = 0; c < outCh; c++) {
                writeSample(raw + (i * outCh + c) * outBytes, outBytes, pl[c][i]);
            }
        (*env)->SetByteArrayRegion(env, data, 0, frames * outCh * outBytes, (jbyte *) raw);
        for (int i = 0; i < frames; i++)
            for (int c = 0; c < outCh; c++) writeSample(raw + (i * outCh + c) * 2, 2, pl[c][i]);
        (*env)->SetByteArrayRegion(env, play, 0, frames * outCh * 2, (jbyte *) raw);
        total += frames;
        int dbL = (int) floor(20 * log10(peak[0] + 1e-5)), dbR = (int) floor(20 * log10(peak[1] + 1e-5));
        double db = 20 * log10(fmax(peak[0], peak[1]) + 1e-5);
        (*env)->CallVoidMethod(env, recorder, onData, data, frames * outCh * outBytes);
        check(env);
        (*env)->CallVoidMethod(env, recorder, onPlay, play, frames * outCh * 2, db, dbL, dbR);
        check(env);
        (*env)->CallVoidMethod(env, recorder, onTime, (jlong) (total * 1000 / rate));
        check(env);
        (*env)->DeleteLocalRef(env, data);
        (*env)->DeleteLocalRef(env, play);
    }
    captureRelease(env, &cap);
    denoiserFree(&dn);
    free(raw); free(pl[0]); free(pl[1]);
    (*env)->DeleteGlobalRef(env, jbuf);
    state = ST_STOP;
    callVoid(env, recorder, "onCallRecordStop");
    (*vm)->DetachCurrentThread(vm);
    return NULL;
}

static void stopThread(JNIEnv *env) {
    if (!threadRunning) return;
    pthread_mutex_lock(&mtx);
    stopReq = 1;
    pthread_cond_broadcast(&cond);
    pthread_mutex_unlock(&mtx);
    if (pthread_equal(pthread_self(), thread)) pthread_detach(thread);
    else pthread_join(thread, NULL);
    threadRunning = 0;
    state = ST_STOP;
    (*env)->DeleteGlobalRef(env, recorder);
    recorder = NULL;
}

JNIEXPORT jint JNI_OnLoad(JavaVM *jvm, void *reserved) {
    vm = jvm;
    return JNI_VERSION_1_6;
}

#define FN(name) Java_com_soldafen_recorder_config_NWRecorder_##name

JNIEXPORT void JNICALL FN(nStartRecord)(JNIEnv *env, jobject thiz, jint sampleRate, jint bitDepth, jint devType, jint channel,
        jint audioDevType) {
    stopThread(env);
    jclass c = (*env)->FindClass(env, "android/media/AudioRecord"); /* through NWRecorder's class loader */
    if (!c) return;
    if (audioRecordCls) (*env)->DeleteGlobalRef(env, audioRecordCls);
    audioRecordCls = (*env)->NewGlobalRef(env, c);
    rate = sampleRate;
    bits = bitDepth == 24 || bitDepth == 32 ? bitDepth : 16;
    channels = channel == 1 ? 1 : 2;
    deviceType = devType;
    audioDeviceType = audioDevType;
    recorder = (*env)->NewGlobalRef(env, thiz);
    stopReq = resetReq = 0;
    state = ST_RECORD;
    threadRunning = pthread_create(&thread, NULL, captureLoop, NULL) == 0;
    if (!threadRunning) {
        state = ST_STOP;
        callError(env, -3, "capture thread could not start");
        (*env)->DeleteGlobalRef(env, recorder);
        recorder = NULL;
    }
}

JNIEXPORT void JNICALL FN(nStopRecord)(JNIEnv *env, jobject thiz) { stopThread(env); }

JNIEXPORT void JNICALL FN(nPauseRecord)(JNIEnv *env, jobject thiz) {
    if (state != ST_RECORD) return;
    pthread_mutex_lock(&mtx);
    state = ST_PAUSE;
    pthread_mutex_unlock(&mtx);
    callVoid(env, thiz, "onCallRecordPause");
}

JNIEXPORT void JNICALL FN(nResumeRecord)(JNIEnv *env, jobject thiz) {
    pthread_mutex_lock(&mtx);
    if (state == ST_PAUSE) state = ST_RECORD;
    pthread_cond_broadcast(&cond);
    pthread_mutex_unlock(&mtx);
}

JNIEXPORT jint JNICALL FN(nGetRecordStates)(JNIEnv *env, jobject thiz) { return state; }

JNIEXPORT jboolean JNICALL FN(isOpenslRecording)(JNIEnv *env, jobject thiz) { return state == ST_RECORD; }

/* The record callbacks always carry 16-bit PCM for the AudioTrack that NWRecorder plays; this only keeps the switch. */
JNIEXPORT void JNICALL FN(nOpenEarBack)(JNIEnv *env, jobject thiz) { earBack = 1; }

JNIEXPORT void JNICALL FN(nCloseEarBack)(JNIEnv *env, jobject thiz) { earBack = 0; }

/* 0 fixed gain; 1 AGC, 2 histogram gain and 3 ANC all level the signal automatically */
JNIEXPORT void JNICALL FN(nSetGainMode)(JNIEnv *env, jobject thiz, jint mode) { gainMode = mode; }

JNIEXPORT void JNICALL FN(nSetGainRate)(JNIEnv *env, jobject thiz, jdouble gain) { gainRate = gain < 0 ? 0 : gain; }

JNIEXPORT void JNICALL FN(controlRnnoiseSwitch)(JNIEnv *env, jobject thiz, jboolean on) { rnnoiseOn = on; }

/* voice enhance 0..3: presence boost of 2 dB a step around 3 kHz */
JNIEXPORT void JNICALL FN(nSetRsSwitch)(JNIEnv *env, jobject thiz, jdouble level) { enhance = (int) level; }

/* noise suppression: 0 off, else the gate threshold in dBFS (-41 .. -29) */
JNIEXPORT void JNICALL FN(nSetJzRate)(JNIEnv *env, jobject thiz, jint db) { gateDb = db; }

/* low cut: high-pass corner in Hz, 0 off */
JNIEXPORT void JNICALL FN(nSetLcRate)(JNIEnv *env, jobject thiz, jint hz) { lcFreq = hz; }

/* 0 stereo, 1 left, 2 right, 3 both channels mixed */
JNIEXPORT void JNICALL FN(setDeviceType)(JNIEnv *env, jobject thiz, jint type) { deviceType = type; }

JNIEXPORT void JNICALL FN(setAudioDeviceType)(JNIEnv *env, jobject thiz, jint type) {
    audioDeviceType = type;
    if (threadRunning) resetReq = 1;
}

JNIEXPORT void JNICALL FN(setDeviceChannel)(JNIEnv *env, jobject thiz, jint channel, jboolean changeDevice) {
    deviceChannel = channel;
    if (changeDevice && threadRunning) resetReq = 1;
}

/* ---- WAV file denoise ---- */
static uint32_t get32(const uint8_t *p) { return p[0] | p[1] << 8 | p[2] << 16 | (uint32_t) p[3] << 24; }
static void put32(uint8_t *p, uint32_t v) { for (int k = 0; k < 4; k++) p[k] = (uint8_t) (v >> (8 * k)); }

/* Denoises a PCM WAV (16/24/32 bit) into outPath, same format. amplitude: suppression depth in dB, 0 = 30 dB.
 * Returns 0, or -2 unreadable input, -3 not PCM WAV, -4 output not written. */
JNIEXPORT jint JNICALL FN(nProcessWavFile)(JNIEnv *env, jobject thiz, jstring jin, jstring jout, jint amplitude) {
    const char *inPath = (*env)->GetStringUTFChars(env, jin, NULL), *outPath = (*env)->GetStringUTFChars(env, jout, NULL);
    FILE *in = fopen(inPath, "rb"), *out = NULL;
    int ret = -3, ch = 0, sr = 0, bps = 0, fmtTag = 0;
    uint8_t h[12], c[8], fmt[16];
    long dataPos = 0;
    uint32_t dataLen = 0;
    if (!in) ret = -2;
    else if (fread(h, 1, 12, in) == 12 && !memcmp(h, "RIFF", 4) && !memcmp(h + 8, "WAVE", 4)) {
        long pos = 12;
        while (fseek(in, pos, SEEK_SET) == 0 && fread(c, 1, 8, in) == 8) {
            uint32_t len = get32(c + 4);
            if (!memcmp(c, "fmt ", 4) && len >= 16 && fread(fmt, 1, 16, in) == 16) {
                fmtTag = fmt[0] | fmt[1] << 8; ch = fmt[2] | fmt[3] << 8; sr = get32(fmt + 4); bps = fmt[14] | fmt[15] << 8;
                if (fmtTag == 0xFFFE && len >= 40) { uint8_t ext[10]; fseek(in, pos + 8 + 24, SEEK_SET); if (fread(ext, 1, 2, in) == 2) fmtTag = ext[0] | ext[1] << 8; }
            } else if (!memcmp(c, "data", 4)) { dataPos = pos + 8; dataLen = len; break; }
            pos += 8 + len + (len & 1);
        }
    }
    int bytes = bps / 8;
    if (in && dataPos && fmtTag == 1 && ch >= 1 && ch <= 2 && sr > 0 && bytes >= 2 && bytes <= 4) {
        fseek(in, 0, SEEK_END);
        long avail = ftell(in) - dataPos;
        if (dataLen == 0 || dataLen > (uint64_t) avail) dataLen = (uint32_t) avail;
        int frame = sr / 100, fb = ch * bytes;
        long frames = dataLen / fb, done = 0;
        Denoiser dn = {0};
        denoiserInit(&dn, frame, sr, frame, amplitude ? abs(amplitude) : 30);
        uint8_t *buf = malloc((size_t) frame * fb), hdr[44];
        float *pl[2] = {calloc(frame, sizeof(float)), calloc(frame, sizeof(float))};
        out = fopen(outPath, "wb");
        ret = out ? 0 : -4;
        if (out) {
            memcpy(hdr, "RIFF", 4); put32(hdr + 4, 36 + (uint32_t) (frames * fb)); memcpy(hdr + 8, "WAVEfmt ", 8);
            put32(hdr + 16, 16); hdr[20] = 1; hdr[21] = 0; hdr[22] = ch; hdr[23] = 0; put32(hdr + 24, sr);
            put32(hdr + 28, sr * fb); hdr[32] = fb; hdr[33] = 0; hdr[34] = bps; hdr[35] = 0;
            memcpy(hdr + 36, "data", 4); put32(hdr + 40, (uint32_t) (frames * fb));
            if (fwrite(hdr, 1, 44, out) != 44) ret = -4;
            fseek(in, dataPos, SEEK_SET);
            while (done < frames && ret == 0) {
                int n = frames - done < frame ? (int) (frames - done) : frame;
                if (fread(buf, fb, n, in) != (size_t) n) break;
                for (int i = 0; i < frame; i++)
                    for (int k = 0; k < ch; k++) pl[k][i] = i < n ? readSample(buf + i * fb + k * bytes, bytes) : 0;
                for (int k = 0; k < ch; k++) denoiseFrame(&dn, k, pl[k]);
                for (int i = 0; i < n; i++)
                    for (int k = 0; k < ch; k++) writeSample(buf + i * fb + k * bytes, bytes, pl[k][i]);
                if (fwrite(buf, fb, n, out) != (size_t) n) ret = -4;
                done += n;
            }
            if (fclose(out) != 0) ret = -4;
        }
        denoiserFree(&dn);
        free(buf); free(pl[0]); free(pl[1]);
    }
    if (in) fclose(in);
    (*env)->ReleaseStringUTFChars(env, jin, inPath);
    (*env)->ReleaseStringUTFChars(env, jout, outPath);
    return ret;
}
