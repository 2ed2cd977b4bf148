/*
 * liblmw_ota: firmware upgrade for com.soldafen.lmwota.HidUpgradeManager. The native side drives the
 * HID link itself through HidUpgradeCallback.hidSend / hidReceive (frames in soldafen_ota.h) and
 * reports through HidUpgradeCallback.onProgress(progress, UpgradeState, message, target, needJoinBootLoader).
 */
#include <jni.h>
#include <pthread.h>
#include <time.h>
#include "soldafen_ota.h"

enum { ST_STARTING = 1, ST_SENDING = 2, ST_FINISHED = 3, ST_FAILED = 4 };

typedef struct {
    jobject cb;
    uint8_t *data;
    uint32_t size, crc, blocks, seq;
    int target, join, pct, busy, stopped;
} ctx_t;

static pthread_mutex_t g_mu = PTHREAD_MUTEX_INITIALIZER;

static void ctx_free(JNIEnv *env, ctx_t *c) {
    (*env)->DeleteGlobalRef(env, c->cb);
    free(c->data);
    free(c);
}

/* nativeStop may come from another thread while a step runs: the step then frees the context. */
static void enter(ctx_t *c) { pthread_mutex_lock(&g_mu); c->busy = 1; pthread_mutex_unlock(&g_mu); }
static void leave(JNIEnv *env, ctx_t *c) {
    pthread_mutex_lock(&g_mu);
    c->busy = 0;
    int f = c->stopped;
    pthread_mutex_unlock(&g_mu);
    if (f) ctx_free(env, c);
}

static long now_ms(void) {
    struct timespec t;
    clock_gettime(CLOCK_MONOTONIC, &t);
    return t.tv_sec * 1000L + t.tv_nsec / 1000000L;
}

static void progress(JNIEnv *env, ctx_t *c, int pct, int state, const char *msg) {
    jclass k = (*env)->GetObjectClass(env, c->cb);
    jmethodID m = (*env)->GetMethodID(env, k, "onProgress", "(IILjava/lang/String;II)V");
    jstring s = (*env)->NewStringUTF(env, msg);
    (*env)->CallVoidMethod(env, c->cb, m, pct, state, s, c->target, c->join);
    if ((*env)->ExceptionCheck(env)) { (*env)->ExceptionDescribe(env); (*env)->ExceptionClear(env); }
    (*env)->DeleteLocalRef(env, s);
    (*env)->DeleteLocalRef(env, k);
}

static int hid_send(JNIEnv *env, ctx_t *c, const uint8_t *frame) {
    jclass k = (*env)->GetObjectClass(env, c->cb);
    jmethodID m = (*env)->GetMethodID(env, k, "hidSend", "([B)I");
    jbyteArray a = (*env)->NewByteArray(env, SOTA_FRAME);
    (*env)->SetByteArrayRegion(env, a, 0, SOTA_FRAME, (const jbyte *)frame);
    jint r = (*env)->CallIntMethod(env, c->cb, m, a);
    if ((*env)->ExceptionCheck(env)) { (*env)->ExceptionClear(env); r = -1; }
    (*env)->DeleteLocalRef(env, a);
    (*env)->DeleteLocalRef(env, k);
    return r;
}

static int hid_recv(JNIEnv *env, ctx_t *c, uint8_t *buf, int timeout) {
    jclass k = (*env)->GetObjectClass(env, c->cb);
    jmethodID m = (*env)->GetMethodID(env, k, "hidReceive", "([BI)I");
    jbyteArray a = (*env)->NewByteArray(env, SOTA_FRAME);
    jint r = (*env)->CallIntMethod(env, c->cb, m, a, timeout);
    if ((*env)->ExceptionCheck(env)) { (*env)->ExceptionClear(env); r = -1; }
    if (r > 0) (*env)->GetByteArrayRegion(env, a, 0, r > SOTA_FRAME ? SOTA_FRAME : r, (jbyte *)buf);
    (*env)->DeleteLocalRef(env, a);
    (*env)->DeleteLocalRef(env, k);
    return r;
}

/* Sends one frame and waits for its ack; returns 1 on OK, 0 on failure. */
static int transact(JNIEnv *env, ctx_t *c, int cmd, int seq, const uint8_t *payload, int len) {
    uint8_t frame[SOTA_FRAME], in[SOTA_FRAME];
    sota_frame(frame, cmd, c->target, seq, payload, len);
    for (int tries = 0; tries < SOTA_TRIES && !c->stopped; tries++) {
        if (hid_send(env, c, frame) < 0) continue;
        long deadline = now_ms() + SOTA_ACK_TIMEOUT_MS;
        int st = 0;
        while (!st && !c->stopped && now_ms() < deadline) {
            int n = hid_recv(env, c, in, 200);
            if (n > 0) st = sota_ack_status(in, n, cmd);
        }
        if (st == SOTA_ACK_OK) return 1;
        if (st == SOTA_ACK_FAIL) return 0;
        if (st == SOTA_ACK_BUSY) { struct timespec t = {0, 200000000L}; nanosleep(&t, NULL); }
    }
    return 0;
}

JNIEXPORT jlong JNICALL
Java_com_soldafen_lmwota_HidUpgradeManager_nativeInit(JNIEnv *env, jobject thiz, jstring jpath,
                                                      jobject cb, jint target, jint join) {
    const char *path = (*env)->GetStringUTFChars(env, jpath, NULL);
    uint8_t *data = NULL;
    uint32_t size = 0;
    int ok = path && cb && sota_read_file(path, &data, &size) == 0 && size > 0;
    if (path) (*env)->ReleaseStringUTFChars(env, jpath, path);
    ctx_t *c = ok ? calloc(1, sizeof *c) : NULL;
    if (!c) { free(data); return 0; }
    c->cb = (*env)->NewGlobalRef(env, cb);
    c->data = data;
    c->size = size;
    c->crc = sota_crc32(data, size);
    c->blocks = (size + SOTA_BLOCK - 1) / SOTA_BLOCK;
    c->target = target;
    c->join = join;
    c->pct = -1;
    return (jlong)(intptr_t)c;
}

static jbyteArray frame_array(JNIEnv *env, int cmd) {
    uint8_t frame[SOTA_FRAME];
    sota_frame(frame, cmd, 0, 0, NULL, 0);
    jbyteArray a = (*env)->NewByteArray(env, SOTA_FRAME);
    if (a) (*env)->SetByteArrayRegion(env, a, 0, SOTA_FRAME, (const jbyte *)frame);
    return a;
}

JNIEXPORT jbyteArray JNICALL
Java_com_soldafen_lmwota_HidUpgradeManager_nativeRxJoinBootLoader(JNIEnv *env, jobject thiz) {
    return frame_array(env, SOTA_CMD_ENTER_BOOT);
}

JNIEXPORT jbyteArray JNICALL
Java_com_soldafen_lmwota_HidUpgradeManager_nativeRxRestart(JNIEnv *env, jobject thiz) {
    return frame_array(env, SOTA_CMD_RESTART);
}

JNIEXPORT jboolean JNICALL
Java_com_soldafen_lmwota_HidUpgradeManager_nativeStart(JNIEnv *env, jobject thiz, jlong ptr) {
    ctx_t *c = (ctx_t *)(intptr_t)ptr;
    if (!c) return JNI_FALSE;
    enter(c);
    uint8_t p[16];
    progress(env, c, 0, ST_STARTING, "开始升级");
    int ok = (!c->join || transact(env, c, SOTA_CMD_ENTER_BOOT, 0, NULL, 0))
             && transact(env, c, SOTA_CMD_START, 0, p, sota_start_payload(p, c->size, c->crc));
    leave(env, c);
    return ok ? JNI_TRUE : JNI_FALSE;
}

/* One step: one DATA block, or END after the last block. Returns false when the upgrade is over. */
JNIEXPORT jboolean JNICALL
Java_com_soldafen_lmwota_HidUpgradeManager_nativeProcess(JNIEnv *env, jobject thiz, jlong ptr) {
    ctx_t *c = (ctx_t *)(intptr_t)ptr;
    if (!c) return JNI_FALSE;
    enter(c);
    int more = 1;
    if (c->seq < c->blocks) {
        uint32_t off = c->seq * SOTA_BLOCK;
        int len = c->size - off < SOTA_BLOCK ? (int)(c->size - off) : SOTA_BLOCK;
        if (transact(env, c, SOTA_CMD_DATA, (int)c->seq, c->data + off, len)) {
            c->seq++;
            int pct = (int)((uint64_t)c->seq * 99 / c->blocks);
            if (pct != c->pct) progress(env, c, c->pct = pct, ST_SENDING, "升级中");
        } else {
            more = 0;
            if (!c->stopped) progress(env, c, c->pct < 0 ? 0 : c->pct, ST_FAILED, "发送固件失败");
        }
    } else {
        uint8_t p[8];
        int ok = transact(env, c, SOTA_CMD_END, 0, p, sota_end_payload(p, c->size, c->crc));
        more = 0;
        if (ok) progress(env, c, 100, ST_FINISHED, "升级完成");
        else if (!c->stopped) progress(env, c, c->pct < 0 ? 0 : c->pct, ST_FAILED, "固件校验失败");
    }
    leave(env, c);
    return more ? JNI_TRUE : JNI_FALSE;
}

JNIEXPORT void JNICALL
Java_com_soldafen_lmwota_HidUpgradeManager_nativeStop(JNIEnv *env, jobject thiz, jlong ptr) {
    ctx_t *c = (ctx_t *)(intptr_t)ptr;
    if (!c) return;
    pthread_mutex_lock(&g_mu);
    c->stopped = 1;
    int busy = c->busy;
    pthread_mutex_unlock(&g_mu);
    if (!busy) ctx_free(env, c);
}
