package unnamed

/** One share of the deep-scan storage chart: its percent of the total and its colour resource. */
class ChartEntry {
    var percent = 0f
    var colorRes = 0
}
