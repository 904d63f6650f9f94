/*
 * Part iterator over a character sequence that also keeps the split strategy it was built with.
 */
package unnamed;

public class PatternSplitIterator extends TextSplitter.PartIterator {
    public final SplitStrategy splitter;

    public PatternSplitIterator(SplitStrategy splitter, TextSplitter options, CharSequence seq) {
        super(options, seq);
        this.splitter = splitter;
    }
}
