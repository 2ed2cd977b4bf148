/* libjxcontrol: JX receiver protocol for com.soldafen.jxcontrol.JXControl (frames in soldafen_frames.h).
 * Commands go out through JXControl.writeDataToJx(byte[]); replies come in through parseControlData
 * and reach Java only through the jx*CallBack methods. */
#include "soldafen_jni.h"

#define JNIFN(ret, name) JNIEXPORT ret JNICALL Java_com_soldafen_jxcontrol_JXControl_##name

static void send(JNIEnv *env, jobject thiz, int cmd, const uint8_t *p, int n) {
    sf_send(env, thiz, "writeDataToJx", SF_PROTO_JX, cmd, p, n);
}

static void send1(JNIEnv *env, jobject thiz, int cmd, int v) {
    uint8_t p[1] = {(uint8_t)v};
    send(env, thiz, cmd, p, 1);
}

static void send2(JNIEnv *env, jobject thiz, int cmd, int a, int b) {
    uint8_t p[2] = {(uint8_t)a, (uint8_t)b};
    send(env, thiz, cmd, p, 2);
}

static jbyteArray bytes(JNIEnv *env, const uint8_t *p, int n) {
    jbyteArray a = (*env)->NewByteArray(env, n);
    if (a != NULL) (*env)->SetByteArrayRegion(env, a, 0, n, (const jbyte *)p);
    return a;
}

JNIFN(void, nInitKm18C)(JNIEnv *env, jobject thiz) { (void)env; (void)thiz; }
JNIFN(void, getSystemStatus)(JNIEnv *env, jobject thiz) { send(env, thiz, JX_GET_SYS_STATUS, NULL, 0); }
JNIFN(void, nQueryDeviceStatus)(JNIEnv *env, jobject thiz) { send(env, thiz, JX_QUERY_STATUS, NULL, 0); }
JNIFN(void, nGetDeviceId)(JNIEnv *env, jobject thiz) { send(env, thiz, JX_GET_DEVICE_ID, NULL, 0); }
JNIFN(void, getVersionInfo)(JNIEnv *env, jobject thiz) { send(env, thiz, JX_GET_VERSION, NULL, 0); }
JNIFN(void, getSerialNumber)(JNIEnv *env, jobject thiz) { send(env, thiz, JX_GET_SERIAL, NULL, 0); }
JNIFN(void, getDeviceName)(JNIEnv *env, jobject thiz) { send(env, thiz, JX_GET_NAME, NULL, 0); }
JNIFN(void, nGetTx1Storage)(JNIEnv *env, jobject thiz) { send1(env, thiz, JX_GET_STORAGE, 1); }
JNIFN(void, nGetTx2Storage)(JNIEnv *env, jobject thiz) { send1(env, thiz, JX_GET_STORAGE, 2); }
JNIFN(void, nSetTx1Mute)(JNIEnv *env, jobject thiz, jint v) { send2(env, thiz, JX_SET_MUTE, 1, v); }
JNIFN(void, nSetTx2Mute)(JNIEnv *env, jobject thiz, jint v) { send2(env, thiz, JX_SET_MUTE, 2, v); }
JNIFN(void, nSetTx1Gain)(JNIEnv *env, jobject thiz, jint v) { send2(env, thiz, JX_SET_GAIN, 1, v); }
JNIFN(void, nSetTx2Gain)(JNIEnv *env, jobject thiz, jint v) { send2(env, thiz, JX_SET_GAIN, 2, v); }
JNIFN(void, nSetTx1DeNose)(JNIEnv *env, jobject thiz, jint v) { send2(env, thiz, JX_SET_DENOISE, 1, v); }
JNIFN(void, nSetTx2DeNose)(JNIEnv *env, jobject thiz, jint v) { send2(env, thiz, JX_SET_DENOISE, 2, v); }
JNIFN(void, nSetTx1Rec)(JNIEnv *env, jobject thiz, jint v) { send2(env, thiz, JX_SET_REC, 1, v); }
JNIFN(void, nSetTx2Rec)(JNIEnv *env, jobject thiz, jint v) { send2(env, thiz, JX_SET_REC, 2, v); }
JNIFN(void, whichTx1)(JNIEnv *env, jobject thiz) { send1(env, thiz, JX_WHICH_TX, 1); }
JNIFN(void, whichTx2)(JNIEnv *env, jobject thiz) { send1(env, thiz, JX_WHICH_TX, 2); }
JNIFN(void, setTxFormat)(JNIEnv *env, jobject thiz, jint v) { send1(env, thiz, JX_FORMAT_TX, v + 1); }
JNIFN(void, setDevicePairing)(JNIEnv *env, jobject thiz, jint v) { send1(env, thiz, JX_PAIRING, v); }
JNIFN(void, nSetAudioTrackType)(JNIEnv *env, jobject thiz, jint v) { send1(env, thiz, JX_SET_AUDIO_TRACK, v); }
JNIFN(void, nSetSpeakerState)(JNIEnv *env, jobject thiz, jint v) { send1(env, thiz, JX_SET_SPEAKER, v); }
JNIFN(void, nSetDeviceOutVol)(JNIEnv *env, jobject thiz, jint v) { send1(env, thiz, JX_SET_OUT_VOL, v); }
JNIFN(void, nSetDeviceLowCut)(JNIEnv *env, jobject thiz, jint v) { send1(env, thiz, JX_SET_LOW_CUT, v); }
JNIFN(void, nSetDeviceSyncDenoise)(JNIEnv *env, jobject thiz, jint v) { send1(env, thiz, JX_SET_SYNC_DENOISE, v); }
JNIFN(void, nSetDeviceRxBright)(JNIEnv *env, jobject thiz, jint v) { send1(env, thiz, JX_SET_BRIGHTNESS, v); }

JNIFN(void, nSetDeviceEq)(JNIEnv *env, jobject thiz, jint e1, jint e2, jint e3, jint e4, jint e5, jint e6) {
    uint8_t p[6] = {(uint8_t)e1, (uint8_t)e2, (uint8_t)e3, (uint8_t)e4, (uint8_t)e5, (uint8_t)e6};
    send(env, thiz, JX_SET_EQ, p, 6);
}

JNIFN(void, nSetDeviceTime)(JNIEnv *env, jobject thiz, jint y, jint mo, jint d, jint h, jint mi) {
    uint8_t p[6] = {(uint8_t)(y >> 8), (uint8_t)y, (uint8_t)mo, (uint8_t)d, (uint8_t)h, (uint8_t)mi};
    send(env, thiz, JX_SET_TIME, p, 6);
}

static void put_name(JNIEnv *env, jstring s, uint8_t *dst) {
    if (s == NULL) return;
    const char *c = (*env)->GetStringUTFChars(env, s, NULL);
    if (c == NULL) return;
    size_t n = strlen(c);
    memcpy(dst, c, n > SF_NAME_LEN ? SF_NAME_LEN : n);
    (*env)->ReleaseStringUTFChars(env, s, c);
}

JNIFN(void, setDeviceName)(JNIEnv *env, jobject thiz, jstring rx, jstring tx1, jstring tx2) {
    uint8_t p[3 * SF_NAME_LEN] = {0};
    put_name(env, rx, p);
    put_name(env, tx1, p + SF_NAME_LEN);
    put_name(env, tx2, p + 2 * SF_NAME_LEN);
    send(env, thiz, JX_SET_NAME, p, sizeof p);
}

JNIFN(void, parseControlData)(JNIEnv *env, jobject thiz, jbyteArray data, jint len) {
    uint8_t d[SF_REPORT_LEN], f[SF_REPORT_LEN];
    jvalue a[22];
    int cmd, i;
    if (data == NULL) return;
    jsize al = (*env)->GetArrayLength(env, data);
    if (len > al) len = al;
    if (len > SF_REPORT_LEN) len = SF_REPORT_LEN;
    if (len < 5) return;
    (*env)->GetByteArrayRegion(env, data, 0, len, (jbyte *)d);
    if (sf_in(d, len, SF_PROTO_JX, f, &cmd) < 0) return;
    const uint8_t *p = f + 4;
    switch (cmd) {
    case JX_GET_SYS_STATUS:
        for (i = 0; i < JX_ST_LEN; i++) a[i].i = p[i];
        sf_call(env, thiz, "jxStatusCallBack", "(IIIIIIIIIIIIIIIIIIIIII)V", a);
        break;
    case JX_QUERY_STATUS:
        for (i = 0; i < JX_QS_INTS; i++) a[i].i = p[i];
        a[JX_QS_INTS].l = bytes(env, p + JX_QS_INTS, JX_QS_LEN - JX_QS_INTS);
        if (a[JX_QS_INTS].l == NULL) return;
        sf_call(env, thiz, "jxQueryStatusCallBack", "(IIIIIIIIIII[B)V", a);
        (*env)->DeleteLocalRef(env, a[JX_QS_INTS].l);
        break;
    case JX_GET_DEVICE_ID:
        for (i = 0; i < 4; i++) a[i].i = p[i];
        sf_call(env, thiz, "jxDeviceIdCallBack", "(IIII)V", a);
        break;
    case JX_GET_VERSION:
        for (i = 0; i < 3; i++) a[i].i = p[i];
        sf_call(env, thiz, "jxVersionCallBack", "(III)V", a);
        break;
    case JX_GET_SERIAL:
        a[0].l = bytes(env, p, SF_SN_LEN);
        a[1].l = bytes(env, p + SF_SN_LEN, SF_SN_LEN);
        if (a[0].l != NULL && a[1].l != NULL)
            sf_call(env, thiz, "jxSerialNumberCallBack", "([B[B)V", a);
        break;
    case JX_GET_NAME:
    case JX_SET_NAME:
        for (i = 0; i < 3; i++) {
            uint8_t nm[SF_NAME_LEN];
            memcpy(nm, p + i * SF_NAME_LEN, SF_NAME_LEN);
            for (int k = 0; k < SF_NAME_LEN; k++) if (nm[k] > 0x7e) nm[k] = '?';
            a[i].l = bytes(env, nm, SF_NAME_LEN);
            if (a[i].l == NULL) return;
        }
        sf_call(env, thiz, "jxDeviceNameCallBack", "([B[B[B)V", a);
        break;
    case JX_GET_STORAGE:
        a[0].i = (p[1] << 8) | p[2];
        a[1].i = p[0];
        sf_call(env, thiz, "jxDeviceStorageCallBack", "(II)V", a);
        break;
    case JX_FORMAT_TX: {
        a[0].i = p[0] - 1;
        a[1].i = p[1];
        a[2].l = (*env)->NewStringUTF(env, p[0] == 1 ? "tx1 format" : "tx2 format");
        if (a[2].l != NULL) sf_call(env, thiz, "jxDeviceSetStaCallBack", "(IILjava/lang/String;)V", a);
        break;
    }
    default:
        break; /* acknowledgements of set commands: state comes with the next status poll */
    }
}
