/*
 * libnwfwfile: reads the .nwfw firmware container for com.soldafen.nwfw.NwFwFile.
 * Layout (little-endian; soldafen_ota.h has the reader): "NWFW", u16 version 1, u16 vid, u16 pid,
 * u16 0, u32 inner length N, u32 CRC-32 of the inner file, 32-byte NUL-padded inner file name,
 * then the N bytes of the inner file.
 * The inner file is written to <.../microphoneFirmware>/fw/ (FileOperations.MICROPHONE_FIRMWARE_FW)
 * when the package lies under a microphoneFirmware folder, else to fw/ beside the package.
 */
#include <jni.h>
#include <sys/stat.h>
#include "soldafen_ota.h"

JNIEXPORT jintArray JNICALL
Java_com_soldafen_nwfw_NwFwFile_getNwFwFilePidVid(JNIEnv *env, jobject thiz, jstring jpath) {
    const char *path = (*env)->GetStringUTFChars(env, jpath, NULL);
    nwfw_info info;
    jint v[2] = {-1, -1};
    if (path && nwfw_read(path, &info, NULL) == 0) {
        v[0] = info.vid;
        v[1] = info.pid;
    }
    if (path) (*env)->ReleaseStringUTFChars(env, jpath, path);
    jintArray out = (*env)->NewIntArray(env, 2);
    if (out) (*env)->SetIntArrayRegion(env, out, 0, 2, v);
    return out;
}

static int extract(const char *path, char *out, size_t cap) {
    nwfw_info info;
    uint8_t *data = NULL;
    if (nwfw_read(path, &info, &data) != 0) return -1;
    const char *slash = strrchr(path, '/');
    const char *base = slash ? slash + 1 : path;
    const char *mf = strstr(path, "/microphoneFirmware/");
    int dirlen = mf ? (int)(mf - path) + (int)strlen("/microphoneFirmware") : (int)(base - path);
    char dir[4096];
    snprintf(dir, sizeof dir, "%.*s%sfw", dirlen, path, mf ? "/" : "");
    mkdir(dir, 0755);
    int named = info.name[0] && !strchr(info.name, '/') && strcmp(info.name, ".") && strcmp(info.name, "..");
    if (named) snprintf(out, cap, "%s/%s", dir, info.name);
    else snprintf(out, cap, "%s/%.*s.bin", dir, (int)(strlen(base) - strlen(".nwfw")), base);
    FILE *f = fopen(out, "wb");
    int ok = f && fwrite(data, 1, info.len, f) == info.len;
    if (f && fclose(f) != 0) ok = 0;
    free(data);
    return ok ? 0 : -1;
}

JNIEXPORT jstring JNICALL
Java_com_soldafen_nwfw_NwFwFile_getNwFwFileResFilePath(JNIEnv *env, jobject thiz, jstring jpath) {
    const char *path = (*env)->GetStringUTFChars(env, jpath, NULL);
    char out[4400] = "";
    if (path && extract(path, out, sizeof out) != 0) out[0] = 0;
    if (path) (*env)->ReleaseStringUTFChars(env, jpath, path);
    return (*env)->NewStringUTF(env, out);
}
