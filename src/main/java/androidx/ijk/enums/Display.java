package androidx.ijk.enums;

/**
 * Video display scaling modes; declaration order fixes each ordinal.
 */
public enum Display {

    /**
     * 原始大小显示
     */
    ORIGINAL,

    /**
     * 自动适配大小显示
     */
    AUTO,

    /**
     * 充满父容器宽度显示
     */
    WIDTH,

    /**
     * 充满父容器高度显示
     */
    HEIGHT,

    /**
     * 16宽:9高大小显示
     */
    SIXTEEN_NINE,

    /**
     * 4宽:3高大小显示
     */
    FOUR_THREE,

    /**
     * 全屏显示
     */
    FULLSCREEN

}
