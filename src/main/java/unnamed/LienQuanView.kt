package unnamed

/**
 * The 60 FPS screen as its presenter sees it: each call records one finished step with its result
 * text (primary: not applied, secondary: done, tertiary: no connection).
 */
interface LienQuanView : DownloadStatusListener {
    fun advanceWithPrimary()
    fun advanceWithSecondary()
    fun advanceWithTertiary()
}
