package com.soldafen.testlib;

public final class R {
  private R() {}

  public static final class attr {
    public static int ijkAngle = 2130969278;

    public static int ijkCornerHeight = 2130969279;

    public static int ijkCornerWidth = 2130969280;

    public static int ijkCount = 2130969281;

    public static int ijkGap = 2130969282;

    public static int ijkLeftCenterX = 2130969283;

    public static int ijkLineLength = 2130969284;

    public static int ijkLineWidth = 2130969285;

    public static int ijkMax = 2130969286;

    public static int ijkProgress = 2130969287;

    public static int ijkProgressBackgroundColor = 2130969288;

    public static int ijkProgressColor = 2130969289;

    public static int ijkProgressRadius = 2130969290;

    public static int ijkProgressStartAngle = 2130969291;

    public static int ijkProgressStrokeWidth = 2130969292;

    public static int ijkProgressText = 2130969293;

    public static int ijkProgressTextColor = 2130969294;

    public static int ijkProgressTextSize = 2130969295;

    public static int ijkProgressTextVisibility = 2130969296;

    public static int ijkRadius = 2130969297;

    public static int ijkSolid = 2130969298;

    public static int ijkStrokeWidth = 2130969299;

    private attr() {}
  }

  public static final class color {
    public static int colorAccent = 2131099720;

    public static int colorPrimary = 2131099721;

    public static int colorPrimaryDark = 2131099722;

    public static int ijk_circle_progress_color = 2131099891;

    public static int ijk_circle_progress_text_color = 2131099892;

    public static int ijk_seek_background = 2131099893;

    public static int ijk_seek_dot = 2131099894;

    public static int ijk_seek_progress = 2131099895;

    public static int ijk_seek_secondary_progress = 2131099896;

    public static int ijk_speed_background = 2131099897;

    public static int ijk_speed_text_color = 2131099898;

    public static int ijk_voice_brightness_background = 2131099899;

    private color() {}
  }

  public static final class dimen {
    public static int ijk_brightness_gap = 2131165765;

    public static int ijk_brightness_height = 2131165766;

    public static int ijk_brightness_line_length = 2131165767;

    public static int ijk_brightness_line_width = 2131165768;

    public static int ijk_brightness_radius = 2131165769;

    public static int ijk_brightness_width = 2131165770;

    public static int ijk_circle_progress_margin = 2131165771;

    public static int ijk_circle_progress_stroke_width = 2131165772;

    public static int ijk_circle_progress_text_size = 2131165773;

    public static int ijk_speed_text_size = 2131165774;

    public static int ijk_voice_brightness_height = 2131165775;

    public static int ijk_voice_brightness_width = 2131165776;

    public static int ijk_voice_height = 2131165777;

    public static int ijk_voice_stroke_width = 2131165778;

    public static int ijk_voice_width = 2131165779;

    private dimen() {}
  }

  public static final class drawable {
    public static int android_ic_loading_01 = 2131230840;

    public static int android_ic_loading_02 = 2131230841;

    public static int android_ic_loading_03 = 2131230842;

    public static int android_ic_loading_04 = 2131230843;

    public static int android_ic_loading_05 = 2131230844;

    public static int android_ic_loading_06 = 2131230845;

    public static int android_ic_loading_07 = 2131230846;

    public static int android_ic_loading_08 = 2131230847;

    public static int android_ic_loading_09 = 2131230848;

    public static int android_ic_loading_10 = 2131230849;

    public static int android_ic_loading_11 = 2131230850;

    public static int android_ic_loading_12 = 2131230851;

    public static int ijk_anim_loading = 2131231025;

    public static int ijk_layer_seek_bar = 2131231026;

    public static int ijk_seek_dot = 2131231027;

    public static int ijk_speed_background = 2131231028;

    public static int ijk_voice_brightness_background = 2131231029;

    private drawable() {}
  }

  public static final class id {
    public static int group_bottom = 2131362291;

    public static int ijk_circle_progress = 2131362318;

    public static int ijk_video_brightness = 2131362319;

    public static int ijk_video_voice = 2131362320;

    public static int ijk_voice_brightness = 2131362321;

    public static int invisible = 2131362339;

    public static int iv_ijk_center = 2131362470;

    public static int iv_ijk_cover = 2131362471;

    public static int iv_ijk_play = 2131362472;

    public static int iv_ijk_screen = 2131362473;

    public static int seek_ijk_bar = 2131362964;

    public static int tv_ijk_current = 2131363191;

    public static int tv_ijk_duration = 2131363192;

    public static int tv_ijk_speed = 2131363193;

    public static int visible = 2131363332;

    private id() {}
  }

  public static final class layout {
    public static int ijk_video_control = 2131558560;

    private layout() {}
  }

  public static final class mipmap {
    public static int ic_ijk_pause_center = 2131755032;

    public static int ic_ijk_pause_control = 2131755033;

    public static int ic_ijk_play_control = 2131755034;

    public static int ic_ijk_replay = 2131755035;

    public static int ic_ijk_screen_fill = 2131755036;

    public static int ic_ijk_screen_small = 2131755037;

    private mipmap() {}
  }

  public static final class styleable {
    public static int VideoBrightness_ijkGap = 0;

    public static int VideoBrightness_ijkLineLength = 1;

    public static int VideoBrightness_ijkLineWidth = 2;

    public static int VideoBrightness_ijkRadius = 3;

    public static int VideoBrightness_ijkSolid = 4;

    public static int VideoCircleProgress_ijkMax = 0;

    public static int VideoCircleProgress_ijkProgress = 1;

    public static int VideoCircleProgress_ijkProgressBackgroundColor = 2;

    public static int VideoCircleProgress_ijkProgressColor = 3;

    public static int VideoCircleProgress_ijkProgressRadius = 4;

    public static int VideoCircleProgress_ijkProgressStartAngle = 5;

    public static int VideoCircleProgress_ijkProgressStrokeWidth = 6;

    public static int VideoCircleProgress_ijkProgressText = 7;

    public static int VideoCircleProgress_ijkProgressTextColor = 8;

    public static int VideoCircleProgress_ijkProgressTextSize = 9;

    public static int VideoCircleProgress_ijkProgressTextVisibility = 10;

    public static int VideoVoice_ijkAngle = 0;

    public static int VideoVoice_ijkCornerHeight = 1;

    public static int VideoVoice_ijkCornerWidth = 2;

    public static int VideoVoice_ijkCount = 3;

    public static int VideoVoice_ijkLeftCenterX = 4;

    public static int VideoVoice_ijkSolid = 5;

    public static int VideoVoice_ijkStrokeWidth = 6;

    public static int[] VideoBrightness = {
      2130969282, 2130969284, 2130969285, 2130969297, 2130969298
    };

    public static int[] VideoCircleProgress = {
      2130969286, 2130969287, 2130969288, 2130969289, 2130969290,
      2130969291, 2130969292, 2130969293, 2130969294, 2130969295,
      2130969296
    };

    public static int[] VideoVoice = {
      2130969278, 2130969279, 2130969280, 2130969281, 2130969283,
      2130969298, 2130969299
    };

    private styleable() {}
  }
}
