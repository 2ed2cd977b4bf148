package com.soldafen.nwcamera;

/** Resource ids of the application, generated from its resources. */
public final class R {
  private R() {}

  public static final class anim {
    private anim() {}

    public static int popup_drop_down_in = 2130772037;

    public static int popup_drop_down_out = 2130772038;

    public static int slide_in_left = 2130772041;

    public static int slide_in_top = 2130772042;

    public static int slide_out_bottom = 2130772043;

    public static int slide_out_right = 2130772044;
  }

  public static final class array {
    private array() {}

    public static int swtich_gradient1 = 2130903043;

    public static int swtich_gradient2 = 2130903044;

    public static int swtich_gradient3 = 2130903045;
  }

  public static final class attr {
    private attr() {}

    public static int activeColor = 2130968615;

    public static int backPaddingBottom = 2130968661;

    public static int backPaddingTop = 2130968662;

    public static int backgroundColor = 2130968664;

    public static int border_color = 2130968717;

    public static int border_overlay = 2130968718;

    public static int border_width = 2130968719;

    public static int bototmExtraIndicatorHeight = 2130968721;

    public static int bottomDragVisibleHeight = 2130968723;

    public static int bottomText = 2130968729;

    public static int bottomTextColor = 2130968730;

    public static int bottomTextSize = 2130968731;

    public static int centerIcon = 2130968836;

    public static int centerText = 2130968838;

    public static int centerTextColor = 2130968839;

    public static int centerTextSize = 2130968840;

    public static int checkedColors = 2130968848;

    public static int circle_color = 2130968879;

    public static int circle_radius = 2130968880;

    public static int closeColor = 2130968894;

    public static int cornerRadius = 2130969010;

    public static int countTextColor = 2130969016;

    public static int countTextSize = 2130969017;

    public static int defaultImage = 2130969049;

    public static int displayCount = 2130969065;

    public static int download_download_bg_line_color = 2130969076;

    public static int download_download_bg_line_width = 2130969077;

    public static int download_download_line_color = 2130969078;

    public static int download_download_line_width = 2130969079;

    public static int download_download_text_color = 2130969080;

    public static int download_download_text_size = 2130969081;

    public static int dragable = 2130969085;

    public static int fadeWidth = 2130969166;

    public static int fill_color = 2130969174;

    public static int hintTextColor = 2130969252;

    public static int hintTextSize = 2130969253;

    public static int icvp_center_page_scale_offset = 2130969268;

    public static int icvp_interpolator = 2130969269;

    public static int icvp_max_page_scale = 2130969270;

    public static int icvp_medium_scaled = 2130969271;

    public static int icvp_min_page_scale = 2130969272;

    public static int icvp_min_page_scale_offset = 2130969273;

    public static int icvp_page_duration = 2130969274;

    public static int icvp_scroll_duration = 2130969275;

    public static int imageSize = 2130969304;

    public static int image_background = 2130969306;

    public static int interval = 2130969319;

    public static int isCanAddLabel = 2130969320;

    public static int isDrawBackground = 2130969321;

    public static int isDrawCenterLine = 2130969322;

    public static int isDrawFrame = 2130969323;

    public static int isDrawSmallEditBox = 2130969324;

    public static int isEditMode = 2130969325;

    public static int isHideHandle = 2130969326;

    public static int isThumbnail = 2130969332;

    public static int leftIcon = 2130969459;

    public static int leftText = 2130969460;

    public static int leftTextColor = 2130969461;

    public static int leftTextSize = 2130969462;

    public static int max = 2130969542;

    public static int maxLength = 2130969551;

    public static int normalTextColor = 2130969674;

    public static int normalTextSize = 2130969675;

    public static int play_play_bg_line_color = 2130969743;

    public static int play_play_bg_line_width = 2130969744;

    public static int play_play_line_color = 2130969745;

    public static int play_play_line_width = 2130969746;

    public static int progress = 2130969766;

    public static int progressBg = 2130969769;

    public static int progressColor = 2130969770;

    public static int rightIcon = 2130969811;

    public static int rightText = 2130969812;

    public static int rightTextColor = 2130969813;

    public static int rightTextSize = 2130969814;

    public static int scaleStep = 2130969825;

    public static int selectedImage = 2130969843;

    public static int selectedTextColor = 2130969844;

    public static int selectedTextSize = 2130969845;

    public static int sizeRatio = 2130969892;

    public static int switchColor = 2130969966;

    public static int switchThumbRadius = 2130969972;

    public static int tabPaddingHorizontal = 2130969992;

    public static int tabPaddingVertical = 2130969995;

    public static int thumbCenterViewHeight = 2130970079;

    public static int thumbCenterViewRadius = 2130970080;

    public static int thumbCenterViewWidth = 2130970081;

    public static int thumbColor = 2130970082;

    public static int thumbPaddingBottom = 2130970089;

    public static int thumbPaddingTop = 2130970090;

    public static int thumbRadius = 2130970091;

    public static int thumbWidth = 2130970098;

    public static int toolbarBackground = 2130970130;

    public static int topText = 2130970140;

    public static int topTextColor = 2130970141;

    public static int topTextSize = 2130970142;

    public static int trackHeight = 2130970155;

    public static int uncheckedTrackColor = 2130970187;

    public static int vertical_color = 2130970203;
  }

  public static final class color {
    private color() {}

    public static int background_color = 2131099684;

    public static int black = 2131099689;

    public static int colorAccent = 2131099720;

    public static int color_007FFA = 2131099723;

    public static int color_007aff = 2131099724;

    public static int color_00D4BF = 2131099725;

    public static int color_010101 = 2131099726;

    public static int color_056BCE = 2131099727;

    public static int color_0e0e0e = 2131099728;

    public static int color_121212 = 2131099729;

    public static int color_14ffffff = 2131099730;

    public static int color_151515 = 2131099731;

    public static int color_191919 = 2131099732;

    public static int color_1d1d1d = 2131099733;

    public static int color_1e1e1e = 2131099734;

    public static int color_202020 = 2131099735;

    public static int color_252525 = 2131099736;

    public static int color_272727 = 2131099737;

    public static int color_27670E = 2131099738;

    public static int color_282828 = 2131099739;

    public static int color_2afdff = 2131099740;

    public static int color_2b2b2b = 2131099741;

    public static int color_30pct_back = 2131099742;

    public static int color_30pct_white = 2131099743;

    public static int color_343434 = 2131099744;

    public static int color_34C759 = 2131099745;

    public static int color_353538 = 2131099746;

    public static int color_3596FF = 2131099747;

    public static int color_36353A = 2131099748;

    public static int color_393a3e = 2131099749;

    public static int color_3A3A3A = 2131099750;

    public static int color_3c3c3c = 2131099751;

    public static int color_3d3d3d = 2131099752;

    public static int color_3e3d40 = 2131099753;

    public static int color_3f4143 = 2131099754;

    public static int color_40pct_007AFF = 2131099755;

    public static int color_40pct_white = 2131099756;

    public static int color_414141 = 2131099757;

    public static int color_424242 = 2131099758;

    public static int color_484848 = 2131099759;

    public static int color_48484A = 2131099760;

    public static int color_4c4c4c = 2131099761;

    public static int color_4d007aff = 2131099762;

    public static int color_4f4f4f = 2131099763;

    public static int color_50056BCE = 2131099764;

    public static int color_50pct_010101 = 2131099765;

    public static int color_50pct_back = 2131099766;

    public static int color_50transparent = 2131099767;

    public static int color_535353 = 2131099768;

    public static int color_53575e = 2131099769;

    public static int color_5ABB00 = 2131099770;

    public static int color_656565 = 2131099771;

    public static int color_6BB2FF = 2131099772;

    public static int color_717171 = 2131099773;

    public static int color_71D9FF = 2131099774;

    public static int color_727272 = 2131099775;

    public static int color_747474 = 2131099776;

    public static int color_767a7e = 2131099777;

    public static int color_7A7A7A = 2131099778;

    public static int color_808080 = 2131099779;

    public static int color_80pct_black = 2131099780;

    public static int color_818181 = 2131099781;

    public static int color_828282 = 2131099782;

    public static int color_848484 = 2131099783;

    public static int color_8a8a8a = 2131099784;

    public static int color_8f8f8f = 2131099785;

    public static int color_979497 = 2131099786;

    public static int color_9b9b9b = 2131099787;

    public static int color_A3FF23 = 2131099788;

    public static int color_A5A5A5 = 2131099789;

    public static int color_AAAAAA = 2131099790;

    public static int color_B3000000 = 2131099791;

    public static int color_B3FFFFFF = 2131099792;

    public static int color_B8AAA2 = 2131099793;

    public static int color_B9B9B9 = 2131099794;

    public static int color_C6C6C6 = 2131099795;

    public static int color_D8DCE1 = 2131099796;

    public static int color_D9D9D9 = 2131099797;

    public static int color_E0E0E0 = 2131099798;

    public static int color_E2A78A = 2131099799;

    public static int color_F7D63B = 2131099800;

    public static int color_FF1100 = 2131099801;

    public static int color_FF2310 = 2131099802;

    public static int color_FF5500 = 2131099803;

    public static int color_FF7700 = 2131099804;

    public static int color_FF8F35 = 2131099805;

    public static int color_FFB894 = 2131099806;

    public static int color_aa000000 = 2131099807;

    public static int color_aeaeb2 = 2131099808;

    public static int color_b2b2b2 = 2131099809;

    public static int color_b4bbc2 = 2131099810;

    public static int color_c2c2c2 = 2131099811;

    public static int color_d4d4d4 = 2131099812;

    public static int color_e2e2e2 = 2131099813;

    public static int color_e6393a3e = 2131099814;

    public static int color_ff0000 = 2131099815;

    public static int color_transparent = 2131099816;

    public static int cs_rb_text_bg = 2131099817;

    public static int fusion_background_color = 2131099884;

    public static int soldafen_blue = 2131100580;

    public static int purple_200 = 2131100593;

    public static int purple_500 = 2131100594;

    public static int purple_700 = 2131100595;

    public static int teal_200 = 2131100613;

    public static int teal_700 = 2131100614;

    public static int white = 2131100646;

    public static int white_8d = 2131100659;
  }

  public static final class dimen {
    private dimen() {}

    public static int default_padding = 2131165286;

    public static int default_padding_half = 2131165287;

    public static int dp_1 = 2131165338;

    public static int dp_10 = 2131165339;

    public static int dp_100 = 2131165340;

    public static int dp_101 = 2131165341;

    public static int dp_102 = 2131165342;

    public static int dp_103 = 2131165343;

    public static int dp_104 = 2131165344;

    public static int dp_105 = 2131165345;

    public static int dp_106 = 2131165346;

    public static int dp_107 = 2131165347;

    public static int dp_108 = 2131165348;

    public static int dp_109 = 2131165349;

    public static int dp_10_ = 2131165350;

    public static int dp_11 = 2131165351;

    public static int dp_110 = 2131165352;

    public static int dp_111 = 2131165353;

    public static int dp_112 = 2131165354;

    public static int dp_113 = 2131165355;

    public static int dp_114 = 2131165356;

    public static int dp_115 = 2131165357;

    public static int dp_116 = 2131165358;

    public static int dp_117 = 2131165359;

    public static int dp_118 = 2131165360;

    public static int dp_119 = 2131165361;

    public static int dp_12 = 2131165362;

    public static int dp_120 = 2131165363;

    public static int dp_121 = 2131165364;

    public static int dp_122 = 2131165365;

    public static int dp_123 = 2131165366;

    public static int dp_124 = 2131165367;

    public static int dp_125 = 2131165368;

    public static int dp_126 = 2131165369;

    public static int dp_127 = 2131165370;

    public static int dp_128 = 2131165371;

    public static int dp_129 = 2131165372;

    public static int dp_13 = 2131165373;

    public static int dp_130 = 2131165374;

    public static int dp_131 = 2131165375;

    public static int dp_132 = 2131165376;

    public static int dp_133 = 2131165377;

    public static int dp_134 = 2131165378;

    public static int dp_135 = 2131165379;

    public static int dp_136 = 2131165380;

    public static int dp_137 = 2131165381;

    public static int dp_138 = 2131165382;

    public static int dp_139 = 2131165383;

    public static int dp_14 = 2131165384;

    public static int dp_140 = 2131165385;

    public static int dp_141 = 2131165386;

    public static int dp_142 = 2131165387;

    public static int dp_143 = 2131165388;

    public static int dp_144 = 2131165389;

    public static int dp_145 = 2131165390;

    public static int dp_146 = 2131165391;

    public static int dp_147 = 2131165392;

    public static int dp_148 = 2131165393;

    public static int dp_149 = 2131165394;

    public static int dp_15 = 2131165395;

    public static int dp_150 = 2131165396;

    public static int dp_151 = 2131165397;

    public static int dp_152 = 2131165398;

    public static int dp_153 = 2131165399;

    public static int dp_154 = 2131165400;

    public static int dp_155 = 2131165401;

    public static int dp_156 = 2131165402;

    public static int dp_157 = 2131165403;

    public static int dp_158 = 2131165404;

    public static int dp_159 = 2131165405;

    public static int dp_16 = 2131165406;

    public static int dp_160 = 2131165407;

    public static int dp_161 = 2131165408;

    public static int dp_162 = 2131165409;

    public static int dp_163 = 2131165410;

    public static int dp_164 = 2131165411;

    public static int dp_165 = 2131165412;

    public static int dp_166 = 2131165413;

    public static int dp_167 = 2131165414;

    public static int dp_168 = 2131165415;

    public static int dp_169 = 2131165416;

    public static int dp_17 = 2131165417;

    public static int dp_170 = 2131165418;

    public static int dp_171 = 2131165419;

    public static int dp_172 = 2131165420;

    public static int dp_173 = 2131165421;

    public static int dp_174 = 2131165422;

    public static int dp_175 = 2131165423;

    public static int dp_176 = 2131165424;

    public static int dp_177 = 2131165425;

    public static int dp_178 = 2131165426;

    public static int dp_179 = 2131165427;

    public static int dp_18 = 2131165428;

    public static int dp_180 = 2131165429;

    public static int dp_181 = 2131165430;

    public static int dp_182 = 2131165431;

    public static int dp_183 = 2131165432;

    public static int dp_184 = 2131165433;

    public static int dp_185 = 2131165434;

    public static int dp_186 = 2131165435;

    public static int dp_187 = 2131165436;

    public static int dp_188 = 2131165437;

    public static int dp_189 = 2131165438;

    public static int dp_19 = 2131165439;

    public static int dp_190 = 2131165440;

    public static int dp_191 = 2131165441;

    public static int dp_192 = 2131165442;

    public static int dp_193 = 2131165443;

    public static int dp_194 = 2131165444;

    public static int dp_195 = 2131165445;

    public static int dp_196 = 2131165446;

    public static int dp_197 = 2131165447;

    public static int dp_198 = 2131165448;

    public static int dp_199 = 2131165449;

    public static int dp_1_2 = 2131165450;

    public static int dp_1_5 = 2131165451;

    public static int dp_2 = 2131165452;

    public static int dp_20 = 2131165453;

    public static int dp_200 = 2131165454;

    public static int dp_201 = 2131165455;

    public static int dp_202 = 2131165456;

    public static int dp_203 = 2131165457;

    public static int dp_204 = 2131165458;

    public static int dp_205 = 2131165459;

    public static int dp_206 = 2131165460;

    public static int dp_207 = 2131165461;

    public static int dp_208 = 2131165462;

    public static int dp_209 = 2131165463;

    public static int dp_21 = 2131165464;

    public static int dp_210 = 2131165465;

    public static int dp_211 = 2131165466;

    public static int dp_212 = 2131165467;

    public static int dp_213 = 2131165468;

    public static int dp_214 = 2131165469;

    public static int dp_215 = 2131165470;

    public static int dp_216 = 2131165471;

    public static int dp_217 = 2131165472;

    public static int dp_218 = 2131165473;

    public static int dp_219 = 2131165474;

    public static int dp_22 = 2131165475;

    public static int dp_220 = 2131165476;

    public static int dp_221 = 2131165477;

    public static int dp_222 = 2131165478;

    public static int dp_223 = 2131165479;

    public static int dp_224 = 2131165480;

    public static int dp_225 = 2131165481;

    public static int dp_226 = 2131165482;

    public static int dp_227 = 2131165483;

    public static int dp_228 = 2131165484;

    public static int dp_229 = 2131165485;

    public static int dp_23 = 2131165486;

    public static int dp_230 = 2131165487;

    public static int dp_231 = 2131165488;

    public static int dp_232 = 2131165489;

    public static int dp_233 = 2131165490;

    public static int dp_234 = 2131165491;

    public static int dp_235 = 2131165492;

    public static int dp_236 = 2131165493;

    public static int dp_237 = 2131165494;

    public static int dp_238 = 2131165495;

    public static int dp_239 = 2131165496;

    public static int dp_24 = 2131165497;

    public static int dp_240 = 2131165498;

    public static int dp_241 = 2131165499;

    public static int dp_242 = 2131165500;

    public static int dp_243 = 2131165501;

    public static int dp_244 = 2131165502;

    public static int dp_245 = 2131165503;

    public static int dp_246 = 2131165504;

    public static int dp_247 = 2131165505;

    public static int dp_248 = 2131165506;

    public static int dp_249 = 2131165507;

    public static int dp_25 = 2131165508;

    public static int dp_250 = 2131165509;

    public static int dp_251 = 2131165510;

    public static int dp_252 = 2131165511;

    public static int dp_253 = 2131165512;

    public static int dp_254 = 2131165513;

    public static int dp_255 = 2131165514;

    public static int dp_256 = 2131165515;

    public static int dp_257 = 2131165516;

    public static int dp_258 = 2131165517;

    public static int dp_259 = 2131165518;

    public static int dp_26 = 2131165519;

    public static int dp_260 = 2131165520;

    public static int dp_261 = 2131165521;

    public static int dp_262 = 2131165522;

    public static int dp_263 = 2131165523;

    public static int dp_264 = 2131165524;

    public static int dp_265 = 2131165525;

    public static int dp_266 = 2131165526;

    public static int dp_267 = 2131165527;

    public static int dp_268 = 2131165528;

    public static int dp_269 = 2131165529;

    public static int dp_27 = 2131165530;

    public static int dp_270 = 2131165531;

    public static int dp_271 = 2131165532;

    public static int dp_272 = 2131165533;

    public static int dp_273 = 2131165534;

    public static int dp_274 = 2131165535;

    public static int dp_275 = 2131165536;

    public static int dp_276 = 2131165537;

    public static int dp_277 = 2131165538;

    public static int dp_278 = 2131165539;

    public static int dp_279 = 2131165540;

    public static int dp_28 = 2131165541;

    public static int dp_280 = 2131165542;

    public static int dp_281 = 2131165543;

    public static int dp_282 = 2131165544;

    public static int dp_283 = 2131165545;

    public static int dp_284 = 2131165546;

    public static int dp_285 = 2131165547;

    public static int dp_286 = 2131165548;

    public static int dp_287 = 2131165549;

    public static int dp_288 = 2131165550;

    public static int dp_289 = 2131165551;

    public static int dp_29 = 2131165552;

    public static int dp_290 = 2131165553;

    public static int dp_291 = 2131165554;

    public static int dp_292 = 2131165555;

    public static int dp_293 = 2131165556;

    public static int dp_294 = 2131165557;

    public static int dp_295 = 2131165558;

    public static int dp_296 = 2131165559;

    public static int dp_297 = 2131165560;

    public static int dp_298 = 2131165561;

    public static int dp_299 = 2131165562;

    public static int dp_2_5 = 2131165563;

    public static int dp_3 = 2131165564;

    public static int dp_30 = 2131165565;

    public static int dp_300 = 2131165566;

    public static int dp_301 = 2131165567;

    public static int dp_302 = 2131165568;

    public static int dp_303 = 2131165569;

    public static int dp_304 = 2131165570;

    public static int dp_305 = 2131165571;

    public static int dp_306 = 2131165572;

    public static int dp_307 = 2131165573;

    public static int dp_308 = 2131165574;

    public static int dp_309 = 2131165575;

    public static int dp_31 = 2131165576;

    public static int dp_310 = 2131165577;

    public static int dp_311 = 2131165578;

    public static int dp_312 = 2131165579;

    public static int dp_313 = 2131165580;

    public static int dp_314 = 2131165581;

    public static int dp_315 = 2131165582;

    public static int dp_316 = 2131165583;

    public static int dp_317 = 2131165584;

    public static int dp_318 = 2131165585;

    public static int dp_319 = 2131165586;

    public static int dp_32 = 2131165587;

    public static int dp_320 = 2131165588;

    public static int dp_321 = 2131165589;

    public static int dp_322 = 2131165590;

    public static int dp_323 = 2131165591;

    public static int dp_324 = 2131165592;

    public static int dp_325 = 2131165593;

    public static int dp_326 = 2131165594;

    public static int dp_327 = 2131165595;

    public static int dp_328 = 2131165596;

    public static int dp_329 = 2131165597;

    public static int dp_33 = 2131165598;

    public static int dp_330 = 2131165599;

    public static int dp_331 = 2131165600;

    public static int dp_332 = 2131165601;

    public static int dp_333 = 2131165602;

    public static int dp_334 = 2131165603;

    public static int dp_335 = 2131165604;

    public static int dp_336 = 2131165605;

    public static int dp_337 = 2131165606;

    public static int dp_338 = 2131165607;

    public static int dp_339 = 2131165608;

    public static int dp_34 = 2131165609;

    public static int dp_340 = 2131165610;

    public static int dp_341 = 2131165611;

    public static int dp_342 = 2131165612;

    public static int dp_343 = 2131165613;

    public static int dp_344 = 2131165614;

    public static int dp_345 = 2131165615;

    public static int dp_346 = 2131165616;

    public static int dp_347 = 2131165617;

    public static int dp_348 = 2131165618;

    public static int dp_349 = 2131165619;

    public static int dp_35 = 2131165620;

    public static int dp_350 = 2131165621;

    public static int dp_351 = 2131165622;

    public static int dp_352 = 2131165623;

    public static int dp_353 = 2131165624;

    public static int dp_354 = 2131165625;

    public static int dp_355 = 2131165626;

    public static int dp_356 = 2131165627;

    public static int dp_357 = 2131165628;

    public static int dp_358 = 2131165629;

    public static int dp_359 = 2131165630;

    public static int dp_36 = 2131165631;

    public static int dp_360 = 2131165632;

    public static int dp_365 = 2131165633;

    public static int dp_37 = 2131165634;

    public static int dp_370 = 2131165635;

    public static int dp_375 = 2131165636;

    public static int dp_38 = 2131165637;

    public static int dp_39 = 2131165638;

    public static int dp_3_5 = 2131165639;

    public static int dp_4 = 2131165640;

    public static int dp_40 = 2131165641;

    public static int dp_400 = 2131165642;

    public static int dp_41 = 2131165643;

    public static int dp_410 = 2131165644;

    public static int dp_42 = 2131165645;

    public static int dp_420 = 2131165646;

    public static int dp_422 = 2131165647;

    public static int dp_43 = 2131165648;

    public static int dp_44 = 2131165649;

    public static int dp_45 = 2131165650;

    public static int dp_46 = 2131165651;

    public static int dp_47 = 2131165652;

    public static int dp_472 = 2131165653;

    public static int dp_48 = 2131165654;

    public static int dp_480 = 2131165655;

    public static int dp_483 = 2131165656;

    public static int dp_49 = 2131165657;

    public static int dp_4_5 = 2131165658;

    public static int dp_5 = 2131165659;

    public static int dp_50 = 2131165660;

    public static int dp_500 = 2131165661;

    public static int dp_51 = 2131165662;

    public static int dp_52 = 2131165663;

    public static int dp_53 = 2131165664;

    public static int dp_54 = 2131165665;

    public static int dp_540 = 2131165666;

    public static int dp_55 = 2131165667;

    public static int dp_56 = 2131165668;

    public static int dp_565 = 2131165669;

    public static int dp_57 = 2131165670;

    public static int dp_58 = 2131165671;

    public static int dp_59 = 2131165672;

    public static int dp_6 = 2131165673;

    public static int dp_60 = 2131165674;

    public static int dp_600 = 2131165675;

    public static int dp_61 = 2131165676;

    public static int dp_62 = 2131165677;

    public static int dp_63 = 2131165678;

    public static int dp_64 = 2131165679;

    public static int dp_640 = 2131165680;

    public static int dp_65 = 2131165681;

    public static int dp_66 = 2131165682;

    public static int dp_67 = 2131165683;

    public static int dp_68 = 2131165684;

    public static int dp_69 = 2131165685;

    public static int dp_7 = 2131165686;

    public static int dp_70 = 2131165687;

    public static int dp_71 = 2131165688;

    public static int dp_72 = 2131165689;

    public static int dp_720 = 2131165690;

    public static int dp_73 = 2131165691;

    public static int dp_74 = 2131165692;

    public static int dp_75 = 2131165693;

    public static int dp_76 = 2131165694;

    public static int dp_77 = 2131165695;

    public static int dp_78 = 2131165696;

    public static int dp_79 = 2131165697;

    public static int dp_8 = 2131165698;

    public static int dp_80 = 2131165699;

    public static int dp_81 = 2131165700;

    public static int dp_82 = 2131165701;

    public static int dp_83 = 2131165702;

    public static int dp_84 = 2131165703;

    public static int dp_85 = 2131165704;

    public static int dp_86 = 2131165705;

    public static int dp_87 = 2131165706;

    public static int dp_88 = 2131165707;

    public static int dp_89 = 2131165708;

    public static int dp_9 = 2131165709;

    public static int dp_90 = 2131165710;

    public static int dp_91 = 2131165711;

    public static int dp_92 = 2131165712;

    public static int dp_93 = 2131165713;

    public static int dp_94 = 2131165714;

    public static int dp_95 = 2131165715;

    public static int dp_96 = 2131165716;

    public static int dp_97 = 2131165717;

    public static int dp_98 = 2131165718;

    public static int dp_99 = 2131165719;

    public static int qb_px_0 = 2131166466;

    public static int qb_px_1 = 2131166467;

    public static int qb_px_10 = 2131166468;

    public static int qb_px_100 = 2131166469;

    public static int qb_px_101 = 2131166470;

    public static int qb_px_102 = 2131166471;

    public static int qb_px_103 = 2131166472;

    public static int qb_px_104 = 2131166473;

    public static int qb_px_105 = 2131166474;

    public static int qb_px_106 = 2131166475;

    public static int qb_px_107 = 2131166476;

    public static int qb_px_108 = 2131166477;

    public static int qb_px_109 = 2131166478;

    public static int qb_px_11 = 2131166479;

    public static int qb_px_110 = 2131166480;

    public static int qb_px_111 = 2131166481;

    public static int qb_px_112 = 2131166482;

    public static int qb_px_113 = 2131166483;

    public static int qb_px_114 = 2131166484;

    public static int qb_px_115 = 2131166485;

    public static int qb_px_116 = 2131166486;

    public static int qb_px_117 = 2131166487;

    public static int qb_px_118 = 2131166488;

    public static int qb_px_119 = 2131166489;

    public static int qb_px_12 = 2131166490;

    public static int qb_px_120 = 2131166491;

    public static int qb_px_121 = 2131166492;

    public static int qb_px_122 = 2131166493;

    public static int qb_px_123 = 2131166494;

    public static int qb_px_124 = 2131166495;

    public static int qb_px_125 = 2131166496;

    public static int qb_px_126 = 2131166497;

    public static int qb_px_127 = 2131166498;

    public static int qb_px_128 = 2131166499;

    public static int qb_px_129 = 2131166500;

    public static int qb_px_13 = 2131166501;

    public static int qb_px_130 = 2131166502;

    public static int qb_px_131 = 2131166503;

    public static int qb_px_132 = 2131166504;

    public static int qb_px_133 = 2131166505;

    public static int qb_px_134 = 2131166506;

    public static int qb_px_135 = 2131166507;

    public static int qb_px_136 = 2131166508;

    public static int qb_px_137 = 2131166509;

    public static int qb_px_138 = 2131166510;

    public static int qb_px_139 = 2131166511;

    public static int qb_px_14 = 2131166512;

    public static int qb_px_140 = 2131166513;

    public static int qb_px_141 = 2131166514;

    public static int qb_px_142 = 2131166515;

    public static int qb_px_143 = 2131166516;

    public static int qb_px_144 = 2131166517;

    public static int qb_px_145 = 2131166518;

    public static int qb_px_146 = 2131166519;

    public static int qb_px_147 = 2131166520;

    public static int qb_px_148 = 2131166521;

    public static int qb_px_149 = 2131166522;

    public static int qb_px_15 = 2131166523;

    public static int qb_px_150 = 2131166524;

    public static int qb_px_151 = 2131166525;

    public static int qb_px_152 = 2131166526;

    public static int qb_px_153 = 2131166527;

    public static int qb_px_154 = 2131166528;

    public static int qb_px_155 = 2131166529;

    public static int qb_px_156 = 2131166530;

    public static int qb_px_157 = 2131166531;

    public static int qb_px_158 = 2131166532;

    public static int qb_px_159 = 2131166533;

    public static int qb_px_16 = 2131166534;

    public static int qb_px_160 = 2131166535;

    public static int qb_px_161 = 2131166536;

    public static int qb_px_162 = 2131166537;

    public static int qb_px_163 = 2131166538;

    public static int qb_px_164 = 2131166539;

    public static int qb_px_165 = 2131166540;

    public static int qb_px_166 = 2131166541;

    public static int qb_px_167 = 2131166542;

    public static int qb_px_168 = 2131166543;

    public static int qb_px_169 = 2131166544;

    public static int qb_px_17 = 2131166545;

    public static int qb_px_170 = 2131166546;

    public static int qb_px_171 = 2131166547;

    public static int qb_px_172 = 2131166548;

    public static int qb_px_173 = 2131166549;

    public static int qb_px_174 = 2131166550;

    public static int qb_px_175 = 2131166551;

    public static int qb_px_176 = 2131166552;

    public static int qb_px_177 = 2131166553;

    public static int qb_px_178 = 2131166554;

    public static int qb_px_179 = 2131166555;

    public static int qb_px_18 = 2131166556;

    public static int qb_px_180 = 2131166557;

    public static int qb_px_181 = 2131166558;

    public static int qb_px_182 = 2131166559;

    public static int qb_px_183 = 2131166560;

    public static int qb_px_184 = 2131166561;

    public static int qb_px_185 = 2131166562;

    public static int qb_px_186 = 2131166563;

    public static int qb_px_187 = 2131166564;

    public static int qb_px_188 = 2131166565;

    public static int qb_px_189 = 2131166566;

    public static int qb_px_19 = 2131166567;

    public static int qb_px_190 = 2131166568;

    public static int qb_px_191 = 2131166569;

    public static int qb_px_192 = 2131166570;

    public static int qb_px_193 = 2131166571;

    public static int qb_px_194 = 2131166572;

    public static int qb_px_195 = 2131166573;

    public static int qb_px_196 = 2131166574;

    public static int qb_px_197 = 2131166575;

    public static int qb_px_198 = 2131166576;

    public static int qb_px_199 = 2131166577;

    public static int qb_px_2 = 2131166578;

    public static int qb_px_20 = 2131166579;

    public static int qb_px_200 = 2131166580;

    public static int qb_px_201 = 2131166581;

    public static int qb_px_202 = 2131166582;

    public static int qb_px_203 = 2131166583;

    public static int qb_px_204 = 2131166584;

    public static int qb_px_205 = 2131166585;

    public static int qb_px_206 = 2131166586;

    public static int qb_px_207 = 2131166587;

    public static int qb_px_208 = 2131166588;

    public static int qb_px_209 = 2131166589;

    public static int qb_px_21 = 2131166590;

    public static int qb_px_210 = 2131166591;

    public static int qb_px_211 = 2131166592;

    public static int qb_px_212 = 2131166593;

    public static int qb_px_213 = 2131166594;

    public static int qb_px_214 = 2131166595;

    public static int qb_px_215 = 2131166596;

    public static int qb_px_216 = 2131166597;

    public static int qb_px_217 = 2131166598;

    public static int qb_px_218 = 2131166599;

    public static int qb_px_219 = 2131166600;

    public static int qb_px_22 = 2131166601;

    public static int qb_px_220 = 2131166602;

    public static int qb_px_221 = 2131166603;

    public static int qb_px_222 = 2131166604;

    public static int qb_px_223 = 2131166605;

    public static int qb_px_224 = 2131166606;

    public static int qb_px_225 = 2131166607;

    public static int qb_px_226 = 2131166608;

    public static int qb_px_227 = 2131166609;

    public static int qb_px_228 = 2131166610;

    public static int qb_px_229 = 2131166611;

    public static int qb_px_23 = 2131166612;

    public static int qb_px_230 = 2131166613;

    public static int qb_px_231 = 2131166614;

    public static int qb_px_232 = 2131166615;

    public static int qb_px_233 = 2131166616;

    public static int qb_px_234 = 2131166617;

    public static int qb_px_235 = 2131166618;

    public static int qb_px_236 = 2131166619;

    public static int qb_px_237 = 2131166620;

    public static int qb_px_238 = 2131166621;

    public static int qb_px_239 = 2131166622;

    public static int qb_px_24 = 2131166623;

    public static int qb_px_240 = 2131166624;

    public static int qb_px_241 = 2131166625;

    public static int qb_px_242 = 2131166626;

    public static int qb_px_243 = 2131166627;

    public static int qb_px_244 = 2131166628;

    public static int qb_px_245 = 2131166629;

    public static int qb_px_246 = 2131166630;

    public static int qb_px_247 = 2131166631;

    public static int qb_px_248 = 2131166632;

    public static int qb_px_249 = 2131166633;

    public static int qb_px_25 = 2131166634;

    public static int qb_px_250 = 2131166635;

    public static int qb_px_251 = 2131166636;

    public static int qb_px_252 = 2131166637;

    public static int qb_px_253 = 2131166638;

    public static int qb_px_254 = 2131166639;

    public static int qb_px_255 = 2131166640;

    public static int qb_px_256 = 2131166641;

    public static int qb_px_257 = 2131166642;

    public static int qb_px_258 = 2131166643;

    public static int qb_px_259 = 2131166644;

    public static int qb_px_26 = 2131166645;

    public static int qb_px_260 = 2131166646;

    public static int qb_px_261 = 2131166647;

    public static int qb_px_262 = 2131166648;

    public static int qb_px_263 = 2131166649;

    public static int qb_px_264 = 2131166650;

    public static int qb_px_265 = 2131166651;

    public static int qb_px_266 = 2131166652;

    public static int qb_px_267 = 2131166653;

    public static int qb_px_268 = 2131166654;

    public static int qb_px_269 = 2131166655;

    public static int qb_px_27 = 2131166656;

    public static int qb_px_270 = 2131166657;

    public static int qb_px_271 = 2131166658;

    public static int qb_px_272 = 2131166659;

    public static int qb_px_273 = 2131166660;

    public static int qb_px_274 = 2131166661;

    public static int qb_px_275 = 2131166662;

    public static int qb_px_276 = 2131166663;

    public static int qb_px_277 = 2131166664;

    public static int qb_px_278 = 2131166665;

    public static int qb_px_279 = 2131166666;

    public static int qb_px_28 = 2131166667;

    public static int qb_px_280 = 2131166668;

    public static int qb_px_281 = 2131166669;

    public static int qb_px_282 = 2131166670;

    public static int qb_px_283 = 2131166671;

    public static int qb_px_284 = 2131166672;

    public static int qb_px_285 = 2131166673;

    public static int qb_px_286 = 2131166674;

    public static int qb_px_287 = 2131166675;

    public static int qb_px_288 = 2131166676;

    public static int qb_px_289 = 2131166677;

    public static int qb_px_29 = 2131166678;

    public static int qb_px_290 = 2131166679;

    public static int qb_px_291 = 2131166680;

    public static int qb_px_292 = 2131166681;

    public static int qb_px_293 = 2131166682;

    public static int qb_px_294 = 2131166683;

    public static int qb_px_295 = 2131166684;

    public static int qb_px_296 = 2131166685;

    public static int qb_px_297 = 2131166686;

    public static int qb_px_298 = 2131166687;

    public static int qb_px_299 = 2131166688;

    public static int qb_px_3 = 2131166689;

    public static int qb_px_30 = 2131166690;

    public static int qb_px_300 = 2131166691;

    public static int qb_px_301 = 2131166692;

    public static int qb_px_302 = 2131166693;

    public static int qb_px_303 = 2131166694;

    public static int qb_px_304 = 2131166695;

    public static int qb_px_305 = 2131166696;

    public static int qb_px_306 = 2131166697;

    public static int qb_px_307 = 2131166698;

    public static int qb_px_308 = 2131166699;

    public static int qb_px_309 = 2131166700;

    public static int qb_px_31 = 2131166701;

    public static int qb_px_310 = 2131166702;

    public static int qb_px_311 = 2131166703;

    public static int qb_px_312 = 2131166704;

    public static int qb_px_313 = 2131166705;

    public static int qb_px_314 = 2131166706;

    public static int qb_px_315 = 2131166707;

    public static int qb_px_316 = 2131166708;

    public static int qb_px_317 = 2131166709;

    public static int qb_px_318 = 2131166710;

    public static int qb_px_319 = 2131166711;

    public static int qb_px_32 = 2131166712;

    public static int qb_px_320 = 2131166713;

    public static int qb_px_321 = 2131166714;

    public static int qb_px_322 = 2131166715;

    public static int qb_px_323 = 2131166716;

    public static int qb_px_324 = 2131166717;

    public static int qb_px_325 = 2131166718;

    public static int qb_px_326 = 2131166719;

    public static int qb_px_327 = 2131166720;

    public static int qb_px_328 = 2131166721;

    public static int qb_px_329 = 2131166722;

    public static int qb_px_33 = 2131166723;

    public static int qb_px_330 = 2131166724;

    public static int qb_px_331 = 2131166725;

    public static int qb_px_332 = 2131166726;

    public static int qb_px_333 = 2131166727;

    public static int qb_px_334 = 2131166728;

    public static int qb_px_335 = 2131166729;

    public static int qb_px_336 = 2131166730;

    public static int qb_px_337 = 2131166731;

    public static int qb_px_338 = 2131166732;

    public static int qb_px_339 = 2131166733;

    public static int qb_px_34 = 2131166734;

    public static int qb_px_340 = 2131166735;

    public static int qb_px_341 = 2131166736;

    public static int qb_px_342 = 2131166737;

    public static int qb_px_343 = 2131166738;

    public static int qb_px_344 = 2131166739;

    public static int qb_px_345 = 2131166740;

    public static int qb_px_346 = 2131166741;

    public static int qb_px_347 = 2131166742;

    public static int qb_px_348 = 2131166743;

    public static int qb_px_349 = 2131166744;

    public static int qb_px_35 = 2131166745;

    public static int qb_px_350 = 2131166746;

    public static int qb_px_351 = 2131166747;

    public static int qb_px_352 = 2131166748;

    public static int qb_px_353 = 2131166749;

    public static int qb_px_354 = 2131166750;

    public static int qb_px_355 = 2131166751;

    public static int qb_px_356 = 2131166752;

    public static int qb_px_357 = 2131166753;

    public static int qb_px_358 = 2131166754;

    public static int qb_px_359 = 2131166755;

    public static int qb_px_36 = 2131166756;

    public static int qb_px_360 = 2131166757;

    public static int qb_px_361 = 2131166758;

    public static int qb_px_362 = 2131166759;

    public static int qb_px_363 = 2131166760;

    public static int qb_px_364 = 2131166761;

    public static int qb_px_365 = 2131166762;

    public static int qb_px_366 = 2131166763;

    public static int qb_px_367 = 2131166764;

    public static int qb_px_368 = 2131166765;

    public static int qb_px_369 = 2131166766;

    public static int qb_px_37 = 2131166767;

    public static int qb_px_370 = 2131166768;

    public static int qb_px_371 = 2131166769;

    public static int qb_px_372 = 2131166770;

    public static int qb_px_373 = 2131166771;

    public static int qb_px_374 = 2131166772;

    public static int qb_px_375 = 2131166773;

    public static int qb_px_376 = 2131166774;

    public static int qb_px_377 = 2131166775;

    public static int qb_px_378 = 2131166776;

    public static int qb_px_379 = 2131166777;

    public static int qb_px_38 = 2131166778;

    public static int qb_px_380 = 2131166779;

    public static int qb_px_381 = 2131166780;

    public static int qb_px_382 = 2131166781;

    public static int qb_px_383 = 2131166782;

    public static int qb_px_384 = 2131166783;

    public static int qb_px_385 = 2131166784;

    public static int qb_px_386 = 2131166785;

    public static int qb_px_387 = 2131166786;

    public static int qb_px_388 = 2131166787;

    public static int qb_px_389 = 2131166788;

    public static int qb_px_39 = 2131166789;

    public static int qb_px_390 = 2131166790;

    public static int qb_px_391 = 2131166791;

    public static int qb_px_392 = 2131166792;

    public static int qb_px_393 = 2131166793;

    public static int qb_px_394 = 2131166794;

    public static int qb_px_395 = 2131166795;

    public static int qb_px_396 = 2131166796;

    public static int qb_px_397 = 2131166797;

    public static int qb_px_398 = 2131166798;

    public static int qb_px_399 = 2131166799;

    public static int qb_px_4 = 2131166800;

    public static int qb_px_40 = 2131166801;

    public static int qb_px_400 = 2131166802;

    public static int qb_px_401 = 2131166803;

    public static int qb_px_402 = 2131166804;

    public static int qb_px_403 = 2131166805;

    public static int qb_px_404 = 2131166806;

    public static int qb_px_405 = 2131166807;

    public static int qb_px_406 = 2131166808;

    public static int qb_px_407 = 2131166809;

    public static int qb_px_408 = 2131166810;

    public static int qb_px_409 = 2131166811;

    public static int qb_px_41 = 2131166812;

    public static int qb_px_410 = 2131166813;

    public static int qb_px_411 = 2131166814;

    public static int qb_px_412 = 2131166815;

    public static int qb_px_413 = 2131166816;

    public static int qb_px_414 = 2131166817;

    public static int qb_px_415 = 2131166818;

    public static int qb_px_416 = 2131166819;

    public static int qb_px_417 = 2131166820;

    public static int qb_px_418 = 2131166821;

    public static int qb_px_419 = 2131166822;

    public static int qb_px_42 = 2131166823;

    public static int qb_px_420 = 2131166824;

    public static int qb_px_421 = 2131166825;

    public static int qb_px_422 = 2131166826;

    public static int qb_px_423 = 2131166827;

    public static int qb_px_424 = 2131166828;

    public static int qb_px_425 = 2131166829;

    public static int qb_px_426 = 2131166830;

    public static int qb_px_427 = 2131166831;

    public static int qb_px_428 = 2131166832;

    public static int qb_px_429 = 2131166833;

    public static int qb_px_43 = 2131166834;

    public static int qb_px_430 = 2131166835;

    public static int qb_px_431 = 2131166836;

    public static int qb_px_432 = 2131166837;

    public static int qb_px_433 = 2131166838;

    public static int qb_px_434 = 2131166839;

    public static int qb_px_435 = 2131166840;

    public static int qb_px_436 = 2131166841;

    public static int qb_px_437 = 2131166842;

    public static int qb_px_438 = 2131166843;

    public static int qb_px_439 = 2131166844;

    public static int qb_px_44 = 2131166845;

    public static int qb_px_440 = 2131166846;

    public static int qb_px_441 = 2131166847;

    public static int qb_px_442 = 2131166848;

    public static int qb_px_443 = 2131166849;

    public static int qb_px_444 = 2131166850;

    public static int qb_px_445 = 2131166851;

    public static int qb_px_446 = 2131166852;

    public static int qb_px_447 = 2131166853;

    public static int qb_px_448 = 2131166854;

    public static int qb_px_449 = 2131166855;

    public static int qb_px_45 = 2131166856;

    public static int qb_px_450 = 2131166857;

    public static int qb_px_451 = 2131166858;

    public static int qb_px_452 = 2131166859;

    public static int qb_px_453 = 2131166860;

    public static int qb_px_454 = 2131166861;

    public static int qb_px_455 = 2131166862;

    public static int qb_px_456 = 2131166863;

    public static int qb_px_457 = 2131166864;

    public static int qb_px_458 = 2131166865;

    public static int qb_px_459 = 2131166866;

    public static int qb_px_46 = 2131166867;

    public static int qb_px_460 = 2131166868;

    public static int qb_px_461 = 2131166869;

    public static int qb_px_462 = 2131166870;

    public static int qb_px_463 = 2131166871;

    public static int qb_px_464 = 2131166872;

    public static int qb_px_465 = 2131166873;

    public static int qb_px_466 = 2131166874;

    public static int qb_px_467 = 2131166875;

    public static int qb_px_468 = 2131166876;

    public static int qb_px_469 = 2131166877;

    public static int qb_px_47 = 2131166878;

    public static int qb_px_470 = 2131166879;

    public static int qb_px_471 = 2131166880;

    public static int qb_px_472 = 2131166881;

    public static int qb_px_473 = 2131166882;

    public static int qb_px_474 = 2131166883;

    public static int qb_px_475 = 2131166884;

    public static int qb_px_476 = 2131166885;

    public static int qb_px_477 = 2131166886;

    public static int qb_px_478 = 2131166887;

    public static int qb_px_479 = 2131166888;

    public static int qb_px_48 = 2131166889;

    public static int qb_px_480 = 2131166890;

    public static int qb_px_481 = 2131166891;

    public static int qb_px_482 = 2131166892;

    public static int qb_px_483 = 2131166893;

    public static int qb_px_484 = 2131166894;

    public static int qb_px_485 = 2131166895;

    public static int qb_px_486 = 2131166896;

    public static int qb_px_487 = 2131166897;

    public static int qb_px_488 = 2131166898;

    public static int qb_px_489 = 2131166899;

    public static int qb_px_49 = 2131166900;

    public static int qb_px_490 = 2131166901;

    public static int qb_px_491 = 2131166902;

    public static int qb_px_492 = 2131166903;

    public static int qb_px_493 = 2131166904;

    public static int qb_px_494 = 2131166905;

    public static int qb_px_495 = 2131166906;

    public static int qb_px_496 = 2131166907;

    public static int qb_px_497 = 2131166908;

    public static int qb_px_498 = 2131166909;

    public static int qb_px_499 = 2131166910;

    public static int qb_px_5 = 2131166911;

    public static int qb_px_50 = 2131166912;

    public static int qb_px_500 = 2131166913;

    public static int qb_px_501 = 2131166914;

    public static int qb_px_502 = 2131166915;

    public static int qb_px_503 = 2131166916;

    public static int qb_px_504 = 2131166917;

    public static int qb_px_505 = 2131166918;

    public static int qb_px_506 = 2131166919;

    public static int qb_px_507 = 2131166920;

    public static int qb_px_508 = 2131166921;

    public static int qb_px_509 = 2131166922;

    public static int qb_px_51 = 2131166923;

    public static int qb_px_510 = 2131166924;

    public static int qb_px_511 = 2131166925;

    public static int qb_px_512 = 2131166926;

    public static int qb_px_513 = 2131166927;

    public static int qb_px_514 = 2131166928;

    public static int qb_px_515 = 2131166929;

    public static int qb_px_516 = 2131166930;

    public static int qb_px_517 = 2131166931;

    public static int qb_px_518 = 2131166932;

    public static int qb_px_519 = 2131166933;

    public static int qb_px_52 = 2131166934;

    public static int qb_px_520 = 2131166935;

    public static int qb_px_521 = 2131166936;

    public static int qb_px_522 = 2131166937;

    public static int qb_px_523 = 2131166938;

    public static int qb_px_524 = 2131166939;

    public static int qb_px_525 = 2131166940;

    public static int qb_px_526 = 2131166941;

    public static int qb_px_527 = 2131166942;

    public static int qb_px_528 = 2131166943;

    public static int qb_px_529 = 2131166944;

    public static int qb_px_53 = 2131166945;

    public static int qb_px_530 = 2131166946;

    public static int qb_px_531 = 2131166947;

    public static int qb_px_532 = 2131166948;

    public static int qb_px_533 = 2131166949;

    public static int qb_px_534 = 2131166950;

    public static int qb_px_535 = 2131166951;

    public static int qb_px_536 = 2131166952;

    public static int qb_px_537 = 2131166953;

    public static int qb_px_538 = 2131166954;

    public static int qb_px_539 = 2131166955;

    public static int qb_px_54 = 2131166956;

    public static int qb_px_540 = 2131166957;

    public static int qb_px_541 = 2131166958;

    public static int qb_px_542 = 2131166959;

    public static int qb_px_543 = 2131166960;

    public static int qb_px_544 = 2131166961;

    public static int qb_px_545 = 2131166962;

    public static int qb_px_546 = 2131166963;

    public static int qb_px_547 = 2131166964;

    public static int qb_px_548 = 2131166965;

    public static int qb_px_549 = 2131166966;

    public static int qb_px_55 = 2131166967;

    public static int qb_px_550 = 2131166968;

    public static int qb_px_551 = 2131166969;

    public static int qb_px_552 = 2131166970;

    public static int qb_px_553 = 2131166971;

    public static int qb_px_554 = 2131166972;

    public static int qb_px_555 = 2131166973;

    public static int qb_px_556 = 2131166974;

    public static int qb_px_557 = 2131166975;

    public static int qb_px_558 = 2131166976;

    public static int qb_px_559 = 2131166977;

    public static int qb_px_56 = 2131166978;

    public static int qb_px_560 = 2131166979;

    public static int qb_px_561 = 2131166980;

    public static int qb_px_562 = 2131166981;

    public static int qb_px_563 = 2131166982;

    public static int qb_px_564 = 2131166983;

    public static int qb_px_565 = 2131166984;

    public static int qb_px_566 = 2131166985;

    public static int qb_px_567 = 2131166986;

    public static int qb_px_568 = 2131166987;

    public static int qb_px_569 = 2131166988;

    public static int qb_px_57 = 2131166989;

    public static int qb_px_570 = 2131166990;

    public static int qb_px_571 = 2131166991;

    public static int qb_px_572 = 2131166992;

    public static int qb_px_573 = 2131166993;

    public static int qb_px_574 = 2131166994;

    public static int qb_px_575 = 2131166995;

    public static int qb_px_576 = 2131166996;

    public static int qb_px_577 = 2131166997;

    public static int qb_px_578 = 2131166998;

    public static int qb_px_579 = 2131166999;

    public static int qb_px_58 = 2131167000;

    public static int qb_px_580 = 2131167001;

    public static int qb_px_581 = 2131167002;

    public static int qb_px_582 = 2131167003;

    public static int qb_px_583 = 2131167004;

    public static int qb_px_584 = 2131167005;

    public static int qb_px_585 = 2131167006;

    public static int qb_px_586 = 2131167007;

    public static int qb_px_587 = 2131167008;

    public static int qb_px_588 = 2131167009;

    public static int qb_px_589 = 2131167010;

    public static int qb_px_59 = 2131167011;

    public static int qb_px_590 = 2131167012;

    public static int qb_px_591 = 2131167013;

    public static int qb_px_592 = 2131167014;

    public static int qb_px_593 = 2131167015;

    public static int qb_px_594 = 2131167016;

    public static int qb_px_595 = 2131167017;

    public static int qb_px_596 = 2131167018;

    public static int qb_px_597 = 2131167019;

    public static int qb_px_598 = 2131167020;

    public static int qb_px_599 = 2131167021;

    public static int qb_px_6 = 2131167022;

    public static int qb_px_60 = 2131167023;

    public static int qb_px_600 = 2131167024;

    public static int qb_px_601 = 2131167025;

    public static int qb_px_602 = 2131167026;

    public static int qb_px_603 = 2131167027;

    public static int qb_px_604 = 2131167028;

    public static int qb_px_605 = 2131167029;

    public static int qb_px_606 = 2131167030;

    public static int qb_px_607 = 2131167031;

    public static int qb_px_608 = 2131167032;

    public static int qb_px_609 = 2131167033;

    public static int qb_px_61 = 2131167034;

    public static int qb_px_610 = 2131167035;

    public static int qb_px_611 = 2131167036;

    public static int qb_px_612 = 2131167037;

    public static int qb_px_613 = 2131167038;

    public static int qb_px_614 = 2131167039;

    public static int qb_px_615 = 2131167040;

    public static int qb_px_616 = 2131167041;

    public static int qb_px_617 = 2131167042;

    public static int qb_px_618 = 2131167043;

    public static int qb_px_619 = 2131167044;

    public static int qb_px_62 = 2131167045;

    public static int qb_px_620 = 2131167046;

    public static int qb_px_621 = 2131167047;

    public static int qb_px_622 = 2131167048;

    public static int qb_px_623 = 2131167049;

    public static int qb_px_624 = 2131167050;

    public static int qb_px_625 = 2131167051;

    public static int qb_px_626 = 2131167052;

    public static int qb_px_627 = 2131167053;

    public static int qb_px_628 = 2131167054;

    public static int qb_px_629 = 2131167055;

    public static int qb_px_63 = 2131167056;

    public static int qb_px_630 = 2131167057;

    public static int qb_px_631 = 2131167058;

    public static int qb_px_632 = 2131167059;

    public static int qb_px_633 = 2131167060;

    public static int qb_px_634 = 2131167061;

    public static int qb_px_635 = 2131167062;

    public static int qb_px_636 = 2131167063;

    public static int qb_px_637 = 2131167064;

    public static int qb_px_638 = 2131167065;

    public static int qb_px_639 = 2131167066;

    public static int qb_px_64 = 2131167067;

    public static int qb_px_640 = 2131167068;

    public static int qb_px_641 = 2131167069;

    public static int qb_px_642 = 2131167070;

    public static int qb_px_643 = 2131167071;

    public static int qb_px_644 = 2131167072;

    public static int qb_px_645 = 2131167073;

    public static int qb_px_646 = 2131167074;

    public static int qb_px_647 = 2131167075;

    public static int qb_px_648 = 2131167076;

    public static int qb_px_649 = 2131167077;

    public static int qb_px_65 = 2131167078;

    public static int qb_px_650 = 2131167079;

    public static int qb_px_651 = 2131167080;

    public static int qb_px_652 = 2131167081;

    public static int qb_px_653 = 2131167082;

    public static int qb_px_654 = 2131167083;

    public static int qb_px_655 = 2131167084;

    public static int qb_px_656 = 2131167085;

    public static int qb_px_657 = 2131167086;

    public static int qb_px_658 = 2131167087;

    public static int qb_px_659 = 2131167088;

    public static int qb_px_66 = 2131167089;

    public static int qb_px_660 = 2131167090;

    public static int qb_px_661 = 2131167091;

    public static int qb_px_662 = 2131167092;

    public static int qb_px_663 = 2131167093;

    public static int qb_px_664 = 2131167094;

    public static int qb_px_665 = 2131167095;

    public static int qb_px_666 = 2131167096;

    public static int qb_px_667 = 2131167097;

    public static int qb_px_668 = 2131167098;

    public static int qb_px_669 = 2131167099;

    public static int qb_px_67 = 2131167100;

    public static int qb_px_670 = 2131167101;

    public static int qb_px_671 = 2131167102;

    public static int qb_px_672 = 2131167103;

    public static int qb_px_673 = 2131167104;

    public static int qb_px_674 = 2131167105;

    public static int qb_px_675 = 2131167106;

    public static int qb_px_676 = 2131167107;

    public static int qb_px_677 = 2131167108;

    public static int qb_px_678 = 2131167109;

    public static int qb_px_679 = 2131167110;

    public static int qb_px_68 = 2131167111;

    public static int qb_px_680 = 2131167112;

    public static int qb_px_681 = 2131167113;

    public static int qb_px_682 = 2131167114;

    public static int qb_px_683 = 2131167115;

    public static int qb_px_684 = 2131167116;

    public static int qb_px_685 = 2131167117;

    public static int qb_px_686 = 2131167118;

    public static int qb_px_687 = 2131167119;

    public static int qb_px_688 = 2131167120;

    public static int qb_px_689 = 2131167121;

    public static int qb_px_69 = 2131167122;

    public static int qb_px_690 = 2131167123;

    public static int qb_px_691 = 2131167124;

    public static int qb_px_692 = 2131167125;

    public static int qb_px_693 = 2131167126;

    public static int qb_px_694 = 2131167127;

    public static int qb_px_695 = 2131167128;

    public static int qb_px_696 = 2131167129;

    public static int qb_px_697 = 2131167130;

    public static int qb_px_698 = 2131167131;

    public static int qb_px_699 = 2131167132;

    public static int qb_px_7 = 2131167133;

    public static int qb_px_70 = 2131167134;

    public static int qb_px_700 = 2131167135;

    public static int qb_px_701 = 2131167136;

    public static int qb_px_702 = 2131167137;

    public static int qb_px_703 = 2131167138;

    public static int qb_px_704 = 2131167139;

    public static int qb_px_705 = 2131167140;

    public static int qb_px_706 = 2131167141;

    public static int qb_px_707 = 2131167142;

    public static int qb_px_708 = 2131167143;

    public static int qb_px_709 = 2131167144;

    public static int qb_px_71 = 2131167145;

    public static int qb_px_710 = 2131167146;

    public static int qb_px_711 = 2131167147;

    public static int qb_px_712 = 2131167148;

    public static int qb_px_713 = 2131167149;

    public static int qb_px_714 = 2131167150;

    public static int qb_px_715 = 2131167151;

    public static int qb_px_716 = 2131167152;

    public static int qb_px_717 = 2131167153;

    public static int qb_px_718 = 2131167154;

    public static int qb_px_719 = 2131167155;

    public static int qb_px_72 = 2131167156;

    public static int qb_px_720 = 2131167157;

    public static int qb_px_73 = 2131167158;

    public static int qb_px_74 = 2131167159;

    public static int qb_px_75 = 2131167160;

    public static int qb_px_76 = 2131167161;

    public static int qb_px_77 = 2131167162;

    public static int qb_px_78 = 2131167163;

    public static int qb_px_79 = 2131167164;

    public static int qb_px_8 = 2131167165;

    public static int qb_px_80 = 2131167166;

    public static int qb_px_81 = 2131167167;

    public static int qb_px_82 = 2131167168;

    public static int qb_px_83 = 2131167169;

    public static int qb_px_84 = 2131167170;

    public static int qb_px_85 = 2131167171;

    public static int qb_px_86 = 2131167172;

    public static int qb_px_87 = 2131167173;

    public static int qb_px_88 = 2131167174;

    public static int qb_px_89 = 2131167175;

    public static int qb_px_9 = 2131167176;

    public static int qb_px_90 = 2131167177;

    public static int qb_px_91 = 2131167178;

    public static int qb_px_92 = 2131167179;

    public static int qb_px_93 = 2131167180;

    public static int qb_px_94 = 2131167181;

    public static int qb_px_95 = 2131167182;

    public static int qb_px_96 = 2131167183;

    public static int qb_px_97 = 2131167184;

    public static int qb_px_98 = 2131167185;

    public static int qb_px_99 = 2131167186;

    public static int sp_10 = 2131167188;

    public static int sp_11 = 2131167189;

    public static int sp_12 = 2131167190;

    public static int sp_13 = 2131167191;

    public static int sp_14 = 2131167192;

    public static int sp_15 = 2131167193;

    public static int sp_16 = 2131167194;

    public static int sp_17 = 2131167195;

    public static int sp_18 = 2131167196;

    public static int sp_19 = 2131167197;

    public static int sp_20 = 2131167198;

    public static int sp_21 = 2131167199;

    public static int sp_22 = 2131167200;

    public static int sp_23 = 2131167201;

    public static int sp_24 = 2131167202;

    public static int sp_25 = 2131167203;

    public static int sp_28 = 2131167204;

    public static int sp_30 = 2131167205;

    public static int sp_32 = 2131167206;

    public static int sp_34 = 2131167207;

    public static int sp_35 = 2131167208;

    public static int sp_36 = 2131167209;

    public static int sp_38 = 2131167210;

    public static int sp_40 = 2131167211;

    public static int sp_42 = 2131167212;

    public static int sp_48 = 2131167213;

    public static int sp_50 = 2131167214;

    public static int sp_6 = 2131167215;

    public static int sp_60 = 2131167216;

    public static int sp_7 = 2131167217;

    public static int sp_70 = 2131167218;

    public static int sp_8 = 2131167219;

    public static int sp_80 = 2131167220;

    public static int sp_9 = 2131167221;
  }

  public static final class drawable {
    private drawable() {}

    public static int anim_dialog_loading = 2131230852;

    public static int audio_ai_bg = 2131230854;

    public static int audio_music_divider = 2131230855;

    public static int audio_music_lyrics_cursor = 2131230856;

    public static int audio_music_lyrics_edit_bg = 2131230857;

    public static int audio_music_lyrics_scrollbar_thumb_bg = 2131230858;

    public static int audio_seekbar_thumb_rect = 2131230859;

    public static int audio_volume_seekbar_progress = 2131230860;

    public static int audio_volume_seekbar_progress_edit = 2131230861;

    public static int audio_volume_seekbar_thumb = 2131230862;

    public static int audio_volume_seekbar_thumb_22dp = 2131230863;

    public static int audio_volume_seekbar_thumb_blue_14dp = 2131230864;

    public static int bg_audio_music_use_tv = 2131230867;

    public static int bg_check_box = 2131230868;

    public static int bg_for_loading = 2131230869;

    public static int bg_music_switch_container = 2131230870;

    public static int bg_music_switch_indicator = 2131230871;

    public static int button_shape_input = 2131230883;

    public static int button_sumb = 2131230884;

    public static int button_sumb_suc = 2131230885;

    public static int circle_green_version_update_info = 2131230888;

    public static int circle_red_version_update_info = 2131230889;

    public static int circle_text_bg = 2131230890;

    public static int corner_gray = 2131230891;

    public static int cs_popup_rb_select = 2131230892;

    public static int cs_popup_rb_unselect = 2131230893;

    public static int cs_rb_circle_bg = 2131230894;

    public static int cs_rb_text_bg = 2131230895;

    public static int cursor_color = 2131230896;

    public static int device_type_item_bottom_bg = 2131230903;

    public static int device_type_item_top_bg = 2131230904;

    public static int dialog_confirm_bg = 2131230907;

    public static int firmware_updata_tv_bg = 2131230991;

    public static int home_vp_bg = 2131230995;

    public static int ic_album = 2131230996;

    public static int ic_launcher_background = 2131231008;

    public static int ic_launcher_foreground = 2131231009;

    public static int ic_player_have_no_voice = 2131231017;

    public static int ic_player_have_voice = 2131231018;

    public static int icon_record_nore = 2131231021;

    public static int icon_record_pre = 2131231022;

    public static int icon_splash_bg = 2131231023;

    public static int icon_splash_bg_total = 2131231024;

    public static int item_page_tv_bg = 2131231031;

    public static int item_popup_cs_bg = 2131231032;

    public static int jz_custom_bottom_progress = 2131231058;

    public static int jz_custom_bottom_seek_progress = 2131231059;

    public static int magnification_x1_bg = 2131231092;

    public static int magnification_x2_bg = 2131231093;

    public static int magnification_x3_bg = 2131231094;

    public static int magnification_x4_bg = 2131231095;

    public static int magnification_x5_bg = 2131231096;

    public static int main_menu_bg = 2131231097;

    public static int make_rb_auto_bg = 2131231098;

    public static int make_rb_capture_bg = 2131231099;

    public static int popup_background = 2131231174;

    public static int popup_cs_bg = 2131231175;

    public static int progress_scale = 2131231176;

    public static int ps_ic_grey_arrow = 2131231177;

    public static int recycleview_divider_style_1 = 2131231196;

    public static int seekbar_mic_db_gradient = 2131231198;

    public static int seekbar_mic_progress_gradient = 2131231199;

    public static int seekbar_mic_progress_white_gray = 2131231200;

    public static int selector_bg_login_btn = 2131231201;

    public static int selector_check = 2131231202;

    public static int selector_goto_pictures = 2131231203;

    public static int selector_svg_pick = 2131231204;

    public static int selector_url_type = 2131231205;

    public static int shape_app_update_btn = 2131231206;

    public static int shape_audio_item_duration = 2131231207;

    public static int shape_audio_search_edittext = 2131231208;

    public static int shape_audio_show_text = 2131231209;

    public static int shape_audio_thumbnail = 2131231210;

    public static int shape_bg_login_btn_disabled = 2131231211;

    public static int shape_bg_login_btn_enabled = 2131231212;

    public static int shape_black_radius_10dp = 2131231213;

    public static int shape_blue_button_bg = 2131231214;

    public static int shape_bottom_dialog = 2131231215;

    public static int shape_bottom_menu_bar = 2131231216;

    public static int shape_camera_action_panel = 2131231217;

    public static int shape_camera_preview_photo = 2131231218;

    public static int shape_comment_bad = 2131231219;

    public static int shape_comment_positive = 2131231220;

    public static int shape_connect_ble = 2131231221;

    public static int shape_equalizer_btn = 2131231222;

    public static int shape_gradient_lamp = 2131231224;

    public static int shape_login_input = 2131231225;

    public static int shape_login_layout_bg = 2131231226;

    public static int shape_mic_control_background = 2131231227;

    public static int shape_mic_control_black_back = 2131231228;

    public static int shape_mic_control_btn = 2131231229;

    public static int shape_mic_control_btn_close = 2131231230;

    public static int shape_mic_control_input = 2131231231;

    public static int shape_mic_control_lowcut = 2131231232;

    public static int shape_mic_control_ram = 2131231233;

    public static int shape_mic_control_remove_back = 2131231234;

    public static int shape_mic_rx_background = 2131231235;

    public static int shape_mic_tx_background = 2131231236;

    public static int shape_mic_update_background = 2131231237;

    public static int shape_picker_dbg = 2131231238;

    public static int shape_rename_background = 2131231239;

    public static int shape_rename_edittext = 2131231240;

    public static int shape_setting_button_bg = 2131231241;

    public static int shape_setting_button_gary_bg = 2131231242;

    public static int shape_text_query = 2131231243;

    public static int shape_user_input = 2131231244;

    public static int shape_user_roast_bg = 2131231245;

    public static int shape_vlc_gb_control = 2131231246;

    public static int shape_white_radius_10dp = 2131231247;

    public static int splash_background = 2131231248;

    public static int svg_pick = 2131231251;

    public static int svg_unpick = 2131231252;

    public static int tab_fade_background = 2131231253;

    public static int thumb_white = 2131231255;

    public static int track_bg = 2131231258;

    public static int user_circle_background = 2131231278;

    public static int video_lock_close_ic = 2131231280;

    public static int video_lock_open_ic = 2131231281;

    public static int video_seek_progress = 2131231282;

    public static int video_seek_thumb = 2131231283;

    public static int video_seek_thumb_normal = 2131231284;

    public static int video_seek_thumb_pressed = 2131231285;

    public static int video_title_bg = 2131231286;
  }

  public static final class id {
    private id() {}

    public static int action_choose = 2131361858;

    public static int ai_chat_rcv = 2131361875;

    public static int audio_ai_chat_language = 2131361897;

    public static int audio_control_model_img = 2131361907;

    public static int audio_control_record_state = 2131361910;

    public static int camera = 2131362001;

    public static int cb_dnt_show = 2131362016;

    public static int centerIcon = 2131362020;

    public static int centerText = 2131362023;

    public static int cl_view_background = 2131362037;

    public static int confirm_content = 2131362048;

    public static int confirm_model_1 = 2131362049;

    public static int confirm_model_2 = 2131362050;

    public static int confirm_model_2_tv = 2131362051;

    public static int confirm_title = 2131362052;

    public static int confirm_title_img = 2131362053;

    public static int confirm_tv_1 = 2131362054;

    public static int confirm_tv_2 = 2131362055;

    public static int confirm_tv_line = 2131362056;

    public static int crash_info_tv = 2131362073;

    public static int custom_attach_li = 2131362094;

    public static int custom_attach_tv = 2131362095;

    public static int divider = 2131362131;

    public static int et_content = 2131362177;

    public static int et_name = 2131362181;

    public static int exposure_control = 2131362236;

    public static int homeFragment = 2131362304;

    public static int home_help = 2131362306;

    public static int home_privacy_policy = 2131362307;

    public static int home_user_agreement = 2131362308;

    public static int home_version = 2131362309;

    public static int item_root_layout = 2131362397;

    public static int iv_back = 2131362440;

    public static int iv_blur = 2131362445;

    public static int iv_clear = 2131362449;

    public static int iv_close = 2131362450;

    public static int iv_exit = 2131362458;

    public static int iv_flip_mode = 2131362459;

    public static int iv_home = 2131362469;

    public static int iv_switch_action = 2131362507;

    public static int iv_switch_font_rear = 2131362508;

    public static int iv_take_photo = 2131362509;

    public static int leftIcon = 2131362533;

    public static int leftText = 2131362534;

    public static int ll_dnt_show = 2131362563;

    public static int ll_flip = 2131362569;

    public static int ll_m = 2131362576;

    public static int ll_ms = 2131362582;

    public static int ll_st = 2131362602;

    public static int music_tv_foot_index = 2131362770;

    public static int music_tv_head_index = 2131362771;

    public static int mv_test = 2131362774;

    public static int nav_graph = 2131362778;

    public static int popup_cancel = 2131362867;

    public static int recyclerView = 2131362889;

    public static int rightIcon = 2131362901;

    public static int rightText = 2131362902;

    public static int rl_action_panel = 2131362906;

    public static int rl_camera = 2131362908;

    public static int rl_main_control = 2131362923;

    public static int siv_preview = 2131362989;

    public static int tool_bar_center_tv = 2131363094;

    public static int tool_bar_left_img = 2131363096;

    public static int tool_bar_right_img = 2131363097;

    public static int tool_bar_right_tv = 2131363098;

    public static int top_rl = 2131363109;

    public static int tv_150hz = 2131363125;

    public static int tv_75hz = 2131363126;

    public static int tv_bad_review = 2131363130;

    public static int tv_camera_mode = 2131363135;

    public static int tv_cancel = 2131363136;

    public static int tv_close = 2131363139;

    public static int tv_content = 2131363141;

    public static int tv_flip_mode = 2131363173;

    public static int tv_people = 2131363223;

    public static int tv_positive_review = 2131363226;

    public static int tv_submit = 2131363246;

    public static int tv_sure = 2131363247;

    public static int tv_title = 2131363252;

    public static int tv_video_time = 2131363270;

    public static int video_time = 2131363308;

    public static int view4 = 2131363311;

    public static int view_action_back = 2131363312;

    public static int zoom_selector = 2131363363;
  }

  public static final class layout {
    private layout() {}

    public static int activity_camera_controller = 2131558461;

    public static int audio_music_foot_layout = 2131558501;

    public static int audio_music_header_layout = 2131558502;

    public static int crash_activity = 2131558508;

    public static int dialog_confirm = 2131558533;

    public static int dialog_invite_comment = 2131558536;

    public static int dialog_user_roast = 2131558538;

    public static int item_audio_setting_attach = 2131558567;

    public static int item_audio_setting_attach_view = 2131558568;

    public static int item_camera_tab = 2131558570;

    public static int item_equalize_mode_select_view = 2131558579;

    public static int item_max_audio_setting_attach_view = 2131558587;

    public static int layout_custom_toolbar = 2131558604;

    public static int layout_video_timer = 2131558620;

    public static int nwbase_dialog_rename = 2131558718;

    public static int popup_input_channel_layout = 2131558725;

    public static int popup_lowcut_layout = 2131558726;

    public static int tool_bar_layout = 2131558741;

    public static int view_chat_dialog = 2131558761;

    public static int view_item_chat_message = 2131558763;
  }

  public static final class menu {
    private menu() {}

    public static int home_menu = 2131689472;

    public static int menu_main = 2131689473;
  }

  public static final class mipmap {
    private mipmap() {}

    public static int adddevice = 2131755008;

    public static int audio_ai = 2131755009;

    public static int audio_battey_charge = 2131755010;

    public static int audio_controls_del = 2131755011;

    public static int audio_controls_mic = 2131755012;

    public static int audio_controls_mic_pause = 2131755013;

    public static int audio_controls_stop = 2131755014;

    public static int audio_file = 2131755015;

    public static int audio_home = 2131755016;

    public static int audio_more = 2131755017;

    public static int audio_signal_2 = 2131755018;

    public static int audio_subtract = 2131755019;

    public static int bg_audio_operation = 2131755020;

    public static int bg_checkbox_choose = 2131755021;

    public static int bg_checkbox_no = 2131755022;

    public static int bg_checkbox_no_gray = 2131755023;

    public static int brightness = 2131755024;

    public static int custom_enlarge = 2131755025;

    public static int custom_shrink = 2131755026;

    public static int detele_edit = 2131755027;

    public static int gif_rx_insert = 2131755028;

    public static int ic_add = 2131755029;

    public static int ic_album_play = 2131755030;

    public static int ic_flag_s = 2131755031;

    public static int ic_launcher = 2131755038;

    public static int ic_launcher_round = 2131755039;

    public static int ic_sub = 2131755040;

    public static int ic_vol_mic = 2131755041;

    public static int icon_add_dark = 2131755045;

    public static int icon_add_whilt = 2131755046;

    public static int icon_ai_noise = 2131755047;

    public static int icon_ai_noise_close = 2131755048;

    public static int icon_ai_noise_open = 2131755049;

    public static int icon_ai_nosie = 2131755050;

    public static int icon_ai_tag_bg = 2131755051;

    public static int icon_arrow_down = 2131755052;

    public static int icon_arrow_up = 2131755053;

    public static int icon_audio_add_music_play = 2131755054;

    public static int icon_audio_collect = 2131755055;

    public static int icon_audio_control_0point5x = 2131755056;

    public static int icon_audio_control_1point5x = 2131755057;

    public static int icon_audio_control_1x = 2131755058;

    public static int icon_audio_control_2x = 2131755059;

    public static int icon_audio_control_delete = 2131755060;

    public static int icon_audio_control_details = 2131755061;

    public static int icon_audio_control_edit = 2131755062;

    public static int icon_audio_control_fast_forward = 2131755063;

    public static int icon_audio_control_fast_rewind = 2131755064;

    public static int icon_audio_control_pause = 2131755065;

    public static int icon_audio_control_play = 2131755066;

    public static int icon_audio_control_remove_cancel = 2131755067;

    public static int icon_audio_control_remove_device = 2131755068;

    public static int icon_audio_control_rename = 2131755069;

    public static int icon_audio_control_share = 2131755070;

    public static int icon_audio_ear = 2131755071;

    public static int icon_audio_edit_ai_noise = 2131755072;

    public static int icon_audio_edit_cutoff = 2131755073;

    public static int icon_audio_edit_delete = 2131755074;

    public static int icon_audio_edit_next_highlight = 2131755075;

    public static int icon_audio_edit_next_low_brightness = 2131755076;

    public static int icon_audio_edit_revoke_highlight = 2131755077;

    public static int icon_audio_edit_revoke_low_brightness = 2131755078;

    public static int icon_audio_edit_splicing = 2131755079;

    public static int icon_audio_edit_split = 2131755080;

    public static int icon_audio_edit_volume = 2131755081;

    public static int icon_audio_file = 2131755082;

    public static int icon_audio_gain_off = 2131755083;

    public static int icon_audio_gain_on = 2131755084;

    public static int icon_audio_highlight = 2131755085;

    public static int icon_audio_left_splicing = 2131755086;

    public static int icon_audio_music_add = 2131755087;

    public static int icon_audio_music_img_still = 2131755088;

    public static int icon_audio_music_loop = 2131755089;

    public static int icon_audio_music_pause = 2131755090;

    public static int icon_audio_music_play = 2131755091;

    public static int icon_audio_music_single = 2131755092;

    public static int icon_audio_music_volume_unselect = 2131755093;

    public static int icon_audio_restore = 2131755094;

    public static int icon_audio_right_splicing = 2131755095;

    public static int icon_audio_set_del_off = 2131755096;

    public static int icon_audio_set_del_on = 2131755097;

    public static int icon_audio_setting_anr = 2131755098;

    public static int icon_audio_setting_ans = 2131755099;

    public static int icon_audio_setting_bit = 2131755100;

    public static int icon_audio_setting_ff = 2131755101;

    public static int icon_audio_setting_ic = 2131755102;

    public static int icon_audio_setting_low_cut = 2131755103;

    public static int icon_audio_setting_sr = 2131755104;

    public static int icon_audio_setting_ve = 2131755105;

    public static int icon_audio_setting_wns = 2131755106;

    public static int icon_audio_speaker = 2131755107;

    public static int icon_audio_volume_select = 2131755108;

    public static int icon_back = 2131755109;

    public static int icon_back_black = 2131755110;

    public static int icon_battery = 2131755111;

    public static int icon_battery_0 = 2131755112;

    public static int icon_battery_0_new = 2131755113;

    public static int icon_battery_100 = 2131755114;

    public static int icon_battery_100_new = 2131755115;

    public static int icon_battery_25 = 2131755116;

    public static int icon_battery_25_new = 2131755117;

    public static int icon_battery_50 = 2131755118;

    public static int icon_battery_50_new = 2131755119;

    public static int icon_battery_75 = 2131755120;

    public static int icon_battery_75_new = 2131755121;

    public static int icon_battery_change = 2131755122;

    public static int icon_battery_change_100 = 2131755123;

    public static int icon_battery_change_100_new = 2131755124;

    public static int icon_battery_change_new = 2131755125;

    public static int icon_camera_flip_both = 2131755126;

    public static int icon_camera_flip_horizontal = 2131755127;

    public static int icon_camera_flip_normal = 2131755128;

    public static int icon_camera_flip_vertical = 2131755129;

    public static int icon_camera_function_right_bg = 2131755130;

    public static int icon_camera_mode = 2131755131;

    public static int icon_cancel = 2131755132;

    public static int icon_close_black = 2131755133;

    public static int icon_cloud_folder_highlight = 2131755134;

    public static int icon_collect = 2131755135;

    public static int icon_confit_left_bg = 2131755136;

    public static int icon_connect = 2131755137;

    public static int icon_contract = 2131755138;

    public static int icon_del = 2131755139;

    public static int icon_del_share_bg = 2131755140;

    public static int icon_delete = 2131755141;

    public static int icon_delete_btn = 2131755142;

    public static int icon_delete_highlight = 2131755143;

    public static int icon_demo_device = 2131755144;

    public static int icon_demo_device_big = 2131755145;

    public static int icon_demo_logo = 2131755146;

    public static int icon_device_cm26pro = 2131755147;

    public static int icon_device_cm26pro_rx = 2131755148;

    public static int icon_device_cm26pro_tx = 2131755149;

    public static int icon_device_cm36 = 2131755150;

    public static int icon_device_cm36pro = 2131755151;

    public static int icon_device_cm36pro_rx = 2131755152;

    public static int icon_device_cm36pro_tx = 2131755153;

    public static int icon_device_help = 2131755154;

    public static int icon_device_km18 = 2131755155;

    public static int icon_device_km18_rx = 2131755156;

    public static int icon_device_km18_tx = 2131755157;

    public static int icon_device_km18c = 2131755158;

    public static int icon_device_km18c_rx = 2131755159;

    public static int icon_device_km19 = 2131755160;

    public static int icon_device_km19_rx = 2131755161;

    public static int icon_device_km19_tx = 2131755162;

    public static int icon_device_km19b = 2131755163;

    public static int icon_device_km20 = 2131755164;

    public static int icon_device_km20_rx = 2131755165;

    public static int icon_device_km20_tx = 2131755166;

    public static int icon_device_km23b = 2131755167;

    public static int icon_device_km23max = 2131755168;

    public static int icon_device_km23max_rx = 2131755169;

    public static int icon_device_km23max_tx = 2131755170;

    public static int icon_device_set = 2131755171;

    public static int icon_device_um02 = 2131755172;

    public static int icon_device_um05 = 2131755173;

    public static int icon_device_vm15 = 2131755174;

    public static int icon_disconnect = 2131755175;

    public static int icon_download_pause = 2131755176;

    public static int icon_download_play = 2131755177;

    public static int icon_download_wait = 2131755178;

    public static int icon_drawlayout_close = 2131755179;

    public static int icon_drawlayout_open = 2131755180;

    public static int icon_electricity_100 = 2131755181;

    public static int icon_electricity_25 = 2131755182;

    public static int icon_electricity_50 = 2131755183;

    public static int icon_electricity_75 = 2131755184;

    public static int icon_electricity_charging = 2131755185;

    public static int icon_electricity_low = 2131755186;

    public static int icon_email = 2131755187;

    public static int icon_eq_mode_reset = 2131755188;

    public static int icon_equalizer = 2131755189;

    public static int icon_expand = 2131755190;

    public static int icon_exposure_sun = 2131755191;

    public static int icon_externe_vrijlating = 2131755192;

    public static int icon_eye_open = 2131755193;

    public static int icon_file_library_highlight = 2131755194;

    public static int icon_file_time_syn = 2131755195;

    public static int icon_firmware_updata_def = 2131755196;

    public static int icon_firmware_updata_fail = 2131755197;

    public static int icon_firmware_updata_loading = 2131755198;

    public static int icon_firmware_updata_success = 2131755199;

    public static int icon_frame_nore = 2131755200;

    public static int icon_func = 2131755201;

    public static int icon_gain = 2131755202;

    public static int icon_global_settings = 2131755203;

    public static int icon_go = 2131755204;

    public static int icon_go_blue = 2131755205;

    public static int icon_go_download = 2131755206;

    public static int icon_go_open_wifi = 2131755207;

    public static int icon_home = 2131755208;

    public static int icon_home_help = 2131755209;

    public static int icon_home_privacy_policy = 2131755210;

    public static int icon_home_user_agreement = 2131755211;

    public static int icon_home_version = 2131755212;

    public static int icon_homepage_album_highlight = 2131755213;

    public static int icon_homepage_highlight = 2131755214;

    public static int icon_homepage_set_highlight = 2131755215;

    public static int icon_homepage_set_loading = 2131755216;

    public static int icon_increase = 2131755217;

    public static int icon_input_channel = 2131755218;

    public static int icon_jump_instruction = 2131755219;

    public static int icon_language_set = 2131755220;

    public static int icon_left_highlight = 2131755221;

    public static int icon_left_low = 2131755222;

    public static int icon_loading = 2131755223;

    public static int icon_lowcut = 2131755224;

    public static int icon_man = 2131755225;

    public static int icon_marquee = 2131755226;

    public static int icon_medium_del = 2131755227;

    public static int icon_medium_download = 2131755228;

    public static int icon_memory = 2131755229;

    public static int icon_memory_no = 2131755230;

    public static int icon_mic_nor = 2131755231;

    public static int icon_microphone = 2131755232;

    public static int icon_microphone_off = 2131755233;

    public static int icon_microphone_on = 2131755234;

    public static int icon_microphone_switch_off = 2131755235;

    public static int icon_microphone_switch_on = 2131755236;

    public static int icon_modes = 2131755237;

    public static int icon_more = 2131755238;

    public static int icon_more_3 = 2131755239;

    public static int icon_music_lyrics_top_bg = 2131755240;

    public static int icon_music_lyrics_top_buttom = 2131755241;

    public static int icon_music_remove = 2131755242;

    public static int icon_mute_sound_off_highlight = 2131755243;

    public static int icon_mute_sound_on_highlight = 2131755244;

    public static int icon_my_service = 2131755245;

    public static int icon_soldafen_view_logo = 2131755246;

    public static int icon_soldafen_view_logo_round = 2131755247;

    public static int icon_noise = 2131755248;

    public static int icon_noise_reduction = 2131755249;

    public static int icon_password = 2131755250;

    public static int icon_person = 2131755251;

    public static int icon_photo_album = 2131755252;

    public static int icon_photograph = 2131755253;

    public static int icon_photograph_1 = 2131755254;

    public static int icon_pictures_nor = 2131755255;

    public static int icon_pictures_pre = 2131755256;

    public static int icon_placeholder_image_photo = 2131755257;

    public static int icon_placeholder_image_video = 2131755258;

    public static int icon_pwd_eye_close = 2131755259;

    public static int icon_pwd_eye_open = 2131755260;

    public static int icon_quantity_of_electricity = 2131755261;

    public static int icon_record_nore = 2131755262;

    public static int icon_recording_end = 2131755263;

    public static int icon_recording_start = 2131755264;

    public static int icon_recording_video = 2131755265;

    public static int icon_reduce = 2131755266;

    public static int icon_refresh = 2131755267;

    public static int icon_retract_highlight = 2131755268;

    public static int icon_right_highlight = 2131755269;

    public static int icon_right_low = 2131755270;

    public static int icon_round_rect_gary_bg = 2131755271;

    public static int icon_roverturn_highlight = 2131755272;

    public static int icon_rtsp_close = 2131755273;

    public static int icon_rtsp_open = 2131755274;

    public static int icon_rx_pair = 2131755275;

    public static int icon_scene_ble_highlight = 2131755276;

    public static int icon_scene_ble_low_light = 2131755277;

    public static int icon_screen_brightness = 2131755278;

    public static int icon_search_highlight = 2131755279;

    public static int icon_seekbar_button = 2131755280;

    public static int icon_select_1x = 2131755281;

    public static int icon_select_2x = 2131755282;

    public static int icon_select_3x = 2131755283;

    public static int icon_select_4x = 2131755284;

    public static int icon_select_5x = 2131755285;

    public static int icon_select_all = 2131755286;

    public static int icon_select_all_highlight = 2131755287;

    public static int icon_select_auto = 2131755288;

    public static int icon_select_infinite = 2131755289;

    public static int icon_share = 2131755290;

    public static int icon_shot = 2131755291;

    public static int icon_shot_highlight = 2131755292;

    public static int icon_signal_1_highlight = 2131755293;

    public static int icon_signal_2_highlight = 2131755294;

    public static int icon_signal_3_highlight = 2131755295;

    public static int icon_signal_4_highlight = 2131755296;

    public static int icon_signal_no_signal_highlight = 2131755297;

    public static int icon_splash_bg = 2131755298;

    public static int icon_switch_font_rear = 2131755299;

    public static int icon_take_photo = 2131755300;

    public static int icon_take_video = 2131755301;

    public static int icon_time_lapse = 2131755302;

    public static int icon_time_lapse_photography_start = 2131755303;

    public static int icon_time_lapse_photography_stop = 2131755304;

    public static int icon_tips = 2131755305;

    public static int icon_track = 2131755306;

    public static int icon_unselect_1x = 2131755307;

    public static int icon_unselect_2x = 2131755308;

    public static int icon_unselect_3x = 2131755309;

    public static int icon_unselect_4x = 2131755310;

    public static int icon_unselect_5x = 2131755311;

    public static int icon_unselect_auto = 2131755312;

    public static int icon_unselect_infinite = 2131755313;

    public static int icon_unshot = 2131755314;

    public static int icon_update_prompt = 2131755315;

    public static int icon_url_type_hd = 2131755316;

    public static int icon_url_type_pre = 2131755317;

    public static int icon_verification_code = 2131755318;

    public static int icon_video_pause = 2131755319;

    public static int icon_video_play = 2131755320;

    public static int icon_video_start = 2131755321;

    public static int icon_video_stop = 2131755322;

    public static int icon_warn = 2131755323;

    public static int icon_wel_bg = 2131755324;

    public static int icon_wel_logo = 2131755325;

    public static int icon_while_arrow_down = 2131755326;

    public static int icon_while_arrow_up = 2131755327;

    public static int icon_while_exit = 2131755328;

    public static int icon_wifi_connect = 2131755329;

    public static int icon_wifi_connecting = 2131755330;

    public static int icon_wifi_third_gear = 2131755331;

    public static int icon_wifi_third_gear_1 = 2131755332;

    public static int icon_wifi_third_gear_2 = 2131755333;

    public static int icon_woman = 2131755334;

    public static int img_app_update_bg = 2131755335;

    public static int img_bg_mic_desktop = 2131755336;

    public static int img_ble_classic_tips_cn = 2131755337;

    public static int img_ble_classic_tips_en = 2131755338;

    public static int img_invite_comment_bg = 2131755344;

    public static int img_login_background = 2131755345;

    public static int login = 2131755346;

    public static int loginout = 2131755347;

    public static int ls_t22 = 2131755348;

    public static int ls_t22_logo = 2131755349;

    public static int nur_ic_fangda = 2131755350;

    public static int nur_ic_fangxiao = 2131755351;

    public static int rx_insert = 2131755352;

    public static int volume_not_slience = 2131755353;

    public static int volume_slience = 2131755354;
  }

  public static final class navigation {
    private navigation() {}

    public static int nav_graph = 2131820544;
  }

  public static final class string {
    private string() {}

    public static int access_network_state_permission = 2131951644;

    public static int access_network_state_permission_1 = 2131951645;

    public static int access_wifi_state_permission = 2131951646;

    public static int access_wifi_state_permission_1 = 2131951647;

    public static int add_download_queue = 2131951648;

    public static int app_camera = 2131951650;

    public static int app_more_update_content = 2131951651;

    public static int app_name = 2131951652;

    public static int app_new_version = 2131951653;

    public static int app_setting_question_app_setting_question_wtms_jt = 2131951654;

    public static int app_setting_question_input = 2131951655;

    public static int app_setting_question_wtms = 2131951656;

    public static int audio_ai = 2131951658;

    public static int audio_ai_noise = 2131951659;

    public static int audio_ai_noise_switch = 2131951660;

    public static int audio_been_selected = 2131951661;

    public static int audio_bit_depth = 2131951662;

    public static int audio_ble_mic = 2131951663;

    public static int audio_channel_mode = 2131951664;

    public static int audio_control_interview = 2131951665;

    public static int audio_control_ir = 2131951666;

    public static int audio_control_meeting = 2131951667;

    public static int audio_control_music = 2131951668;

    public static int audio_control_outdoor = 2131951669;

    public static int audio_control_podcast = 2131951670;

    public static int audio_control_title = 2131951671;

    public static int audio_control_universal = 2131951672;

    public static int audio_del_model = 2131951673;

    public static int audio_del_record_just_1 = 2131951674;

    public static int audio_delete_audio = 2131951675;

    public static int audio_dialog_title = 2131951676;

    public static int audio_dnt_show_tips = 2131951677;

    public static int audio_double_edit = 2131951678;

    public static int audio_edit_cutoff = 2131951679;

    public static int audio_edit_delete = 2131951680;

    public static int audio_edit_export = 2131951681;

    public static int audio_edit_splicing = 2131951682;

    public static int audio_edit_split = 2131951683;

    public static int audio_edit_title = 2131951684;

    public static int audio_edit_volume = 2131951685;

    public static int audio_file_checked = 2131951686;

    public static int audio_file_list = 2131951687;

    public static int audio_file_search_hint = 2131951688;

    public static int audio_file_share = 2131951689;

    public static int audio_file_size = 2131951690;

    public static int audio_file_upload = 2131951691;

    public static int audio_headset_mic = 2131951692;

    public static int audio_input_rename = 2131951693;

    public static int audio_left_splicing = 2131951694;

    public static int audio_list_loop = 2131951695;

    public static int audio_local_mic = 2131951696;

    public static int audio_local_monitor = 2131951697;

    public static int audio_local_music = 2131951698;

    public static int audio_low_record_2 = 2131951699;

    public static int audio_mic = 2131951700;

    public static int audio_model_name = 2131951701;

    public static int audio_music_add = 2131951702;

    public static int audio_music_add_lyrics = 2131951703;

    public static int audio_music_list_use = 2131951704;

    public static int audio_music_lyrics = 2131951705;

    public static int audio_music_lyrics_edit_character = 2131951706;

    public static int audio_music_lyrics_edit_hint = 2131951707;

    public static int audio_music_song = 2131951708;

    public static int audio_need_permission_1 = 2131951709;

    public static int audio_need_permission_photo_1 = 2131951710;

    public static int audio_not_support_96 = 2131951711;

    public static int audio_not_support_bit = 2131951712;

    public static int audio_open_ai_noise_tips = 2131951713;

    public static int audio_phone_memory = 2131951714;

    public static int audio_phone_memory_3_G = 2131951715;

    public static int audio_phone_memory_500_M = 2131951716;

    public static int audio_phone_memory_insufficient = 2131951717;

    public static int audio_record_device = 2131951718;

    public static int audio_record_duration = 2131951719;

    public static int audio_rename = 2131951720;

    public static int audio_right_splicing = 2131951721;

    public static int audio_save = 2131951722;

    public static int audio_save_exit_lyrics = 2131951723;

    public static int audio_setting_anr = 2131951724;

    public static int audio_setting_ans = 2131951725;

    public static int audio_setting_auto = 2131951726;

    public static int audio_setting_back = 2131951727;

    public static int audio_setting_dc = 2131951728;

    public static int audio_setting_ff = 2131951729;

    public static int audio_setting_ic = 2131951730;

    public static int audio_setting_lc = 2131951731;

    public static int audio_setting_low_cut = 2131951732;

    public static int audio_setting_mono = 2131951733;

    public static int audio_setting_rc = 2131951734;

    public static int audio_setting_sr = 2131951735;

    public static int audio_setting_td = 2131951736;

    public static int audio_setting_ve = 2131951737;

    public static int audio_setting_wns = 2131951738;

    public static int audio_show_ai_text = 2131951739;

    public static int audio_show_voiceprint = 2131951740;

    public static int audio_single_loop = 2131951741;

    public static int audio_tips_title = 2131951742;

    public static int audio_total_duration = 2131951743;

    public static int audio_usb_mic = 2131951744;

    public static int auto_register_tips = 2131951745;

    public static int base_dpi = 2131951746;

    public static int ble_classic_tips = 2131951747;

    public static int ble_connect_tips = 2131951748;

    public static int ble_notes = 2131951749;

    public static int ble_notes_19 = 2131951750;

    public static int camera_access = 2131951768;

    public static int camera_photo = 2131951769;

    public static int camera_tips = 2131951770;

    public static int camera_video = 2131951771;

    public static int cannot_restore_tip = 2131951795;

    public static int change_ear = 2131951796;

    public static int change_speaker = 2131951797;

    public static int change_wifi_state_permission = 2131951798;

    public static int change_wifi_state_permission_1 = 2131951799;

    public static int click_again = 2131951804;

    public static int close_mobile_data = 2131951806;

    public static int coarse_location_permission = 2131951807;

    public static int coarse_location_permission_1 = 2131951808;

    public static int code_error = 2131951809;

    public static int code_invalid = 2131951810;

    public static int code_send_fail = 2131951811;

    public static int code_send_success = 2131951812;

    public static int connect_corresponding_device = 2131951814;

    public static int connect_failed = 2131951815;

    public static int connect_success = 2131951816;

    public static int control_Contrast = 2131951817;

    public static int control_capture = 2131951818;

    public static int control_clear_history = 2131951819;

    public static int control_content_del = 2131951820;

    public static int control_del = 2131951821;

    public static int control_download_finish = 2131951822;

    public static int control_download_finish_1 = 2131951823;

    public static int control_download_finish_local = 2131951824;

    public static int control_download_ing = 2131951825;

    public static int control_download_pause_all = 2131951826;

    public static int control_download_start_all = 2131951827;

    public static int control_exposure = 2131951828;

    public static int control_gain = 2131951829;

    public static int control_make_Frame_rate = 2131951830;

    public static int control_make_Number_of_shots = 2131951831;

    public static int control_make_RNS = 2131951832;

    public static int control_make_Shot_interval = 2131951833;

    public static int control_make_filming_time = 2131951834;

    public static int control_make_time_left = 2131951835;

    public static int control_medium_allselect = 2131951836;

    public static int control_medium_select = 2131951837;

    public static int control_multiple = 2131951838;

    public static int control_no_download = 2131951839;

    public static int control_no_file = 2131951840;

    public static int control_picture_recording = 2131951841;

    public static int control_saturation = 2131951842;

    public static int control_set = 2131951843;

    public static int control_set_1080 = 2131951844;

    public static int control_set_2k = 2131951845;

    public static int control_set_50 = 2131951846;

    public static int control_set_60 = 2131951847;

    public static int control_set_af = 2131951848;

    public static int control_set_af_tips = 2131951849;

    public static int control_set_auto = 2131951850;

    public static int control_set_flip_vertically = 2131951851;

    public static int control_set_flip_vertically_tips = 2131951852;

    public static int control_set_gridlines = 2131951853;

    public static int control_set_gridlines_tips = 2131951854;

    public static int control_set_horizontal_flip = 2131951855;

    public static int control_set_horizontal_flip_tips = 2131951856;

    public static int control_set_px_set = 2131951857;

    public static int control_sharpen = 2131951858;

    public static int control_time_lapse = 2131951859;

    public static int control_white_balance = 2131951860;

    public static int data_syncing = 2131951870;

    public static int days = 2131951871;

    public static int del_loading = 2131951872;

    public static int delete = 2131951873;

    public static int device_no_online = 2131951875;

    public static int discovery_device = 2131951879;

    public static int download_select_num = 2131951880;

    public static int download_wait = 2131951881;

    public static int email_format_error = 2131951882;

    public static int email_hit = 2131951883;

    public static int email_noregister = 2131951884;

    public static int email_registered = 2131951885;

    public static int exit_app = 2131951888;

    public static int eyepiece_pause = 2131951941;

    public static int file_name_exists_tips = 2131951944;

    public static int fine_location_permission = 2131951945;

    public static int fine_location_permission_1 = 2131951946;

    public static int five_star_review = 2131951947;

    public static int gain_adjustment = 2131951948;

    public static int generic_about = 2131951949;

    public static int generic_firmware_updates = 2131951950;

    public static int generic_firmware_version = 2131951951;

    public static int generic_help = 2131951952;

    public static int generic_more = 2131951953;

    public static int generic_notes = 2131951954;

    public static int generic_off = 2131951955;

    public static int generic_rename = 2131951956;

    public static int generic_serial_number = 2131951957;

    public static int generic_strong = 2131951958;

    public static int generic_up_to_date = 2131951959;

    public static int generic_update = 2131951960;

    public static int generic_weak = 2131951961;

    public static int get_verify = 2131951962;

    public static int go_to = 2131951963;

    public static int go_to_turnon_ble = 2131951964;

    public static int home_about_official = 2131951966;

    public static int home_about_our = 2131951967;

    public static int home_add_device_tx = 2131951968;

    public static int home_audio_file = 2131951969;

    public static int home_cancel = 2131951970;

    public static int home_cancel_update = 2131951971;

    public static int home_clear_all_data = 2131951972;

    public static int home_clear_all_reset = 2131951973;

    public static int home_clear_cache = 2131951974;

    public static int home_clear_cache_ing = 2131951975;

    public static int home_close_permission_list = 2131951976;

    public static int home_cloud_file = 2131951977;

    public static int home_current_version = 2131951978;

    public static int home_del_tf = 2131951979;

    public static int home_device_name = 2131951980;

    public static int home_device_type_add = 2131951981;

    public static int home_eyepiece = 2131951982;

    public static int home_eyepiece_set = 2131951983;

    public static int home_eyepiece_set_edit = 2131951984;

    public static int home_eyepiece_t22 = 2131951985;

    public static int home_firmware_size = 2131951986;

    public static int home_firmware_update = 2131951987;

    public static int home_firmware_update_fail = 2131951988;

    public static int home_firmware_update_fail_tips = 2131951989;

    public static int home_firmware_update_finish = 2131951990;

    public static int home_firmware_update_finish2 = 2131951991;

    public static int home_firmware_update_tips = 2131951992;

    public static int home_firmware_update_tips_test = 2131951993;

    public static int home_format_tf_card = 2131951994;

    public static int home_go_open_wifi = 2131951995;

    public static int home_go_permission_set = 2131951996;

    public static int home_have_update = 2131951997;

    public static int home_help = 2131951998;

    public static int home_instructions_for_use = 2131951999;

    public static int home_kind_tips = 2131952000;

    public static int home_lanauage_set = 2131952001;

    public static int home_loading = 2131952002;

    public static int home_local_is_new_version = 2131952003;

    public static int home_open_wifi = 2131952004;

    public static int home_open_wifi_tips = 2131952005;

    public static int home_page_del = 2131952006;

    public static int home_photo_album = 2131952007;

    public static int home_photo_all_select = 2131952008;

    public static int home_photo_cancel = 2131952009;

    public static int home_photo_select = 2131952010;

    public static int home_privacy_policy = 2131952011;

    public static int home_reset = 2131952012;

    public static int home_set = 2131952013;

    public static int home_setting_account = 2131952014;

    public static int home_setting_camera_permission = 2131952015;

    public static int home_setting_cancel_account = 2131952016;

    public static int home_setting_go = 2131952017;

    public static int home_setting_id = 2131952018;

    public static int home_setting_local = 2131952019;

    public static int home_setting_nation = 2131952020;

    public static int home_setting_nickname = 2131952021;

    public static int home_setting_revise_pwd = 2131952022;

    public static int home_setting_sex = 2131952023;

    public static int home_setting_sex_female = 2131952024;

    public static int home_setting_sex_male = 2131952025;

    public static int home_setting_user_finish = 2131952026;

    public static int home_setting_user_get_code = 2131952027;

    public static int home_setting_user_log_out = 2131952028;

    public static int home_setting_user_log_out_1 = 2131952029;

    public static int home_setting_user_log_out_sure = 2131952030;

    public static int home_setting_user_log_out_sure_1 = 2131952031;

    public static int home_setting_user_log_out_tips = 2131952032;

    public static int home_setting_user_log_out_tips_1 = 2131952033;

    public static int home_setting_user_log_out_use = 2131952034;

    public static int home_setting_user_next = 2131952035;

    public static int home_setting_user_nickname_revise = 2131952036;

    public static int home_setting_user_num = 2131952037;

    public static int home_setting_user_preview = 2131952038;

    public static int home_setting_user_preview_num = 2131952039;

    public static int home_setting_view_avatar = 2131952040;

    public static int home_sure = 2131952041;

    public static int home_tf_clear = 2131952042;

    public static int home_title = 2131952043;

    public static int home_try_again = 2131952044;

    public static int home_user_agreement = 2131952045;

    public static int home_user_msg = 2131952046;

    public static int home_version = 2131952047;

    public static int home_version_num = 2131952048;

    public static int home_wifi_coonnect = 2131952049;

    public static int home_wifi_coonnecting = 2131952050;

    public static int home_wifi_discoonnect = 2131952051;

    public static int home_wifi_scanning = 2131952052;

    public static int home_wifi_scanning_1 = 2131952053;

    public static int i_want_roast = 2131952054;

    public static int input_code = 2131952056;

    public static int input_correct_email = 2131952057;

    public static int invite_comment_content = 2131952058;

    public static int invite_comment_tips = 2131952059;

    public static int invite_comment_title = 2131952060;

    public static int item_bottom_tips = 2131952061;

    public static int local_version = 2131952063;

    public static int login_activity_read_over = 2131952064;

    public static int login_activity_read_over_hint_message = 2131952065;

    public static int login_change_by_password = 2131952066;

    public static int login_change_by_verification_code = 2131952067;

    public static int login_remember_password = 2131952068;

    public static int login_repeat_verification = 2131952069;

    public static int login_succeeded = 2131952070;

    public static int low_battery = 2131952071;

    public static int memory_low = 2131952118;

    public static int memory_no = 2131952119;

    public static int menu_input_your_email = 2131952120;

    public static int menu_my_service = 2131952121;

    public static int menu_my_service_count = 2131952122;

    public static int menu_your_email = 2131952123;

    public static int mic_ai_nosie_lv1 = 2131952124;

    public static int mic_ai_nosie_lv2 = 2131952125;

    public static int mic_brightness_high = 2131952126;

    public static int mic_brightness_low = 2131952127;

    public static int mic_brightness_noraml = 2131952128;

    public static int mic_check_interrupted_upgrade = 2131952129;

    public static int mic_connect_usb_tips = 2131952130;

    public static int mic_connected_device = 2131952131;

    public static int mic_continue_upgrade = 2131952132;

    public static int mic_continue_upgrade_tip_0 = 2131952133;

    public static int mic_continue_upgrade_tip_1 = 2131952134;

    public static int mic_continue_upgrade_tip_2 = 2131952135;

    public static int mic_continue_upgrade_tip_3 = 2131952136;

    public static int mic_custom = 2131952137;

    public static int mic_delete = 2131952138;

    public static int mic_delete_rx_tips = 2131952139;

    public static int mic_dev_free_space = 2131952140;

    public static int mic_device_connected = 2131952141;

    public static int mic_device_not_connected = 2131952142;

    public static int mic_device_not_detected = 2131952143;

    public static int mic_dot_disconnect = 2131952144;

    public static int mic_eq_mode_live = 2131952145;

    public static int mic_eq_mode_radio = 2131952146;

    public static int mic_equalizer = 2131952147;

    public static int mic_file_time_syn = 2131952148;

    public static int mic_firmware_update_fail_tip_1 = 2131952149;

    public static int mic_firmware_update_fail_tip_2 = 2131952150;

    public static int mic_firmware_update_fail_tip_3 = 2131952151;

    public static int mic_firmware_update_fail_tip_title = 2131952152;

    public static int mic_format = 2131952153;

    public static int mic_format_fail = 2131952154;

    public static int mic_format_success = 2131952155;

    public static int mic_format_tips = 2131952156;

    public static int mic_input_audio = 2131952157;

    public static int mic_is_disconnected = 2131952158;

    public static int mic_keep_battery_fully_charged = 2131952159;

    public static int mic_level = 2131952160;

    public static int mic_loudspeaker = 2131952161;

    public static int mic_marquee = 2131952162;

    public static int mic_microphone = 2131952163;

    public static int mic_monitor_ooutput = 2131952164;

    public static int mic_mono = 2131952165;

    public static int mic_ms = 2131952166;

    public static int mic_mute = 2131952167;

    public static int mic_noise = 2131952168;

    public static int mic_noise_cancellation = 2131952169;

    public static int mic_ota_dev_charging = 2131952170;

    public static int mic_ota_dev_low_battery = 2131952171;

    public static int mic_ota_restart_tips = 2131952172;

    public static int mic_query = 2131952173;

    public static int mic_query_success = 2131952174;

    public static int mic_query_tips = 2131952175;

    public static int mic_reconnect = 2131952176;

    public static int mic_recording = 2131952177;

    public static int mic_reset = 2131952178;

    public static int mic_reset_tips = 2131952179;

    public static int mic_rx_pair = 2131952180;

    public static int mic_screen_brightness = 2131952181;

    public static int mic_stereo = 2131952182;

    public static int mic_sure_delete_device = 2131952183;

    public static int mic_syn = 2131952184;

    public static int mic_syn_success = 2131952185;

    public static int mic_volume = 2131952186;

    public static int name_pwd_wrong = 2131952249;

    public static int navigation_drawer_close = 2131952252;

    public static int navigation_drawer_open = 2131952253;

    public static int nearby_wifi_devices_permission = 2131952254;

    public static int nearby_wifi_devices_permission_1 = 2131952255;

    public static int netword_error = 2131952256;

    public static int no_camera_permission = 2131952258;

    public static int no_camera_permission_message = 2131952259;

    public static int no_get_code_tips = 2131952260;

    public static int no_get_code_tips_1 = 2131952261;

    public static int not_to_upgrade = 2131952263;

    public static int out_put_volume = 2131952264;

    public static int paly_replay = 2131952265;

    public static int password_hit = 2131952266;

    public static int password_length_tips = 2131952267;

    public static int password_sure_hit = 2131952268;

    public static int permission_authorized = 2131952274;

    public static int permission_close = 2131952275;

    public static int permission_go_set = 2131952276;

    public static int permission_manager = 2131952277;

    public static int please_authorize = 2131952278;

    public static int power_low = 2131952281;

    public static int product_description = 2131952282;

    public static int pwd_incorrect = 2131952283;

    public static int pwd_length = 2131952284;

    public static int pwds_uni = 2131952285;

    public static int read_local_permission_1 = 2131952286;

    public static int read_media_audio_permission = 2131952287;

    public static int read_media_audio_permission_1 = 2131952288;

    public static int read_media_images_permission = 2131952289;

    public static int read_media_images_permission_1 = 2131952290;

    public static int read_media_images_permission_null = 2131952291;

    public static int read_media_images_permission_null_1 = 2131952292;

    public static int read_media_permission = 2131952293;

    public static int read_media_permission_2 = 2131952294;

    public static int read_media_video_permission = 2131952295;

    public static int read_media_video_permission_1 = 2131952296;

    public static int recently_deleted = 2131952297;

    public static int recycle_bin = 2131952298;

    public static int report_pic_item_view_model_pic_num_limit = 2131952300;

    public static int request = 2131952301;

    public static int reset_isp = 2131952302;

    public static int reset_isp_tips = 2131952303;

    public static int restore_files_tip = 2131952304;

    public static int roast_content_hint = 2131952305;

    public static int roast_title = 2131952306;

    public static int send_failed = 2131952311;

    public static int start_download = 2131952314;

    public static int state_and_terms_agree_and_continue = 2131952315;

    public static int state_and_terms_exit = 2131952316;

    public static int statement_and_terms_10 = 2131952317;

    public static int statement_and_terms_11 = 2131952318;

    public static int submit_my_roast = 2131952320;

    public static int submit_problem = 2131952321;

    public static int submit_success = 2131952322;

    public static int test = 2131952323;

    public static int tips_fail = 2131952324;

    public static int tips_go_update = 2131952325;

    public static int tips_have_update = 2131952326;

    public static int tips_new_version = 2131952327;

    public static int tips_stop = 2131952331;

    public static int tips_stop_current_record = 2131952332;

    public static int tisp_connect_device = 2131952333;

    public static int tisp_success = 2131952334;

    public static int today = 2131952335;

    public static int upgrade_now = 2131952344;

    public static int user_agreement = 2131952345;

    public static int user_dont_exist = 2131952346;

    public static int user_input = 2131952347;

    public static int user_login = 2131952348;

    public static int user_logout = 2131952349;

    public static int user_privarte = 2131952350;

    public static int verify_can_not_receive = 2131952351;

    public static int verify_no_received_content_1 = 2131952352;

    public static int verify_no_received_content_2 = 2131952353;

    public static int verify_no_received_content_3 = 2131952354;

    public static int verify_no_received_content_4 = 2131952355;

    public static int verify_no_received_title = 2131952356;

    public static int verifycode_error = 2131952357;

    public static int version_number = 2131952358;

    public static int vibrate_permission = 2131952359;

    public static int vibrate_permission_1 = 2131952360;

    public static int video_try_reconnect = 2131952362;

    public static int vlc_HD = 2131952363;

    public static int vlc_open = 2131952364;

    public static int vlc_photo = 2131952365;

    public static int vlc_screenshot = 2131952366;

    public static int vlc_toast09 = 2131952367;

    public static int vlc_video = 2131952368;

    public static int wait = 2131952369;

    public static int wel_agree_with = 2131952370;

    public static int wel_center = 2131952371;

    public static int wel_center_1 = 2131952372;

    public static int wel_no_agree_with = 2131952373;

    public static int wel_no_agree_with_exit = 2131952374;

    public static int wel_top = 2131952375;

    public static int write_media_permission_2 = 2131952376;

    public static int yesterday = 2131952383;
  }

  public static final class style {
    private style() {}

    public static int CustomDialogTheme = 2132017443;

    public static int CustomRadioButtonStyle = 2132017444;

    public static int DemoButton = 2132017445;

    public static int DemoInfoTextStyle = 2132017446;

    public static int DemoTasksTextStyle = 2132017447;

    public static int DialogTheme = 2132017448;

    public static int DropDownAnimation = 2132017454;

    public static int FullScreenDialog = 2132017486;

    public static int FullScreenDialog_MIUI = 2132017487;

    public static int PopupWindowAnimation = 2132017528;

    public static int ProgressBar_Scale = 2132017529;

    public static int SplashTheme = 2132017609;

    public static int Theme_Eyepiece = 2132017763;

    public static int TransparentBottomSheetDialogTheme = 2132017955;

    public static int customImageViewStyle = 2132018351;

    public static int item_recycler_img = 2132018353;
  }

  public static final class styleable {
    private styleable() {}

    public static int AudioEditView_backPaddingBottom = 0;

    public static int AudioEditView_backPaddingTop = 1;

    public static int AudioEditView_isDrawBackground = 2;

    public static int AudioEditView_isDrawCenterLine = 3;

    public static int AudioEditView_isDrawFrame = 4;

    public static int AudioEditView_isDrawSmallEditBox = 5;

    public static int AudioEditView_isEditMode = 6;

    public static int AudioEditView_thumbCenterViewHeight = 7;

    public static int AudioEditView_thumbCenterViewRadius = 8;

    public static int AudioEditView_thumbCenterViewWidth = 9;

    public static int AudioEditView_thumbPaddingBottom = 10;

    public static int AudioEditView_thumbPaddingTop = 11;

    public static int AudioEditView_thumbRadius = 12;

    public static int AudioEditView_thumbWidth = 13;

    public static int[] AudioEditView = {
      2130968661, 2130968662, 2130969321, 2130969322, 2130969323, 2130969324,
      2130969325, 2130970079, 2130970080, 2130970081, 2130970089, 2130970090,
      2130970091, 2130970098
    };

    public static int CenterTabLayout_fadeWidth = 0;

    public static int CenterTabLayout_normalTextColor = 1;

    public static int CenterTabLayout_normalTextSize = 2;

    public static int CenterTabLayout_selectedTextColor = 3;

    public static int CenterTabLayout_selectedTextSize = 4;

    public static int CenterTabLayout_tabPaddingHorizontal = 5;

    public static int CenterTabLayout_tabPaddingVertical = 6;

    public static int[] CenterTabLayout = {
      2130969166, 2130969674, 2130969675, 2130969844, 2130969845, 2130969992,
      2130969995
    };

    public static int CircleImageView_border_color = 0;

    public static int CircleImageView_border_overlay = 1;

    public static int CircleImageView_border_width = 2;

    public static int CircleImageView_fill_color = 3;

    public static int[] CircleImageView = {2130968717, 2130968718, 2130968719, 2130969174};

    public static int CustomPairText_bottomText = 0;

    public static int CustomPairText_bottomTextColor = 1;

    public static int CustomPairText_bottomTextSize = 2;

    public static int CustomPairText_topText = 3;

    public static int CustomPairText_topTextColor = 4;

    public static int CustomPairText_topTextSize = 5;

    public static int[] CustomPairText = {
      2130968729, 2130968730, 2130968731, 2130970140, 2130970141, 2130970142
    };

    public static int CustomSwitchView_android_checked = 0;

    public static int CustomSwitchView_activeColor = 1;

    public static int CustomSwitchView_backgroundColor = 2;

    public static int CustomSwitchView_closeColor = 3;

    public static int CustomSwitchView_switchColor = 4;

    public static int[] CustomSwitchView = {
      16843014, 2130968615, 2130968664, 2130968894, 2130969966
    };

    public static int CustomToolbar_centerIcon = 0;

    public static int CustomToolbar_centerText = 1;

    public static int CustomToolbar_centerTextColor = 2;

    public static int CustomToolbar_centerTextSize = 3;

    public static int CustomToolbar_leftIcon = 4;

    public static int CustomToolbar_leftText = 5;

    public static int CustomToolbar_leftTextColor = 6;

    public static int CustomToolbar_leftTextSize = 7;

    public static int CustomToolbar_rightIcon = 8;

    public static int CustomToolbar_rightText = 9;

    public static int CustomToolbar_rightTextColor = 10;

    public static int CustomToolbar_rightTextSize = 11;

    public static int CustomToolbar_toolbarBackground = 12;

    public static int[] CustomToolbar = {
      2130968836, 2130968838, 2130968839, 2130968840, 2130969459, 2130969460, 2130969461, 2130969462,
      2130969811, 2130969812, 2130969813, 2130969814, 2130970130
    };

    public static int GradientSwitch_android_checked = 0;

    public static int GradientSwitch_checkedColors = 1;

    public static int GradientSwitch_cornerRadius = 2;

    public static int GradientSwitch_switchThumbRadius = 3;

    public static int GradientSwitch_thumbColor = 4;

    public static int GradientSwitch_trackHeight = 5;

    public static int GradientSwitch_uncheckedTrackColor = 6;

    public static int[] GradientSwitch = {
      16843014, 2130968848, 2130969010, 2130969972, 2130970082, 2130970155, 2130970187
    };

    public static int HorizontalInfiniteCycleViewPager_icvp_center_page_scale_offset = 0;

    public static int HorizontalInfiniteCycleViewPager_icvp_interpolator = 1;

    public static int HorizontalInfiniteCycleViewPager_icvp_max_page_scale = 2;

    public static int HorizontalInfiniteCycleViewPager_icvp_medium_scaled = 3;

    public static int HorizontalInfiniteCycleViewPager_icvp_min_page_scale = 4;

    public static int HorizontalInfiniteCycleViewPager_icvp_min_page_scale_offset = 5;

    public static int HorizontalInfiniteCycleViewPager_icvp_page_duration = 6;

    public static int HorizontalInfiniteCycleViewPager_icvp_scroll_duration = 7;

    public static int[] HorizontalInfiniteCycleViewPager = {
      2130969268, 2130969269, 2130969270, 2130969271,
      2130969272, 2130969273, 2130969274, 2130969275
    };

    public static int QProgress_max = 0;

    public static int QProgress_progress = 1;

    public static int QProgress_progressBg = 2;

    public static int QProgress_progressColor = 3;

    public static int[] QProgress = {
      2130969542, 2130969766, 2130969769, 2130969770
    };

    public static int SingleSelectImageView_defaultImage = 0;

    public static int SingleSelectImageView_imageSize = 1;

    public static int SingleSelectImageView_selectedImage = 2;

    public static int[] SingleSelectImageView = {
      2130969049, 2130969304, 2130969843
    };

    public static int VerticalInfiniteCycleViewPager_icvp_center_page_scale_offset = 0;

    public static int VerticalInfiniteCycleViewPager_icvp_interpolator = 1;

    public static int VerticalInfiniteCycleViewPager_icvp_max_page_scale = 2;

    public static int VerticalInfiniteCycleViewPager_icvp_medium_scaled = 3;

    public static int VerticalInfiniteCycleViewPager_icvp_min_page_scale = 4;

    public static int VerticalInfiniteCycleViewPager_icvp_min_page_scale_offset = 5;

    public static int VerticalInfiniteCycleViewPager_icvp_page_duration = 6;

    public static int VerticalInfiniteCycleViewPager_icvp_scroll_duration = 7;

    public static int[] VerticalInfiniteCycleViewPager = {
      2130969268, 2130969269, 2130969270, 2130969271,
      2130969272, 2130969273, 2130969274, 2130969275
    };

    public static int VerticalSeekBar_circle_color = 0;

    public static int VerticalSeekBar_circle_radius = 1;

    public static int VerticalSeekBar_dragable = 2;

    public static int VerticalSeekBar_image_background = 3;

    public static int VerticalSeekBar_vertical_color = 4;

    public static int[] VerticalSeekBar = {
      2130968879, 2130968880, 2130969085, 2130969306, 2130970203
    };

    public static int WaveformView_isCanAddLabel = 0;

    public static int WaveformView_isHideHandle = 1;

    public static int WaveformView_isThumbnail = 2;

    public static int[] WaveformView = {
      2130969320, 2130969326, 2130969332
    };

    public static int WordCountEditText_countTextColor = 0;

    public static int WordCountEditText_countTextSize = 1;

    public static int WordCountEditText_hintTextColor = 2;

    public static int WordCountEditText_hintTextSize = 3;

    public static int WordCountEditText_maxLength = 4;

    public static int[] WordCountEditText = {
      2130969016, 2130969017, 2130969252,
      2130969253, 2130969551
    };

    public static int custom_viewpage_bototmExtraIndicatorHeight = 0;

    public static int custom_viewpage_bottomDragVisibleHeight = 1;

    public static int[] custom_viewpage = {
      2130968721, 2130968723
    };

    public static int download_download_download_bg_line_color = 0;

    public static int download_download_download_bg_line_width = 1;

    public static int download_download_download_line_color = 2;

    public static int download_download_download_line_width = 3;

    public static int download_download_download_text_color = 4;

    public static int download_download_download_text_size = 5;

    public static int[] download = {
      2130969076, 2130969077, 2130969078,
      2130969079, 2130969080, 2130969081
    };

    public static int pile_displayCount = 0;

    public static int pile_interval = 1;

    public static int pile_scaleStep = 2;

    public static int pile_sizeRatio = 3;

    public static int[] pile = {
      2130969065, 2130969319, 2130969825, 2130969892
    };

    public static int play_play_play_bg_line_color = 0;

    public static int play_play_play_bg_line_width = 1;

    public static int play_play_play_line_color = 2;

    public static int play_play_play_line_width = 3;

    public static int[] play = {
      2130969743, 2130969744, 2130969745,
      2130969746
    };
  }

  public static final class xml {
    private xml() {}

    public static int backup_rules = 2132148224;

    public static int data_extraction_rules = 2132148225;

    public static int file_paths = 2132148226;
  }
}
