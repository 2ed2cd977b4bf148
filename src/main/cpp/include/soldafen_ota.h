/*
 * Firmware upgrade over the USB HID receiver: the .nwfw container and the OTA framing shared by
 * libjxota, liblmw_ota and libnwfwfile (and mirrored by the stand-in receiver).
 *
 * .nwfw file (all numbers little-endian):
 *   0  4  magic "NWFW"
 *   4  2  format version, 1
 *   6  2  vid             8  2  pid            10  2  reserved, 0
 *  12  4  inner length N  16  4  CRC-32 of the inner file (zlib / java.util.zip.CRC32)
 *  20 32  inner file name, ASCII, NUL-padded; empty = "<name of the .nwfw without .nwfw>.bin"
 *  52  N  inner file (the firmware image that is sent)
 *
 * Frame app -> device: one 64-byte HID OUT report.
 *   0 0xA5  1 0x5A  2 cmd  3 target (0 RX, 1 TX1, 2 TX2)  4-5 seq (LE, DATA only, else 0)
 *   6 payload length (<= 56)  7..62 payload, zero-padded  63 sum of bytes 0..62 (mod 256)
 * Commands:
 *   ENTER_BOOT  no payload. The target enters its bootloader. An RX in application mode acks, then
 *               leaves USB and comes back as its upgrade device; a target already in its
 *               bootloader acks OK and stays. (HidUpgradeManager.rxJoinBootLoader, and the first
 *               frame of an lmw upgrade when needJoinBootLoader is 1.)
 *   START       payload: image size u32, image CRC-32 u32, block count u16. Accepted in application
 *               mode (KM series over JXOta, VM15, TX targets relayed by the RX) and in bootloader mode.
 *   DATA        seq = block index from 0; payload = image bytes [seq*56, seq*56+len).
 *   END         payload: image size u32, image CRC-32 u32. The device checks what it received; on OK
 *               it acks, then the target restarts into the new image (an RX leaves USB and comes back
 *               with the new version).
 *   RESTART     no payload. The target restarts into its application (HidUpgradeManager.rxRestart).
 * Ack device -> app: the first 3 bytes of one HID IN report (rest zero), all three non-zero:
 *   0 0xAC  1 cmd it answers  2 status (OK / RESEND: bad sum or unexpected seq, send again /
 *   BUSY: wait and send again / FAIL: give up).
 * The app sends one frame and waits for its ack (1.5 s, up to 5 tries) before the next.
 */
#ifndef SOLDAFEN_OTA_H
#define SOLDAFEN_OTA_H

#include <stdint.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>

#define NWFW_MAGIC "NWFW"
#define NWFW_VERSION 1
#define NWFW_HEADER 52
#define NWFW_NAME_LEN 32

#define SOTA_FRAME 64
#define SOTA_SYNC0 0xA5
#define SOTA_SYNC1 0x5A
#define SOTA_BLOCK 56
#define SOTA_ACK_TAG 0xAC

#define SOTA_CMD_ENTER_BOOT 0x01
#define SOTA_CMD_START 0x02
#define SOTA_CMD_DATA 0x03
#define SOTA_CMD_END 0x04
#define SOTA_CMD_RESTART 0x05

#define SOTA_ACK_OK 0x01
#define SOTA_ACK_RESEND 0x02
#define SOTA_ACK_BUSY 0x03
#define SOTA_ACK_FAIL 0x04

#define SOTA_ACK_TIMEOUT_MS 1500
#define SOTA_TRIES 5

static inline uint32_t sota_crc32(const uint8_t *p, size_t n) {
    uint32_t c = 0xFFFFFFFFu;
    for (size_t i = 0; i < n; i++) {
        c ^= p[i];
        for (int k = 0; k < 8; k++) c = (c >> 1) ^ (0xEDB88320u & (0u - (c & 1u)));
    }
    return ~c;
}

static inline void sota_put16(uint8_t *p, uint32_t v) { p[0] = v & 0xFF; p[1] = (v >> 8) & 0xFF; }
static inline void sota_put32(uint8_t *p, uint32_t v) { sota_put16(p, v); sota_put16(p + 2, v >> 16); }
static inline uint32_t sota_get16(const uint8_t *p) { return p[0] | (p[1] << 8); }
static inline uint32_t sota_get32(const uint8_t *p) { return sota_get16(p) | (sota_get16(p + 2) << 16); }

/* Fills out[64] with one frame; returns SOTA_FRAME. */
static inline int sota_frame(uint8_t *out, int cmd, int target, int seq, const uint8_t *payload, int len) {
    memset(out, 0, SOTA_FRAME);
    out[0] = SOTA_SYNC0; out[1] = SOTA_SYNC1; out[2] = (uint8_t)cmd; out[3] = (uint8_t)target;
    sota_put16(out + 4, (uint32_t)seq);
    out[6] = (uint8_t)len;
    if (len > 0) memcpy(out + 7, payload, len);
    unsigned sum = 0;
    for (int i = 0; i < SOTA_FRAME - 1; i++) sum += out[i];
    out[SOTA_FRAME - 1] = (uint8_t)sum;
    return SOTA_FRAME;
}

/* START / END payloads; return the payload length. */
static inline int sota_start_payload(uint8_t *p, uint32_t size, uint32_t crc) {
    sota_put32(p, size); sota_put32(p + 4, crc); sota_put16(p + 8, (size + SOTA_BLOCK - 1) / SOTA_BLOCK);
    return 10;
}
static inline int sota_end_payload(uint8_t *p, uint32_t size, uint32_t crc) {
    sota_put32(p, size); sota_put32(p + 4, crc);
    return 8;
}

/* Returns the ack status for cmd, or 0 if the bytes are no ack for cmd. */
static inline int sota_ack_status(const uint8_t *b, int n, int cmd) {
    return (n >= 3 && b[0] == SOTA_ACK_TAG && b[1] == cmd) ? b[2] : 0;
}

typedef struct {
    int vid, pid;
    uint32_t len, crc;
    char name[NWFW_NAME_LEN + 1];
} nwfw_info;

/* Reads and checks a .nwfw file. With inner != NULL the image is returned in a malloc'd buffer.
 * Returns 0 on success, -1 for a missing, short or damaged file. */
static inline int nwfw_read(const char *path, nwfw_info *info, uint8_t **inner) {
    uint8_t h[NWFW_HEADER];
    FILE *f = fopen(path, "rb");
    if (!f) return -1;
    int ok = fread(h, 1, NWFW_HEADER, f) == NWFW_HEADER && !memcmp(h, NWFW_MAGIC, 4)
             && sota_get16(h + 4) == NWFW_VERSION;
    uint8_t *buf = NULL;
    if (ok) {
        info->vid = (int)sota_get16(h + 6);
        info->pid = (int)sota_get16(h + 8);
        info->len = sota_get32(h + 12);
        info->crc = sota_get32(h + 16);
        memcpy(info->name, h + 20, NWFW_NAME_LEN);
        info->name[NWFW_NAME_LEN] = 0;
        buf = malloc(info->len ? info->len : 1);
        ok = buf && fread(buf, 1, info->len, f) == info->len && fgetc(f) == EOF
             && sota_crc32(buf, info->len) == info->crc;
    }
    fclose(f);
    if (!ok || !inner) free(buf);
    else *inner = buf;
    return ok ? 0 : -1;
}

/* Reads a whole file (the extracted image) into a malloc'd buffer; returns 0 on success. */
static inline int sota_read_file(const char *path, uint8_t **data, uint32_t *len) {
    FILE *f = fopen(path, "rb");
    if (!f) return -1;
    long n = (fseek(f, 0, SEEK_END) == 0) ? ftell(f) : -1;
    uint8_t *buf = (n >= 0 && fseek(f, 0, SEEK_SET) == 0) ? malloc(n ? n : 1) : NULL;
    int ok = buf && fread(buf, 1, n, f) == (size_t)n;
    fclose(f);
    if (!ok) { free(buf); return -1; }
    *data = buf; *len = (uint32_t)n;
    return 0;
}

#endif
