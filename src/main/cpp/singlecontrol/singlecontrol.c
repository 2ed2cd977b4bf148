/* libsinglecontrol: single-microphone protocol for com.soldafen.jxcontrol.SingleControl (frames in
 * soldafen_frames.h). Commands go out through SingleControl.onWriteDataToDevice(byte[]); replies come
 * in through nParseSingleMsgPacket and reach Java only through the declared callbacks. */
#include "soldafen_jni.h"

#define JNIFN(ret, name) JNIEXPORT ret JNICALL Java_com_soldafen_jxcontrol_SingleControl_##name

static void send(JNIEnv *env, jobject thiz, int cmd, const uint8_t *p, int n) {
    sf_send(env, thiz, "onWriteDataToDevice", SF_PROTO_SINGLE, cmd, p, n);
}

static void send1(JNIEnv *env, jobject thiz, int cmd, int v) {
    uint8_t p[1] = {(uint8_t)v};
    send(env, thiz, cmd, p, 1);
}

/* Length-prefixed UTF-8 text cut at the first byte that would break modified UTF-8. */
static jstring text(JNIEnv *env, const uint8_t *p) {
    char s[SC_NAME_MAX + 1];
    int n = p[0] > SC_NAME_MAX ? SC_NAME_MAX : p[0], i = 0;
    const uint8_t *t = p + 1;
    while (i < n && t[i] != 0) {
        int k = t[i] < 0x80 ? 1 : (t[i] & 0xE0) == 0xC0 ? 2 : (t[i] & 0xF0) == 0xE0 ? 3 : 0;
        if (k == 0 || i + k > n) break;
        int ok = 1;
        for (int j = 1; j < k; j++) if ((t[i + j] & 0xC0) != 0x80) ok = 0;
        if (!ok) break;
        i += k;
    }
    memcpy(s, t, (size_t)i);
    s[i] = 0;
    return (*env)->NewStringUTF(env, s);
}

JNIFN(void, nInit)(JNIEnv *env, jobject thiz) { (void)env; (void)thiz; }
JNIFN(void, nGetSystemState)(JNIEnv *env, jobject thiz) { send(env, thiz, SC_GET_SYS_STATE, NULL, 0); }
JNIFN(void, nQueryDeviceStatus)(JNIEnv *env, jobject thiz) { send(env, thiz, SC_QUERY_STATUS, NULL, 0); }
JNIFN(void, nGetDeviceId)(JNIEnv *env, jobject thiz) { send(env, thiz, SC_GET_DEVICE_ID, NULL, 0); }
JNIFN(void, nGetDeviceVer)(JNIEnv *env, jobject thiz) { send(env, thiz, SC_GET_VERSION, NULL, 0); }
JNIFN(void, nGetSerialNumber)(JNIEnv *env, jobject thiz) { send(env, thiz, SC_GET_SERIAL, NULL, 0); }
JNIFN(void, nGetDeviceName)(JNIEnv *env, jobject thiz) { send(env, thiz, SC_GET_NAME, NULL, 0); }
JNIFN(void, nGetBleName)(JNIEnv *env, jobject thiz) { send(env, thiz, SC_GET_BLE_NAME, NULL, 0); }
JNIFN(void, nGetDeviceStorage)(JNIEnv *env, jobject thiz) { send(env, thiz, SC_GET_STORAGE, NULL, 0); }
JNIFN(void, nGetDeviceEq)(JNIEnv *env, jobject thiz) { send(env, thiz, SC_GET_EQ, NULL, 0); }
JNIFN(void, nSetDeviceUpgrade)(JNIEnv *env, jobject thiz) { send(env, thiz, SC_ENTER_UPGRADE, NULL, 0); }
JNIFN(void, nSetDeviceMute)(JNIEnv *env, jobject thiz, jint v) { send1(env, thiz, SC_SET_MUTE, v); }
JNIFN(void, nSetDeviceVolume)(JNIEnv *env, jobject thiz, jint v) { send1(env, thiz, SC_SET_VOLUME, v); }
JNIFN(void, nSetDeviceDenoise)(JNIEnv *env, jobject thiz, jint v) { send1(env, thiz, SC_SET_DENOISE, v); }
JNIFN(void, nSetDeviceRec)(JNIEnv *env, jobject thiz, jint v) { send1(env, thiz, SC_SET_REC, v); }
JNIFN(void, nSetDeviceAudioTrack)(JNIEnv *env, jobject thiz, jint v) { send1(env, thiz, SC_SET_AUDIO_TRACK, v); }
JNIFN(void, setDeviceSpeakerSta)(JNIEnv *env, jobject thiz, jint v) { send1(env, thiz, SC_SET_SPEAKER, v); }
JNIFN(void, nSetDeviceOutVolume)(JNIEnv *env, jobject thiz, jint v) { send1(env, thiz, SC_SET_OUT_VOLUME, v); }
JNIFN(void, nSetDeviceLowCut)(JNIEnv *env, jobject thiz, jint v) { send1(env, thiz, SC_SET_LOW_CUT, v); }
JNIFN(void, nSetDeviceRGBLight)(JNIEnv *env, jobject thiz, jint v) { send1(env, thiz, SC_SET_RGB, v); }
JNIFN(void, nSetDeviceHPMode)(JNIEnv *env, jobject thiz, jint v) { send1(env, thiz, SC_SET_HP_MODE, v); }

JNIFN(void, nSetDeviceEq)(JNIEnv *env, jobject thiz, jint e1, jint e2, jint e3, jint e4, jint e5, jint e6) {
    uint8_t p[6] = {(uint8_t)e1, (uint8_t)e2, (uint8_t)e3, (uint8_t)e4, (uint8_t)e5, (uint8_t)e6};
    send(env, thiz, SC_SET_EQ, p, 6);
}

JNIFN(void, nSetDeviceTime)(JNIEnv *env, jobject thiz, jlong utc) {
    uint8_t p[4] = {(uint8_t)(utc >> 24), (uint8_t)(utc >> 16), (uint8_t)(utc >> 8), (uint8_t)utc};
    send(env, thiz, SC_SET_TIME, p, 4);
}

JNIFN(void, nSetDeviceName)(JNIEnv *env, jobject thiz, jstring name, jint len) {
    uint8_t p[1 + SC_NAME_MAX] = {0};
    (void)len; /* a Java char count; the frame carries the UTF-8 byte count */
    if (name == NULL) return;
    const char *c = (*env)->GetStringUTFChars(env, name, NULL);
    if (c == NULL) return;
    size_t n = strlen(c);
    if (n > SC_NAME_MAX) n = SC_NAME_MAX;
    p[0] = (uint8_t)n;
    memcpy(p + 1, c, n);
    (*env)->ReleaseStringUTFChars(env, name, c);
    send(env, thiz, SC_SET_NAME, p, 1 + (int)n);
}

static jlong be32(const uint8_t *p) {
    return ((jlong)p[0] << 24) | ((jlong)p[1] << 16) | ((jlong)p[2] << 8) | p[3];
}

JNIFN(void, nParseSingleMsgPacket)(JNIEnv *env, jobject thiz, jbyteArray data, jint len) {
    uint8_t d[SF_REPORT_LEN], f[SF_REPORT_LEN];
    jvalue a[12];
    int cmd, n, i;
    if (data == NULL) return;
    jsize al = (*env)->GetArrayLength(env, data);
    if (len > al) len = al;
    if (len > SF_REPORT_LEN) len = SF_REPORT_LEN;
    if (len < 5) return;
    (*env)->GetByteArrayRegion(env, data, 0, len, (jbyte *)d);
    if ((n = sf_in(d, len, SF_PROTO_SINGLE, f, &cmd)) < 0) return;
    const uint8_t *p = f + 4;
    switch (cmd) {
    case SC_GET_SYS_STATE:
        for (i = 0; i < SC_ST_LEN; i++) a[i].i = p[i];
        sf_call(env, thiz, "onDeviceSystemStatusCallBack", "(IIIIIIIIIIII)V", a);
        if (n < SC_ST_LEN_EQ) break;
        p += SC_ST_EQ1; /* fall through with the appended EQ bands */
    case SC_GET_EQ:
    case SC_SET_EQ:
        for (i = 0; i < 6; i++) a[i].i = p[i];
        sf_call(env, thiz, "jxEqStatusRefresh", "(IIIIII)V", a);
        break;
    case SC_QUERY_STATUS:
        for (i = 0; i < SC_QS_INTS; i++) a[i].i = p[i];
        a[SC_QS_INTS].l = (*env)->NewByteArray(env, SC_QS_LEN - SC_QS_INTS);
        if (a[SC_QS_INTS].l == NULL) return;
        (*env)->SetByteArrayRegion(env, a[SC_QS_INTS].l, 0, SC_QS_LEN - SC_QS_INTS, (const jbyte *)(p + SC_QS_INTS));
        sf_call(env, thiz, "jxQueryStatusCallBack", "(IIIIIIIIII[B)V", a);
        break;
    case SC_GET_DEVICE_ID:
        a[0].i = p[0]; a[1].i = p[1];
        sf_call(env, thiz, "onDeviceIdCallBack", "(II)V", a);
        break;
    case SC_GET_VERSION:
        a[0].i = (p[0] << 8) | p[1];
        sf_call(env, thiz, "onDeviceVersionCallBack", "(I)V", a);
        break;
    case SC_GET_SERIAL:
        a[0].l = (*env)->NewByteArray(env, SF_SN_LEN);
        if (a[0].l == NULL) return;
        (*env)->SetByteArrayRegion(env, a[0].l, 0, SF_SN_LEN, (const jbyte *)p);
        sf_call(env, thiz, "onSerialNumberCallBack", "([B)V", a);
        break;
    case SC_GET_NAME:
    case SC_SET_NAME:
        if ((a[0].l = text(env, p)) != NULL) sf_call(env, thiz, "onDeviceNameCallBack", "(Ljava/lang/String;)V", a);
        break;
    case SC_GET_BLE_NAME:
        if ((a[0].l = text(env, p)) != NULL) sf_call(env, thiz, "onDeviceBleNameCallBack", "(Ljava/lang/String;)V", a);
        break;
    case SC_GET_STORAGE:
        a[0].j = be32(p); a[1].j = be32(p + 4);
        sf_call(env, thiz, "onDeviceStorageCallBack", "(JJ)V", a);
        break;
    case SC_ENTER_UPGRADE:
        a[0].i = p[0];
        sf_call(env, thiz, "onDeviceEnterUpgradeCallBack", "(I)V", a);
        break;
    case SC_SET_TIME:
        a[0].i = p[0];
        sf_call(env, thiz, "onSetDeviceTimeCallBack", "(I)V", a);
        break;
    default:
        break; /* acknowledgements of set commands */
    }
}
