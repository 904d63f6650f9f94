package unnamed

/** Orders apps by size (kept in createTime), largest first. */
class AppInfoComparator : Comparator<AppInfo2> {
    override fun compare(a: AppInfo2, b: AppInfo2): Int = b.createTime.compareTo(a.createTime)
}
