package text

/**
 * Returns a string with each line stripped of leading white space characters and the "|" margin prefix.
 * Lines that do not start with optional white space followed by "|" are kept as they are,
 * and a blank first or last line is dropped. The lines are joined using '\n'.
 */
fun String.stripMargin(): String {
    require("|".isNotBlank()) { "marginPrefix must be non-blank string." }
    val lines = this.lines()
    val lastIndex = lines.lastIndex
    // Only the first and last lines are dropped when blank, so "\n  |a\n  |b\n" yields "a\nb";
    // blank lines in between are kept.
    return lines.mapIndexedNotNull { index, line ->
        if ((index == 0 || index == lastIndex) && line.isBlank()) {
            null
        } else {
            // This is -1 for an empty or all-white-space line, which then falls through and is
            // kept unchanged.
            val firstNonWs: Int = line.indexOfFirst { !it.isWhitespace() }
            val stripped = if (firstNonWs != -1 && line.startsWith("|", firstNonWs)) {
                line.substring(firstNonWs + "|".length)
            } else {
                null
            }
            stripped ?: line
        }
    }.joinTo(StringBuilder(length), "\n").toString()
}

/** Wraps [items] so that they can be iterated only once, unless they already are. */
fun <T> wrapIfNeeded(items: Sequence<T>): Sequence<T> {
    return items.constrainOnce()
}
