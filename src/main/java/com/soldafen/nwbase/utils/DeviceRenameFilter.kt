/*
 * Restricts a device-name input to letters, digits, '-', '_', '.' and non-CJK surrogate pairs,
 * under a weighted length in which a CJK ideograph costs 3. Any CJK ideograph in the inserted
 * range rejects the whole insertion before the rest of filter runs. The remaining text is cleaned,
 * then prefix + cleaned text + suffix is measured against maxLength. While an input method is
 * composing, text that fits passes through unchanged and text that overflows is rejected, and both
 * cases store the total in composingLength. Committed text that overflows is trimmed to the budget
 * that is left.
 */
package com.soldafen.nwbase.utils

import android.text.InputFilter
import android.text.Spanned

class DeviceRenameFilter(private val maxLength: Int) : InputFilter {

    private val composingLength = ThreadLocal<Int>()
    override fun filter(
        source: CharSequence?,
        start: Int,
        end: Int,
        dest: Spanned?,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        if (source == null || dest == null) return null

        // 拦截中文输入
        for (i in start until end) {
            if (source[i].isChinese()) {
                // Example: pasting "ab中" yields "", so "ab" is lost as well, unlike the
                // per-character dropping in filterValidCharacters.
                return ""
            }
        }

        // 检测输入法状态
        val isComposing = isComposingText(source)
        // 过滤非法字符
        val filtered = filterValidCharacters(source, start, end)
        if (filtered.isEmpty()) return ""
        // 获取原始文本切片
        val currentTextPair: Pair<CharSequence, CharSequence> = Pair(
            dest.subSequence(0, dstart),
            dest.subSequence(dend, dest.length)
        )
        // 计算总长度
        val totalLength = calculateLength("${currentTextPair.first}$filtered${currentTextPair.second}")

        // 判断是否需要截取
        if (totalLength <= maxLength) {
            if (isComposing) {
                composingLength.set(totalLength)
                // Returning null keeps source with its composing span, although the length was
                // measured on the cleaned text rather than on source.
                return null
            }
            return filtered
        } else if (isComposing) {
            composingLength.set(totalLength)
            // Overflowing composing text is replaced by nothing rather than trimmed.
            return ""
        }
        // 计算可用剩余长度
        val remainingLength = maxLength - calculateLength("${currentTextPair.first}${currentTextPair.second}")
        return truncateSmart(filtered, remainingLength)
    }
    // 数据清洗过滤
    private fun filterValidCharacters(source: CharSequence, start: Int, end: Int): CharSequence {
        return StringBuilder().apply {
            // 逐一遍历字符
            for (i in start until end) {
                val char = source[i]

                if (char.isChinese()) {
                    continue
                }
                // 处理完整性字符对（Emoji等）
                if (Character.isHighSurrogate(char) && i + 1 < end) {
                    if (Character.isLowSurrogate(source[i + 1])) {
                        // Decoding the pair lets blocks above U+FFFF, such as CJK Extension B, be
                        // recognised; such pairs are not appended.
                        val ub = Character.UnicodeBlock.of(
                            Character.toCodePoint(char, source[i + 1])
                        )
                        if (!ub.isCJKBlock()) {
                            append(char).append(source[i + 1])

                        }
                        // The low surrogate at i + 1 is not skipped here; on the next pass it
                        // fails both checks below, so each pair is copied at most once.
                        continue
                    }
                }
                // 常规字符过滤
                when {
                    char.isLetterOrDigit() -> append(char) // 字母数字保留
                    // Whitespace and other punctuation are dropped.
                    char in "-_." -> append(char) // 设备名允许字符
                }
            }
        }.toString()
    }

    // 处理CJK区块
    private fun Character.UnicodeBlock.isCJKBlock(): Boolean = setOf(
            Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS,             // 基本汉字
            Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS,       // 兼容汉字
            Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A, // 扩充A（涵盖大量生僻字）
            Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B, // 扩充B（超高位生僻字）
            Character.UnicodeBlock.CJK_SYMBOLS_AND_PUNCTUATION         // 中文标点
        ).contains(this)
    // 长度累计计算
    private fun calculateLength(text: String): Int {
        return text.sumOf { char ->
            when {
                // Inserted CJK never reaches this point, so weight 3 applies only to CJK already
                // present in dest.
                char.isChinese() -> 3   // 中文输入默认3字节
                else -> 1
            }
        }
    }
    // 输入法状态检测
    private fun isComposingText(source: CharSequence): Boolean {
        return source is Spanned && source.getSpans(0, source.length, Any::class.java).any {
            source.getSpanFlags(it) and Spanned.SPAN_COMPOSING != 0
        }
    }

    private fun truncateSmart(text: CharSequence, maxLength: Int): CharSequence {
        var charCount = 0
        var lastSafeIndex = 0

        text.forEachIndexed { index, char ->
            charCount += if (char.isChinese()) 3 else 1

            if (charCount > maxLength) return@forEachIndexed

            lastSafeIndex = index + 1
        }

        // Stepping back keeps a surrogate pair from being split at the cut.
        if (lastSafeIndex > 0 && Character.isHighSurrogate(text[lastSafeIndex - 1])) lastSafeIndex--

        return text.subSequence(0, lastSafeIndex)
    }

    private fun Char.isChinese() = when (Character.UnicodeBlock.of(this.code)) {

        Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS,               // 基本汉字

        Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS,         // 兼容汉字

        Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A,   // 扩充A

        Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B,   // 扩充B

        -> true
        else -> false
    }

    fun Int.hasFlag(flag: Int) = (this and flag) == flag
}
