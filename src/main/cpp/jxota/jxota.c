/*
 * libjxota: firmware upgrade for com.soldafen.jxota.JXOta (KM series receivers and their TX).
 * A worker thread sends START, the DATA blocks and END (soldafen_ota.h) through JXOta.writeOtaDataToJx.
 * After each frame it waits for the write result (setDataSendJXDeviceSta, WRITE_STATE) and the 3-byte
 * ack (setJxAck). Reports go through otaStatusCb (0 running, 1 failed, 2 paused, 3 done), onProgress
 * (index of total = blocks + 1, the last step being END) and linkDataSwitch (1 while the link is taken).
 */
#include <jni.h>
#include <pthread.h>
#include <stdarg.h>
#include <time.h>
#include "soldafen_ota.h"

static JavaVM *g_vm;
static jobject g_obj;
static pthread_mutex_t g_mu = PTHREAD_MUTEX_INITIALIZER;
static pthread_cond_t g_cv = PTHREAD_COND_INITIALIZER;
static uint8_t *g_fw;
static uint32_t g_len;
static int g_mode, g_ahead, g_running, g_connected, g_write = -2, g_ack, g_cmd, g_target;

JNIEXPORT jint JNICALL JNI_OnLoad(JavaVM *vm, void *reserved) {
    g_vm = vm;
    return JNI_VERSION_1_6;
}

static void call(JNIEnv *env, const char *name, const char *sig, ...) {
    va_list ap;
    va_start(ap, sig);
    jclass k = (*env)->GetObjectClass(env, g_obj);
    jmethodID m = (*env)->GetMethodID(env, k, name, sig);
    if (m) (*env)->CallVoidMethodV(env, g_obj, m, ap);
    if ((*env)->ExceptionCheck(env)) { (*env)->ExceptionDescribe(env); (*env)->ExceptionClear(env); }
    (*env)->DeleteLocalRef(env, k);
    va_end(ap);
}

static struct timespec deadline(int ms) {
    struct timespec t;
    clock_gettime(CLOCK_REALTIME, &t);
    t.tv_sec += ms / 1000;
    t.tv_nsec += (ms % 1000) * 1000000L;
    if (t.tv_nsec >= 1000000000L) { t.tv_sec++; t.tv_nsec -= 1000000000L; }
    return t;
}

/* Sends one frame and waits for its ack. Returns 1 on OK, 0 after the last try, -1 when the link went
 * away, -2 on a FAIL ack. */
static int transact(JNIEnv *env, int cmd, int seq, const uint8_t *payload, int len) {
    uint8_t frame[SOTA_FRAME];
    sota_frame(frame, cmd, g_target, seq, payload, len);
    jbyteArray a = (*env)->NewByteArray(env, SOTA_FRAME);
    (*env)->SetByteArrayRegion(env, a, 0, SOTA_FRAME, (const jbyte *)frame);
    int result = 0;
    for (int tries = 0; tries < SOTA_TRIES; tries++) {
        pthread_mutex_lock(&g_mu);
        g_write = -2;
        g_ack = 0;
        g_cmd = cmd;
        int gone = g_connected < 0;
        pthread_mutex_unlock(&g_mu);
        if (gone) { result = -1; break; }
        call(env, "writeOtaDataToJx", "([B)V", a);
        struct timespec t = deadline(SOTA_ACK_TIMEOUT_MS);
        pthread_mutex_lock(&g_mu);
        while (!g_ack && g_write != 0 && g_connected >= 0
               && pthread_cond_timedwait(&g_cv, &g_mu, &t) == 0) {}
        int st = g_ack;
        pthread_mutex_unlock(&g_mu);
        if (st == SOTA_ACK_OK) { result = 1; break; }
        if (st == SOTA_ACK_FAIL) { result = -2; break; }
        if (st == SOTA_ACK_BUSY) {
            call(env, "otaStatusCb", "(I)V", 2);
            struct timespec w = {0, 300000000L};
            nanosleep(&w, NULL);
            call(env, "otaStatusCb", "(I)V", 0);
        }
    }
    (*env)->DeleteLocalRef(env, a);
    return result;
}

static void *worker(void *arg) {
    JNIEnv *env;
    if ((*g_vm)->AttachCurrentThread(g_vm, (void **)&env, NULL) != JNI_OK) return NULL;
    uint32_t blocks = (g_len + SOTA_BLOCK - 1) / SOTA_BLOCK, total = blocks + 1;
    uint8_t p[16];
    call(env, "clearTransferJniQueue", "()V");
    call(env, "linkDataSwitch", "(I)V", 1);
    call(env, "otaStatusCb", "(I)V", 0);
    int r = transact(env, SOTA_CMD_START, 0, p, sota_start_payload(p, g_len, sota_crc32(g_fw, g_len)));
    for (uint32_t i = 0; r == 1 && i < blocks; i++) {
        uint32_t off = i * SOTA_BLOCK;
        r = transact(env, SOTA_CMD_DATA, (int)i, g_fw + off, g_len - off < SOTA_BLOCK ? (int)(g_len - off) : SOTA_BLOCK);
        if (r == 1) call(env, "onProgress", "(II)V", (jint)i, (jint)total);
    }
    if (r == 1) {
        /* Completing ahead of schedule reports 100% before END: then only a FAIL ack fails it. */
        if (g_ahead) call(env, "onProgress", "(II)V", (jint)blocks, (jint)total);
        r = transact(env, SOTA_CMD_END, 0, p, sota_end_payload(p, g_len, sota_crc32(g_fw, g_len)));
        if (g_ahead) r = r == -2 ? 0 : 1;
        else if (r == 1) call(env, "onProgress", "(II)V", (jint)blocks, (jint)total);
    }
    pthread_mutex_lock(&g_mu);
    g_running = 0;
    pthread_mutex_unlock(&g_mu);
    call(env, "linkDataSwitch", "(I)V", 0);
    if (r != -1) call(env, "otaStatusCb", "(I)V", r == 1 ? 3 : 1); /* a lost link is the app's to report */
    (*g_vm)->DetachCurrentThread(g_vm);
    return NULL;
}

static void start(JNIEnv *env, jobject thiz, int target) {
    pthread_mutex_lock(&g_mu);
    int go = !g_running && g_fw;
    if (go) {
        g_running = 1;
        g_target = target;
        if (g_obj) (*env)->DeleteGlobalRef(env, g_obj);
        g_obj = (*env)->NewGlobalRef(env, thiz);
    }
    pthread_mutex_unlock(&g_mu);
    pthread_t t;
    if (go && pthread_create(&t, NULL, worker, NULL) == 0) pthread_detach(t);
    else if (go) { pthread_mutex_lock(&g_mu); g_running = 0; pthread_mutex_unlock(&g_mu); }
}

JNIEXPORT void JNICALL Java_com_soldafen_jxota_JXOta_initJxTool(JNIEnv *env, jobject thiz, jint mode) {
    g_mode = mode;
}

/* type and isSelf carry the device's vid and pid; the .nwfw must name the same. 0 = valid, -1 = not. */
JNIEXPORT jint JNICALL Java_com_soldafen_jxota_JXOta_setOtaFirmwarePath(JNIEnv *env, jobject thiz, jstring jpath,
                                                                        jint vid, jint pid) {
    const char *path = (*env)->GetStringUTFChars(env, jpath, NULL);
    nwfw_info info;
    uint8_t *data = NULL;
    int ok = path && nwfw_read(path, &info, &data) == 0 && info.vid == vid && info.pid == pid && info.len > 0;
    if (path) (*env)->ReleaseStringUTFChars(env, jpath, path);
    pthread_mutex_lock(&g_mu);
    if (ok && !g_running) {
        free(g_fw);
        g_fw = data;
        g_len = info.len;
    } else {
        free(data);
        ok = 0;
    }
    pthread_mutex_unlock(&g_mu);
    return ok ? 0 : -1;
}

JNIEXPORT void JNICALL Java_com_soldafen_jxota_JXOta_setNCompleteAheadOfSchedule(JNIEnv *env, jobject thiz, jint need) {
    g_ahead = need > 0;
}

JNIEXPORT void JNICALL Java_com_soldafen_jxota_JXOta_startJXOtaProcess(JNIEnv *env, jobject thiz) { start(env, thiz, 0); }
JNIEXPORT void JNICALL Java_com_soldafen_jxota_JXOta_startJXRx(JNIEnv *env, jobject thiz) { start(env, thiz, 0); }
JNIEXPORT void JNICALL Java_com_soldafen_jxota_JXOta_startJXTX1(JNIEnv *env, jobject thiz) { start(env, thiz, 1); }
JNIEXPORT void JNICALL Java_com_soldafen_jxota_JXOta_startJXTX2(JNIEnv *env, jobject thiz) { start(env, thiz, 2); }

JNIEXPORT void JNICALL Java_com_soldafen_jxota_JXOta_setJxAck(JNIEnv *env, jobject thiz, jbyteArray bytes) {
    uint8_t b[3];
    if ((*env)->GetArrayLength(env, bytes) < 3) return;
    (*env)->GetByteArrayRegion(env, bytes, 0, 3, (jbyte *)b);
    pthread_mutex_lock(&g_mu);
    if (sota_ack_status(b, 3, g_cmd)) g_ack = b[2];
    pthread_cond_broadcast(&g_cv);
    pthread_mutex_unlock(&g_mu);
}

JNIEXPORT void JNICALL Java_com_soldafen_jxota_JXOta_setJXConnectedSta(JNIEnv *env, jobject thiz, jint status) {
    pthread_mutex_lock(&g_mu);
    g_connected = status;
    pthread_cond_broadcast(&g_cv);
    pthread_mutex_unlock(&g_mu);
}

/* WRITE_STATE: 1 SUCCESS, 0 FAILED (send again), -1 HOLD_ON (keep waiting). */
JNIEXPORT void JNICALL Java_com_soldafen_jxota_JXOta_setDataSendJXDeviceSta(JNIEnv *env, jobject thiz, jint status) {
    pthread_mutex_lock(&g_mu);
    g_write = status;
    pthread_cond_broadcast(&g_cv);
    pthread_mutex_unlock(&g_mu);
}

/* 0 while an upgrade runs (JXOta.getNativeOtaStatus then routes HID input to setJxAck), else -1. */
JNIEXPORT jint JNICALL Java_com_soldafen_jxota_JXOta_getOtaStatus(JNIEnv *env, jobject thiz) {
    pthread_mutex_lock(&g_mu);
    int r = g_running ? 0 : -1;
    pthread_mutex_unlock(&g_mu);
    return r;
}
