/* Report framing shared by libjxcontrol, libsinglecontrol and the stand-in receiver
 * (stubs/com/soldafen/standin/usb/Frames.java mirrors these values).
 * OUT (app -> device), 64 bytes: [0]=0x55 [1]=protocol [2]=command [3..]=payload, zero padded.
 * IN  (device -> app), 64 bytes: [0]=0x55 [1]=protocol [2]=payload length n [3]=command echoed
 *     [4..4+n-1]=payload [4+n]=0xAA, zero padded. The app may trim trailing zeros and keep only
 *     50 bytes, so n <= SF_IN_MAX_PAYLOAD and the end mark keeps every reply >= 5 bytes.
 * All payload values are single unsigned bytes unless noted (BE = big endian). */
#ifndef SOLDAFEN_FRAMES_H
#define SOLDAFEN_FRAMES_H
#include <stdint.h>
#include <string.h>

#define SF_REPORT_LEN 64
#define SF_HEAD 0x55
#define SF_PROTO_JX 0x43      /* receiver with TX1/TX2 (KM series, CM36, CM36Pro, CM26Pro) */
#define SF_PROTO_SINGLE 0x19  /* single microphone (VM15 over USB, BLE microphones) */
#define SF_END 0xAA
#define SF_IN_MAX_PAYLOAD 45
#define SF_NAME_LEN 14        /* JX name field, each of RX, TX1, TX2 */
#define SF_SN_LEN 6

/* JX commands. tx = 1 or 2. Replies to set commands echo their payload. */
#define JX_GET_SYS_STATUS 0x20 /* -> JX_ST_* (22) */
#define JX_QUERY_STATUS   0x21 /* -> JX_QS_* (14) */
#define JX_GET_DEVICE_ID  0x22 /* -> rxVid rxPid txVid txPid */
#define JX_GET_VERSION    0x23 /* -> rx tx1 tx2 (version byte: bits 7-6, 5-4, 3-0) */
#define JX_GET_SERIAL     0x24 /* -> rxSn[6] txSn[6] */
#define JX_GET_NAME       0x25 /* -> rx[14] tx1[14] tx2[14] ASCII, zero padded */
#define JX_SET_NAME       0x26 /* rx[14] tx1[14] tx2[14] -> same as JX_GET_NAME */
#define JX_GET_STORAGE    0x27 /* tx -> tx freeHi freeLo */
#define JX_SET_MUTE       0x30 /* tx v */
#define JX_SET_GAIN       0x31 /* tx v (raw seek bar value) */
#define JX_SET_DENOISE    0x32 /* tx level */
#define JX_SET_REC        0x33 /* tx 0|1 */
#define JX_WHICH_TX       0x34 /* tx: the TX shows itself */
#define JX_FORMAT_TX      0x35 /* tx -> tx result(1 = done) */
#define JX_PAIRING        0x36 /* 0 = RX, 1 = TX1, 2 = TX2 */
#define JX_SET_AUDIO_TRACK 0x40 /* input channel / track mode 0..2 */
#define JX_SET_SPEAKER    0x41
#define JX_SET_OUT_VOL    0x42
#define JX_SET_LOW_CUT    0x43 /* 0 off, 1 75 Hz, 2 150 Hz */
#define JX_SET_SYNC_DENOISE 0x44
#define JX_SET_BRIGHTNESS 0x45
#define JX_SET_EQ         0x46 /* eq1..eq6, raw 0..12 (6 = flat) */
#define JX_SET_TIME       0x47 /* yearHi yearLo month day hour minute */

/* JX_GET_SYS_STATUS reply, in jxStatusCallBack order */
enum { JX_ST_PAIR, JX_ST_CONNECT, JX_ST_TX1_MUTE, JX_ST_TX2_MUTE, JX_ST_TX1_DENOISE,
       JX_ST_TX1_DENOISE_LEVEL, JX_ST_TX2_DENOISE, JX_ST_TX2_DENOISE_LEVEL, JX_ST_TX1_GAIN,
       JX_ST_TX2_GAIN, JX_ST_TX1_CHARGE, JX_ST_TX1_BATT, JX_ST_TX2_CHARGE, JX_ST_TX2_BATT,
       JX_ST_TX1_RSSI, JX_ST_TX2_RSSI, JX_ST_SPEAKER, JX_ST_RX_CHARGE, JX_ST_RX_BATT,
       JX_ST_AUDIO_TRACK, JX_ST_TX1_REC, JX_ST_TX2_REC, JX_ST_LEN };
/* JX_QUERY_STATUS reply: jxQueryStatusCallBack ints, then its byte[] (tx1 gain, tx2 gain, brightness) */
enum { JX_QS_TX1_USED, JX_QS_TX2_USED, JX_QS_EQ1, JX_QS_EQ2, JX_QS_EQ3, JX_QS_EQ4, JX_QS_EQ5,
       JX_QS_EQ6, JX_QS_OUT_VOL, JX_QS_SYNC_DENOISE, JX_QS_LOW_CUT, JX_QS_TX1_GAIN, JX_QS_TX2_GAIN,
       JX_QS_BRIGHTNESS, JX_QS_LEN };
#define JX_QS_INTS JX_QS_TX1_GAIN

/* Single-protocol commands; all >= 0x10 (the app takes a reply byte 3 < 0x10 as a plain ack).
 * The BLE link probe 55 19 10 D7 is SC_GET_SYS_STATE (its payload byte is ignored). */
#define SC_GET_SYS_STATE  0x10 /* -> SC_ST_* (12), or 18 with eq1..eq6 appended */
#define SC_QUERY_STATUS   0x11 /* -> SC_QS_* (13) */
#define SC_GET_DEVICE_ID  0x12 /* -> vid pid */
#define SC_GET_VERSION    0x13 /* -> version BE16 */
#define SC_GET_SERIAL     0x14 /* -> sn[6] */
#define SC_GET_NAME       0x15 /* -> len utf8[len] */
#define SC_SET_NAME       0x16 /* len utf8[len] -> same as SC_GET_NAME */
#define SC_GET_BLE_NAME   0x17 /* -> len utf8[len] */
#define SC_GET_STORAGE    0x18 /* -> total BE32, available BE32 */
#define SC_GET_EQ         0x19 /* -> eq1..eq6 */
#define SC_SET_MUTE       0x30
#define SC_SET_VOLUME     0x31 /* microphone gain */
#define SC_SET_DENOISE    0x32
#define SC_SET_REC        0x33
#define SC_SET_AUDIO_TRACK 0x34
#define SC_SET_SPEAKER    0x35
#define SC_SET_OUT_VOLUME 0x36
#define SC_SET_LOW_CUT    0x37
#define SC_SET_RGB        0x38
#define SC_SET_HP_MODE    0x39
#define SC_SET_EQ         0x3A /* eq1..eq6 -> same as SC_GET_EQ */
#define SC_SET_TIME       0x3B /* utc seconds BE32 -> result */
#define SC_ENTER_UPGRADE  0x3C /* -> result */
#define SC_NAME_MAX 44

/* SC_GET_SYS_STATE reply, in onDeviceSystemStatusCallBack order. The app reads out volume from
 * RSSI on VM15 (3/0x0f) and on 2/0x16, 2/0x17, where CONNECT is the RGB mode and AUDIO_TRACK the HP mode. */
enum { SC_ST_PROTOCOL, SC_ST_CONNECT, SC_ST_MUTE, SC_ST_REC, SC_ST_DENOISE, SC_ST_DENOISE_LEVEL,
       SC_ST_GAIN, SC_ST_CHARGE, SC_ST_BATTERY, SC_ST_RSSI, SC_ST_SPEAKER, SC_ST_AUDIO_TRACK,
       SC_ST_LEN, SC_ST_EQ1 = SC_ST_LEN, SC_ST_LEN_EQ = SC_ST_LEN + 6 };
/* SC_QUERY_STATUS reply: jxQueryStatusCallBack ints, then 3 reserved bytes as its byte[] */
enum { SC_QS_STORAGE_USED, SC_QS_RECORDING, SC_QS_MUTE, SC_QS_RGB, SC_QS_OUT_VOLUME, SC_QS_REC_MODE,
       SC_QS_EQ_PRESET, SC_QS_GAIN, SC_QS_RESERVED, SC_QS_LOW_CUT, SC_QS_INTS, SC_QS_LEN = SC_QS_INTS + 3 };

/* Builds an OUT report into f[64]. */
static inline void sf_out(uint8_t *f, int proto, int cmd, const uint8_t *p, int n) {
    memset(f, 0, SF_REPORT_LEN);
    f[0] = SF_HEAD; f[1] = (uint8_t)proto; f[2] = (uint8_t)cmd;
    if (n > SF_REPORT_LEN - 3) n = SF_REPORT_LEN - 3;
    if (n > 0) memcpy(f + 3, p, (size_t)n);
}

/* Reads an IN report of len bytes (trailing zeros may be trimmed) into f[64]; returns the
 * payload length and sets *cmd, or -1 when it is not a frame of this protocol. */
static inline int sf_in(const uint8_t *d, int len, int proto, uint8_t *f, int *cmd) {
    memset(f, 0, SF_REPORT_LEN);
    if (len > SF_REPORT_LEN) len = SF_REPORT_LEN;
    if (len < 5) return -1;
    memcpy(f, d, (size_t)len);
    int n = f[2];
    if (f[0] != SF_HEAD || f[1] != proto || n > SF_REPORT_LEN - 5) return -1;
    if (4 + n < len && f[4 + n] != SF_END) return -1;
    *cmd = f[3];
    return n;
}
#endif
