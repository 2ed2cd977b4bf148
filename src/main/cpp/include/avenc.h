/* 16-bit PCM to AAC through libavcodec, muxed by libavformat (ADTS for .aac, MP4 for .m4a).
 * Shared by libaacencode and libm4a_encode; each keeps one AvEnc. */
#include <string.h>
#include <libavcodec/avcodec.h>
#include <libavformat/avformat.h>
#include <libavutil/channel_layout.h>

typedef struct {
    AVFormatContext *fmt;
    AVCodecContext *cc;
    AVStream *st;
    AVFrame *frame;
    AVPacket *pkt;
    int channels, filled;
    int64_t pts;
} AvEnc;

static int avenc_drain(AvEnc *e, AVFrame *f) {
    int r = avcodec_send_frame(e->cc, f);
    while (r >= 0) {
        r = avcodec_receive_packet(e->cc, e->pkt);
        if (r == AVERROR(EAGAIN) || r == AVERROR_EOF) return 0;
        if (r < 0) break;
        av_packet_rescale_ts(e->pkt, e->cc->time_base, e->st->time_base);
        e->pkt->stream_index = e->st->index;
        r = av_interleaved_write_frame(e->fmt, e->pkt);
    }
    return r;
}

static void avenc_free(AvEnc *e) {
    if (e->fmt && !(e->fmt->oformat->flags & AVFMT_NOFILE)) avio_closep(&e->fmt->pb);
    avformat_free_context(e->fmt);
    avcodec_free_context(&e->cc);
    av_frame_free(&e->frame);
    av_packet_free(&e->pkt);
    memset(e, 0, sizeof *e);
}

/* format: muxer name, or NULL to take it from the path's extension. Returns 0 on success. */
static int avenc_open(AvEnc *e, const char *path, const char *format, int rate, int channels, int bitRate) {
    av_log_set_level(AV_LOG_ERROR);
    const AVCodec *codec = avcodec_find_encoder(AV_CODEC_ID_AAC);
    if (!codec || avformat_alloc_output_context2(&e->fmt, NULL, format, path) < 0) return -1;
    e->channels = channels = channels == 1 ? 1 : 2;
    e->cc = avcodec_alloc_context3(codec);
    e->cc->sample_fmt = AV_SAMPLE_FMT_FLTP;
    e->cc->sample_rate = rate;
    av_channel_layout_default(&e->cc->ch_layout, channels);
    e->cc->bit_rate = bitRate > 0 && bitRate < 1000 ? bitRate * 1000 : bitRate > 0 ? bitRate : 128000 * channels;
    e->cc->time_base = (AVRational) {1, rate};
    if (e->fmt->oformat->flags & AVFMT_GLOBALHEADER) e->cc->flags |= AV_CODEC_FLAG_GLOBAL_HEADER;
    if (avcodec_open2(e->cc, codec, NULL) < 0) { avenc_free(e); return -2; }
    e->st = avformat_new_stream(e->fmt, NULL);
    avcodec_parameters_from_context(e->st->codecpar, e->cc);
    e->st->time_base = e->cc->time_base;
    if (avio_open(&e->fmt->pb, path, AVIO_FLAG_WRITE) < 0) { avenc_free(e); return -3; }
    if (avformat_write_header(e->fmt, NULL) < 0) { avenc_free(e); return -4; }
    e->frame = av_frame_alloc();
    e->frame->format = AV_SAMPLE_FMT_FLTP;
    e->frame->sample_rate = rate;
    e->frame->nb_samples = e->cc->frame_size;
    av_channel_layout_copy(&e->frame->ch_layout, &e->cc->ch_layout);
    av_frame_get_buffer(e->frame, 0);
    e->pkt = av_packet_alloc();
    e->filled = 0;
    e->pts = 0;
    return 0;
}

static int avenc_send_frame(AvEnc *e) {
    e->frame->nb_samples = e->filled;
    e->frame->pts = e->pts;
    e->pts += e->filled;
    e->filled = 0;
    return avenc_drain(e, e->frame);
}

/* pcm: interleaved signed 16-bit little-endian samples, n bytes. */
static int avenc_write(AvEnc *e, const int16_t *pcm, int n) {
    if (!e->fmt) return -1;
    int frames = n / (2 * e->channels);
    for (int i = 0; i < frames; i++) {
        if (e->filled == 0 && av_frame_make_writable(e->frame) < 0) return -1;
        for (int c = 0; c < e->channels; c++)
            ((float *) e->frame->data[c])[e->filled] = pcm[i * e->channels + c] / 32768.0f;
        if (++e->filled == e->cc->frame_size && avenc_send_frame(e) < 0) return -1;
    }
    return 0;
}

static int avenc_close(AvEnc *e) {
    if (!e->fmt) return -1;
    int r = 0;
    if (e->filled > 0) r = avenc_send_frame(e);
    avenc_drain(e, NULL);
    if (av_write_trailer(e->fmt) < 0) r = -1;
    avenc_free(e);
    return r;
}
