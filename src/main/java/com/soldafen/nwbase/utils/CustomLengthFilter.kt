/*
 * Limits text input to a weighted length in which characters from the listed CJK ideograph blocks
 * cost 2 and all others cost 1. It keeps only letters, digits, '-', '_', '.' and whole surrogate
 * pairs. While an input method is composing, the edit passes through untouched and its would-be
 * length is stored per thread in composingLength. For committed text, filter cleans the source and
 * measures prefix + cleaned text + suffix against maxLength; on overflow it trims the cleaned text
 * to the budget that is left.
 */
package com.soldafen.nwbase.utils

import android.text.InputFilter
import android.text.Spanned

class CustomLengthFilter(private val maxLength: Int) : InputFilter {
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
        // 检测输入法状态
        val isComposing = isComposingText(source)
        // Composing text is accepted whole, so the limit applies only once the input method
        // commits, and returning null leaves source and its spans as they are.
        if (isComposing) {
            // 输入法编辑状态不做处理
            val newText = dest.subSequence(0, dstart).toString() +
                    source.subSequence(start, end) +
                    dest.subSequence(dend, dest.length).toString()
            // 记录输入法编辑文本长度
            composingLength.set(calculateLength(newText))
            return null // 保留原输入
        }
        // 过滤非法字符
        val filtered = filterValidCharacters(source, start, end)
        // Returning an empty string drops the insertion, e.g. typing only "@" or a space leaves
        // dest unchanged.
        if (filtered.isEmpty()) return ""
        // 获取原始文本切片
        val currentTextPair: Pair<CharSequence, CharSequence> = Pair(
            dest.subSequence(0, dstart),
            dest.subSequence(dend, dest.length)
        )
        // 长度累计计算
        val acceptableLength = calculateLength("${currentTextPair.first}$filtered${currentTextPair.second}")
        // Example: with maxLength 10, dest "abc" and the insertion "中文", the total is 3 + 4 = 7,
        // so the cleaned text goes in whole.
        if (acceptableLength <= maxLength) {
            return filtered
        }
        // 按剩余长度截取
        val remainingLength = maxLength - calculateLength("${currentTextPair.first}${currentTextPair.second}")
        return truncateSmart(filtered, remainingLength)
    }
    // 长度累计计算
    private fun calculateLength(text: String): Int {
        // Surrogate halves are outside the CJK blocks, so an emoji pair counts 1 + 1 = 2.
        return text.sumOf { char ->
            when {
                char.isChinese() -> 2   // 中文双字节字符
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
    // 数据清洗过滤
    private fun filterValidCharacters(source: CharSequence, start: Int, end: Int): CharSequence {
        var skipCount = 0 // 跳过字符索引计数器
        return StringBuilder().apply {
            for (i in start until end) {
                if (skipCount > 0) { // 跳过已处理的字符（如补充平面）
                    skipCount--
                    continue
                }
                val char = source[i]
                // 处理Unicode增补字符（emoji和特殊符号）
                if (Character.isHighSurrogate(char) && i + 1 < end) {
                    if (Character.isLowSurrogate(source[i + 1])) {
                        append(char).append(source[i + 1])
                        skipCount = 1
                        continue
                    }
                }
                when {
                    char.isLetterOrDigit()   -> append(char) // 保留字母/数字
                    char in "-_."            -> append(char) // 保留部分符号
                }
            }
        }.toString()
    }

    // 返回在可用长度内能保留的字符数
    private fun calculateAcceptableLength(source: CharSequence, available: Int): Int {
        var currentLength = 0
        for (i in 0 until source.length) {
            currentLength += if (source[i].isChinese()) 2 else 1
            if (currentLength > available) return i
        }
        return source.length
    }

    fun Int.hasFlag(flag: Int) = (this and flag) == flag
    // 按长度截取
    private fun truncateSmart(text: CharSequence, maxLength: Int): CharSequence {
        var charCount = 0
        var lastSafeIndex = 0

        text.forEachIndexed { index, char ->
            charCount += if (char.isChinese()) 2 else 1

            // This skips only the current element; since charCount keeps growing, lastSafeIndex
            // stops advancing after the first overflow.
            if (charCount > maxLength) return@forEachIndexed

            lastSafeIndex = index + 1
        }

        // An emoji costs 2, so a budget of 1 would keep only its high half; stepping back keeps
        // the pair from being split.
        if (lastSafeIndex > 0 && Character.isHighSurrogate(text[lastSafeIndex - 1])) lastSafeIndex--

        return text.subSequence(0, lastSafeIndex)
    }

    private fun Char.isChinese() =
        when (Character.UnicodeBlock.of(this.code)) {
            Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS,               // 基本汉字
            Character.UnicodeBlock.CJK_COMPATIBILITY_IDEOGRAPHS,         // 兼容汉字
            Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_A,   // 扩充A
            Character.UnicodeBlock.CJK_UNIFIED_IDEOGRAPHS_EXTENSION_B,   // 扩充B
                -> true

            else -> false
        }
}
