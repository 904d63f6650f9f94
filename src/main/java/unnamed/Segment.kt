package unnamed

/** One coloured stretch of CustomSeekBarView's track: its share of the width in percent, and its colour. */
class Segment(val percent: Float, val colorRes: Int)
